// Stand-in for an Armourer's Workshop type.
package riskyken.armourersWorkshop.common.skin.cache;

import java.util.ArrayList;

import riskyken.armourersWorkshop.api.common.library.ILibraryFile;
import riskyken.armourersWorkshop.api.common.skin.data.ISkinIdentifier;
import riskyken.armourersWorkshop.common.data.BidirectionalHashMap;
import riskyken.armourersWorkshop.common.skin.data.Skin;

public class SkinCacheLocalFile {
    private final Object cacheMapLock = new Object();
    private final BidirectionalHashMap<ILibraryFile, Integer> cacheMapFileLink = new BidirectionalHashMap<>();
    private final ArrayList<SkinRequestMessage> skinLoadQueue = new ArrayList<>();
    private final Object skinLoadQueueLock = new Object();
    private final SkinCacheLocalDatabase cacheLocalDatabase = new SkinCacheLocalDatabase();

    /**
     * Always throws in this stub; Armourer's Workshop returns the cached skin or null.
     */
    public Skin get(SkinRequestMessage requestMessage, boolean softLoad) {
        throw new IllegalStateException("not woven");
    }

    protected Skin load(ISkinIdentifier skinIdentifier) {
        Skin skin = new Skin(skinIdentifier.getSkinLibraryFile());
        synchronized (cacheMapLock) {
            cacheMapFileLink.put(skinIdentifier.getSkinLibraryFile(), cacheLocalDatabase.add(skin));
        }
        return skin;
    }
}
