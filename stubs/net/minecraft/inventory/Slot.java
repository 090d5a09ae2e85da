// Stand-in for the game's class.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
	private final IInventory inventory;
	private final int index;
	public final int xPos, yPos;

	public Slot(IInventory inventory, int index, int xPos, int yPos) { this.inventory = inventory; this.index = index; this.xPos = xPos; this.yPos = yPos; }

	public ItemStack func_75211_c() { return inventory.func_70301_a(index); }
	public boolean func_75216_d() { return !func_75211_c().func_190926_b(); }
	public boolean func_75214_a(ItemStack stack) { return true; }
	public boolean func_82869_a(EntityPlayer player) { return true; }
}
