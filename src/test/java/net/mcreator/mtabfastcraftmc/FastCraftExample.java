/*
 * Builds a small game around the mod: a server world with one crafting table, a server and a
 * client player sharing one inventory object, and a fixed recipe set, then loads the mod as the
 * host does. The helpers act as the player through slot clicks, button presses, keys and ticks.
 * They read back the screen's virtual stacks with the colour painted behind each, and the tests
 * share them. main walks one session, printing each step and saving the painted screen as an
 * image.
 */
package net.mcreator.mtabfastcraftmc;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import com.mrcrayfish.controllable.client.ControllerManager;
import net.mcreator.mtabfastcraftmc.FastCraftingModule.ContainerFastCraft;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Keyboard;

// The start: it plays the game and Forge around the mod, then acts as a player and prints what the screen shows
public class FastCraftExample {
	public static final BlockPos TABLE = new BlockPos(0, 64, 0);
	/**
	 * A block with 16 variants, one per wool recipe, whose item those recipes output.
	 */
	public static final Block WOOL = new Block("minecraft:wool", CreativeTabs.field_78030_b, 16);
	/**
	 * Items carry registry names, which the recipes and the printed stacks show; the cake is a
	 * food item, which main finds under the Food tab.
	 */
	public static final Item PLANKS = Blocks.field_150344_f.item, BUCKET = new Item().setRegistryName("minecraft:bucket"), MILK = new Item().setRegistryName("minecraft:milk_bucket"), SUGAR = new Item().setRegistryName("minecraft:sugar"), WHEAT = new Item().setRegistryName("minecraft:wheat"), STICK = new Item().setRegistryName("minecraft:stick"), DYE = new Item().setRegistryName("minecraft:dye"), CAKE = new ItemFood().setRegistryName("minecraft:cake").setCreativeTab(CreativeTabs.field_78039_h);
	public static WorldServer serverWorld;
	public static EntityPlayerMP serverPlayer;
	public static EntityPlayer clientPlayer;
	static { MILK.containerItem = BUCKET; DYE.variants = 16; }

	// A server and a client world, two players sharing one inventory, the recipes, then the mod loaded as the host does
	public static void load(Side side) {
		// Statics outlive a load, so the event bus, key bindings, registered messages and
		// controller are reset first; otherwise each load would add to the last, and the
		// registration counts in the tests would grow.
		MinecraftForge.EVENT_BUS = new EventBus(); ClientRegistry.bindings.clear(); MTABfastcraftMC.PACKET_HANDLER.messages.clear(); ControllerManager.active = null;
		serverWorld = new WorldServer(); serverWorld.blocks.put(TABLE, Blocks.field_150462_ai);
		// Both players hold the same inventory object, so items given on the server appear on the
		// client screen without any syncing.
		serverPlayer = new EntityPlayerMP(serverWorld); clientPlayer = new EntityPlayer(new World(true)); clientPlayer.field_71071_by = serverPlayer.field_71071_by;
		// The screen is cleared, and the client is pointed at the client player, its world and a
		// connection to the server player.
		Minecraft mc = Minecraft.func_71410_x(); mc.field_71462_r = null; mc.field_71441_e = clientPlayer.field_70170_p; mc.field_71439_g = clientPlayer; mc.serverHandler = new NetHandlerPlayServer(serverPlayer);
		RegistryNamespaced<IRecipe> recipes = CraftingManager.field_193380_a; recipes.clear();
		// Meta 32767 is the wildcard, so this matches every plank kind; grouping later expands it
		// to the six plank variants.
		Ingredient plank = ingredient(PLANKS, 32767);
		// Planks kinds 0 to 3 come from the first log block and kinds 4 and 5 from the second,
		// each at meta i % 4, so planks of kind 4 need the second log at meta 0.
		for(int i = 0; i < 6; i++) recipes.add(new ShapedRecipes(1, 1, list(ingredient(i < 4 ? Blocks.field_150364_r.item : Blocks.field_150363_s.item, i % 4)), new ItemStack(PLANKS, 4, i)).setRegistryName("minecraft:planks_" + i));
		recipes.add(new ShapedRecipes(1, 2, list(plank, plank), new ItemStack(STICK, 4, 0)).setRegistryName("minecraft:stick"));
		recipes.add(new ShapedRecipes(2, 2, list(plank, plank, plank, plank), new ItemStack(Blocks.field_150462_ai)).setRegistryName("minecraft:crafting_table"));
		recipes.add(new ShapedRecipes(3, 3, list(plank, plank, plank, plank, Ingredient.field_193370_a, plank, plank, plank, plank), new ItemStack(Blocks.field_150486_ae)).setRegistryName("minecraft:chest"));
		for(int i = 0; i < 16; i++) recipes.add(new ShapelessRecipes(new ItemStack(WOOL.item, 1, i), list(ingredient(DYE, i), ingredient(WOOL.item, 0))).setRegistryName("minecraft:wool_" + i));
		// Wheat is listed twice, so the cake needs two separate wheat items.
		recipes.add(new ShapelessRecipes(new ItemStack(CAKE), list(ingredient(MILK, 0), ingredient(SUGAR, 0), ingredient(WHEAT, 0), ingredient(WHEAT, 0))).setRegistryName("minecraft:cake"));
		// A new instance brings a new element list, and the side passed to preInit decides what
		// registers; a server load adds no key binding.
		MTABfastcraftMC.instance = new MTABfastcraftMC();
		MTABfastcraftMC.instance.preInit(new FMLPreInitializationEvent(side));
	}

	public static Ingredient ingredient(Item item, int meta) { return Ingredient.func_193369_a(new ItemStack(item, 1, meta)); }
	public static NonNullList<Ingredient> list(Ingredient... ingredients) { NonNullList<Ingredient> list = NonNullList.func_191196_a(); list.addAll(Arrays.asList(ingredients)); return list; }
	public static void give(Item item, int count, int meta) { serverPlayer.field_71071_by.func_70441_a(new ItemStack(item, count, meta)); }
	public static GuiContainer screen() { return (GuiContainer) Minecraft.func_71410_x().field_71462_r; }
	/**
	 * A left pickup click on a slot of the open container, made as the client player.
	 */
	public static void click(int slot) { screen().field_147002_h.func_184996_a(slot, 0, ClickType.PICKUP, clientPlayer); }
	public static boolean tick() { return MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START)); }

	// The colour drawn behind a slot of the open screen
	public static int background(int slot) {
		Slot s = screen().field_147002_h.slots.get(slot);
		// Samples one pixel up and left of the slot's corner, outside where the item text is
		// drawn, so the background colour is what gets read.
		return GuiScreen.canvas.getRGB(screen().field_147003_i + s.xPos - 1, screen().field_147009_r + s.yPos - 1);
	}

	// A key press: to the open screen through LWJGL's keyboard event, else to the key bindings
	public static boolean key(int keyCode) throws Exception {
		// With no screen open the key goes to the bindings, and false is returned because no event
		// is posted.
		if(screen() == null) { KeyBinding.press(keyCode); return false; }
		// LWJGL holds the current keyboard event in a private static field; setting its key and
		// pressed state makes the screen read a real press.
		Field field = Keyboard.class.getDeclaredField("current_event"); field.setAccessible(true);
		Object event = field.get(null); set(event, "key", keyCode); set(event, "state", true);
		screen().handleKeyboardInput();
		// If the key closed the screen, false comes back; otherwise the result is whether a
		// handler cancelled the keyboard event, which the tests read as the mod acting on the key.
		return screen() != null && MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.KeyboardInputEvent.Post());
	}

	public static void set(Object target, String name, Object value) throws Exception {
		// A Class target has one of its static fields set; any other target has an instance field
		// set, found only among those its own class declares, not inherited ones.
		Field field = (target instanceof Class ? (Class<?>) target : target.getClass()).getDeclaredField(name);
		field.setAccessible(true); field.set(target instanceof Class ? null : target, value);
	}

	// A frame: a tick of the screen, then drawing it
	public static void frame() { FontRenderer.drawn.clear(); screen().func_73876_c(); screen().func_73863_a(0, 0, 0); }

	// What a range of the screen's slots shows, with the colour drawn behind each
	public static List<String> shown(int from, int to) {
		List<ItemStack> stacks = ((ContainerFastCraft) screen().field_147002_h).virtualStacks; List<String> shown = new ArrayList<>();
		// Only the two colours named here count; any other background adds no mark, so a plain
		// stack is neither red nor green.
		for(int i = from; i < to; i++) if(!stacks.get(i).func_190926_b()) { int background = background(i); shown.add(stacks.get(i) + (background == 0xFF5C1E1E ? " (red)" : background == 0xFF104A2F ? " (green)" : "")); }
		return shown;
	}

	public static List<String> inventory() {
		List<String> inventory = new ArrayList<>();
		for(ItemStack stack : serverPlayer.field_71071_by.field_70462_a) if(!stack.func_190926_b()) inventory.add(stack.toString());
		return inventory;
	}

	static void show(String step) {
		frame();
		List<String> buttons = new ArrayList<>();
		for(GuiButton button : screen().field_146292_n) if(button.field_146124_l) buttons.add(button.displayString);
		// The first text drawn in the frame is the title; slots 7 to 27 are the page, 28 the
		// selected output and 29 to 33 its needs.
		System.out.println("== " + step + "\n  title: " + FontRenderer.drawn.get(0) + "\n  page: " + shown(7, 28) + "\n  selected: " + shown(28, 29) + ", needs " + shown(29, 34) + "\n  enabled buttons: " + buttons
				+ "\n  inventory: " + inventory() + ", drops: " + serverWorld.drops + "\n  sounds: " + Minecraft.func_71410_x().func_147118_V().lastSound + "; " + serverWorld.lastSound);
	}

	public static void main(String[] args) throws Exception {
		load(Side.CLIENT);
		for(KeyBinding binding : ClientRegistry.bindings) System.out.println("key binding: " + binding.description + ", key code " + binding.keyCode + ", " + binding.category);
		MTABfastcraftMC.PACKET_HANDLER.messages.forEach((message, handler) -> System.out.println("message: " + message.getSimpleName() + ", id " + handler[1] + ", side " + handler[2]));
		// One log, three planks and the cake's ingredients with a spare sugar and wheat, so only
		// one cake can be made.
		give(Blocks.field_150364_r.item, 1, 0); give(PLANKS, 3, 0); give(MILK, 1, 0); give(SUGAR, 2, 0); give(WHEAT, 3, 0);
		System.out.println("right click on the crafting table, cancelled: " + MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(serverPlayer, TABLE)));
		show("the crafting table opens the Fast Crafting screen");
		screen().clickButton(1); show("> turns the page");
		click(2); click(7); show("the Food tab, its first recipe selected");
		screen().clickButton(2); show("Craft: the cake is made, the bucket given back");
		key(Keyboard.KEY_SPACE); show("Space: a second cake is refused");
		ImageIO.write(GuiScreen.canvas, "png", new File("target/fastcraft-screen.png"));
		// Escape closes the screen, so C goes to the key binding, and it is the next tick that
		// lets the mod see the press and open the 2x2 screen.
		key(Keyboard.KEY_ESCAPE); key(Keyboard.KEY_C); tick(); show("C opens the 2x2 screen");
		screen().clickButton(1); show("the 2x2 screen's second page: no chest");
	}
}
