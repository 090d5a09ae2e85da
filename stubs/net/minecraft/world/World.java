// Stand-in for the game's class. It keeps its blocks, the items dropped in it and the last sound played.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public class World {
	public final boolean field_72995_K;
	public final Map<BlockPos, IBlockState> blocks = new HashMap<>();
	public final List<ItemStack> drops = new ArrayList<>();
	public String lastSound;

	public World(boolean remote) { field_72995_K = remote; }

	public IBlockState func_180495_p(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.field_150350_a); }

	/**
	 * Plays nothing here and only records the sound and the whole-number position, unlike the
	 * game's world.
	 */
	public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		lastSound = sound + " at " + (int) x + "," + (int) y + "," + (int) z;
	}
}
