/*
 * Tests the main menu in Robolectric. Each test launches the app through GameRun, taps regions by
 * name, and checks which sprites appear or vanish. Covered behaviour includes decorations
 * animating, the world map, bank, settings, information and help panels opening and closing, saved
 * player data reloading on request, and exit asking for confirmation before it saves and quits.
 * The bank and exit tests change process-wide state: the billing stub's result and the security
 * manager. Each puts that state back in a finally block.
 */
package com.solbelor.gnz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.solbelor.glengine3d.engine.audio.SoundManager;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.gnz.data.PlayerData;
import com.solbelor.gnz.ui.MainMenuScene;

import cn.cmgame.billing.api.GameInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest
{
    @Test
    public void startShowsTheMainMenuWithEveryRegionLoaded()
    {
        GameRun.launch();
        for (String texture : new String[] { "menu_bg", "menu_adventure", "more_games", "bank_button", "menu_out",
                "common_setting", "common_information", "common_help", "eye", "headband_0" })
            assertNotNull(texture, GameRun.find(texture));
        // After launch, the first loading screen must no longer be visible anywhere in the layers.
        assertNull("the first loading screen is gone", GameRun.find("first_loading_bg"));
        // ShadowLog collects Android log calls. A message starting with "null texture" marks a
        // region that was looked up but not loaded, so any such message fails the test.
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            assertFalse(item.msg, item.msg.startsWith("null texture"));
    }

    @Test
    public void decorationsMove() throws InterruptedException
    {
        GameRun run = GameRun.launch();
        Sprite eye = GameRun.find("eye");
        float eyeScale = eye.getScale();
        Sprite saleTip = GameRun.find("sale_tip");
        float saleScale = saleTip.getScale();
        // Six frames (96 ms of looper time) must be enough to move the headband off frame 0 and to
        // change both pulsing scales.
        run.frames(6);
        assertTrue(GameRun.find("headband_1") != null || GameRun.find("headband_2") != null);
        assertTrue(eye.getScale() != eyeScale);
        assertTrue(saleTip.getScale() != saleScale);

        waitForNextMeteor(run);
        Sprite meteor = GameRun.find("meteor");
        run.frames(10);
        // Alpha is read after 10 frames and again after 10 more; it must be below 1 and then lower
        // still, so the meteor fades over time rather than all at once.
        float alpha = meteor.color.alpha;
        assertTrue(alpha < 1);
        run.frames(10);
        assertTrue(meteor.color.alpha < alpha);
        run.frames(200);
        // After 200 more frames, the meteor is expected to be fully faded and hidden, so find no
        // longer returns it.
        assertNull("faded out", GameRun.find("meteor"));
        waitForNextMeteor(run);
        // Identity (==) rather than equals is used, proving the same Sprite object was reused for
        // the next meteor.
        assertTrue("the pooled meteor comes again", GameRun.find("meteor") == meteor);
    }

    /** MeteorManager counts the 6 s in wall-clock time. */
    private static void waitForNextMeteor(GameRun run) throws InterruptedException
    {
        // Sleeping 6100 ms leaves 100 ms of margin past the 6 s interval. The frame that follows
        // lets the manager see the elapsed time and spawn the meteor.
        Thread.sleep(6100);
        run.frames(1);
    }

    @Test
    public void adventureLoadsTheWorldMap()
    {
        GameRun run = GameRun.launch();
        run.tap("menu_adventure");
        assertNotNull(GameRun.find("world_map"));
        assertNotNull(GameRun.find("world_map_stage_2"));
        assertNull("the menu is closed", GameRun.find("menu_bg"));
        assertNull("the loading screen is gone", GameRun.find("loading_bg"));

        run.back();
        assertNull(GameRun.find("world_map"));
        assertNotNull(GameRun.find("menu_bg"));
    }

    @Test
    public void moreGamesOpensTheSdkView()
    {
        GameRun run = GameRun.launch();
        int sounds = SoundManager.getInstance().getPlayed().size();
        run.tap("more_games");
        assertEquals("More games", ShadowToast.getTextOfLatestToast());
        // The more_games tap must add exactly one entry to the played-sound list besides showing
        // the toast.
        assertEquals(sounds + 1, SoundManager.getInstance().getPlayed().size());
    }

    @Test
    public void bankPurchasesAddOnlyWhenPaid()
    {
        GameRun run = GameRun.launch();
        run.tap("bank_button");
        run.tap("bank_gems_0");
        // The billing result has not yet been set to success, so buying bank_gems_0 must add no
        // gems and leave purchased false.
        assertEquals(0, PlayerData.gems);
        assertFalse(PlayerData.purchased);

        GameInterface.setBillingResult(GameInterface.BILLING_SUCCESS);
        try
        {
            run.tap("bank_gems_1");
            run.tap("bank_coins");
        }
        finally
        {
            // Resetting to failure in finally keeps the stub from paying if a tap throws.
            GameInterface.setBillingResult(GameInterface.BILLING_FAILED);
        }
        // Gems started at 0 and only bank_gems_1 succeeded, so all 55 come from it. The same 55
        // must already be written to shared preferences, showing that a purchase is saved
        // immediately.
        assertEquals(55, PlayerData.gems);
        assertEquals(30000, PlayerData.coins);
        assertTrue(PlayerData.purchased);
        assertEquals(55, run.activity.getSharedPreferences(PlayerData.PREFERENCES, Context.MODE_PRIVATE).getInt("gems", 0));

        run.tap("bank_close");
        assertNull(GameRun.find("bank_bg"));
        assertNotNull(GameRun.find("menu_bg"));
    }

    @Test
    public void settingsSwitchMusicAndSound()
    {
        GameRun run = GameRun.launch();
        run.tap("common_setting");
        assertTrue(SoundManager.getInstance().isMusicEnabled());
        // Taps design points offset from (427, 240): +60 in y for the music switch, and -20 in y
        // for the sound switch. Tapping the sound switch twice turns it off and then back on.
        run.tap(427 + 180, 240 + 60);
        assertFalse(SoundManager.getInstance().isMusicEnabled());
        run.tap(427 + 180, 240 - 20);
        assertFalse(SoundManager.getInstance().isSoundEnabled());
        run.tap(427 + 180, 240 - 20);
        assertTrue(SoundManager.getInstance().isSoundEnabled());
        run.tap("setting_close");
        assertNull(GameRun.find("setting_title"));

        run.tap("common_setting");
        // The device back key with settings open must close only the dialog, leaving the main menu
        // shown.
        run.back();
        assertNull(GameRun.find("setting_title"));
        assertNotNull("back closes the dialog only", GameRun.find("menu_bg"));
    }

    @Test
    public void informationShowsTheCredits()
    {
        GameRun run = GameRun.launch();
        run.tap("common_information");
        assertNotNull(GameRun.find("producer_logo"));
        // "back" here is the credits panel's own region, tapped by name. The device back key is
        // checked separately below.
        run.tap("back");
        assertNull(GameRun.find("producer_logo"));

        run.tap("common_information");
        run.back();
        assertNull(GameRun.find("producer_logo"));
        assertNotNull(GameRun.find("menu_bg"));
    }

    @Test
    public void helpShowsPanelAndOverlayUntilClosed()
    {
        GameRun run = GameRun.launch();
        run.tap("common_help");
        assertNotNull(GameRun.find("helpword"));
        assertNotNull(GameRun.find("help_overlay"));
        run.tap("close");
        assertNull(GameRun.find("helpword"));
        assertNull(GameRun.find("help_overlay"));
    }

    @Test
    public void dataRefreshReadsTheSavedPlayerData()
    {
        GameRun run = GameRun.launch();
        // commit writes the preference synchronously, so the new value is on disk before
        // requestDataRefresh asks for a reload. The frame that follows lets the reload apply.
        run.activity.getSharedPreferences(PlayerData.PREFERENCES, Context.MODE_PRIVATE).edit().putInt("gems", 7).commit();
        run.activity.requestDataRefresh();
        run.frames(1);
        assertEquals(7, PlayerData.gems);
    }

    @Test
    public void exitAsksAndOnConfirmSavesFinishesAndExits()
    {
        GameRun run = GameRun.launch();
        run.tap("menu_out");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button declines the exit: the activity keeps running and the menu stays.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run.frames(1);
        assertFalse(run.activity.isFinishing());
        assertNotNull(GameRun.find("menu_bg"));

        run.back();
        // Back on the main menu opens a fresh confirmation dialog rather than reusing the first
        // one.
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(second != dialog);
        PlayerData.coins = 12;
        final int[] status = { -1 };
        // A temporary security manager intercepts System.exit. checkPermission allows everything,
        // so installing and later removing it succeed. checkExit records the status and throws, so
        // the test process keeps running.
        System.setSecurityManager(new SecurityManager()
        {
            @Override
            public void checkPermission(Permission permission)
            {
            }

            @Override
            public void checkExit(int code)
            {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        // The SecurityException may come out of the click or out of the following frame, depending
        // on when exit runs; both paths end in the same checks.
        try
        {
            second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run.frames(1);
        }
        catch (SecurityException expected)
        {
        }
        finally
        {
            // Removing the manager restores normal exit behaviour for the rest of the process.
            System.setSecurityManager(null);
        }
        // Confirming must exit with status 0, finish the activity, and save the coins value set
        // just before the click.
        assertEquals(0, status[0]);
        assertTrue(run.activity.isFinishing());
        assertEquals(12, run.activity.getSharedPreferences(PlayerData.PREFERENCES, Context.MODE_PRIVATE).getInt("coins", 0));
    }
}
