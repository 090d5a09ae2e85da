// Stand-in for the game's class. The host chooses the selected tab.
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class GuiContainerCreative extends GuiContainer {
	public static int selectedTab;

	public GuiContainerCreative(EntityPlayer player) { super(player.field_71069_bz); }

	public int func_147056_g() { return selectedTab; }
	@Override protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {}
}
