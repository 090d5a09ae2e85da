// Stand-in for the game's class. It keeps the last sound played.
package net.minecraft.client.audio;

public class SoundHandler {
	public String lastSound;

	public void func_147682_a(PositionedSoundRecord sound) { lastSound = sound.sound + " (ui)"; }
}
