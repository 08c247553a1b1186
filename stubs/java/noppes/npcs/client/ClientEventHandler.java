// Stand-in for a CustomNPC+ type: renderingNpc is the NPC being rendered.
package noppes.npcs.client;

import noppes.npcs.entity.EntityCustomNpc;

public class ClientEventHandler {
    public static EntityCustomNpc renderingNpc;
}
