// Stand-in for the game's class.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

public class PositionedSoundRecord {
	public final SoundEvent sound;

	private PositionedSoundRecord(SoundEvent sound) { this.sound = sound; }

	/**
	 * The pitch is dropped here, while the game's record keeps it.
	 */
	public static PositionedSoundRecord func_184371_a(SoundEvent sound, float pitch) { return new PositionedSoundRecord(sound); }
}
