// Stand-in for the game's class.
package net.minecraft.world;

public class WorldServer extends World {
	public WorldServer() { super(false); }

	/**
	 * Runs at once on this thread; the game queues it.
	 */
	public void func_152344_a(Runnable task) { task.run(); }
}
