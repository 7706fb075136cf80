/*
 * Starts the game: Game.instance is created before anything reads it, the saved purse, progress
 * and skills load, and then the main menu is added to layer, which must already be set.
 */
package com.solbelor.gnz.game;

import android.app.Activity;

import com.solbelor.glengine3d.engine.scene.node.Node;
import com.solbelor.gnz.data.PlayerData;
import com.solbelor.gnz.progress.SkillManager;
import com.solbelor.gnz.stage.StageProgress;

public class GameMain
{
    /** The scene's root node. */
    public static Node layer;

    public static void start(Activity activity)
    {
        Game.instance = new Game(activity);
        PlayerData.load(activity);
        StageProgress.initialize();
        SkillManager.init(activity);
        Game.instance.uiManager.showMainMenu();
    }
}
