// Stand-in for the game's class.
package net.minecraft.init;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemSword;

public class Items {
	public static final Item field_151040_l = new ItemSword().setRegistryName("minecraft:iron_sword").setCreativeTab(CreativeTabs.field_78037_j),
			field_151034_e = new ItemFood().setRegistryName("minecraft:apple").setCreativeTab(CreativeTabs.field_78039_h),
			field_151163_ad = new ItemArmor().setRegistryName("minecraft:diamond_chestplate").setCreativeTab(CreativeTabs.field_78037_j),
			field_151137_ax = new Item().setRegistryName("minecraft:redstone").setCreativeTab(CreativeTabs.field_78028_d),
			field_151143_au = new Item().setRegistryName("minecraft:minecart").setCreativeTab(CreativeTabs.field_78029_e);
}
