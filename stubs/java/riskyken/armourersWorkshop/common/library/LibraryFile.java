// Stand-in for an Armourer's Workshop type.
package riskyken.armourersWorkshop.common.library;

import riskyken.armourersWorkshop.api.common.library.ILibraryFile;

public class LibraryFile implements ILibraryFile {
    private final String fileName;

    public LibraryFile(String fileName) {
        this.fileName = fileName;
    }

    public boolean equals(Object other) {
        return other instanceof LibraryFile && fileName.equals(other.toString());
    }

    public int hashCode() { return fileName.hashCode(); }
    public String toString() { return fileName; }
}
