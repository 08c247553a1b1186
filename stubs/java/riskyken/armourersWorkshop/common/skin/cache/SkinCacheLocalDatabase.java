// Stand-in for an Armourer's Workshop type.
package riskyken.armourersWorkshop.common.skin.cache;

import java.util.HashMap;

import riskyken.armourersWorkshop.api.common.skin.data.ISkinIdentifier;
import riskyken.armourersWorkshop.common.skin.data.Skin;

public class SkinCacheLocalDatabase {
    private final HashMap<Integer, Skin> skins = new HashMap<>();

    public int add(Skin skin) {
        skins.put(skins.size() + 1, skin);
        return skins.size();
    }

    public Skin get(ISkinIdentifier skinIdentifier, boolean softLoad) {
        return skins.get(skinIdentifier.getSkinLocalId());
    }
}
