// Stand-in for the game's class.
package net.minecraft.client.settings;

import net.minecraftforge.fml.client.registry.ClientRegistry;

public class KeyBinding {
	public final String description, category;
	public int keyCode;
	private int pressTime;

	public KeyBinding(String description, int keyCode, String category) { this.description = description; this.keyCode = keyCode; this.category = category; }

	public int func_151463_i() { return keyCode; }
	public boolean func_151468_f() { if(pressTime == 0) return false; pressTime--; return true; }

	// The host counts a press of a key code on the registered bindings with that code
	public static void press(int keyCode) { for(KeyBinding binding : ClientRegistry.bindings) if(binding.keyCode == keyCode) binding.pressTime++; }
}
