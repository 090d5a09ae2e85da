// Stand-in for the controller mod's class.
package com.mrcrayfish.controllable.client;

import java.util.EnumSet;
import java.util.Set;

public class Controller {
	public final Set<Buttons> pressed = EnumSet.noneOf(Buttons.class);

	public boolean isButtonPressed(Buttons button) { return pressed.contains(button); }
}
