/*
 * Runs inside AbstractModelSkin.render, right after the biped rotation angles are set, so skin
 * models take the NPC's pose. When an NPC is being rendered and its animation is active, each
 * frame part's pivots and rotations are written to the matching biped part. Otherwise, for a
 * custom NPC entity with model rotation enabled and no active animation, the stored per-part
 * rotations are scaled by pi. They are applied when the NPC's state allows it, and the arms can
 * get an idle sway. Nothing happens while ClientEventHandler.renderingNpc is null.
 */
package synelix.npcaw.mixin.impl.client;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

import noppes.npcs.api.handler.data.IFrame;
import noppes.npcs.api.handler.data.IFramePart;
import noppes.npcs.client.ClientEventHandler;
import noppes.npcs.controllers.data.FramePart;
import noppes.npcs.entity.EntityCustomNpc;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import riskyken.armourersWorkshop.client.model.skin.AbstractModelSkin;

@Mixin(AbstractModelSkin.class)
public abstract class MixinAbstractModelSkin extends ModelBiped {

    /**
     * Running after setRotationAngles means the angles written here replace the default pose for
     * this call instead of being overwritten by it.
     */
    @Inject(method = "render(Lnet/minecraft/entity/Entity;FFFFFF)V",
            at = @At(
                    shift = At.Shift.AFTER,
                    target = "Lnet/minecraft/client/model/ModelBiped;setRotationAngles(FFFFFFLnet/minecraft/entity/Entity;)V",
                    value = "INVOKE"
            ))
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, CallbackInfo ci) {
        // This check comes first, so even a custom NPC entity gets no rotation handling while
        // renderingNpc is null.
        if(ClientEventHandler.renderingNpc == null) return;

        // The animation is read from renderingNpc, not from the entity passed to render; a null
        // current frame leaves the default pose.
        if (ClientEventHandler.renderingNpc.display.animationData.isActive()) {
            IFrame frame = ClientEventHandler.renderingNpc.display.animationData.animation.currentFrame();
            if (frame != null) {
                customNPC_AWAddon$setAnimationRotation(frame);
            }
        }
        else if(entity instanceof EntityCustomNpc) {
            EntityCustomNpc npc = (EntityCustomNpc) entity;
            // An active animation on the entity also returns here, so animation frames and stored
            // rotations are never applied together.
            if(!npc.modelData.enableRotation || npc.display.animationData.isActive())
                return;

            if (customNPC_AWAddon$isRotationActive(npc)) {
                // Stored rotations are fractions of pi: a value of 0.5 becomes about 1.571
                // radians, or 90 degrees.
                float pi = (float) Math.PI;
                if (!npc.modelData.rotation.head.disabled) {
                    // The head values go to both field_78114_d and field_78116_c, so the two parts
                    // turn together.
                    field_78114_d.field_78795_f = field_78116_c.field_78795_f = npc.modelData.rotation.head.rotationX * pi;
                    field_78114_d.field_78796_g = field_78116_c.field_78796_g = npc.modelData.rotation.head.rotationY * pi;
                    field_78114_d.field_78808_h = field_78116_c.field_78808_h = npc.modelData.rotation.head.rotationZ * pi;
                }
                if (!npc.modelData.rotation.body.disabled) {
                    field_78115_e.field_78795_f = npc.modelData.rotation.body.rotationX * pi;
                    field_78115_e.field_78796_g = npc.modelData.rotation.body.rotationY * pi;
                    field_78115_e.field_78808_h = npc.modelData.rotation.body.rotationZ * pi;
                }
                if (!npc.modelData.rotation.larm.disabled) {
                    field_78113_g.field_78795_f = npc.modelData.rotation.larm.rotationX * pi;
                    field_78113_g.field_78796_g = npc.modelData.rotation.larm.rotationY * pi;
                    field_78113_g.field_78808_h = npc.modelData.rotation.larm.rotationZ * pi;
                    // Sway is added on top of the stored angles, and only while living animation
                    // is not disabled.
                    if(!npc.display.disableLivingAnimation) {
                        // Idle sway over time. z drops by cos(ageInTicks*0.09)*0.05+0.05, so
                        // ageInTicks 0 gives 0.1 rad.
                        field_78113_g.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
                        // x also sways by sin(ageInTicks*0.067)*0.05, at most 0.05 rad either way,
                        // and is 0 at ageInTicks 0.
                        field_78113_g.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
                    }
                }
                if (!npc.modelData.rotation.rarm.disabled) {
                    field_78112_f.field_78795_f = npc.modelData.rotation.rarm.rotationX * pi;
                    field_78112_f.field_78796_g = npc.modelData.rotation.rarm.rotationY * pi;
                    field_78112_f.field_78808_h = npc.modelData.rotation.rarm.rotationZ * pi;
                    if(!npc.display.disableLivingAnimation) {
                        // The right arm gets the same sway with the signs flipped, so the arms
                        // mirror each other: at ageInTicks 0 its z grows by 0.1 rad.
                        field_78112_f.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
                        field_78112_f.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
                    }
                }
                // Legs get the stored angles only, with no sway.
                if (!npc.modelData.rotation.rleg.disabled) {
                    field_78123_h.field_78795_f = npc.modelData.rotation.rleg.rotationX * pi;
                    field_78123_h.field_78796_g = npc.modelData.rotation.rleg.rotationY * pi;
                    field_78123_h.field_78808_h = npc.modelData.rotation.rleg.rotationZ * pi;
                }
                if (!npc.modelData.rotation.lleg.disabled) {
                    field_78124_i.field_78795_f = npc.modelData.rotation.lleg.rotationX * pi;
                    field_78124_i.field_78796_g = npc.modelData.rotation.lleg.rotationY * pi;
                    field_78124_i.field_78808_h = npc.modelData.rotation.lleg.rotationZ * pi;
                }
            }
        }
    }

    /**
     * Returns false whenever func_70089_S is false; otherwise any matching flag is enough. An NPC
     * that is attacking while walking, with only whileMoving set, still rotates, through the
     * walking check.
     */
    @Unique
    public boolean customNPC_AWAddon$isRotationActive(EntityCustomNpc npc){
        if(!npc.func_70089_S())
            return false;

        if(npc.modelData.rotation.whileAttacking && npc.isAttacking())
            return true;

        if(npc.modelData.rotation.whileMoving && npc.isWalking())
            return true;

        if(npc.modelData.rotation.whileStanding && !npc.isWalking())
            return true;

        return false;
    }

    @Unique
    private void customNPC_AWAddon$setAnimationRotation(IFrame frame) {
        // Parts are applied in the frame's list order; a part whose ID has no renderer is skipped.
        for (IFramePart part : frame.getParts()) {
            ModelRenderer modelRenderer = customNPC_AWAddon$getRendererByPartId(part.getPartId());
            if (modelRenderer != null)
                customNPC_AWAddon$setPartRotation(modelRenderer, (FramePart) part);
        }
    }

    @Unique
    private ModelRenderer customNPC_AWAddon$getRendererByPartId(int id) {
        // IDs 0 to 5 pick the six biped parts; any other ID gives null, so frames that name other
        // parts change nothing here.
        switch (id) {
            case 0: return field_78116_c;
            case 1: return field_78115_e;
            case 2: return field_78112_f;
            case 3: return field_78113_g;
            case 4: return field_78123_h;
            case 5: return field_78124_i;
            default: return null;
        }
    }

    @Unique
    private void customNPC_AWAddon$setPartRotation(ModelRenderer part, FramePart framePart) {
        if (part == null || framePart == null) {
            return;
        }

        // Both interpolation calls run before prevPivots and prevRotations are read, so the
        // applied values are the ones left after those calls for this render.
        framePart.interpolateOffset();
        framePart.interpolateAngles();

        // Apply offsets
        part.field_78800_c += framePart.prevPivots[0];
        // Pivots are added onto the position left by setRotationAngles, while the rotations below
        // replace the angles outright.
        part.field_78797_d += framePart.prevPivots[1];
        part.field_78798_e += framePart.prevPivots[2];

        // Apply rotations
        part.field_78795_f = framePart.prevRotations[0];
        part.field_78796_g = framePart.prevRotations[1];
        part.field_78808_h = framePart.prevRotations[2];
    }
}
