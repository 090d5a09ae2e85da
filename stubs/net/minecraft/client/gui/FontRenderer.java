// Stand-in for the game's class. It paints text into the screen's image and keeps what it wrote.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	public static final List<String> drawn = new ArrayList<>();

	public void func_78276_b(String text, int x, int y, int color) {
		drawn.add(text);
		Graphics2D g = GuiScreen.canvas.createGraphics();
		g.setColor(new Color(color, true)); g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 8)); g.drawString(text, x, y + 8);
		g.dispose();
	}
}
