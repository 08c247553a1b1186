// The example, acting as CustomNPC+ and Armourer's Workshop would.
package host;

import java.io.File;

import net.minecraft.client.model.ModelRenderer;

import noppes.npcs.api.handler.data.*;
import noppes.npcs.client.ClientEventHandler;
import noppes.npcs.controllers.data.FramePart;
import noppes.npcs.entity.EntityCustomNpc;
import riskyken.armourersWorkshop.client.model.skin.AbstractModelSkin;
import riskyken.armourersWorkshop.common.library.LibraryFile;
import riskyken.armourersWorkshop.common.skin.cache.*;
import riskyken.armourersWorkshop.common.skin.data.SkinIdentifier;
import synelix.npcaw.CustomNPCsArmourersWorkshopAddon;

public class Example {
    public static void main(String[] args) throws Exception {
        boolean client = args.length == 0 || !args[0].equals("server");
        Host.boot(client);
        Host.loadMod(CustomNPCsArmourersWorkshopAddon.class, client, new File("config"));
        System.out.println("proxy " + CustomNPCsArmourersWorkshopAddon.proxy.getClass().getName());

        SkinCacheLocalFile cache = new SkinCacheLocalFile();
        SkinRequestMessage request = new SkinRequestMessage(new SkinIdentifier(0, new LibraryFile("knight.armour"), 0, "head"));
        for (boolean soft : new boolean[] {true, false, true}) {
            System.out.println((soft ? "soft" : "hard") + " request: " + cache.get(request, soft));
        }

        EntityCustomNpc posed = new EntityCustomNpc(), animated = new EntityCustomNpc();
        posed.modelData.enableRotation = posed.modelData.rotation.whileStanding = true;
        posed.modelData.rotation.head.rotationX = 0.5F;
        FramePart body = new FramePart(1);
        body.rotations[1] = 0.8F;
        animated.display.animationData.animation = new EntityCustomNpc.Animation();
        animated.display.animationData.animation.frames = new IFrame[] {() -> new IFramePart[] {body}};
        for (EntityCustomNpc npc : new EntityCustomNpc[] {posed, animated}) {
            AbstractModelSkin model = new AbstractModelSkin();
            ClientEventHandler.renderingNpc = npc;
            model.render(npc, 0F, 0F, 0F, 0F, 0F, 0.0625F);
            System.out.println((npc == posed ? "static rotation head x 0.5" : "animation frame body y 0.8")
                    + ", angles of head, body, right arm, left arm, right leg, left leg:");
            for (ModelRenderer part : new ModelRenderer[] {model.field_78116_c, model.field_78115_e, model.field_78112_f,
                    model.field_78113_g, model.field_78123_h, model.field_78124_i}) {
                System.out.printf("  %.4f %.4f %.4f%n", part.field_78795_f + 0F, part.field_78796_g, part.field_78808_h);
            }
        }
    }
}
