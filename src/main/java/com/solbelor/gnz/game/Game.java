/*
 * Holds the UI manager and the running stage for the one shared instance that GameMain.start
 * creates; reset clears the stage cursor, fire state and trigger and re-enables touches, as is
 * done when the ending returns to the menu.
 */
package com.solbelor.gnz.game;

import android.app.Activity;

import com.solbelor.gnz.control.trigger.Trigger;
import com.solbelor.gnz.game.scene.GameData;
import com.solbelor.gnz.stage.SaleConfig;

public class Game
{
    public static Game instance;
    public final UIManager uiManager;
    /** The running stage, or null. */
    public GameData gameplay;

    public Game(Activity activity)
    {
        uiManager = new UIManager(activity);
    }

    /** Puts the per-stage state back. */
    public void reset()
    {
        Cursor.level = 0;
        Cursor.wave = 0;
        Cursor.slot = 0;
        SaleConfig.fireState = 0;
        Trigger.release();
        GameFlags.enabled = true;
    }
}
