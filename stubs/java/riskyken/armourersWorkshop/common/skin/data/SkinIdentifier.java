// Stand-in for an Armourer's Workshop type.
package riskyken.armourersWorkshop.common.skin.data;

import riskyken.armourersWorkshop.api.common.library.ILibraryFile;
import riskyken.armourersWorkshop.api.common.skin.data.ISkinIdentifier;

public class SkinIdentifier implements ISkinIdentifier {
    private final int localId;
    private final ILibraryFile libraryFile;
    private final String skinType;

    /**
     * globalId is dropped here; Armourer's Workshop's identifier keeps it and returns it from
     * getSkinGlobalId.
     */
    public SkinIdentifier(int localId, ILibraryFile libraryFile, int globalId, String skinType) {
        this.localId = localId;
        this.libraryFile = libraryFile;
        this.skinType = skinType;
    }

    public int getSkinLocalId() { return localId; }
    public ILibraryFile getSkinLibraryFile() { return libraryFile; }
    public String getSkinType() { return skinType; }
}
