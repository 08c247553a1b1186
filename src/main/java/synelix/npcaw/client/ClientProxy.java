/*
 * Client-side proxy whose pre-initialization hook does nothing, like the base.
 */
package synelix.npcaw.client;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import synelix.npcaw.CommonProxy;

public class ClientProxy extends CommonProxy {

    @Override
    public void preInit(FMLPreInitializationEvent ev) {}
}
