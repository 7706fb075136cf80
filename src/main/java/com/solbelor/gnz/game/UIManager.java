/*
 * Adds each screen as a child of GameMain.layer and keeps the last adventure, settings and pause
 * scene so they can be removed later; hideSettings, hidePause and the end of startStage therefore
 * need the matching show call first. Stage changes go through TextureLoader: requests are queued,
 * startLoading runs them, and the callback on the last request builds the new scene.
 */
package com.solbelor.gnz.game;

import android.app.Activity;

import com.solbelor.gnz.game.scene.GameData;
import com.solbelor.gnz.resources.TextureLoader;
import com.solbelor.gnz.stage.ZombieSprites;
import com.solbelor.gnz.state.GameStateManager;
import com.solbelor.gnz.ui.AdventureScene;
import com.solbelor.gnz.ui.BankScene;
import com.solbelor.gnz.ui.CreditsScene;
import com.solbelor.gnz.ui.MainMenuScene;
import com.solbelor.gnz.ui.PauseDialog;
import com.solbelor.gnz.ui.SettingDialog;

/**
 * Shows the game's screens on the layer.
 */
public class UIManager
{
    /**
     * Callback for loads whose completion needs no action.
     */
    private static final Runnable NOTHING = new Runnable()
    {
        @Override
        public void run()
        {
        }
    };

    private final Activity activity;
    private AdventureScene adventure;
    private SettingDialog settings;
    private PauseDialog pause;

    public UIManager(Activity activity)
    {
        this.activity = activity;
    }

    public void showMainMenu()
    {
        GameMain.layer.addChild(new MainMenuScene(activity));
    }

    public void showAdventure()
    {
        adventure = new AdventureScene();
        GameMain.layer.addChild(adventure);
    }

    public void showBank(Runnable onClose)
    {
        GameMain.layer.addChild(new BankScene(onClose));
    }

    public void showSettings(boolean inGame)
    {
        settings = new SettingDialog();
        GameMain.layer.addChild(settings);
    }

    public void hideSettings()
    {
        settings.removeSelf();
    }

    public void showInformation()
    {
        GameMain.layer.addChild(new CreditsScene());
    }

    public void showPause()
    {
        pause = new PauseDialog();
        GameMain.layer.addChild(pause);
    }

    public void hidePause()
    {
        pause.removeSelf();
    }

    /**
     * Leaves the running stage, if any, and loads the region's textures behind the loading
     * screen, then shows the stage.
     */
    public void startStage(final int stage)
    {
        GameStateManager.onLoadStart();
        if (Game.instance.gameplay != null)
        {
            TextureLoader.prepareMenuLoad();
            // quitLevel unloads the zombie sprites of GameFlags.stage, so it runs before that
            // field is switched to the new stage.
            Game.instance.gameplay.quitLevel();
        }
        GameFlags.stage = stage;
        TextureLoader.unloadWorldMap(null);
        TextureLoader.loadLevelUi(NOTHING);
        TextureLoader.loadMap(stage, NOTHING);
        TextureLoader.loadZombie(stage, Cursor.level, NOTHING);
        // Requested after the UI, map and zombie textures; its callback builds the stage's
        // sprites, swaps the world map for a new GameData, re-enables touches and drops the
        // loading screen.
        TextureLoader.loadZombieCommon(true, new Runnable()
        {
            @Override
            public void run()
            {
                ZombieSprites.loadSprites(stage);
                adventure.removeSelf();
                Game.instance.gameplay = new GameData(stage);
                GameMain.layer.addChild(Game.instance.gameplay);
                GameFlags.enabled = true;
                GameStateManager.onLoadFinish();
            }
        });
        TextureLoader.startLoading();
    }

    /**
     * After the last stage: leaves it and shows the credits over the main menu.
     */
    public void showEnding()
    {
        TextureLoader.prepareMenuLoad();
        TextureLoader.setMenuLoadTask(new Runnable()
        {
            @Override
            public void run()
            {
                // Leaves the stage and clears per-stage state before the menu is built, then adds
                // the credits after the menu.
                Game.instance.gameplay.quitLevel();
                Game.instance.reset();
                showMainMenu();
                showInformation();
            }
        });
        TextureLoader.startLoading();
    }
}
