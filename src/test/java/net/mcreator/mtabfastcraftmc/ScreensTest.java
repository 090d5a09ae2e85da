/*
 * Tests how the Fast Crafting screens open. A server right click on the crafting table opens the
 * full screen. C, a mouse button bound to it, or a controller's X opens the 2x2 screen, from the
 * game or from the player inventory. Other keys, other screens and a held button open nothing.
 */
package net.mcreator.mtabfastcraftmc;

import static net.mcreator.mtabfastcraftmc.FastCraftExample.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mrcrayfish.controllable.client.Buttons;
import com.mrcrayfish.controllable.client.Controller;
import com.mrcrayfish.controllable.client.ControllerManager;
import net.mcreator.mtabfastcraftmc.FastCraftingModule.ContainerFastCraft;
import net.mcreator.mtabfastcraftmc.FastCraftingModule.GuiFastCraft;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

// The screens open from the crafting table, the key, the mouse button and the controller
public class ScreensTest {
	private final Minecraft mc = Minecraft.func_71410_x();

	@Before public void setUp() { load(Side.CLIENT); }

	/**
	 * The title is the first text drawn in a fresh frame.
	 */
	private static String title() { frame(); return FontRenderer.drawn.get(0); }
	private static boolean rightClick(EntityPlayer player, BlockPos pos) { return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos)); }

	@Test public void rightClickOnCraftingTableOpensTheScreenWithEveryRecipe() throws Exception {
		assertTrue(rightClick(serverPlayer, TABLE));
		assertTrue(serverPlayer.openContainer instanceof ContainerFastCraft);
		assertTrue(mc.field_71462_r instanceof GuiFastCraft);
		assertEquals("Structures", title());
		screen().clickButton(1);
		// The chest, a 3x3 recipe, is on the full screen's second page.
		assertTrue(shown(7, 28).contains("1 chest (red)"));
	}

	@Test public void rightClickOnAnotherBlockOrOnTheClientOpensNothing() {
		assertFalse(rightClick(serverPlayer, new BlockPos(1, 64, 0)));
		clientPlayer.field_70170_p.blocks.put(TABLE, Blocks.field_150462_ai);
		// The client player's click on a table is still cancelled, but it opens neither a
		// container nor a screen.
		assertTrue(rightClick(clientPlayer, TABLE));
		assertNull(serverPlayer.openContainer); assertNull(mc.field_71462_r);
	}

	@Test public void pressingCOpensThe2x2ScreenWithOnly2x2Recipes() throws Exception {
		// Outside any screen, C only marks the binding pressed; the next client tick is what opens
		// the screen.
		key(Keyboard.KEY_C); tick();
		assertTrue(serverPlayer.openContainer instanceof ContainerFastCraft);
		assertEquals("2x2 Structures", title());
		screen().clickButton(1);
		// Without the chest 23 recipes remain, so 21 fill page one and the last two fall here.
		assertEquals("[1 wool#15 (red), 1 crafting_table (red)]", shown(7, 28).toString());
	}

	@Test public void inTheInventoryCItsMouseButtonAndControllerXOpenThe2x2Screen() throws Exception {
		mc.displayGuiScreen(new GuiInventory(clientPlayer));
		// In the inventory, C comes as a screen keyboard event, which the mod cancels after
		// opening its screen.
		assertTrue(key(Keyboard.KEY_C));
		assertEquals("2x2 Structures", title());
		mc.displayGuiScreen(new GuiInventory(clientPlayer));
		// Key codes below zero name mouse buttons as button minus 100, so this binds mouse button
		// 3, which the Mouse fields then report as pressed.
		FastCraftingModule.keyBindCraft2x2.keyCode = 3 - 100; set(Mouse.class, "eventButton", 3); set(Mouse.class, "eventState", true);
		MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseInputEvent.Post());
		assertEquals("2x2 Structures", title());
		mc.displayGuiScreen(new GuiInventory(clientPlayer));
		ControllerManager.active = new Controller(); ControllerManager.active.pressed.add(Buttons.X); tick();
		assertEquals("2x2 Structures", title());
	}

	@Test public void anotherKeyAChestTheCreativeSearchTheFastCraftScreenAndAHeldButtonOpenNothing() throws Exception {
		mc.displayGuiScreen(new GuiInventory(clientPlayer));
		assertFalse(key(Keyboard.KEY_E));
		assertTrue(mc.field_71462_r instanceof GuiInventory);
		mc.displayGuiScreen(new GuiChest(clientPlayer.field_71069_bz));
		// C opens nothing from a chest or from the creative screen with this tab selected.
		assertFalse(key(Keyboard.KEY_C));
		assertTrue(mc.field_71462_r instanceof GuiChest);
		GuiContainerCreative.selectedTab = CreativeTabs.field_78027_g.func_78021_a(); mc.displayGuiScreen(new GuiContainerCreative(clientPlayer));
		assertFalse(key(Keyboard.KEY_C));
		assertTrue(mc.field_71462_r instanceof GuiContainerCreative);
		rightClick(serverPlayer, TABLE);
		// C on the mod's own screen leaves that screen as it is.
		key(Keyboard.KEY_C);
		assertEquals("Structures", title());
		mc.field_71439_g.func_71053_j();
		// The first tick with X held opens the 2x2 screen; once it is closed, another tick with X
		// still held opens nothing, so a held button acts once.
		ControllerManager.active = new Controller(); ControllerManager.active.pressed.add(Buttons.X); tick();
		mc.field_71439_g.func_71053_j(); tick();
		assertNull(mc.field_71462_r);
	}
}
