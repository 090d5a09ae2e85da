// Stand-in for the game's class.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;

/**
 * A block is its own state here, unlike the game.
 */
public class Block implements IBlockState {
	public final Item item;

	public Block(String name, CreativeTabs tab, int variants) {
		item = new Item().setRegistryName(name).setCreativeTab(tab);
		item.variants = variants; item.block = this;
	}

	public static Block func_149634_a(Item item) { return item.block != null ? item.block : Blocks.field_150350_a; }
	@Override public Block func_177230_c() { return this; }
}
