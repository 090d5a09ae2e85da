// Stand-in for the game's class. The host hands it the chest's container.
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.Container;

public class GuiChest extends GuiContainer {
	/**
	 * The game's takes two inventories, not a container.
	 */
	public GuiChest(Container container) { super(container); }

	@Override protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {}
}
