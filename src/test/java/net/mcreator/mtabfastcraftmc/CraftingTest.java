/*
 * Tests the Fast Crafting screen, opened by a right click on the table, as it pages, selects and
 * colours recipes and sends crafts to the server. It then tests the module's static helpers for
 * recipe size, ingredient grouping, craftability, lookup, categories and sort scores.
 */
package net.mcreator.mtabfastcraftmc;

import static net.mcreator.mtabfastcraftmc.FastCraftExample.*;
import static net.mcreator.mtabfastcraftmc.FastCraftingModule.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.ShapedOreRecipe;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

// Browsing and crafting from the screen, and the rules they rest on
public class CraftingTest {
	/**
	 * Each test gets a fresh load, with the screen opened by the server player's right click.
	 */
	@Before public void setUp() { load(Side.CLIENT); MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(serverPlayer, TABLE)); }

	/**
	 * A frame is drawn first so the flags match the page; the tests use button 0 as the previous
	 * page, 1 as the next page and 2 as Craft.
	 */
	private static boolean enabled(int button) { frame(); return screen().field_146292_n.get(button).field_146124_l; }
	private static IRecipe recipe(String name) { return getRecipeByIdentifier(name); }
	private static IRecipe output(Item item) { return new ShapelessRecipes(new ItemStack(item), list()); }
	private static void send(String identifier) { MTABfastcraftMC.PACKET_HANDLER.sendToServer(new PacketCraftRecipe(identifier)); }

	@Test public void tabsPagesSelectionAndMarkingAreShown() throws Exception {
		give(PLANKS, 1, 2); frame();
		// These are the first seven of the page's 21 slots: the six planks recipes, then the first
		// wool, all red because one plank makes none of them.
		assertEquals("[4 planks#0 (red), 4 planks#1 (red), 4 planks#2 (red), 4 planks#3 (red), 4 planks#4 (red), 4 planks#5 (red), 1 wool#0 (red)]", shown(7, 14).toString());
		assertFalse(enabled(0)); assertTrue(enabled(1));
		// Selecting the second recipe puts its output in slot 28 and its need, one log of the
		// matching kind, in slot 29.
		click(8);
		assertEquals("[4 planks#1, 1 log#1 (red)]", shown(28, 30).toString());
		screen().clickButton(1);
		// The tab has 24 recipes, so 21 fill the first page and 3 the last.
		assertEquals(3, shown(7, 28).size()); assertTrue(enabled(0)); assertFalse(enabled(1));
		// Slot 6 is the stick's tab, category 6 in the test below, and slot 7 selects its only
		// recipe.
		click(6); click(7); frame();
		assertEquals("[4 stick (red)]", shown(7, 28).toString());
		assertTrue(shown(29, 34).toString().matches("\\[2 planks#\\d \\(red\\)]"));
		// A second plank, of another kind, still counts for the wildcard ingredient, so the stick
		// loses its red and its need turns green.
		give(PLANKS, 1, 0); frame();
		assertEquals("[4 stick]", shown(7, 28).toString());
		assertTrue(shown(29, 34).get(0).endsWith("(green)"));
	}

	@Test public void craftButtonSpaceEnterAndOutputSlotCraftOnTheServer() throws Exception {
		give(PLANKS, 8, 0); click(6); click(7);
		// Each of the four triggers crafts once: four crafts of two planks use all eight and give
		// 16 sticks.
		screen().clickButton(2); key(Keyboard.KEY_SPACE); key(Keyboard.KEY_RETURN); click(28);
		assertEquals("[16 stick]", inventory().toString());
		assertEquals("minecraft:entity.item.pickup at 0,0,0", serverWorld.lastSound);
		// With no planks left nothing changes, and the client plays the bass note instead.
		screen().clickButton(2);
		assertEquals("[16 stick]", inventory().toString());
		assertEquals("minecraft:block.note.bass (ui)", Minecraft.func_71410_x().func_147118_V().lastSound);
	}

	@Test public void serverGivesBackTheBucketIgnoresBadIdentifiersAndInCreativeTakesNothingAndDropsWhenFull() {
		give(MILK, 1, 0); give(SUGAR, 1, 0); give(WHEAT, 3, 0);
		// The first cake also gives the bucket back, the bad identifier is ignored, and the second
		// cake fails for want of milk.
		send("minecraft:cake"); send("#abc"); send("minecraft:cake");
		assertEquals("[1 bucket, 1 cake, 1 wheat]", inventory().toString());
		CraftingManager.field_193380_a.add(new ShapelessRecipes(new ItemStack(SUGAR), list(ingredient(WHEAT, 0))).setRegistryName("minecraft:zucker_ü"));
		send("minecraft:zucker_ü");
		assertEquals("[1 bucket, 1 cake, 1 sugar]", inventory().toString());
		// In creative mode with all 36 slots full, the chest takes no planks and is dropped for
		// lack of room.
		serverPlayer.field_71075_bZ.field_75098_d = true;
		for(int i = 0; i < 36; i++) serverPlayer.field_71071_by.field_70462_a.set(i, new ItemStack(PLANKS, 64, 0));
		send("minecraft:chest");
		assertEquals(64 * 36, serverPlayer.field_71071_by.field_70462_a.stream().mapToInt(ItemStack::func_190916_E).sum());
		assertEquals("[1 chest]", serverWorld.drops.toString());
	}

	@Test public void is2x2RecipeForShapedOreShapelessAndLargerRecipes() {
		Ingredient a = ingredient(WHEAT, 0);
		// By these cases, shaped recipes, ore ones included, are 2x2 when neither side exceeds 2,
		// and shapeless ones are 2x2 when they have four ingredients or fewer.
		assertTrue(is2x2Recipe(recipe("minecraft:crafting_table")));
		assertFalse(is2x2Recipe(recipe("minecraft:chest")));
		assertFalse(is2x2Recipe(new ShapedRecipes(1, 3, list(a, a, a), new ItemStack(STICK))));
		assertTrue(is2x2Recipe(new ShapedOreRecipe(2, 1, list(a, a), new ItemStack(STICK))));
		assertFalse(is2x2Recipe(new ShapedOreRecipe(3, 1, list(a, a, a), new ItemStack(STICK))));
		assertTrue(is2x2Recipe(recipe("minecraft:cake")));
		assertFalse(is2x2Recipe(new ShapelessRecipes(new ItemStack(STICK), list(a, a, a, a, a))));
	}

	@Test public void groupIngredientsCountsRepeatsAndExpandsWildcards() {
		List<GroupedIngredient> cake = groupIngredients(recipe("minecraft:cake").func_192400_c());
		// The cake's two wheat ingredients merge into one group of 2, after milk and sugar.
		assertEquals(Arrays.asList(1, 1, 2), Arrays.asList(cake.get(0).count, cake.get(1).count, cake.get(2).count));
		assertEquals(2, groupIngredients(list(ingredient(PLANKS, 0), ingredient(PLANKS, 2))).size());
		List<GroupedIngredient> planks = groupIngredients(recipe("minecraft:stick").func_192400_c());
		assertEquals(1, planks.size()); assertEquals(2, planks.get(0).count);
		// The stick's wildcard plank resolves to one stack per plank variant, six here.
		assertEquals("[1 planks#0, 1 planks#1, 1 planks#2, 1 planks#3, 1 planks#4, 1 planks#5]", planks.get(0).resolvedStacks.toString());
	}

	@Test public void canCraftNeedsASeparateItemForEachRepeatedIngredient() {
		give(MILK, 1, 0); give(SUGAR, 1, 0); give(WHEAT, 1, 0);
		// One wheat fails because each of the cake's two wheat ingredients needs its own item.
		assertFalse(canCraft(serverPlayer, recipe("minecraft:cake")));
		give(WHEAT, 1, 0);
		assertTrue(canCraft(serverPlayer, recipe("minecraft:cake")));
	}

	@Test public void getRecipeByIdentifierFindsNamesAndIds() {
		IRecipe unnamed = output(STICK); CraftingManager.field_193380_a.add(unnamed);
		assertSame(unnamed, getRecipeByIdentifier("#" + CraftingManager.field_193380_a.func_148757_b(unnamed)));
		assertSame(recipe("minecraft:cake"), getRecipeByIdentifier("MINECRAFT:CAKE"));
		// Null, empty, non-numeric, unknown ids and unknown names all give null; names match in
		// any case.
		for(String bad : new String[] {null, "", "#abc", "#999", "minecraft:nothing"}) assertNull(getRecipeByIdentifier(bad));
	}

	@Test public void categoriesAndSortScores() {
		List<Integer> categories = new ArrayList<>();
		for(Item item : new Item[] {PLANKS, Items.field_151040_l, Items.field_151034_e, Items.field_151163_ad, Blocks.field_150442_at.item, Items.field_151143_au, STICK}) categories.add(getRecipeCategory(output(item)));
		assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6), categories);
		assertTrue(getRecipeSortScore(output(Items.field_151040_l)) < getRecipeSortScore(output(new ItemPickaxe().setRegistryName("minecraft:wooden_pickaxe"))));
	}
}
