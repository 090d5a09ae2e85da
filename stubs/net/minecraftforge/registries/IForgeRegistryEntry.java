// Stand-in for Forge's class.
package net.minecraftforge.registries;

public interface IForgeRegistryEntry<V> {
	String getRegistryName();

	class Impl<T> implements IForgeRegistryEntry<T> {
		private String registryName;

		/**
		 * Overwrites an existing name, which Forge refuses by throwing.
		 */
		@SuppressWarnings("unchecked") public final T setRegistryName(String name) { registryName = name; return (T) this; }
		@Override public final String getRegistryName() { return registryName; }
	}
}
