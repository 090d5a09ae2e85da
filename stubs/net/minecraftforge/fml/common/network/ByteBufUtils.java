// Stand-in for Forge's class. A string is its length, then its UTF-8 bytes.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class ByteBufUtils {
	/**
	 * Int length, not Forge's varint.
	 */
	public static void writeUTF8String(ByteBuf buf, String string) { byte[] bytes = string.getBytes(StandardCharsets.UTF_8); buf.writeInt(bytes.length); buf.writeBytes(bytes); }
	public static String readUTF8String(ByteBuf buf) { byte[] bytes = new byte[buf.readInt()]; buf.readBytes(bytes); return new String(bytes, StandardCharsets.UTF_8); }
}
