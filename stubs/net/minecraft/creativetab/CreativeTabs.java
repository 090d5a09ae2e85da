// Stand-in for the game's class.
package net.minecraft.creativetab;

public class CreativeTabs {
	private static int count;
	public static final CreativeTabs field_78030_b = new CreativeTabs(), // building blocks
			field_78031_c = new CreativeTabs(), // decorations
			field_78028_d = new CreativeTabs(), // redstone
			field_78029_e = new CreativeTabs(), // transportation
			field_78039_h = new CreativeTabs(), // food
			field_78040_i = new CreativeTabs(), // tools
			field_78037_j = new CreativeTabs(), // combat
			field_78027_g = new CreativeTabs(); // search

	private final int index = count++;

	public int func_78021_a() { return index; }
}
