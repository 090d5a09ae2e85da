// Stand-in for the game's class. The host's client: its screen, world, player and the server connection it is joined to.
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public GuiScreen field_71462_r;
	public World field_71441_e;
	public EntityPlayer field_71439_g;
	public NetHandlerPlayServer serverHandler;
	private final SoundHandler soundHandler = new SoundHandler();

	public static Minecraft func_71410_x() { return INSTANCE; }
	public SoundHandler func_147118_V() { return soundHandler; }

	/**
	 * Unlike the game, this neither tells the old screen it closed nor posts Forge's screen-open
	 * event.
	 */
	public void displayGuiScreen(GuiScreen screen) {
		field_71462_r = screen;
		if(screen == null) return;
		screen.field_146294_l = GuiScreen.canvas.getWidth(); screen.field_146295_m = GuiScreen.canvas.getHeight();
		screen.field_146289_q = new FontRenderer();
		screen.func_73866_w_();
	}
}
