// Stand-in for the game's class.
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;

public abstract class GuiContainer extends GuiScreen {
	public final Container field_147002_h;
	protected int field_146999_f = 176, field_147000_g = 166;
	public int field_147003_i, field_147009_r;
	protected RenderItem field_146296_j;

	public GuiContainer(Container container) { field_147002_h = container; }

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);
	protected void func_191948_b(int mouseX, int mouseY) {}

	@Override public void func_73866_w_() { field_147003_i = (field_146294_l - field_146999_f) / 2; field_147009_r = (field_146295_m - field_147000_g) / 2; }

	@Override public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		for(Slot slot : field_147002_h.slots) {
			ItemStack stack = slot.func_75211_c();
			if(stack.func_190926_b()) continue;
			String name = stack.func_82833_r();
			field_146289_q.func_78276_b(stack.func_190916_E() + name.substring(0, Math.min(3, name.length())), field_147003_i + slot.xPos, field_147009_r + slot.yPos + 4, 0xFFFFFFFF);
		}
	}

	/**
	 * Only Escape closes here; in the game the inventory key closes a container screen too, and
	 * number keys move items to the hotbar.
	 */
	@Override protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if(keyCode == Keyboard.KEY_ESCAPE) Minecraft.func_71410_x().field_71439_g.func_71053_j();
	}
}
