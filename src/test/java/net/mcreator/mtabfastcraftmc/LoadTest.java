/*
 * Checks what each kind of load registers with Forge. On the client that is the mod's GUI handler,
 * the craft message as id 0 and the 2x2-open message as id 1, both handled on the server, and a
 * key binding on C. On the server it is the two messages and no binding.
 */
package net.mcreator.mtabfastcraftmc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

// The mod loads as the host loads it
public class LoadTest {
	@Test public void clientLoadRegistersGuiHandlerMessagesAndKeyC() {
		FastCraftExample.load(Side.CLIENT);
		assertTrue(NetworkRegistry.INSTANCE.guiHandlers.get(MTABfastcraftMC.instance) instanceof FastCraftingModule.FastCraftGuiHandler);
		// Ids follow registration order, so registering another message first would shift both.
		assertArrayEquals(new Object[] {FastCraftingModule.PacketCraftRecipe.Handler.class, 0, Side.SERVER}, MTABfastcraftMC.PACKET_HANDLER.messages.get(FastCraftingModule.PacketCraftRecipe.class));
		assertArrayEquals(new Object[] {FastCraftingModule.PacketOpen2x2Gui.Handler.class, 1, Side.SERVER}, MTABfastcraftMC.PACKET_HANDLER.messages.get(FastCraftingModule.PacketOpen2x2Gui.class));
		KeyBinding binding = ClientRegistry.bindings.get(0);
		assertEquals(Arrays.asList("Fast Crafting 2x2", Keyboard.KEY_C, "key.categories.inventory"), Arrays.asList(binding.description, binding.keyCode, binding.category));
	}

	@Test public void serverLoadRegistersNoKeyBinding() {
		FastCraftExample.load(Side.SERVER);
		assertEquals(2, MTABfastcraftMC.PACKET_HANDLER.messages.size());
		assertTrue(ClientRegistry.bindings.isEmpty());
	}
}
