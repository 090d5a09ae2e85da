// Stand-in for the game's class.
package net.minecraft.inventory;

public class InventoryCrafting extends InventoryBasic {
	public InventoryCrafting(Container container, int width, int height) { super("crafting", false, width * height); }
}
