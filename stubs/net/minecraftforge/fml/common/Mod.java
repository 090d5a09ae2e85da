// Stand-in for Forge's class.
package net.minecraftforge.fml.common;

public @interface Mod {
	String modid();
	String version();

	@interface Instance { String value(); }
	@interface EventHandler {}
}
