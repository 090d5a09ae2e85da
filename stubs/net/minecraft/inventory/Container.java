// Stand-in for the game's class.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
	public final List<Slot> slots = new ArrayList<>();

	public abstract boolean func_75145_c(EntityPlayer player);
	protected Slot func_75146_a(Slot slot) { slots.add(slot); return slot; }
	/**
	 * Moves nothing on a click, unlike the game's container.
	 */
	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) { return ItemStack.field_190927_a; }
	public ItemStack func_82846_b(EntityPlayer player, int index) { return ItemStack.field_190927_a; }
	public void func_75142_b() {}
}
