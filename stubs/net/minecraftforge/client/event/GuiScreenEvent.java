// Stand-in for Forge's class.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class GuiScreenEvent extends Event {
	public static class KeyboardInputEvent extends GuiScreenEvent { public static class Post extends KeyboardInputEvent {} }
	public static class MouseInputEvent extends GuiScreenEvent { public static class Post extends MouseInputEvent {} }
}
