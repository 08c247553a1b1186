// Stand-in for an FML type.
package cpw.mods.fml.common.event;

import java.io.File;

/**
 * Carries only the config directory; FML's event also offers a logger and a suggested config file.
 */
public class FMLPreInitializationEvent {
    private final File configDir;

    public FMLPreInitializationEvent(File configDir) {
        this.configDir = configDir;
    }

    public File getModConfigurationDirectory() { return configDir; }
}
