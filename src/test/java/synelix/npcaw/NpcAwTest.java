/*
 * Tests the addon against the stub host, with mixins woven as classes load. It checks proxy choice
 * and config path, when the skin cache loads, queues or uses its database, and how CustomNPC+
 * animation frames and static part rotations reach the Armourer's Workshop model. Each render call
 * sets ClientEventHandler.renderingNpc, poses a fresh AbstractModelSkin for the npc field and
 * reads back its seven biped parts. JUnit builds a new test instance per test method, so the npc
 * field starts fresh in each test.
 */
package synelix.npcaw;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.util.*;

import org.junit.*;

import host.Host;
import net.minecraft.client.model.ModelRenderer;
import noppes.npcs.api.handler.data.IFrame;
import noppes.npcs.client.ClientEventHandler;
import noppes.npcs.controllers.data.FramePart;
import noppes.npcs.entity.EntityCustomNpc;
import riskyken.armourersWorkshop.client.model.skin.AbstractModelSkin;
import riskyken.armourersWorkshop.common.library.LibraryFile;
import riskyken.armourersWorkshop.common.skin.cache.*;
import riskyken.armourersWorkshop.common.skin.data.SkinIdentifier;
import synelix.npcaw.client.ClientProxy;
import synelix.npcaw.config.LoadConfiguration;

// No woven type is in a signature: JUnit's scan would load it before the boot.
public class NpcAwTest {
    private final EntityCustomNpc npc = new EntityCustomNpc();

    /**
     * Must run before any test touches a class the mixins change, since Host.boot installs the
     * transformer that rewrites classes as they load.
     */
    @BeforeClass
    public static void boot() throws Exception {
        Host.boot(true);
    }

    @Test
    public void eachSideGetsItsProxyAndPreInitSetsTheGeneralConfig() throws Exception {
        // The proxy field is static, so each load replaces it; the server result is checked before
        // the client load overwrites it.
        Host.loadMod(CustomNPCsArmourersWorkshopAddon.class, false, new File("config"));
        assertEquals(CommonProxy.class, CustomNPCsArmourersWorkshopAddon.proxy.getClass());
        Host.loadMod(CustomNPCsArmourersWorkshopAddon.class, true, new File("config"));
        assertEquals(ClientProxy.class, CustomNPCsArmourersWorkshopAddon.proxy.getClass());
        // preInit passed config/npcaw, and the general config file is expected inside that folder.
        assertEquals(new File("config/npcaw/general.cfg"), LoadConfiguration.generalConfig);
    }

    /**
     * Builds a head request with local id 0; SkinCacheLocalDatabase.add hands out ids from 1
     * upward, so id 0 is never a stored skin.
     */
    private static SkinRequestMessage request(String file) {
        return new SkinRequestMessage(new SkinIdentifier(0, new LibraryFile(file), 0, "head"));
    }

    /**
     * Reads a private SkinCacheLocalFile field by reflection, so the test can inspect the load
     * queue and add a file link directly.
     */
    private static Object field(Object cache, String name) throws Exception {
        Field field = SkinCacheLocalFile.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(cache);
    }

    @Test
    public void skinLookupLoadsOrQueuesUnlinkedFilesAndGivesLinkedOnesFromTheDatabase() throws Exception {
        SkinCacheLocalFile cache = new SkinCacheLocalFile();
        // A hard request for a file with no link loads it at once.
        Object skin = cache.get(request("a"), false);
        assertNotNull(skin);
        // Loading linked file a to database id 1, so a soft request now gets that same object
        // back.
        assertSame(skin, cache.get(request("a"), true));
        SkinRequestMessage request = request("b");
        // A soft request for an unlinked file gives null and puts the request on the load queue
        // instead of loading.
        assertNull(cache.get(request, true));
        assertEquals(Arrays.asList(request), field(cache, "skinLoadQueue"));
        ((Map) field(cache, "cacheMapFileLink")).put(new LibraryFile("b"), 7);
        assertNull(cache.get(request, false));
    }

    /**
     * The entity passed to render is always the npc field; only renderingNpc varies, so
     * render(null) covers a model drawn while no NPC is being rendered. Parts come back as head,
     * body, right arm, left arm, right leg, left leg, then headwear at index 6.
     */
    private ModelRenderer[] render(EntityCustomNpc rendering) {
        AbstractModelSkin model = new AbstractModelSkin();
        ClientEventHandler.renderingNpc = rendering;
        model.render(npc, 0F, 0F, 10F, 0F, 0F, 0.0625F);
        return new ModelRenderer[] {model.field_78116_c, model.field_78115_e, model.field_78112_f, model.field_78113_g,
                model.field_78123_h, model.field_78124_i, model.field_78114_d};
    }

    @Test
    public void animationFrameSetsPartsZeroToFiveAndSkipsOtherIds() {
        // Six parts get ids 0 to 5 and the seventh gets id 9; part i has x rotation i + 1 and y
        // pivot 2.
        FramePart[] parts = new FramePart[7];
        for (int i = 0; i < 7; i++) {
            parts[i] = new FramePart(i < 6 ? i : 9);
            parts[i].rotations[0] = i + 1;
            parts[i].pivots[1] = 2F;
        }
        npc.display.animationData.animation = new EntityCustomNpc.Animation();
        npc.display.animationData.animation.frames = new IFrame[] {() -> parts};
        ModelRenderer[] model = render(npc);
        for (int i = 0; i < 6; i++) {
            // Part id i lands on model part i, for example id 2 with rotation 3 on the right arm;
            // id 9 matches no part.
            assertEquals(i + 1, model[i].field_78795_f, 0F);
            assertEquals(2F, model[i].field_78797_d, 0F);
        }
        // frameIndex 1 is past the only frame, so currentFrame gives null and the head keeps the
        // stub's pitch of 0.
        npc.display.animationData.animation.frameIndex = 1;
        assertEquals(0F, render(npc)[0].field_78795_f, 0F);
    }

    @Test
    public void staticRotationSetsEnabledPartsOfALiveNpcWhenAConditionMatches() {
        // Rotation is enabled for standing; head y and body x are 0.5, but body is disabled.
        npc.modelData.enableRotation = npc.modelData.rotation.whileStanding = true;
        npc.modelData.rotation.head.rotationY = npc.modelData.rotation.body.rotationX = 0.5F;
        npc.modelData.rotation.body.disabled = true;
        ModelRenderer[] model = render(npc);
        // The expected π/2 is not π/2 plus the 0.1745 yaw that the stub derives from netHeadYaw
        // 10, so the rotation replaces the head yaw and the headwear follows it.
        assertEquals(1.5707964F, model[6].field_78796_g, 0F);
        assertEquals(1.5707964F, model[0].field_78796_g, 0F);
        // Body stays 0 because its rotation is disabled.
        assertEquals(0F, model[1].field_78795_f, 0F);
        // The left arm's z is expected to carry this value while living animation is on, and 0
        // once disableLivingAnimation is set.
        assertEquals(-0.08108F, model[3].field_78808_h, 1E-5F);
        npc.display.disableLivingAnimation = true;
        assertEquals(0F, render(npc)[3].field_78808_h, 0F);
        // With no NPC being rendered, the head yaw is expected to be 0 rather than the stub's
        // 0.1745.
        assertEquals(0F, render(null)[0].field_78796_g, 0F);
        // Walking makes the standing condition fail and whileMoving is off, so no rotation
        // applies.
        npc.walking = true;
        assertEquals(0F, render(npc)[0].field_78796_g, 0F);
        // whileAttacking with attacking true is a second condition that matches, so the rotation
        // applies again while walking.
        npc.modelData.rotation.whileAttacking = npc.attacking = true;
        assertEquals(1.5707964F, render(npc)[0].field_78796_g, 0F);
        // field_70128_L marks the npc dead, and a dead npc gets no rotation even when a condition
        // matches.
        npc.field_70128_L = true;
        assertEquals(0F, render(npc)[0].field_78796_g, 0F);
    }
}
