// Stand-in for an Armourer's Workshop type.
package riskyken.armourersWorkshop.common.skin.cache;

import riskyken.armourersWorkshop.api.common.skin.data.ISkinIdentifier;

public class SkinRequestMessage {
    private final ISkinIdentifier skinIdentifier;

    public SkinRequestMessage(ISkinIdentifier skinIdentifier) {
        this.skinIdentifier = skinIdentifier;
    }

    public ISkinIdentifier getSkinIdentifier() { return skinIdentifier; }
}
