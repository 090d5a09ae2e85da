// Stand-in for the game's class.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryBasic implements IInventory {
	private final NonNullList<ItemStack> stacks;

	public InventoryBasic(String title, boolean customName, int size) { stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a); }

	@Override public int func_70302_i_() { return stacks.size(); }
	@Override public ItemStack func_70301_a(int index) { return stacks.get(index); }
}
