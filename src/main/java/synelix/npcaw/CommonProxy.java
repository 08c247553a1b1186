package synelix.npcaw;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

/**
 * Base proxy class for CustomNPCs: Armourer's Workshop Addon.
 * <p>
 * Overridden on the client by ClientProxy.
 */
public class CommonProxy {

    /**
     * Empty hook; ClientProxy overrides it, also with an empty body.
     */
    public void preInit(FMLPreInitializationEvent ev) {}

}
