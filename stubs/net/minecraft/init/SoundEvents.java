// Stand-in for the game's class.
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

public class SoundEvents {
	public static final SoundEvent field_187909_gi = new SoundEvent("minecraft:ui.button.click"),
			field_187913_gm = new SoundEvent("minecraft:block.note.bass"),
			field_187638_cR = new SoundEvent("minecraft:entity.item.pickup");
}
