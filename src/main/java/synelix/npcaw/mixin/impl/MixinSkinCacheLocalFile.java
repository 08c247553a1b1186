/*
 * Injects at the head of the skin file cache's get method and, on every path, sets a return value,
 * so the cancellable callback replaces the original body. The request's library file is looked up
 * in the file-to-ID map while cacheMapLock is held. A hit is fetched from the local database by
 * that ID. A miss is queued for later loading when softLoad is set, or loaded at once through the
 * shadowed load method otherwise. The queue has its own lock, which is taken inside the map lock.
 */
package synelix.npcaw.mixin.impl;

import java.util.ArrayList;

import org.apache.logging.log4j.Level;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import riskyken.armourersWorkshop.api.common.library.ILibraryFile;
import riskyken.armourersWorkshop.api.common.skin.data.ISkinIdentifier;
import riskyken.armourersWorkshop.common.data.BidirectionalHashMap;
import riskyken.armourersWorkshop.common.skin.cache.SkinCacheLocalDatabase;
import riskyken.armourersWorkshop.common.skin.cache.SkinCacheLocalFile;
import riskyken.armourersWorkshop.common.skin.cache.SkinRequestMessage;
import riskyken.armourersWorkshop.common.skin.data.Skin;
import riskyken.armourersWorkshop.common.skin.data.SkinIdentifier;
import riskyken.armourersWorkshop.utils.ModLogger;

@Mixin(value = SkinCacheLocalFile.class, remap = false)
public abstract class MixinSkinCacheLocalFile {

    @Shadow @Final private Object cacheMapLock;
    @Shadow @Final private BidirectionalHashMap<ILibraryFile, Integer> cacheMapFileLink;
    @Shadow @Final private ArrayList<SkinRequestMessage> skinLoadQueue;
    @Shadow @Final private Object skinLoadQueueLock;
    @Shadow @Final private SkinCacheLocalDatabase cacheLocalDatabase;

    @Shadow protected abstract Skin load(ISkinIdentifier skinIdentifier);

    /**
     * Replaces the lookup: cached skins come from the local database, unknown skins are
     * queued on soft load or loaded directly otherwise.
     */
    @Inject(method = "get(Lriskyken/armourersWorkshop/common/skin/cache/SkinRequestMessage;Z)Lriskyken/armourersWorkshop/common/skin/data/Skin;",
            at = @At("HEAD"),
            cancellable = true)
    private void onGet(SkinRequestMessage requestMessage, boolean softLoad, CallbackInfoReturnable<Skin> cir) {
        ISkinIdentifier identifier = requestMessage.getSkinIdentifier();
        Integer skinId;
        // The miss check and the enqueue share one cacheMapLock block, so no other holder of that
        // lock can run between them.
        synchronized (cacheMapLock) {
            skinId = cacheMapFileLink.get(identifier.getSkinLibraryFile());
            // A soft-load miss defers the work: the request goes on skinLoadQueue and the caller
            // gets null for now.
            if (skinId == null && softLoad) {
                synchronized (skinLoadQueueLock) {
                    skinLoadQueue.add(requestMessage);
                }
                cir.setReturnValue(null);
                return;
            }
        }

        if (skinId != null) {
            // The database is looked up by the numeric ID; the new identifier keeps the library
            // file and skin type and passes 0 as its third argument.
            SkinIdentifier newIdentifier = new SkinIdentifier(skinId, identifier.getSkinLibraryFile(), 0, identifier.getSkinType());
            Skin skin = cacheLocalDatabase.get(newIdentifier, false);
            if (skin != null) {
                cir.setReturnValue(skin);
            } else {
                // The map reported a link but the database returned null; this is logged and null
                // is returned, with no fallback to reading the file.
                ModLogger.log(Level.WARN, "Somehow failed to load a skin that we should have. ID was " + skinId);
                cir.setReturnValue(null);
            }
        } else if (!softLoad) {
            // A hard load with no cached ID reads the skin now, on the calling thread, through the
            // shadowed load.
            cir.setReturnValue(load(identifier));
        } else {
            cir.setReturnValue(null);
        }
    }
}
