// Stand-in for the game's class.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapelessRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
	private final ItemStack output;
	private final NonNullList<Ingredient> ingredients;

	/**
	 * Takes no group name, which the game's constructor takes first.
	 */
	public ShapelessRecipes(ItemStack output, NonNullList<Ingredient> ingredients) { this.output = output; this.ingredients = ingredients; }

	@Override public ItemStack func_77571_b() { return output; }
	@Override public NonNullList<Ingredient> func_192400_c() { return ingredients; }
}
