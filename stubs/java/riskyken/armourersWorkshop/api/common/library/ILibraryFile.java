// Stand-in for an Armourer's Workshop type.
package riskyken.armourersWorkshop.api.common.library;

public interface ILibraryFile {}
