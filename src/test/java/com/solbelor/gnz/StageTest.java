/*
 * Tests a running stage, entered from the world map through GameRun.launchStage. The helpers reach
 * the hero controller through Game.instance.gameplay and take its legs and arms from child indexes
 * 1 and 2, so they rely on that child order. The tests cover multi-touch aiming and firing,
 * sector-based poses, HUD hero switching, floating damage labels, pausing and quitting with back,
 * and the win sequence into the next stage and then the ending.
 */
package com.solbelor.gnz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.solbelor.glengine3d.core.scene.node.text.TextNode;
import com.solbelor.glengine3d.engine.audio.SoundManager;
import com.solbelor.glengine3d.engine.scene.node.Node;
import com.solbelor.gnz.control.trigger.Trigger;
import com.solbelor.gnz.game.Cursor;
import com.solbelor.gnz.game.Game;
import com.solbelor.gnz.game.GameFlags;
import com.solbelor.gnz.game.GameMain;
import com.solbelor.gnz.hero.DamageTextPool;
import com.solbelor.gnz.hero.HeroAttack;
import com.solbelor.gnz.hero.HeroController;
import com.solbelor.gnz.hero.HeroLeg;
import com.solbelor.gnz.player.HeroManager;
import com.solbelor.gnz.player.HeroSlot;
import com.solbelor.gnz.progress.WinScene;
import com.solbelor.gnz.resources.TextureLoader;
import com.solbelor.gnz.stage.HeroRoster;
import com.solbelor.gnz.stage.SaleConfig;
import com.solbelor.gnz.stage.ZombieSprites;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageTest
{
    private static HeroController hero()
    {
        return Game.instance.gameplay.heroController;
    }

    private static HeroLeg legs()
    {
        // The cast fails with ClassCastException if the controller's child order changes.
        return (HeroLeg) hero().getChildren().get(1);
    }

    private static HeroAttack arms()
    {
        return (HeroAttack) hero().getChildren().get(2);
    }

    @Test
    public void aStageStartsFromTheWorldMap()
    {
        GameRun.launchStage(1);
        assertEquals(1, GameFlags.stage);
        assertNotNull(GameRun.find("maps_europe_1"));
        assertNotNull(GameRun.find("hero_icon_" + HeroManager.currentHeroId));
        assertNotNull(GameRun.find("hero_" + HeroManager.currentHeroId));
        assertNull("the world map is gone", GameRun.find("world_map"));
        assertNull("the loading screen is gone", GameRun.find("loading_bg"));
        // After entering stage 1, the zombie sprite arrays at index 1 and the fire zombie sprites
        // hold loaded regions.
        assertNotNull(ZombieSprites.walkSide[1][5][5].region);
        assertNotNull(ZombieSprites.fireZombie[6].region);
        assertNotNull(ZombieSprites.smallWalkSide[1][7].region);
    }

    @Test
    public void touchesAboveTheHudAimAndFireUntilTheLastPointerLifts()
    {
        GameRun run = GameRun.launchStage(0);
        // A single touch at y 300 aims the centre sector: arms at POSE_3, legs at LEG_POSE_3, the
        // trigger pressed and fireState 1.
        run.touch(MotionEvent.ACTION_DOWN, 0, 427, 300);
        assertSame(HeroAttack.POSE_3, arms().getCurrentAnimation());
        assertSame(HeroLeg.LEG_POSE_3, legs().getCurrentAnimation());
        assertTrue(Trigger.isPressed());
        assertEquals(1, SaleConfig.fireState);

        // The second pointer's index 1 is shifted into the action bits. Both pointers are sent in
        // every event, but only the first pointer aims, so moving it to (727, 320) switches the
        // arms to POSE_2.
        run.touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 427, 300, 1, 827, 100);
        run.touch(MotionEvent.ACTION_MOVE, 0, 727, 320, 1, 827, 100);
        assertSame("the first pointer aims", HeroAttack.POSE_2, arms().getCurrentAnimation());
        // POINTER_UP with no index bits lifts index 0, the aiming pointer. The trigger stays
        // pressed, and pointer 1 aims on its next move.
        run.touch(MotionEvent.ACTION_POINTER_UP, 0, 727, 320, 1, 827, 100);
        assertTrue("another pointer is still down", Trigger.isPressed());
        run.touch(MotionEvent.ACTION_MOVE, 1, 827, 100);
        assertSame("the second pointer takes over", HeroAttack.POSE_1, arms().getCurrentAnimation());
        // When the last pointer lifts, the arms drop to the holding pose POSE_6, the trigger
        // releases and fireState returns to 0.
        run.touch(MotionEvent.ACTION_UP, 1, 827, 100);
        assertSame(HeroAttack.POSE_6, arms().getCurrentAnimation());
        assertFalse(Trigger.isPressed());
        assertEquals(0, SaleConfig.fireState);

        // A touch at y 60 is at the HUD's height and leaves the pose unchanged.
        run.touch(MotionEvent.ACTION_DOWN, 0, 427, 60);
        assertSame("a touch at the HUD's height does not aim", HeroAttack.POSE_6, arms().getCurrentAnimation());
    }

    @Test
    public void aimSectorsPickTheArmAndLegPoses()
    {
        GameRun.launchStage(0);
        // Five aim points run left to right. Each row lists the firing arm pose, the holding arm
        // pose and the leg pose for that sector; firing runs POSE_5 to POSE_1, and holding runs
        // POSE_10 to POSE_6.
        float[][] aims = { { 27, 100 }, { 127, 320 }, { 427, 300 }, { 727, 320 }, { 827, 100 } };
        Object[][] poses = {
            { HeroAttack.POSE_5, HeroAttack.POSE_10, HeroLeg.LEG_POSE_5 },
            { HeroAttack.POSE_4, HeroAttack.POSE_9, HeroLeg.LEG_POSE_4 },
            { HeroAttack.POSE_3, HeroAttack.POSE_8, HeroLeg.LEG_POSE_3 },
            { HeroAttack.POSE_2, HeroAttack.POSE_7, HeroLeg.LEG_POSE_2 },
            { HeroAttack.POSE_1, HeroAttack.POSE_6, HeroLeg.LEG_POSE_1 } };
        for (int i = 0; i < aims.length; i++)
        {
            hero().aimAt(aims[i][0], aims[i][1], true);
            assertSame("firing at sector " + i, poses[i][0], arms().getCurrentAnimation());
            assertSame("legs at sector " + i, poses[i][2], legs().getCurrentAnimation());
            hero().aimAt(aims[i][0], aims[i][1], false);
            assertSame("holding at sector " + i, poses[i][1], arms().getCurrentAnimation());
        }
        // Aiming straight down at (427, 0) keeps the last holding pose POSE_6 even while firing,
        // and sets the arm rotation to -180, within 0.01.
        float angle = arms().getRotation();
        hero().aimAt(427, 0, true);
        assertSame("below the pivot only rotates", HeroAttack.POSE_6, arms().getCurrentAnimation());
        assertEquals(-180, arms().getRotation(), 0.01f);
        assertTrue(angle != arms().getRotation());
    }

    @Test
    public void hudButtonsSwitchHeroesSkippingEmptySlotsAndWrapping()
    {
        GameRun run = GameRun.launchStage(0);
        HeroSlot[] slots = HeroRoster.slots;
        try
        {
            // Slot 1 is emptied so switching must skip it. Next from 0 goes to 2, next from 2
            // wraps to 0, and prev from 0 wraps to 2. The roster is restored in finally.
            HeroRoster.slots = new HeroSlot[] { slots[0], null, slots[2] };
            SaleConfig.heroIndex = 0;
            run.tap("hud_next");
            assertEquals(2, HeroManager.currentHeroId);
            assertEquals(0, HeroManager.previousHeroId);
            assertNotNull(GameRun.find("hero_icon_2"));
            assertNotNull(GameRun.find("hero_2"));
            assertNull("one hero at a time", GameRun.find("hero_0"));
            run.tap("hud_next");
            assertEquals("wraps to the first", 0, HeroManager.currentHeroId);
            run.tap("hud_prev");
            assertEquals("wraps to the last", 2, HeroManager.currentHeroId);

            // While heroSwitchLocked is true, HUD taps leave the current hero unchanged.
            SaleConfig.heroSwitchLocked = true;
            run.tap("hud_prev");
            assertEquals("locked", 2, HeroManager.currentHeroId);
            SaleConfig.heroSwitchLocked = false;

            hero().selectFirstHero();
            assertNotNull(GameRun.find("hero_icon_0"));
        }
        finally
        {
            HeroRoster.slots = slots;
        }
    }

    @Test
    public void damageFloatsAFadingLabelBackToThePool()
    {
        GameRun run = GameRun.launchStage(0);
        // The label is the controller's child 3 and reads "-25$" for 25 damage. Over 20 frames it
        // drifts left and fades; after 45 frames it is hidden, and the pool hands the same label
        // out again.
        hero().showDamage(25);
        TextNode label = (TextNode) hero().getChildren().get(3);
        assertEquals("-25$", label.getText());
        float x = label.getX();
        run.frames(20);
        assertTrue(label.isVisible());
        assertTrue(label.getX() < x);
        assertTrue(label.color.alpha < 1);
        run.frames(25);
        assertFalse(label.isVisible());
        assertSame(label, DamageTextPool.obtain(hero()));
    }

    @Test
    public void backPausesResumeGoesOnQuitReturnsToTheMenu()
    {
        GameRun run = GameRun.launchStage(2);
        run.back();
        assertNotNull(GameRun.find("pause_icon"));
        // The arms' texture name stands for the animation frame: it stays unchanged for 12 frames
        // while paused, and changes within 12 frames after resume.
        String frame = arms().getTexture().getName();
        run.frames(12);
        assertEquals("paused", frame, arms().getTexture().getName());
        run.back();
        assertNotNull("back is swallowed while paused", GameRun.find("pause_icon"));

        run.tap("btn_resume");
        assertNull(GameRun.find("pause_icon"));
        run.frames(12);
        assertFalse(frame.equals(arms().getTexture().getName()));

        // Wave 3 is set before quitting so the reset to 0 can be seen. Quitting returns to the
        // menu, clears gameplay, and releases the stage's textures and its zombie sprite arrays.
        Cursor.wave = 3;
        run.back();
        run.tap("btn_quit");
        assertNull(GameRun.find("pause_icon"));
        assertNotNull(GameRun.find("menu_bg"));
        assertNull(Game.instance.gameplay);
        assertNull(GameRun.find("maps_egypt_1"));
        assertNull("the stage's textures are unloaded", TextureLoader.getTexture("hud_next"));
        assertNull(ZombieSprites.walkSide[2]);
        assertEquals(0, Cursor.wave);
    }

    @Test
    public void victoryLeadsToTheNextStageAndAfterTheLastToTheEnding()
    {
        GameRun run = GameRun.launchStage(1);
        int played = SoundManager.getInstance().getPlayed().size();
        // The WinScene is added and shown by the test itself, and it must play "victory" as the
        // next sound.
        WinScene win = new WinScene();
        GameMain.layer.addChild(win);
        win.show();
        assertEquals("victory", SoundManager.getInstance().getPlayed().get(played));
        run.tap(427, 240);
        // The first tap comes during the win animation and is ignored. The stage stays paused
        // until touch_to_continue appears, and the next tap moves to stage 2 and releases stage
        // 1's zombie sprites.
        assertNotNull("a touch during the animation is held", GameRun.find("win_vic"));
        String frame = arms().getTexture().getName();
        run.frames(12);
        assertEquals("the stage is paused", frame, arms().getTexture().getName());
        assertNotNull(GameRun.find("touch_to_continue"));
        run.tap(427, 240);
        assertNull(GameRun.find("win_vic"));
        assertEquals(2, GameFlags.stage);
        assertNotNull(GameRun.find("maps_egypt_1"));
        assertNull(ZombieSprites.walkSide[1]);

        // A second win, from stage 2, ends the run: gameplay is cleared, the menu is shown, and
        // the credits' producer_logo appears over it.
        win = new WinScene();
        GameMain.layer.addChild(win);
        win.show();
        run.frames(12);
        run.tap(427, 240);
        assertNull(Game.instance.gameplay);
        assertNotNull(GameRun.find("menu_bg"));
        assertNotNull("the credits roll over the menu", GameRun.find("producer_logo"));
    }
}
