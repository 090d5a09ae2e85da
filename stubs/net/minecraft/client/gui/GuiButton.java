// Stand-in for the game's class.
package net.minecraft.client.gui;

/**
 * Unlike the game's button, this one has no visibility flag and cannot draw itself.
 */
public class GuiButton {
	public final int field_146127_k, x, y, width, height;
	public final String displayString;
	public boolean field_146124_l = true;

	public GuiButton(int id, int x, int y, int width, int height, String displayString) {
		this.field_146127_k = id; this.x = x; this.y = y; this.width = width; this.height = height; this.displayString = displayString;
	}
}
