// Stand-in for Forge's class.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event {
	private final EntityPlayer player;
	private final BlockPos pos;

	public PlayerInteractEvent(EntityPlayer player, BlockPos pos) { this.player = player; this.pos = pos; }

	public EntityPlayer getEntityPlayer() { return player; }
	public World getWorld() { return player.field_70170_p; }
	public BlockPos getPos() { return pos; }

	/**
	 * Carries no hand, face or hit vector, which Forge's event also takes.
	 */
	public static class RightClickBlock extends PlayerInteractEvent { public RightClickBlock(EntityPlayer player, BlockPos pos) { super(player, pos); } }
}
