// Stand-in for Forge's class.
package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
	private final int width, height;
	private final NonNullList<Ingredient> input;
	private final ItemStack output;

	/**
	 * Forge's constructors take a group, the result and a recipe pattern instead.
	 */
	public ShapedOreRecipe(int width, int height, NonNullList<Ingredient> input, ItemStack output) { this.width = width; this.height = height; this.input = input; this.output = output; }

	public int getWidth() { return width; }
	public int getHeight() { return height; }
	@Override public ItemStack func_77571_b() { return output; }
	@Override public NonNullList<Ingredient> func_192400_c() { return input; }
}
