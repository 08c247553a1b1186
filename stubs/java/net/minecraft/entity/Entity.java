// Stand-in for a Minecraft type; field_70128_L is isDead.
package net.minecraft.entity;

public class Entity {
    public boolean field_70128_L;

    public boolean func_70089_S() { return !field_70128_L; }
}
