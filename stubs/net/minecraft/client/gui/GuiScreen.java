// Stand-in for the game's class. A screen painted into one in-memory image.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class GuiScreen {
	public static final BufferedImage canvas = new BufferedImage(300, 260, BufferedImage.TYPE_INT_ARGB);
	public final List<GuiButton> field_146292_n = new ArrayList<>();
	public FontRenderer field_146289_q;
	public int field_146294_l, field_146295_m;

	public void func_73866_w_() {}
	public void func_73876_c() {}
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {}
	protected void func_146284_a(GuiButton button) throws IOException {}
	/**
	 * Solid black here, where the game draws a gradient or a texture.
	 */
	public void func_146276_q_() { func_73734_a(0, 0, field_146294_l, field_146295_m, 0xFF000000); }

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for(GuiButton b : field_146292_n) {
			func_73734_a(b.x, b.y, b.x + b.width, b.y + b.height, b.field_146124_l ? 0xFF6B6B6B : 0xFF303030);
			field_146289_q.func_78276_b(b.displayString, b.x + 3, b.y + 5, b.field_146124_l ? 0xFFFFFFFF : 0xFF808080);
		}
	}

	// The host delivers the keyboard event that LWJGL holds, and clicks on buttons
	public void handleKeyboardInput() throws IOException { if(Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey()); }
	/**
	 * Unlike a click in the game, this plays no button sound.
	 */
	public void clickButton(int id) throws IOException { for(GuiButton b : field_146292_n) if(b.field_146127_k == id && b.field_146124_l) func_146284_a(b); }

	public static void func_73734_a(int left, int top, int right, int bottom, int color) {
		Graphics2D g = canvas.createGraphics();
		g.setColor(new Color(color, true)); g.fillRect(left, top, right - left, bottom - top);
		g.dispose();
	}
}
