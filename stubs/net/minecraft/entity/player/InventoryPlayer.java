// Stand-in for the game's class.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);

	@Override public int func_70302_i_() { return field_70462_a.size(); }
	@Override public ItemStack func_70301_a(int index) { return field_70462_a.get(index); }

	public ItemStack func_70298_a(int index, int count) {
		ItemStack stack = field_70462_a.get(index), taken = stack.func_77946_l();
		taken.func_190920_e(Math.min(count, stack.func_190916_E())); stack.func_190918_g(taken.func_190916_E());
		return taken;
	}

	public boolean func_70441_a(ItemStack stack) {
		for(ItemStack slot : field_70462_a) if(!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b() && slot.func_77960_j() == stack.func_77960_j()) {
			// Stacks are capped at 64 here, unlike the game, which uses each item's own maximum.
			int moved = Math.min(64 - slot.func_190916_E(), stack.func_190916_E());
			slot.func_190920_e(slot.func_190916_E() + moved); stack.func_190918_g(moved);
		}
		for(int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) if(field_70462_a.get(i).func_190926_b()) {
			field_70462_a.set(i, stack.func_77946_l()); stack.func_190920_e(0);
		}
		return stack.func_190926_b();
	}
}
