/*
 * Tests StageProgress's position packing and budget rules, and how TextureLoader and ZombieSprites
 * load and release groups of regions. The first test sets the global stage, cursor and budget
 * fields; it zeroes the cursor afterwards and restores the budget in finally. The texture tests
 * launch the app first, queue groups with loadZombie and related calls, and then load them with
 * loadContextTextures or startLoading.
 */
package com.solbelor.gnz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solbelor.glengine3d.graphics.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.texture.TextureManager;
import com.solbelor.gnz.game.Cursor;
import com.solbelor.gnz.game.GameFlags;
import com.solbelor.gnz.resources.TextureLoader;
import com.solbelor.gnz.stage.StageProgress;
import com.solbelor.gnz.stage.ZombieSprites;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageRulesTest
{
    /**
     * A callback that does nothing, passed where a load's completion needs no follow-up.
     */
    private static final Runnable NOTHING = new Runnable()
    {
        @Override
        public void run()
        {
        }
    };

    @Test
    public void stageProgressPacksPositionsAndMeasuresTheBudget()
    {
        // Packing (1, 2, 3, 4) directly must give the same 232 as currentIndex reading
        // GameFlags.stage and Cursor.level, wave and slot.
        assertEquals(232, StageProgress.encodePosition(1, 2, 3, 4));
        GameFlags.stage = 1;
        Cursor.level = 2;
        Cursor.wave = 3;
        Cursor.slot = 4;
        assertEquals(232, StageProgress.currentIndex());
        Cursor.level = Cursor.wave = Cursor.slot = 0;

        assertTrue("a stage before the budget's", StageProgress.isLocked(0, 6, 5));
        assertTrue(StageProgress.isLocked(1, 0, 0));
        assertFalse(StageProgress.isLocked(1, 0, 1));
        assertFalse(StageProgress.isLocked(1, 0, 0, 1));
        assertEquals(1, StageProgress.maxRankFor(0));
        assertEquals(7, StageProgress.levelFor(0, 0));
        assertEquals(1, StageProgress.levelFor(1, 0));
        assertEquals(6, StageProgress.remainingIn(0, 0, 0));
        assertEquals(0, StageProgress.remainingIn(1, 0, 0));
        assertEquals(1, StageProgress.starsEarned());
        assertTrue(StageProgress.hasCompletedAll());
        // With the budget at 126, hasCompletedAll is true; lowering it to 7 makes it false.
        // Restoring it in finally keeps a failed assertion from leaving the lower budget behind.
        StageProgress.budget = 7;
        try
        {
            assertFalse(StageProgress.hasCompletedAll());
        }
        finally
        {
            StageProgress.budget = 126;
        }

        // initialize builds three profiles. The zombie counts 932 for profile 0 and 880 for
        // profile 2 show each profile counts separately.
        StageProgress.initialize();
        assertEquals(3, StageProgress.profiles.length);
        assertEquals("each profile counts from 0", 932, StageProgress.profiles[0].zombieCount);
        assertEquals(880, StageProgress.profiles[2].zombieCount);
    }

    @Test
    public void textureGroupsReleaseBeforeTheyLoad()
    {
        GameRun.launch();
        assertNull(TextureLoader.getTexture("maps_europe_7"));
        TextureLoader.loadZombie(1, 2, NOTHING);
        // Loads what loadZombie queued, after which a map region and a zombie frame both resolve.
        // The map region's texture carries the region's own name.
        TextureLoader.loadContextTextures();
        TextureRegion europe = TextureLoader.getTexture("maps_europe_7");
        assertEquals("maps_europe_7", europe.getTexture().getName());
        assertNotNull(TextureLoader.getTexture("europe_zombie_6_attack_front_1"));

        final boolean[] loadedFirst = { false };
        // The europe group is released before the egypt group is queued. The menu task records
        // whether egypt's map region was already loaded when the task ran.
        TextureLoader.unloadZombie();
        TextureLoader.loadZombie(2, 2, NOTHING);
        TextureLoader.setMenuLoadTask(new Runnable()
        {
            @Override
            public void run()
            {
                loadedFirst[0] = TextureLoader.getTexture("maps_egypt_2") != null;
            }
        });
        TextureLoader.startLoading();
        // A single 16 ms idle is enough for the queued loads and then the task to run.
        GameRun.idleFor(16);
        assertTrue("the task runs once the queue is worked", loadedFirst[0]);
        assertNull(TextureLoader.getTexture("maps_europe_7"));
        // Besides the region lookup returning null, the texture manager must report europe's
        // texture as no longer loaded.
        assertFalse(TextureManager.getInstance().isLoaded(europe.getTexture()));
    }

    @Test
    public void zombieSpritesUnloadOnlyTheirRegion()
    {
        GameRun.launch();
        TextureLoader.loadZombie(0, 0, NOTHING);
        TextureLoader.loadZombieCommon(true, NOTHING);
        TextureLoader.loadContextTextures();
        // Sprite arrays are filled per index: 1 uses europe regions and 2 uses egypt regions. The
        // next index is the zombie number minus one, and the last is the frame; for example,
        // walkFront[1][2][5] is europe zombie 3, frame 5.
        ZombieSprites.loadSprites(1);
        ZombieSprites.loadSprites(2);
        assertEquals("europe_zombie_3_walk_front_5", ZombieSprites.walkFront[1][2][5].region.getName());
        assertEquals("egypt_zombie_6_attack_side_1", ZombieSprites.attackSide[2][5][1].region.getName());

        // Unloading index 1 nulls its walk and attack arrays and fireZombie, but leaves index 2
        // filled until that index is unloaded too.
        ZombieSprites.unloadSprites(1);
        assertNull(ZombieSprites.walkSide[1]);
        assertNull(ZombieSprites.attackFront[1]);
        assertNotNull(ZombieSprites.walkSide[2]);
        assertNull(ZombieSprites.fireZombie);
        ZombieSprites.unloadSprites(2);
        assertNull(ZombieSprites.walkSide[2]);
    }
}
