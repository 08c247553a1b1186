/*
 * Entry point of the addon: on preinit it first hands the event to the proxy chosen for the
 * running side, then passes LoadConfiguration.init the path of a folder named after the mod id
 * inside the game's config directory.
 */
package synelix.npcaw;

import java.io.File;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import synelix.npcaw.config.LoadConfiguration;

@Mod(modid = CustomNPCsArmourersWorkshopAddon.MODID)
public class CustomNPCsArmourersWorkshopAddon {
    public static final String MODID = "npcaw";

    @SidedProxy(clientSide = "synelix.npcaw.client.ClientProxy", serverSide = "synelix.npcaw.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent ev) {
        proxy.preInit(ev);
        LoadConfiguration.init(new File(ev.getModConfigurationDirectory(), MODID).getPath());
    }
}
