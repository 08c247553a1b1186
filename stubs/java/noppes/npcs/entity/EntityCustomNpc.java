// Stand-in for a CustomNPC+ type.
package noppes.npcs.entity;

import net.minecraft.entity.Entity;

import noppes.npcs.api.handler.data.IFrame;

public class EntityCustomNpc extends Entity {
    public ModelData modelData = new ModelData();
    public DataDisplay display = new DataDisplay();
    public boolean attacking, walking;

    /**
     * A plain field here; CustomNPC+ reads the attacking state from the entity's synced data
     * watcher.
     */
    public boolean isAttacking() { return attacking; }
    public boolean isWalking() { return walking; }

    public static class ModelData {
        public boolean enableRotation;
        public ModelRotation rotation = new ModelRotation();
    }

    public static class ModelRotation {
        public boolean whileAttacking, whileMoving, whileStanding;
        public ModelPartRotation head = new ModelPartRotation(), body = new ModelPartRotation(),
                larm = new ModelPartRotation(), rarm = new ModelPartRotation(),
                lleg = new ModelPartRotation(), rleg = new ModelPartRotation();
    }

    public static class ModelPartRotation {
        public boolean disabled;
        public float rotationX, rotationY, rotationZ;
    }

    public static class DataDisplay {
        public boolean disableLivingAnimation;
        public AnimationData animationData = new AnimationData();
    }

    public static class AnimationData {
        public Animation animation;

        public boolean isActive() { return animation != null; }
    }

    public static class Animation {
        public IFrame[] frames = {};
        public int frameIndex;

        public IFrame currentFrame() { return frameIndex < frames.length ? frames[frameIndex] : null; }
    }
}
