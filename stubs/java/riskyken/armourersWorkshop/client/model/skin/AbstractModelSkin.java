// Stand-in for an Armourer's Workshop type: render poses the model and draws nothing.
package riskyken.armourersWorkshop.client.model.skin;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;

public class AbstractModelSkin extends ModelBiped {
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scaleFactor) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
    }
}
