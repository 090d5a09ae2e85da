// Stand-in for the controller mod's class.
package com.mrcrayfish.controllable.client;

public class ControllerManager {
	public static Controller active;

	public static Controller getActiveController() { return active; }
}
