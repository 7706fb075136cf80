/*
 * Shows the in-game pause overlay: a scaled result background, a pause icon, and quit and resume
 * buttons. Quit queues a menu load task that switches to the main menu, hides the pause, quits the
 * level and resets the game before reporting load finished. Resume continues gameplay and hides
 * the pause. The node takes an oversized area, consumes touches and swallows the back key.
 */
package com.solbelor.gnz.ui;

import com.solbelor.glengine3d.engine.event.input.BackKeyListener;
import com.solbelor.glengine3d.engine.event.input.ClickListener;
import com.solbelor.glengine3d.engine.factory.ButtonFactory;
import com.solbelor.glengine3d.engine.scene.node.Node;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.gnz.game.Game;
import com.solbelor.gnz.resources.TextureLoader;
import com.solbelor.gnz.resources.sound.ClickSound;
import com.solbelor.gnz.state.GameStateManager;

public class PauseDialog extends Node {

    public PauseDialog() {
        Sprite background = new Sprite(TextureLoader.getTexture("win_lose_bg"));
        // The shared background texture is scaled to 0.7 to fit the dialog.
        background.setScale(0.7f);
        addChild(background);

        addPauseIcon();
        addQuitAndResumeButtons();
        setConsumeTouch(true);
        // The 10000 by 10000 size with touch consumption lets the dialog catch touches anywhere,
        // so the paused game underneath gets none.
        setSize(10000, 10000);
        // the back key is swallowed while paused
        setOnBackKeyListener(new BackKeyListener() {
            @Override
            public boolean onBackKey() {
                if (getParent() != null) {
                }
                // Always returning true keeps the back key from being handled anywhere else while
                // paused.
                return true;
            }
        });
    }

    private void addPauseIcon() {
        Sprite pauseIcon = new Sprite(TextureLoader.getTexture("pause_icon"));
        addChild(pauseIcon);
        pauseIcon.moveBy(0, 20);
    }

    private void addQuitAndResumeButtons() {
        Sprite quitButton = ButtonFactory.createButton(
                TextureLoader
                        .getTexture("btn_quit"),
                TextureLoader
                        .getTexture("btn_quit_press"),
                new ClickListener() {

                    @Override
                    public void onClick(float x, float y) {
                        ClickSound.play();
                        // prepareMenuLoad runs before the task is set and startLoading last. The
                        // task order matters: the menu is shown before the pause is hidden, and
                        // onLoadFinish is reported only after the level is quit and the game
                        // reset.
                        TextureLoader.prepareMenuLoad();
                        TextureLoader.setMenuLoadTask(new Runnable() {
                            @Override
                            public void run() {
                                Game.instance.uiManager.showMainMenu();
                                Game.instance.uiManager.hidePause();
                                Game.instance.gameplay.quitLevel();
                                Game.instance.reset();
                                GameStateManager.onLoadFinish();
                            }
                        });
                        TextureLoader.startLoading();
                    }
                });
        addChild(quitButton);
        quitButton.moveBy(-120, -90);

        Sprite continueButton = ButtonFactory.createButton(
                TextureLoader
                        .getTexture("btn_resume"),
                TextureLoader
                        .getTexture("btn_resume_press"),
                new ClickListener() {

                    @Override
                    public void onClick(float x, float y) {
                        ClickSound.play();
                        // Gameplay is resumed before the overlay is hidden.
                        Game.instance.gameplay.resume();
                        Game.instance.uiManager.hidePause();
                    }
                });
        addChild(continueButton);
        continueButton.moveBy(120, -90);
    }
}
