// Stand-in for the game's class.
package net.minecraft.entity.player;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer {
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public InventoryPlayer field_71071_by = new InventoryPlayer();
	public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public final Container field_71069_bz = new Container() { @Override public boolean func_75145_c(EntityPlayer player) { return true; } };
	public Container openContainer;
	private final Random rand = new Random();

	public EntityPlayer(World world) { field_70170_p = world; }

	public Random func_70681_au() { return rand; }
	/**
	 * Only adds the stack to the world's drops list, while the game spawns a dropped item entity
	 * in the world.
	 */
	public void func_71019_a(ItemStack stack, boolean traceItem) { field_70170_p.drops.add(stack); }
	public void func_71053_j() { Minecraft.func_71410_x().displayGuiScreen(null); }

	// The server keeps the container, and the client player is shown the screen
	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.INSTANCE.guiHandlers.get(mod);
		openContainer = (Container) handler.getServerGuiElement(id, this, world, x, y, z);
		Minecraft mc = Minecraft.func_71410_x();
		mc.displayGuiScreen((GuiScreen) handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z));
	}
}
