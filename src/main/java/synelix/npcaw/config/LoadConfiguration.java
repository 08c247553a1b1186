/*
 * Keeps a static File for general.cfg inside the directory given to init.
 */
package synelix.npcaw.config;

import java.io.File;

public class LoadConfiguration {
    public static File generalConfig;

    public static void init(String configpath) {
        generalConfig = new File(configpath, "general.cfg");
    }
}
