// Stand-in for the game's class.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((Item) null);
	private final Item item;
	private int count, meta;

	public ItemStack(Block block) { this(block.item); }
	public ItemStack(Item item) { this(item, 1, 0); }
	public ItemStack(Item item, int count, int meta) { this.item = item; this.count = count; this.meta = meta; }

	public boolean func_190926_b() { return item == null || count <= 0; }
	public Item func_77973_b() { return item; }
	public int func_77960_j() { return meta; }
	public void func_77964_b(int meta) { this.meta = meta; }
	public int func_190916_E() { return count; }
	public void func_190920_e(int count) { this.count = count; }
	public void func_190918_g(int amount) { count -= amount; }
	public ItemStack func_77946_l() { return new ItemStack(item, count, meta); }

	/**
	 * Gives the registry path, plus #meta for items with variants, instead of the game's
	 * translated display name.
	 */
	public String func_82833_r() {
		String name = item.getRegistryName();
		return name.substring(name.indexOf(':') + 1) + (item.variants > 1 ? "#" + meta : "");
	}

	@Override public String toString() { return func_190926_b() ? "empty" : count + " " + func_82833_r(); }
}
