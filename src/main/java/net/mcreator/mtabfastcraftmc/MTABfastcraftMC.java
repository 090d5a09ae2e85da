/*
 * Declares the mod to Forge and owns the one channel its messages travel on. Each new instance
 * builds a fresh element list, and the host's pre-initialization reaches every element through it.
 */
package net.mcreator.mtabfastcraftmc;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

@Mod(modid = MTABfastcraftMC.MODID, version = MTABfastcraftMC.VERSION)
public class MTABfastcraftMC {
	public static final String MODID = "mtabfastcraftmc";
	public static final String VERSION = "1.0";
	public static final SimpleNetworkWrapper PACKET_HANDLER = NetworkRegistry.INSTANCE.newSimpleChannel("mtabfastcraftmc:a");
	@Mod.Instance(MODID) public static MTABfastcraftMC instance;
	public ElementsMTABfastcraftMC elements = new ElementsMTABfastcraftMC();

	@Mod.EventHandler public void preInit(FMLPreInitializationEvent event) {
		elements.preInit(event);
	}
}
