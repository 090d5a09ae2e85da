// Stand-in for the controller mod's class.
package com.mrcrayfish.controllable.client;

public enum Buttons { X }
