// Stand-in for a Minecraft type.
package net.minecraft.util;

public class MathHelper {
    /**
     * This stub uses exact Math.sin, whereas Minecraft reads a precomputed table, so the results
     * differ slightly.
     */
    public static float func_76126_a(float value) { return (float) Math.sin(value); }
    public static float func_76134_b(float value) { return (float) Math.cos(value); }
}
