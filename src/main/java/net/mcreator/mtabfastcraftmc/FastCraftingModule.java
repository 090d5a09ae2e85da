package net.mcreator.mtabfastcraftmc;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemFishingRod;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.ShapedOreRecipe;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Registered as a mod element; the constructor subscribes the instance to the Forge event bus so
 * that onCraftingTableInteract receives block right-click events.
 */
@ElementsMTABfastcraftMC.ModElement.Tag
public class FastCraftingModule extends ElementsMTABfastcraftMC.ModElement {

	/**
	 * Both ids are passed to openGui and matched in FastCraftGuiHandler. GUI_ID opens the full
	 * screen and GUI_ID_2X2 opens the screen limited to 2x2 recipes.
	 */
	public static final int GUI_ID = 9091;
	public static final int GUI_ID_2X2 = 9092;

	/**
	 * Stays null until registerKeybindings runs on the client, so every input handler checks it
	 * for null before reading its key code.
	 */
	@SideOnly(Side.CLIENT) public static KeyBinding keyBindCraft2x2;

	public FastCraftingModule(ElementsMTABfastcraftMC instance) {
		super(instance, 101);
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		NetworkRegistry.INSTANCE.registerGuiHandler(MTABfastcraftMC.instance, new FastCraftGuiHandler());
		// Both messages are handled on Side.SERVER: clients send them and the server acts on them.
		elements.addNetworkMessage(PacketCraftRecipe.Handler.class, PacketCraftRecipe.class, Side.SERVER);
		elements.addNetworkMessage(PacketOpen2x2Gui.Handler.class, PacketOpen2x2Gui.class, Side.SERVER);
		// Key bindings and the input handler exist only on the client, so other sides skip them.
		if(event.getSide() == Side.CLIENT) registerKeybindings();
	}

	@SideOnly(Side.CLIENT)
	private void registerKeybindings() {
		// Defaults to Keyboard.KEY_C in the inventory key category. Players can rebind it, which
		// is why the handlers compare against the binding's current key code and not against
		// KEY_C.
		keyBindCraft2x2 = new KeyBinding("Fast Crafting 2x2", Keyboard.KEY_C, "key.categories.inventory");
		ClientRegistry.registerKeyBinding(keyBindCraft2x2);
		// ClientInputHandler is registered only here, so controller and key input are watched only
		// after preInit has run on the client.
		MinecraftForge.EVENT_BUS.register(new ClientInputHandler());
	}

	@SubscribeEvent public void onCraftingTableInteract(PlayerInteractEvent.RightClickBlock event) {
		World world = event.getWorld();
		EntityPlayer player = event.getEntityPlayer();
		// Every right-click on a Blocks.field_150462_ai block is taken over; other blocks keep
		// their normal behaviour.
		if(world.func_180495_p(event.getPos()).func_177230_c() == Blocks.field_150462_ai) {
			// Cancelling on both sides stops the block's default interaction. The GUI is then
			// opened only where the world's field_72995_K flag is false, and the registered GUI
			// handler supplies the container and the screen.
			event.setCanceled(true);
			if(!world.field_72995_K)
				player.openGui(MTABfastcraftMC.instance, GUI_ID, world, event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p());
		}
	}

	/**
	 * Tries these checks in order: fields named width/height (or recipewidth/recipeheight, w/h)
	 * read by reflection, the ShapedRecipes size fields, ShapedOreRecipe getWidth/getHeight, and
	 * last a count of non-sentinel ingredients. A recipe of width 3 and height 1 returns false at
	 * the first step, while a shapeless recipe with three ingredients reaches the count and
	 * returns true.
	 */
	public static boolean is2x2Recipe(IRecipe recipe) {
		if(recipe == null) return false;
		int width = -1, height = -1;
		try {
			// Field names are lower-cased before comparing, so "recipeWidth" and "Width" both
			// match. A matching field that is not a Number throws, which ends the scan with
			// whatever values were found so far.
			for(java.lang.reflect.Field f : recipe.getClass().getDeclaredFields()) {
				f.setAccessible(true);
				String name = f.getName().toLowerCase();
				if(name.equals("width") || name.equals("recipewidth") || name.equals("w")) width = ((Number) f.get(recipe)).intValue();
				else if(name.equals("height") || name.equals("recipeheight") || name.equals("h")) height = ((Number) f.get(recipe)).intValue();
			}
		} catch(Exception e) {}
		// The sizes are used only when both were found and are positive; a missing or zero size
		// falls through to the type checks below.
		if(width > 0 && height > 0) return width <= 2 && height <= 2;
		if(recipe instanceof ShapedRecipes) {
			ShapedRecipes sr = (ShapedRecipes) recipe;
			return sr.field_77576_b <= 2 && sr.field_77577_c <= 2;
		}
		if(recipe instanceof ShapedOreRecipe) {
			ShapedOreRecipe sr = (ShapedOreRecipe) recipe;
			try {
				int w = sr.getWidth(), h = sr.getHeight();
				return w <= 2 && h <= 2;
			} catch(Throwable t) {}
		}
		// With no size information left, the decision comes from the ingredients. An empty list
		// leaves only a class-name test, so in that case only classes whose name contains
		// "shapeless" count as 2x2.
		NonNullList<Ingredient> ingredients = getRecipeIngredients(recipe);
		if(ingredients.isEmpty()) {
			String className = recipe.getClass().getName().toLowerCase();
			return className.contains("shapeless");
		}
		// Up to four real ingredients fit; Ingredient.field_193370_a entries are not counted. A
		// recipe that reaches this point with nine slots, of which four are filled, therefore
		// returns true.
		int count = 0;
		for(Ingredient ing : ingredients) if(ing != Ingredient.field_193370_a) count++;
		return count <= 4;
	}

	/**
	 * One entry in the ingredient row: an ingredient, the number of recipe slots that share it,
	 * and the stacks to cycle through when drawing it. count is the only mutable field;
	 * groupIngredients raises it as duplicates are found.
	 */
	public static class GroupedIngredient {
		public final Ingredient ingredient; public int count; public final List<ItemStack> resolvedStacks;
		public GroupedIngredient(Ingredient ing, int count, List<ItemStack> resolved) { this.ingredient = ing; this.count = count; this.resolvedStacks = resolved; }
	}

	/**
	 * Collapses a recipe's ingredient list into distinct entries with counts and skips
	 * Ingredient.field_193370_a. Ingredients with stacks merge when their first stacks share the
	 * item and have equal func_77960_j values, with 32767 on either side matching any value.
	 * Ingredients without stacks merge only with the identical Ingredient object. Four slots that
	 * resolve to the same item and value give one entry with count 4. Entries keep the order of
	 * first appearance.
	 */
	public static List<GroupedIngredient> groupIngredients(NonNullList<Ingredient> ingredients) {
		List<GroupedIngredient> grouped = new ArrayList<>();
		for(Ingredient ing : ingredients) {
			if(ing == Ingredient.field_193370_a) continue;
			ItemStack[] matching = getIngredientStacks(ing);
			if(matching != null && matching.length != 0) {
				ItemStack representative = matching[0]; boolean foundGroup = false;
				for(GroupedIngredient gi : grouped) {
					if(gi.resolvedStacks.isEmpty()) continue;
					// The comparison uses the group's first expanded stack and not its first
					// matching stack, so a wildcard ingredient is compared through its first
					// sub-item.
					ItemStack rep = gi.resolvedStacks.get(0);
					if(rep.func_77973_b() == representative.func_77973_b() && (rep.func_77960_j() == representative.func_77960_j() || rep.func_77960_j() == 32767 || representative.func_77960_j() == 32767)) {
						gi.count++; foundGroup = true; break;
					}
				}
				if(!foundGroup) {
					List<ItemStack> validStacks = new ArrayList<>();
					// Each matching stack is expanded by getRenderableStacks, so a wildcard entry
					// adds all of its sub-items to the display cycle.
					for(ItemStack s : matching) if(s != null && !s.func_190926_b()) validStacks.addAll(getRenderableStacks(s));
					grouped.add(new GroupedIngredient(ing, 1, validStacks));
				}
			} else {
				// With no stacks to compare, only the same Ingredient instance counts as a
				// duplicate.
				boolean found = false;
				for(GroupedIngredient gi : grouped) {
					if(gi.ingredient == ing) { gi.count++; found = true; break; }
				}
				if(!found) grouped.add(new GroupedIngredient(ing, 1, new ArrayList<>()));
			}
		}
		return grouped;
	}

	/**
	 * Reverses the identifier built in tryCraftSelected. "#" followed by a number is looked up by
	 * numeric id in CraftingManager.field_193380_a; any other text is matched by registry name.
	 * Null, empty or an unparsable number returns null.
	 */
	public static IRecipe getRecipeByIdentifier(String identifier) {
		if(identifier == null || identifier.isEmpty()) return null;
		if(identifier.startsWith("#")) {
			try { return CraftingManager.field_193380_a.func_148754_a(Integer.parseInt(identifier.substring(1))); } catch(NumberFormatException e) { return null; }
		}
		// A linear scan that compares registry names without regard to case; the first match wins.
		for(IRecipe recipe : CraftingManager.field_193380_a) if(recipe.getRegistryName() != null && recipe.getRegistryName().toString().equalsIgnoreCase(identifier)) return recipe;
		return null;
	}

	/**
	 * Returns the recipe's own func_192400_c list only if at least one entry is a non-sentinel
	 * ingredient with stacks. Otherwise it searches declared fields by reflection and returns the
	 * first field that holds Ingredients or ItemStacks, converting stacks with
	 * Ingredient.func_193369_a. A null recipe, or no usable field, gives an empty list and never
	 * null.
	 */
	public static NonNullList<Ingredient> getRecipeIngredients(IRecipe recipe) {
		if(recipe == null) return NonNullList.func_191196_a();
		try {
			NonNullList<Ingredient> ingredients = recipe.func_192400_c();
			if(ingredients != null && !ingredients.isEmpty()) {
				boolean hasValid = false;
				// A list made only of sentinels or of ingredients without stacks counts as no
				// answer, which gives the reflection pass below a chance.
				for(Ingredient ing : ingredients) if(ing != Ingredient.field_193370_a && ing.func_193365_a() != null && ing.func_193365_a().length > 0) { hasValid = true; break; }
				if(hasValid) return ingredients;
			}
		} catch(Exception e) {}
		NonNullList<Ingredient> fallbackList = NonNullList.func_191196_a();
		try {
			// Fields are visited in getDeclaredFields order and the first qualifying one returns
			// at once. The element type of a list is judged by its first element only.
			for(java.lang.reflect.Field f : recipe.getClass().getDeclaredFields()) {
				f.setAccessible(true); Object value = f.get(recipe);
				if(value == null) continue;
				if(value instanceof NonNullList) {
					NonNullList<?> list = (NonNullList<?>) value;
					if(!list.isEmpty()) {
						Object first = list.get(0);
						if(first instanceof Ingredient) { for(Object obj : list) fallbackList.add((Ingredient) obj); return fallbackList; }
						if(first instanceof ItemStack) { for(Object obj : list) fallbackList.add(Ingredient.func_193369_a((ItemStack) obj)); return fallbackList; }
					}
				} else if(value instanceof List) {
					List<?> list = (List<?>) value;
					if(!list.isEmpty()) {
						Object first = list.get(0);
						if(first instanceof Ingredient) { for(Object obj : list) fallbackList.add((Ingredient) obj); return fallbackList; }
						if(first instanceof ItemStack) { for(Object obj : list) fallbackList.add(Ingredient.func_193369_a((ItemStack) obj)); return fallbackList; }
					}
				} else if(value instanceof Ingredient[]) {
					for(Ingredient ing : (Ingredient[]) value) fallbackList.add(ing); return fallbackList;
				} else if(value instanceof ItemStack[]) {
					for(ItemStack stack : (ItemStack[]) value) fallbackList.add(Ingredient.func_193369_a(stack)); return fallbackList;
				} else if(value instanceof Ingredient) {
					fallbackList.add((Ingredient) value); return fallbackList;
				}
			}
		} catch(Exception e) {}
		return fallbackList;
	}

	/**
	 * Returns the ingredient's func_193365_a stacks. When that array is null or empty, it returns
	 * the first declared field holding a non-empty ItemStack array, a list that starts with an
	 * ItemStack, or a single ItemStack. A null ingredient, the sentinel, or no match gives an
	 * empty array, so callers can test the length without a null check.
	 */
	public static ItemStack[] getIngredientStacks(Ingredient ing) {
		if(ing == null || ing == Ingredient.field_193370_a) return new ItemStack[0];
		ItemStack[] stacks = ing.func_193365_a();
		if(stacks != null && stacks.length > 0) return stacks;
		try {
			for(java.lang.reflect.Field f : ing.getClass().getDeclaredFields()) {
				f.setAccessible(true); Object value = f.get(ing);
				if(value == null) continue;
				if(value instanceof ItemStack[]) { ItemStack[] arr = (ItemStack[]) value; if(arr.length > 0) return arr; }
				else if(value instanceof List) { List<?> list = (List<?>) value; if(!list.isEmpty() && list.get(0) instanceof ItemStack) { ItemStack[] arr = new ItemStack[list.size()]; for(int i = 0; i < list.size(); i++) arr[i] = (ItemStack) list.get(i); return arr; } }
				else if(value instanceof ItemStack) return new ItemStack[]{(ItemStack) value};
			}
		} catch(Exception e) {}
		return new ItemStack[0];
	}

	/**
	 * Turns one stack into the stacks to display. A normal stack is shown as itself. A wildcard
	 * stack is shown as the sub-items its item lists for CreativeTabs.field_78027_g, falling back
	 * to the item's own tab if that call throws. If no sub-items come back, a copy with
	 * func_77964_b(0) applied is shown. Empty input gives an empty list.
	 */
	public static List<ItemStack> getRenderableStacks(ItemStack stack) {
		List<ItemStack> list = new ArrayList<>();
		if(stack == null || stack.func_190926_b()) return list;
		// 32767 is the wildcard metadata: expand it into the item's sub-items
		if(stack.func_77960_j() == 32767) {
			NonNullList<ItemStack> subItems = NonNullList.func_191196_a();
			try { stack.func_77973_b().func_150895_a(CreativeTabs.field_78027_g, subItems); } catch(Exception e) { try { CreativeTabs tab = stack.func_77973_b().func_77640_w(); if(tab != null) stack.func_77973_b().func_150895_a(tab, subItems); } catch(Exception ex) {} }
			if(!subItems.isEmpty()) { for(ItemStack sub : subItems) if(!sub.func_190926_b()) list.add(sub); }
			else { ItemStack copy = stack.func_77946_l(); copy.func_77964_b(0); list.add(copy); }
		} else { list.add(stack); }
		return list;
	}

	/**
	 * Sent from tryCraftSelected to ask for one recipe to be crafted. It carries only the
	 * identifier string, and the server repeats every check itself.
	 */
	public static class PacketCraftRecipe implements IMessage {
		private String recipeIdentifier;
		/**
		 * The no-argument constructor lets the network layer create an instance before fromBytes
		 * fills it.
		 */
		public PacketCraftRecipe() {}
		public PacketCraftRecipe(String identifier) { this.recipeIdentifier = identifier; }
		/**
		 * toBytes and fromBytes must write and read the same single UTF-8 string.
		 */
		public void toBytes(ByteBuf buf) { ByteBufUtils.writeUTF8String(buf, recipeIdentifier); }
		public void fromBytes(ByteBuf buf) { recipeIdentifier = ByteBufUtils.readUTF8String(buf); }
		public static class Handler implements IMessageHandler<PacketCraftRecipe, IMessage> {
			@Override public IMessage onMessage(PacketCraftRecipe message, MessageContext ctx) {
				EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
				// The work is passed to func_152344_a instead of running inside onMessage; the
				// handler then returns null, so no reply packet is sent.
				player.func_71121_q().func_152344_a(() -> {
					IRecipe recipe = getRecipeByIdentifier(message.recipeIdentifier);
					// Unknown identifiers are ignored. Players with the field_75098_d capability
					// flag skip the ingredient check, and also skip the item removal below.
					if(recipe == null || (!player.field_71075_bZ.field_75098_d && !canCraft(player, recipe))) return;
					NonNullList<Ingredient> ingredients = getRecipeIngredients(recipe);
					if(!player.field_71075_bZ.field_75098_d) {
						// For each non-sentinel ingredient, the first matching inventory slot
						// loses one item. canCraft has already confirmed on its own inventory copy
						// that every ingredient finds a match.
						for(Ingredient ingredient : ingredients) {
							if(ingredient == Ingredient.field_193370_a) continue;
							for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
								ItemStack stack = player.field_71071_by.func_70301_a(i);
								if(!stack.func_190926_b() && ingredient.apply(stack)) {
									// The container item is read before the stack shrinks, because
									// func_70298_a may empty the slot. It goes into the inventory,
									// or is dropped if there is no room.
									ItemStack containerItem = stack.func_77973_b().getContainerItem(stack);
									player.field_71071_by.func_70298_a(i, 1);
									if(!containerItem.func_190926_b() && !player.field_71071_by.func_70441_a(containerItem))
										player.func_71019_a(containerItem, false);
									break;
								}
							}
						}
					}
					ItemStack output = recipe.func_77571_b().func_77946_l();
					// The crafting event receives a new 3x3 InventoryCrafting whose anonymous
					// container returns true from func_75145_c. Listeners see the output but no
					// grid contents.
					net.minecraftforge.fml.common.FMLCommonHandler.instance().firePlayerCraftingEvent(player, output, new InventoryCrafting(new Container() { @Override public boolean func_75145_c(EntityPlayer playerIn) { return true; } }, 3, 3));
					// The output is dropped at the player when func_70441_a cannot place it in the
					// inventory.
					if(!player.field_71071_by.func_70441_a(output)) player.func_71019_a(output, false);
					player.field_71069_bz.func_75142_b();
					// The pitch is ((a - b) * 0.7 + 1) * 2 for two random floats a and b in [0,
					// 1), so it lies between 0.6 and 3.4 and equals 2.0 when a equals b.
					player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 0.5F, ((player.func_70681_au().nextFloat() - player.func_70681_au().nextFloat()) * 0.7F + 1.0F) * 2.0F);
				});
				return null;
			}
		}
	}

	/**
	 * An empty message: its arrival alone tells the server to open the GUI_ID_2X2 screen for the
	 * sender, so toBytes and fromBytes write and read nothing.
	 */
	public static class PacketOpen2x2Gui implements IMessage {
		@Override public void toBytes(ByteBuf buf) {}
		@Override public void fromBytes(ByteBuf buf) {}
		public static class Handler implements IMessageHandler<PacketOpen2x2Gui, IMessage> {
			@Override public IMessage onMessage(PacketOpen2x2Gui message, MessageContext ctx) {
				EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
				// The player's position, cut to int, is passed as the coordinates;
				// FastCraftGuiHandler does not read them.
				player.func_71121_q().func_152344_a(() ->
						player.openGui(MTABfastcraftMC.instance, GUI_ID_2X2, player.field_70170_p, (int)player.field_70165_t, (int)player.field_70163_u, (int)player.field_70161_v));
				return null;
			}
		}
	}

	/**
	 * True when every non-sentinel ingredient can be matched to its own inventory item. Each match
	 * removes one item from a copied stack, so a repeated ingredient needs that many items: a
	 * recipe that needs the same ingredient four times fails when only three matching items are
	 * held. A null recipe or empty output gives false, and the field_75098_d flag gives true. Both
	 * the client screen and the server handler call it.
	 */
	public static boolean canCraft(EntityPlayer player, IRecipe recipe) {
		if(recipe == null || recipe.func_77571_b().func_190926_b()) return false;
		if(player.field_71075_bZ.field_75098_d) return true;
		NonNullList<Ingredient> ingredients = getRecipeIngredients(recipe);
		// With no ingredients found, the result is the world's field_72995_K flag, so the same
		// recipe can pass on one side and fail on the other.
		if(ingredients.isEmpty()) return player.field_70170_p.field_72995_K;
		// Work on a copy of the inventory so each ingredient consumes a separate item
		List<ItemStack> invCopy = new ArrayList<>();
		for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++) invCopy.add(player.field_71071_by.func_70301_a(i).func_77946_l());
		for(Ingredient ing : ingredients) {
			if(ing == Ingredient.field_193370_a) continue;
			boolean found = false;
			// func_190918_g(1) lowers the copy's count; a copy that has run out fails the
			// func_190926_b test for later ingredients.
			for(ItemStack stack : invCopy) { if(!stack.func_190926_b() && ing.apply(stack)) { stack.func_190918_g(1); found = true; break; } }
			if(!found) return false;
		}
		return true;
	}

	/**
	 * Maps a recipe's output to a tab index 0-6 that lines up with tabNames in GuiFastCraft (0
	 * Structures through 6 Decoration). The checks run in order: item class, then a fixed set of
	 * blocks, then the item's creative tab. The first hit wins, so an ItemArmor lands in tab 3
	 * whatever its creative tab is. Empty outputs and anything unmatched go to tab 6.
	 */
	public static int getRecipeCategory(IRecipe recipe) {
		ItemStack output = recipe.func_77571_b(); if(output.func_190926_b()) return 6;
		Item item = output.func_77973_b();
		if(item instanceof ItemArmor) return 3;
		if(item instanceof ItemSword || item instanceof ItemTool || item instanceof ItemBow) return 1;
		if(item instanceof ItemFood) return 2;
		Block block = Block.func_149634_a(item);
		if(block != Blocks.field_150350_a) {
			if(block == Blocks.field_150344_f || block == Blocks.field_150364_r || block == Blocks.field_150363_s || block == Blocks.field_150462_ai || block == Blocks.field_150486_ae) return 0;
			if(block == Blocks.field_150442_at || block == Blocks.field_150430_aB || block == Blocks.field_150471_bO || block == Blocks.field_150379_bu || block == Blocks.field_150367_z) return 4;
		}
		CreativeTabs tab = item.func_77640_w();
		// Creative tabs not listed here fall through to 6.
		if(tab == CreativeTabs.field_78030_b) return 0; if(tab == CreativeTabs.field_78028_d) return 4;
		if(tab == CreativeTabs.field_78029_e) return 5; if(tab == CreativeTabs.field_78039_h) return 2;
		if(tab == CreativeTabs.field_78040_i) return 1; if(tab == CreativeTabs.field_78037_j) return 3;
		if(tab == CreativeTabs.field_78031_c) return 6; return 6;
	}

	/**
	 * Orders recipes inside a tab: lower scores come first, and GuiFastCraft breaks ties by
	 * registry name. Each tab has its own ladder of bases keyed on registry-name substrings or
	 * exact names, plus metadata or material offsets. Unmatched names get a base plus
	 * name.hashCode() % n, which keeps them in one band but in no particular order within it. An
	 * empty output scores 999999.
	 */
	public static int getRecipeSortScore(IRecipe recipe) {
		ItemStack output = recipe.func_77571_b(); if(output.func_190926_b()) return 999999;
		Item item = output.func_77973_b();
		int meta = output.func_77960_j();
		String name = item.getRegistryName() != null ? item.getRegistryName().toString() : "";
		int category = getRecipeCategory(recipe);
		switch(category) {
			// Tests run top to bottom and the first match returns. "minecraft:stone_slab" with
			// value 0 misses the planks, log/wood and stone tests, then as a slab containing
			// "stone" scores 1300 + 20 = 1320.
			case 0: if(name.contains("planks"))return 1000+meta; if(name.contains("log")||name.contains("wood"))return 1100+meta; if(name.equals("minecraft:stone")||name.equals("minecraft:cobblestone")||name.contains("stonebrick"))return 1200+meta; if(name.contains("slab")){int slabMat=50;if(name.contains("wood")||name.contains("oak")||name.contains("spruce")||name.contains("birch")||name.contains("jungle")||name.contains("acacia")||name.contains("dark_oak"))slabMat=10+meta;else if(name.contains("stone")||name.contains("cobble"))slabMat=20+meta;else if(name.contains("brick"))slabMat=30+meta;return 1300+slabMat;} if(name.contains("stairs")){int stairMat=50;if(name.contains("wood")||name.contains("oak")||name.contains("spruce")||name.contains("birch")||name.contains("jungle")||name.contains("acacia")||name.contains("dark_oak"))stairMat=10;else if(name.contains("stone")||name.contains("cobble"))stairMat=20;else if(name.contains("brick"))stairMat=30;return 1400+stairMat;} if(name.contains("fence")||name.contains("gate"))return 1500+meta; if(name.contains("door")||name.contains("trapdoor"))return 1600+meta; if(name.contains("glass"))return 1700+(name.contains("pane")?50:0)+meta; if(name.contains("wool"))return 1800+meta; if(name.contains("carpet"))return 1900+meta; if(name.contains("stained_hardened_clay")||name.contains("terracotta"))return 2000+meta; if(name.contains("concrete"))return 2100+(name.contains("powder")?50:0)+meta; return 3000+(name.hashCode()%1000);
			// The score is toolType * 10 + mat, so the type decides first and the material orders
			// within a type. An ItemPickaxe named "minecraft:iron_pickaxe" gives 20 * 10 + 4 =
			// 204, and an ItemSword named "minecraft:wooden_sword" gives 101.
			case 1: int toolType=90; if(item instanceof ItemSword)toolType=10; else if(item instanceof ItemPickaxe)toolType=20; else if(item instanceof ItemAxe)toolType=30; else if(item instanceof ItemSpade)toolType=40; else if(item instanceof ItemHoe)toolType=50; else if(item instanceof ItemBow)toolType=60; else if(name.equals("minecraft:arrow")||name.contains("arrow"))toolType=65; else if(name.equals("minecraft:shears"))toolType=70; else if(name.equals("minecraft:flint_and_steel"))toolType=75; else if(item instanceof ItemFishingRod)toolType=80; int mat=9; if(name.contains("wood")||name.contains("wooden"))mat=1; else if(name.contains("stone"))mat=2; else if(name.contains("gold")||name.contains("golden"))mat=3; else if(name.contains("iron"))mat=4; else if(name.contains("diamond"))mat=5; return toolType*10+mat;
			// Named staples come first at fixed scores; other ItemFood follows at 1200 plus a
			// name-hash offset.
			case 2: if(name.equals("minecraft:wheat")||name.equals("minecraft:reeds")||name.contains("seeds"))return 1000; if(name.equals("minecraft:bread"))return 1100; if(name.equals("minecraft:cookie"))return 1110; if(name.equals("minecraft:cake"))return 1120; if(name.equals("minecraft:pumpkin_pie"))return 1130; if(name.equals("minecraft:baked_potato"))return 1140; if(item instanceof ItemFood&&!name.contains("golden"))return 1200+(name.hashCode()%100); if(name.contains("golden")||name.contains("glistering"))return 1300+(name.hashCode()%50); if(name.contains("stew")||name.contains("soup"))return 1400; if(name.equals("minecraft:torch"))return 1500; if(name.equals("minecraft:bed"))return 1600+meta; return 2000+(name.hashCode()%1000);
			// The score is armorMat * 100 + armorSlot, so material groups first:
			// "minecraft:iron_chestplate" gives 3 * 100 + 2 = 302. An ItemShield returns 1500
			// whatever its name.
			case 3: int armorMat=9; if(name.contains("leather"))armorMat=1; else if(name.contains("chainmail"))armorMat=2; else if(name.contains("iron"))armorMat=3; else if(name.contains("gold")||name.contains("golden"))armorMat=4; else if(name.contains("diamond"))armorMat=5; int armorSlot=9; if(name.contains("helmet"))armorSlot=1; else if(name.contains("chestplate"))armorSlot=2; else if(name.contains("leggings"))armorSlot=3; else if(name.contains("boots"))armorSlot=4; if(item instanceof ItemShield)return 1500; return armorMat*100+armorSlot;
			case 4: if(name.equals("minecraft:redstone")||name.equals("minecraft:redstone_wire"))return 1000; if(name.equals("minecraft:redstone_torch"))return 1010; if(name.equals("minecraft:repeater"))return 1020; if(name.equals("minecraft:comparator"))return 1030; if(name.contains("piston"))return 1100+(name.contains("sticky")?1:0); if(name.equals("minecraft:dispenser"))return 1200; if(name.equals("minecraft:dropper"))return 1210; if(name.equals("minecraft:observer"))return 1220; if(name.equals("minecraft:hopper"))return 1230; if(name.contains("button"))return 1300+meta; if(name.contains("pressure_plate"))return 1310+meta; if(name.equals("minecraft:lever"))return 1400; if(name.equals("minecraft:tripwire_hook"))return 1410; if(name.equals("minecraft:daylight_detector"))return 1500; if(name.equals("minecraft:noteblock"))return 1510; if(name.equals("minecraft:jukebox"))return 1520; if(name.equals("minecraft:redstone_lamp"))return 1600; if(name.equals("minecraft:iron_bars"))return 1610; return 2000+(name.hashCode()%1000);
			case 5: if(name.equals("minecraft:rail"))return 1000; if(name.equals("minecraft:golden_rail"))return 1010; if(name.equals("minecraft:detector_rail"))return 1020; if(name.equals("minecraft:activator_rail"))return 1030; if(name.equals("minecraft:minecart"))return 1100; if(name.equals("minecraft:chest_minecart"))return 1110; if(name.equals("minecraft:furnace_minecart"))return 1120; if(name.equals("minecraft:tnt_minecart"))return 1130; if(name.equals("minecraft:hopper_minecart"))return 1140; if(name.contains("boat"))return 1200+meta; return 1500+(name.hashCode()%500);
			case 6: if(name.equals("minecraft:crafting_table"))return 1000; if(name.equals("minecraft:furnace"))return 1010; if(name.equals("minecraft:chest"))return 1020; if(name.equals("minecraft:ender_chest"))return 1030; if(name.contains("shulker_box"))return 1040+meta; if(name.contains("anvil"))return 1100+meta; if(name.equals("minecraft:beacon"))return 1110; if(name.equals("minecraft:enchanting_table"))return 1120; if(name.equals("minecraft:brewing_stand"))return 1130; if(name.equals("minecraft:cauldron"))return 1140; if(name.equals("minecraft:flower_pot"))return 1200; if(name.equals("minecraft:item_frame"))return 1210; if(name.equals("minecraft:painting"))return 1220; if(name.equals("minecraft:armor_stand"))return 1230; if(name.contains("banner"))return 1300+meta; if(name.contains("dye"))return 1400+meta; return 2000+(name.hashCode()%1000);
			default: return 900000+(name.hashCode()%50000);
		}
	}

	/**
	 * Both ids use the same container on the server; only the client screen differs, through its
	 * is2x2 flag. Any other id returns null.
	 */
	public static class FastCraftGuiHandler implements IGuiHandler {
		@Override public Object getServerGuiElement(int id, net.minecraft.entity.player.EntityPlayer player, World world, int x, int y, int z) {
			if(id == GUI_ID || id == GUI_ID_2X2) return new ContainerFastCraft(player); return null;
		}
		@SideOnly(Side.CLIENT) @Override public Object getClientGuiElement(int id, net.minecraft.entity.player.EntityPlayer player, World world, int x, int y, int z) {
			if(id == GUI_ID) return new GuiFastCraft(player, false);
			if(id == GUI_ID_2X2) return new GuiFastCraft(player, true); return null;
		}
	}

	/**
	 * Holds 34 display-only stacks plus the player's inventory, with slots added in a fixed order
	 * that other code depends on. Ids 0-6 are tab icons, 7-27 the 21-entry recipe page, 28 the
	 * selected output and 29-33 up to five ingredient groups. After them come 34-60 for the main
	 * inventory and 61-69 for the hotbar. The client screen rewrites virtualStacks every tick; on
	 * the server they stay empty.
	 */
	public static class ContainerFastCraft extends Container {
		/**
		 * Sized to the 34 SlotFastCraft indices; each SlotFastCraft reads its entry here by its
		 * virtual index.
		 */
		public final NonNullList<ItemStack> virtualStacks = NonNullList.func_191197_a(34, ItemStack.field_190927_a);
		/**
		 * Set by the GuiFastCraft constructor and left null in a container built by the
		 * server-side handler.
		 */
		public GuiFastCraft guiProvider = null;

		public ContainerFastCraft(net.minecraft.entity.player.EntityPlayer player) {
			// Tab icons sit 32 pixels apart, at the same offsets as the highlight boxes drawn in
			// func_146976_a.
			for(int i = 0; i < 7; i++) { int tx = 15 + i * 32; int ty = 6; this.func_75146_a(new SlotFastCraft(this, i, tx, ty)); }
			// A grid of 7 columns by 3 rows: entry i sits at column i % 7 and row i / 7, so i = 8
			// lands at x 56, y 67. func_146976_a draws the same offsets, so changing one without
			// the other misaligns the grid.
			for(int i = 0; i < GuiFastCraft.ITEMS_PER_PAGE; i++) { int gridX = 28 + (i % 7) * 28; int gridY = 45 + (i / 7) * 22; this.func_75146_a(new SlotFastCraft(this, 7 + i, gridX, gridY)); }
			this.func_75146_a(new SlotFastCraft(this, 28, 15, 115));
			for(int i = 0; i < 5; i++) { int ingX = 63 + i * 18; int ingY = 127; this.func_75146_a(new SlotFastCraft(this, 29 + i, ingX, ingY)); }
			// Inventory indices 9-35 are laid out as three rows of nine from y 156: index 9 sits
			// at (47, 156) and index 35 at (191, 192).
			for(int i = 9; i < 36; ++i) { this.func_75146_a(new Slot(player.field_71071_by, i, 47 + (i % 9) * 18, 156 + (i - 9) / 9 * 18)); }
			// The hotbar, inventory indices 0-8, sits in its own row at y 214.
			for(int i = 0; i < 9; ++i) { this.func_75146_a(new Slot(player.field_71071_by, i, 47 + i * 18, 214)); }
		}

		@Override public boolean func_75145_c(EntityPlayer playerIn) { return true; }

		/**
		 * The range test works because the virtual slots are added first and so hold slot ids
		 * 0-33. Every click there returns an empty stack and moves no items.
		 */
		@Override
		public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player) {
			// Virtual slots are display-only; clicks are forwarded to the open GUI on the client
			if(slotId >= 0 && slotId < 34) { if(player.field_70170_p.field_72995_K) handleClientSlotClick(slotId); return ItemStack.field_190927_a; }
			return super.func_184996_a(slotId, dragType, clickTypeIn, player);
		}

		@SideOnly(Side.CLIENT) private void handleClientSlotClick(int slotId) {
			Minecraft mc = Minecraft.func_71410_x();
			// Acts only when the current screen is a GuiFastCraft; otherwise the click is dropped.
			if(mc.field_71462_r instanceof GuiFastCraft) { GuiFastCraft gui = (GuiFastCraft) mc.field_71462_r; gui.onVirtualSlotClicked(slotId); }
		}

		/**
		 * Always returns an empty stack, so this action moves nothing, even from the player's own
		 * slots.
		 */
		@Override public ItemStack func_82846_b(net.minecraft.entity.player.EntityPlayer playerIn, int index) { return ItemStack.field_190927_a; }
	}

	/**
	 * Shows virtualStacks[virtualIndex] of its container instead of the item in its own one-slot
	 * InventoryBasic. It accepts nothing and lets nothing be taken out.
	 */
	public static class SlotFastCraft extends Slot {
		private final int virtualIndex;
		private final ContainerFastCraft container;
		public SlotFastCraft(ContainerFastCraft container, int index, int xPosition, int yPosition) {
			super(new InventoryBasic("DummyFastCraft", false, 1), 0, xPosition, yPosition);
			this.virtualIndex = index; this.container = container;
		}
		/**
		 * An index outside virtualStacks shows an empty stack instead of throwing.
		 */
		@Override public ItemStack func_75211_c() { if(virtualIndex >= 0 && virtualIndex < container.virtualStacks.size()) return container.virtualStacks.get(virtualIndex); return ItemStack.field_190927_a; }
		@Override public boolean func_75216_d() { return !func_75211_c().func_190926_b(); }
		@Override public boolean func_75214_a(ItemStack stack) { return false; }
		@Override public boolean func_82869_a(EntityPlayer playerIn) { return false; }
	}

	/**
	 * Keeps activeTab, page and selectedIndex. selectedIndex is relative to the page (0-20), so
	 * the selected recipe sits at page * 21 + selectedIndex in the active tab's list. Every tick
	 * it rebuilds the container's virtual stacks and the button states from that state; input
	 * arrives through onVirtualSlotClicked, the three buttons and the keyboard.
	 */
	@SideOnly(Side.CLIENT) public static class GuiFastCraft extends GuiContainer {
		private final net.minecraft.entity.player.EntityPlayer player;
		private final boolean is2x2;
		private int activeTab = 0;
		private int page = 0;
		private int selectedIndex = 0;
		/**
		 * Keyed 0-6 by getRecipeCategory and filled once by rebuildRecipes when the screen is
		 * built, so recipes added later appear only after the screen is reopened.
		 */
		private final Map<Integer, List<IRecipe>> categorizedRecipes = new HashMap<>();
		/**
		 * Must equal the 7 x 3 grid slots that ContainerFastCraft creates and the 21 virtual
		 * indices 7-27.
		 */
		public static final int ITEMS_PER_PAGE = 21;

		/**
		 * Ordered by tab index, like tabNames; updateVirtualStacks copies entry i into virtual
		 * slot i.
		 */
		private final ItemStack[] tabIcons = {new ItemStack(Blocks.field_150344_f), new ItemStack(net.minecraft.init.Items.field_151040_l), new ItemStack(net.minecraft.init.Items.field_151034_e), new ItemStack(net.minecraft.init.Items.field_151163_ad), new ItemStack(net.minecraft.init.Items.field_151137_ax), new ItemStack(net.minecraft.init.Items.field_151143_au), new ItemStack(Blocks.field_150327_N)};
		private final String[] tabNames = {"Structures", "Tools & Combat", "Food & Survival", "Armor", "Mechanisms", "Transportation", "Decoration"};

		public GuiFastCraft(net.minecraft.entity.player.EntityPlayer player, boolean is2x2) {
			// The screen builds its own container on the client, separate from the one the handler
			// built on the server.
			super(new ContainerFastCraft(player));
			this.player = player; this.is2x2 = is2x2;
			this.field_146999_f = 256; this.field_147000_g = 240;
			((ContainerFastCraft) field_147002_h).guiProvider = this;
			rebuildRecipes();
		}

		public net.minecraft.client.renderer.RenderItem getItemRender() {
			return this.field_146296_j;
		}

		private void rebuildRecipes() {
			categorizedRecipes.clear();
			// All seven lists are created up front, so getActiveRecipes never returns null for a
			// tab index 0-6.
			for(int i = 0; i < 7; i++) categorizedRecipes.put(i, new ArrayList<>());
			for(IRecipe recipe : CraftingManager.field_193380_a) {
				if(recipe.func_77571_b().func_190926_b()) continue;
				// In 2x2 mode, recipes that is2x2Recipe rejects are left out of every tab.
				if(is2x2 && !is2x2Recipe(recipe)) continue;
				int cat = getRecipeCategory(recipe);
				categorizedRecipes.get(cat).add(recipe);
			}
			for(int i = 0; i < 7; i++) {
				// Sorted by getRecipeSortScore, then by registry name as text. Recipes without a
				// name compare as an empty string, so they come first among equal scores.
				categorizedRecipes.get(i).sort((r1, r2) -> {
					int score1 = getRecipeSortScore(r1);
					int score2 = getRecipeSortScore(r2);
					if (score1 != score2) return Integer.compare(score1, score2);
					String n1 = r1.getRegistryName() != null ? r1.getRegistryName().toString() : "";
					String n2 = r2.getRegistryName() != null ? r2.getRegistryName().toString() : "";
					return n1.compareTo(n2);
				});
			}
		}

		@Override
		public void func_73866_w_() {
			// Buttons are cleared and added again on every init so their list positions stay 0, 1
			// and 2, which updateButtonStates depends on; the ids 0-2 pick the action in
			// func_146284_a.
			super.func_73866_w_(); this.field_146292_n.clear();
			this.field_146292_n.add(new GuiButton(0, this.field_147003_i + 8, this.field_147009_r + 45, 15, 20, "<"));
			this.field_146292_n.add(new GuiButton(1, this.field_147003_i + 233, this.field_147009_r + 45, 15, 20, ">"));
			this.field_146292_n.add(new GuiButton(2, this.field_147003_i + 155, this.field_147009_r + 115, 90, 20, I18n.func_135052_a("Craft (Space)")));
			// Fills the virtual stacks at once so the first frame already shows the page.
			updateVirtualStacks();
		}

		private void updateButtonStates() {
			// Previous is enabled only past page 0, and next only while (page + 1) * 21 is below
			// the list size, so 42 recipes allow pages 0 and 1 but not page 2.
			if(this.field_146292_n.size() >= 3) {
				this.field_146292_n.get(0).field_146124_l = page > 0;
				this.field_146292_n.get(1).field_146124_l = (page + 1) * ITEMS_PER_PAGE < getActiveRecipes().size();
			}
		}

		@Override
		public void func_73876_c() {
			super.func_73876_c(); updateVirtualStacks(); updateButtonStates();
		}

		/**
		 * Rewrites all 34 virtual stacks from the screen's state. With page 1 and 30 recipes,
		 * startIndex is 21, so slots 7-15 show recipes 21-29 and slots 16-27 are emptied.
		 */
		private void updateVirtualStacks() {
			ContainerFastCraft container = (ContainerFastCraft) field_147002_h;
			for(int i = 0; i < 7; i++) container.virtualStacks.set(i, tabIcons[i]);
			List<IRecipe> active = getActiveRecipes();
			int startIndex = page * ITEMS_PER_PAGE;
			for(int i = 0; i < ITEMS_PER_PAGE; i++) {
				int globalIdx = startIndex + i;
				if(globalIdx < active.size()) { container.virtualStacks.set(7 + i, active.get(globalIdx).func_77571_b()); }
				else { container.virtualStacks.set(7 + i, ItemStack.field_190927_a); }
			}
			// For a selected recipe, slot 28 shows its output and slots 29-33 show the first five
			// ingredient groups, each with its stack count set to the group count. Groups beyond
			// five are not shown.
			IRecipe selectedRecipe = getSelectedRecipe();
			if(selectedRecipe != null) {
				container.virtualStacks.set(28, selectedRecipe.func_77571_b());
				NonNullList<Ingredient> ingredients = getRecipeIngredients(selectedRecipe);
				List<GroupedIngredient> grouped = FastCraftingModule.groupIngredients(ingredients);
				for(int i = 0; i < 5; i++) {
					if(i < grouped.size()) {
						GroupedIngredient gi = grouped.get(i);
						// With three resolved stacks, the shown index is the current whole second
						// modulo 3, so second 7 shows index 1.
						if (!gi.resolvedStacks.isEmpty()) {
							// Cycle through the possible stacks once per second
							ItemStack showStack = gi.resolvedStacks.get((int)((System.currentTimeMillis() / 1000) % gi.resolvedStacks.size())).func_77946_l();
							showStack.func_190920_e(gi.count);
							container.virtualStacks.set(29 + i, showStack);
						} else {
							ItemStack foundInInventory = ItemStack.field_190927_a;
							// Without resolved stacks, the display falls back to a matching stack
							// from the main inventory. The loop keeps overwriting, so the last
							// match wins.
							for (ItemStack s : player.field_71071_by.field_70462_a) if (!s.func_190926_b() && gi.ingredient.apply(s)) foundInInventory = s;
							if (!foundInInventory.func_190926_b()) {
								ItemStack showStack = foundInInventory.func_77946_l(); showStack.func_190920_e(gi.count);
								container.virtualStacks.set(29 + i, showStack);
							} else container.virtualStacks.set(29 + i, ItemStack.field_190927_a);
						}
					} else container.virtualStacks.set(29 + i, ItemStack.field_190927_a);
				}
			} else {
				container.virtualStacks.set(28, ItemStack.field_190927_a);
				for(int i = 0; i < 5; i++) container.virtualStacks.set(29 + i, ItemStack.field_190927_a);
			}
		}

		/**
		 * A tab click resets page and selection to 0, a grid click selects only when the index
		 * points at a real recipe, and slot 28 tries to craft. Ingredient slots 29-33 do nothing.
		 */
		public void onVirtualSlotClicked(int slotId) {
			if(slotId >= 0 && slotId < 7) { activeTab = slotId; page = 0; selectedIndex = 0; playClickSound(); updateVirtualStacks(); }
			else if(slotId >= 7 && slotId < 28) {
				int clickedIdx = slotId - 7;
				List<IRecipe> active = getActiveRecipes(); int globalIdx = page * ITEMS_PER_PAGE + clickedIdx;
				if(globalIdx < active.size()) { selectedIndex = clickedIdx; playClickSound(); updateVirtualStacks(); }
			} else if(slotId == 28) tryCraftSelected();
		}

		@Override
		protected void func_146284_a(GuiButton button) throws IOException {
			if(button.field_146127_k == 0) {
				if (page > 0) { page--; selectedIndex = 0; updateVirtualStacks(); }
				playClickSound(); // Play sound regardless of whether the page changed
			} else if(button.field_146127_k == 1) {
				if ((page + 1) * ITEMS_PER_PAGE < getActiveRecipes().size()) { page++; selectedIndex = 0; updateVirtualStacks(); }
				playClickSound(); // Play sound regardless of whether the page changed
			} else if(button.field_146127_k == 2) tryCraftSelected();
		}

		private void playClickSound() { Minecraft.func_71410_x().func_147118_V().func_147682_a(net.minecraft.client.audio.PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F)); }
		private List<IRecipe> getActiveRecipes() { return categorizedRecipes.get(activeTab); }
		private IRecipe getSelectedRecipe() {
			// An out-of-range index returns null, which callers treat as no selection.
			List<IRecipe> active = getActiveRecipes(); int globalIndex = page * ITEMS_PER_PAGE + selectedIndex;
			if(globalIndex >= 0 && globalIndex < active.size()) return active.get(globalIndex); return null;
		}

		/**
		 * canCraft here only chooses between sending the request and playing the failure sound;
		 * the server repeats the check. The identifier is the registry name, or "#" plus the
		 * numeric id from func_148757_b, the two forms getRecipeByIdentifier accepts.
		 */
		private void tryCraftSelected() {
			IRecipe recipe = getSelectedRecipe();
			if(recipe != null && canCraft(player, recipe)) {
				String identifier;
				if (recipe.getRegistryName() != null) identifier = recipe.getRegistryName().toString();
				else identifier = "#" + CraftingManager.field_193380_a.func_148757_b(recipe);
				MTABfastcraftMC.PACKET_HANDLER.sendToServer(new PacketCraftRecipe(identifier));
			} else {
				Minecraft.func_71410_x().func_147118_V().func_147682_a(net.minecraft.client.audio.PositionedSoundRecord.func_184371_a(net.minecraft.init.SoundEvents.field_187913_gm, 1.0F));
			}
		}

		@Override
		public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
			this.func_146276_q_();
			super.func_73863_a(mouseX, mouseY, partialTicks);
			this.func_191948_b(mouseX, mouseY);
		}

		@Override
		protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
			// Fills the panel and draws four 2-pixel borders. The colours are ARGB, so the 0xEE
			// alpha of the fill is slightly translucent.
			func_73734_a(field_147003_i, field_147009_r, field_147003_i + field_146999_f, field_147009_r + field_147000_g, 0xEE1E1E1E); func_73734_a(field_147003_i, field_147009_r, field_147003_i + field_146999_f, field_147009_r + 2, 0xFF3C3C3C); func_73734_a(field_147003_i, field_147009_r + field_147000_g - 2, field_147003_i + field_146999_f, field_147009_r + field_147000_g, 0xFF3C3C3C); func_73734_a(field_147003_i, field_147009_r, field_147003_i + 2, field_147009_r + field_147000_g, 0xFF3C3C3C); func_73734_a(field_147003_i + field_146999_f - 2, field_147009_r, field_147003_i + field_146999_f, field_147009_r + field_147000_g, 0xFF3C3C3C);
			// The active tab's box is blue and the others grey, at the same offsets as the tab
			// slots.
			for(int i = 0; i < 7; i++) { int tx = field_147003_i + 15 + i * 32; int ty = field_147009_r + 6; int bg = activeTab == i ? 0xFF3B82F6 : 0xFF2D2D2D; func_73734_a(tx - 1, ty - 1, tx + 17, ty + 17, bg); }
			String titleString = I18n.func_135052_a(tabNames[activeTab]);
			if (is2x2) titleString = "2x2 " + titleString;
			field_146289_q.func_78276_b(titleString, field_147003_i + 15, field_147009_r + 34, 0xFFFFFFFF);
			// Each grid box starts as the selected or the plain colour, and a recipe that canCraft
			// rejects overrides that with red, so a selected recipe that cannot be crafted still
			// shows red. canCraft runs for every visible recipe on every frame.
			for(int i = 0; i < ITEMS_PER_PAGE; i++) { int gridX = field_147003_i + 28 + (i % 7) * 28; int gridY = field_147009_r + 45 + (i / 7) * 22; int bg = selectedIndex == i ? 0xFF4B5563 : 0xFF111827; List<IRecipe> active = getActiveRecipes(); int globalIdx = page * ITEMS_PER_PAGE + i; if (globalIdx < active.size()) { IRecipe recipe = active.get(globalIdx); if (!canCraft(player, recipe)) bg = 0xFF5C1E1E; } func_73734_a(gridX - 1, gridY - 1, gridX + 17, gridY + 17, bg); }
			int previewX = field_147003_i + 15; int previewY = field_147009_r + 115; func_73734_a(previewX - 1, previewY - 1, previewX + 17, previewY + 17, 0xFF111827);
			IRecipe selectedRecipe = getSelectedRecipe();
			if(selectedRecipe != null) {
				field_146289_q.func_78276_b(selectedRecipe.func_77571_b().func_82833_r(), previewX + 48, previewY, 0xFF60A5FA);
				NonNullList<Ingredient> ingredients = FastCraftingModule.getRecipeIngredients(selectedRecipe);
				List<GroupedIngredient> grouped = FastCraftingModule.groupIngredients(ingredients);
				for(int i = 0; i < 5; i++) {
					int ingX = previewX + 48 + i * 18; int ingY = previewY + 12; int bg = 0xFF111827;
					// Green when hasEnoughOfGroupedIngredient finds enough items for the group,
					// red otherwise.
					if(i < grouped.size()) { GroupedIngredient gi = grouped.get(i); boolean hasItem = hasEnoughOfGroupedIngredient(player, gi); bg = hasItem ? 0xFF104A2F : 0xFF5C1E1E; }
					func_73734_a(ingX - 1, ingY - 1, ingX + 17, ingY + 17, bg);
				}
			}
			// These backgrounds use the same offsets as the inventory slots in ContainerFastCraft.
			for(int row = 0; row < 3; row++) for(int col = 0; col < 9; col++) { int slotX = field_147003_i + 47 + col * 18; int slotY = field_147009_r + 156 + row * 18; func_73734_a(slotX - 1, slotY - 1, slotX + 17, slotY + 17, 0xFF2D2D2D); }
			for(int col = 0; col < 9; col++) { int slotX = field_147003_i + 47 + col * 18; int slotY = field_147009_r + 214; func_73734_a(slotX - 1, slotY - 1, slotX + 17, slotY + 17, 0xFF2D2D2D); }
		}

		/**
		 * Sums the sizes of every matching main-inventory stack and compares the total with the
		 * group count, so two matching stacks of two meet a count of 4. Players with field_75098_d
		 * always pass.
		 */
		private boolean hasEnoughOfGroupedIngredient(EntityPlayer player, GroupedIngredient gi) {
			if(player.field_71075_bZ.field_75098_d) return true;
			int found = 0;
			for (ItemStack stack : player.field_71071_by.field_70462_a) { if(!stack.func_190926_b() && gi.ingredient.apply(stack)) found += stack.func_190916_E(); }
			return found >= gi.count;
		}

		@Override
		protected void func_73869_a(char typedChar, int keyCode) throws IOException {
			// super handles the key first; space or return then crafts the selection.
			super.func_73869_a(typedChar, keyCode);
			if(keyCode == Keyboard.KEY_SPACE || keyCode == Keyboard.KEY_RETURN) tryCraftSelected();
		}
	}

	/**
	 * Watches three routes that request the 2x2 screen: a controller button polled each tick, the
	 * key binding pressed with no screen open or in an eligible screen, and the binding when it is
	 * set to a mouse button. Each route sends PacketOpen2x2Gui, calling func_71053_j first when a
	 * screen is involved.
	 */
	@SideOnly(Side.CLIENT) public static class ClientInputHandler {
		/**
		 * The controller state from the previous tick, kept so that only a fresh press acts.
		 */
		private boolean wasXPressed = false;

		@SubscribeEvent public void onClientTick(TickEvent.ClientTickEvent event) {
			// Runs once per tick, in the START phase only.
			if(event.phase != TickEvent.Phase.START) return;
			Minecraft mc = Minecraft.func_71410_x();
			// Nothing happens while field_71441_e or field_71439_g is null.
			if(mc.field_71441_e == null || mc.field_71439_g == null) return;
			boolean isXPressed = isControllableXButtonPressed();
			// Edge trigger: a button held for five ticks sends one packet, on the first of those
			// ticks.
			if(isXPressed && !wasXPressed && isEligibleInventoryGui(mc.field_71462_r)) {
				if(mc.field_71462_r != null) mc.field_71439_g.func_71053_j();
				MTABfastcraftMC.PACKET_HANDLER.sendToServer(new PacketOpen2x2Gui());
			}
			wasXPressed = isXPressed;
			// This route needs no open screen; presses inside screens are handled by
			// onGuiKeyboardInput and onGuiMouseInput.
			if(FastCraftingModule.keyBindCraft2x2 != null && FastCraftingModule.keyBindCraft2x2.func_151468_f() && mc.field_71462_r == null) MTABfastcraftMC.PACKET_HANDLER.sendToServer(new PacketOpen2x2Gui());
		}

		@SubscribeEvent public void onGuiKeyboardInput(GuiScreenEvent.KeyboardInputEvent.Post event) {
			Minecraft mc = Minecraft.func_71410_x();
			// The creative search tab types the key into its field
			if(isEligibleInventoryGui(mc.field_71462_r) && FastCraftingModule.keyBindCraft2x2 != null && !(mc.field_71462_r instanceof GuiContainerCreative && ((GuiContainerCreative) mc.field_71462_r).func_147056_g() == CreativeTabs.field_78027_g.func_78021_a())) {
				// Only key-down events whose code equals the binding's current code act. The event
				// is then cancelled so the screen does not also handle the key.
				if(Keyboard.getEventKeyState()) { int eventKey = Keyboard.getEventKey(); if(eventKey == FastCraftingModule.keyBindCraft2x2.func_151463_i()) { mc.field_71439_g.func_71053_j(); MTABfastcraftMC.PACKET_HANDLER.sendToServer(new PacketOpen2x2Gui()); event.setCanceled(true); } }
			}
		}

		@SubscribeEvent public void onGuiMouseInput(GuiScreenEvent.MouseInputEvent.Post event) {
			Minecraft mc = Minecraft.func_71410_x();
			// Mouse button 0 becomes -100 after the offset, so it matches only a binding whose
			// code is -100.
			if(isEligibleInventoryGui(mc.field_71462_r) && FastCraftingModule.keyBindCraft2x2 != null) {
				// Mouse buttons are bound as key codes offset by -100
				if(Mouse.getEventButtonState()) { int eventButton = Mouse.getEventButton() - 100; if(eventButton == FastCraftingModule.keyBindCraft2x2.func_151463_i()) { mc.field_71439_g.func_71053_j(); MTABfastcraftMC.PACKET_HANDLER.sendToServer(new PacketOpen2x2Gui()); } }
			}
		}

		/**
		 * A null screen counts as eligible. Otherwise a GuiInventory, or any class whose simple
		 * name contains "inventory", "creative" or "container", qualifies, so GuiContainerCreative
		 * does and a screen named without those words does not.
		 */
		private boolean isEligibleInventoryGui(GuiScreen screen) {
			if (screen == null) return true; String name = screen.getClass().getSimpleName().toLowerCase();
			return screen instanceof GuiInventory || name.contains("inventory") || name.contains("creative") || name.contains("container");
		}

		// Optional Controllable support, looked up by reflection
		private boolean isControllableXButtonPressed() {
			// Any missing class, missing method or failing call gives false, so without the
			// optional classes this route stays idle. With an active controller, it first calls
			// isButtonPressed with the enum constant X; if that throws, it retries with the int
			// overload and the value 2.
			try {
				Class<?> managerClazz = Class.forName("com.mrcrayfish.controllable.client.ControllerManager");
				Method getActive = managerClazz.getMethod("getActiveController");
				Object controller = getActive.invoke(null);
				if(controller == null) return false;
				try {
					Class<?> buttonsEnum = Class.forName("com.mrcrayfish.controllable.client.Buttons");
					if(buttonsEnum != null) {
						Object buttonX = Enum.valueOf((Class) buttonsEnum, "X");
						if(buttonX != null) { Method isPressedMethod = controller.getClass().getMethod("isButtonPressed", buttonsEnum); if(isPressedMethod != null) return (Boolean) isPressedMethod.invoke(controller, buttonX); }
					} return false;
				} catch(Throwable t) {
					try { Method isPressedMethod = controller.getClass().getMethod("isButtonPressed", int.class); if(isPressedMethod != null) return (Boolean) isPressedMethod.invoke(controller, 2); } catch(Throwable ignored) {} return false;
				}
			} catch(Throwable t) { return false; }
		}
	}
}
