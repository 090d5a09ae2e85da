// Stand-in for the game's class.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
	public CreativeTabs tab;
	public int variants = 1;
	public Item containerItem;
	public Block block;

	public Item setCreativeTab(CreativeTabs tab) { this.tab = tab; return this; }
	public CreativeTabs func_77640_w() { return tab; }
	public ItemStack getContainerItem(ItemStack stack) { return containerItem == null ? ItemStack.field_190927_a : new ItemStack(containerItem); }

	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		// Search lists an item even with no tab here, while the game needs a tab.
		if(tab == this.tab || tab == CreativeTabs.field_78027_g) for(int meta = 0; meta < variants; meta++) items.add(new ItemStack(this, 1, meta));
	}
}
