// Stand-in for the game's class.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;

public class Blocks {
	public static final Block field_150350_a = new Block("minecraft:air", null, 1),
			field_150344_f = new Block("minecraft:planks", CreativeTabs.field_78030_b, 6),
			field_150364_r = new Block("minecraft:log", CreativeTabs.field_78030_b, 4),
			field_150363_s = new Block("minecraft:log2", CreativeTabs.field_78030_b, 2),
			field_150462_ai = new Block("minecraft:crafting_table", CreativeTabs.field_78031_c, 1),
			field_150486_ae = new Block("minecraft:chest", CreativeTabs.field_78031_c, 1),
			field_150442_at = new Block("minecraft:lever", CreativeTabs.field_78028_d, 1),
			field_150430_aB = new Block("minecraft:stone_button", CreativeTabs.field_78028_d, 1),
			field_150471_bO = new Block("minecraft:wooden_button", CreativeTabs.field_78028_d, 1),
			field_150379_bu = new Block("minecraft:redstone_lamp", CreativeTabs.field_78028_d, 1),
			field_150367_z = new Block("minecraft:dispenser", CreativeTabs.field_78028_d, 1),
			field_150327_N = new Block("minecraft:red_flower", CreativeTabs.field_78031_c, 9);
}
