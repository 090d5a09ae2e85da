// Stand-in for the game's class. Entries get ids in the order they are added.
package net.minecraft.util.registry;

import java.util.ArrayList;

public class RegistryNamespaced<V> extends ArrayList<V> {
	public V func_148754_a(int id) { return id >= 0 && id < size() ? get(id) : null; }
	public int func_148757_b(V value) { return indexOf(value); }
}
