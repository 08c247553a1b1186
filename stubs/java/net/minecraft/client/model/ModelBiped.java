// Stand-in for a Minecraft type.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped {
    public ModelRenderer field_78116_c = new ModelRenderer(), field_78114_d = new ModelRenderer(),
            field_78115_e = new ModelRenderer(), field_78112_f = new ModelRenderer(),
            field_78113_g = new ModelRenderer(), field_78123_h = new ModelRenderer(),
            field_78124_i = new ModelRenderer();

    /**
     * Poses only the head; Minecraft's version also swings arms and legs and copies head angles to
     * the headwear.
     */
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scaleFactor, Entity entity) {
        field_78116_c.field_78796_g = netHeadYaw / 57.295776F;
        field_78116_c.field_78795_f = headPitch / 57.295776F;
    }
}
