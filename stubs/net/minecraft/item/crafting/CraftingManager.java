// Stand-in for the game's class.
package net.minecraft.item.crafting;

import net.minecraft.util.registry.RegistryNamespaced;

public class CraftingManager {
	public static final RegistryNamespaced<IRecipe> field_193380_a = new RegistryNamespaced<>();
}
