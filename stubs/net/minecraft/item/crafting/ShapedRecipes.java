// Stand-in for the game's class.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
	public final int field_77576_b, field_77577_c;
	private final NonNullList<Ingredient> ingredients;
	private final ItemStack output;

	/**
	 * Takes no group name, unlike the game's constructor, which takes one first.
	 */
	public ShapedRecipes(int width, int height, NonNullList<Ingredient> ingredients, ItemStack output) { field_77576_b = width; field_77577_c = height; this.ingredients = ingredients; this.output = output; }

	@Override public ItemStack func_77571_b() { return output; }
	@Override public NonNullList<Ingredient> func_192400_c() { return ingredients; }
}
