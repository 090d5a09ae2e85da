// Stand-in for Forge's class. A message crosses as bytes to the server the client is joined to.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
	public final Map<Class<?>, Object[]> messages = new LinkedHashMap<>(); // message class: handler class, id, side

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int id, Side side) { messages.put(message, new Object[] {handler, id, side}); }

	@SuppressWarnings("unchecked")
	public void sendToServer(IMessage message) {
		try {
			ByteBuf buf = Unpooled.buffer(); message.toBytes(buf);
			IMessage received = message.getClass().getConstructor().newInstance(); received.fromBytes(buf);
			IMessageHandler<IMessage, ?> handler = (IMessageHandler<IMessage, ?>) ((Class<?>) messages.get(message.getClass())[0]).getConstructor().newInstance();
			// Handled at once on the caller's thread with any reply dropped, while Forge handles
			// it on a network thread and sends replies back.
			handler.onMessage(received, new MessageContext(Minecraft.func_71410_x().serverHandler));
		} catch(ReflectiveOperationException e) { throw new RuntimeException(e); }
	}
}
