// Stand-in for a CustomNPC+ type.
package noppes.npcs.client;

import noppes.npcs.entity.EntityCustomNpc;

public class ClientEventHandler {
    public static EntityCustomNpc renderingNpc;
}
