/*
 * Keeps the mod's elements and passes the pre-initialization event to each in list order; the list
 * starts with the one fast-crafting module, built with this object. Elements register their
 * network messages back through it, onto the shared channel of the main mod class.
 */
package net.mcreator.mtabfastcraftmc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.relauncher.Side;

public class ElementsMTABfastcraftMC {
	public final List<ModElement> elements = new ArrayList<>();
	private int messageID = 0;

	public ElementsMTABfastcraftMC() {
		elements.add(new FastCraftingModule(this));
	}

	public void preInit(FMLPreInitializationEvent event) {
		for(ModElement element : elements) element.preInit(event);
	}

	public <T extends IMessage, V extends IMessage> void addNetworkMessage(Class<? extends IMessageHandler<T, V>> handler, Class<T> messageClass, Side... sides) {
		for(Side side : sides) MTABfastcraftMC.PACKET_HANDLER.registerMessage(handler, messageClass, messageID, side);
		// The id rises once per call, not once per side, so a message keeps one id on every side
		// it is registered for; the first call gets 0 and the second gets 1.
		messageID++;
	}

	public static class ModElement {
		@Retention(RetentionPolicy.RUNTIME) public @interface Tag {}

		protected final ElementsMTABfastcraftMC elements;
		protected final int sortid;

		public ModElement(ElementsMTABfastcraftMC elements, int sortid) {
			this.elements = elements; this.sortid = sortid;
		}

		public void preInit(FMLPreInitializationEvent event) {}
	}
}
