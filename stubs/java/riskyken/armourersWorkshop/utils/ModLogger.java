// Stand-in for an Armourer's Workshop type.
package riskyken.armourersWorkshop.utils;

import org.apache.logging.log4j.Level;

public class ModLogger {
    /**
     * This stub prints to standard output, whereas the real logger writes through log4j.
     */
    public static void log(Level level, Object message) {
        System.out.println("[" + level + "] " + message);
    }
}
