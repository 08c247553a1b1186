// Stand-in for an Armourer's Workshop type.
package riskyken.armourersWorkshop.common.skin.data;

import riskyken.armourersWorkshop.api.common.library.ILibraryFile;

public class Skin {
    private final ILibraryFile libraryFile;

    public Skin(ILibraryFile libraryFile) {
        this.libraryFile = libraryFile;
    }

    public String toString() { return "skin of " + libraryFile; }
}
