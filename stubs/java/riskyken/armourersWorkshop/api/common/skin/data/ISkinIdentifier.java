// Stand-in for an Armourer's Workshop type.
package riskyken.armourersWorkshop.api.common.skin.data;

import riskyken.armourersWorkshop.api.common.library.ILibraryFile;

public interface ISkinIdentifier {
    int getSkinLocalId();

    ILibraryFile getSkinLibraryFile();

    String getSkinType();
}
