/*
 * Builds the main menu on a background sprite. It adds meteor and animated decorations, then
 * buttons for adventure, more games, bank, sale, exit, settings, information and help. Most
 * buttons hand off to Game.instance.uiManager, the billing SDK's GameInterface or TextureLoader.
 * Starting an adventure sets a load task before loading begins, and that task later opens the
 * adventure screen and removes this menu. The back key and the exit button both run the same exit
 * flow: the SDK's exit dialog, then ExitUtil cleanup, finish and System.exit.
 */
package com.solbelor.gnz.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.solbelor.glengine3d.engine.event.UpdateListener;
import com.solbelor.glengine3d.engine.event.input.BackKeyListener;
import com.solbelor.glengine3d.engine.event.input.ClickListener;
import com.solbelor.glengine3d.engine.event.input.TouchDownListener;
import com.solbelor.glengine3d.engine.event.input.TouchUpListener;
import com.solbelor.glengine3d.engine.factory.ButtonFactory;
import com.solbelor.glengine3d.core.scene.node.sprite.AnimatedSprite;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.glengine3d.core.scene.node.sprite.animation.Animation;
import com.solbelor.glengine3d.core.scene.node.sprite.animation.AnimationKey;
import com.solbelor.gnz.game.GameFlags;
import com.solbelor.gnz.effect.ScaleAnimation;
import com.solbelor.gnz.resource.FrameLoader;
import com.solbelor.gnz.game.Game;
import com.solbelor.gnz.resources.TextureLoader;
import com.solbelor.gnz.resources.sound.ClickSound;
import com.solbelor.gnz.stage.ExitUtil;
import com.solbelor.gnz.stage.SaleConfig;
import com.solbelor.gnz.state.GameStateManager;
import com.solbelor.gnz.ui.help.HelpOverlay;

public class MainMenuScene extends Sprite {
    public static boolean sMusicOn = true;

    private static boolean sLoaded = false;
    /**
     * Held from the constructor's context, which is cast to Activity, so the menu must be built
     * with an Activity or the cast throws. The exit flows and the more-games button use it.
     */
    private Activity activity;

    public MainMenuScene(Context context) {
        super(TextureLoader.getTexture("menu_bg"));
        this.activity = (Activity) context;
        setVisible(true);
        setTouchEnabled(true);
        // Decorations are added first, so the meteor container and the eye and headband sprites
        // are children before any button.
        addDecorations();
        addAdventureButton();
        addMoreGamesButton();
        addBankAndSaleButtons();
        addExitButton();
        addSettingHelpButtons();
        setOnBackKeyListener(new BackKeyListener() {

            @Override
            public boolean onBackKey() {
                // Shows the billing SDK's exit dialog. Only a confirmed exit runs cleanup, and
                // cancelling does nothing.
                GameInterface.exit(MainMenuScene.this.activity, new GameInterface.GameExitCallback() {
                    @Override
                    public void onConfirmExit() {
                        if (MainMenuScene.this.activity != null) {
                            // onExit runs before release, and both run before finish.
                            // System.exit(0) below runs even when activity is null, so the process
                            // ends on every confirmed exit.
                            ExitUtil.onExit(MainMenuScene.this.activity);
                            ExitUtil.release(MainMenuScene.this.activity);
                            MainMenuScene.this.activity.finish();
                        }
                        System.exit(0);
                    }

                    @Override
                    public void onCancelExit() {
                    }
                });
                return true;
            }
        });
    }

    public void close() {
        removeSelf();
    }

    private void addBankAndSaleButtons() {
        final Sprite bankButton = new Sprite(TextureLoader.getTexture("bank_button"));
        addChild(bankButton);
        bankButton.moveBy(340, -150);
        // Press feedback on this plain sprite: touch down enlarges it to 1.1, and touch up
        // restores 1.0 and opens the bank with a null argument.
        bankButton.setOnTouchDownListener(new TouchDownListener() {

            @Override
            public void onTouchDown(float x, float y) {
                bankButton.setScale(1.1f);
            }
        });
        bankButton.setOnTouchUpListener(new TouchUpListener() {

            @Override
            public void onTouchUp(float x, float y) {
                bankButton.setScale(1.0f);
                Game.instance.uiManager.showBank(null);
            }
        });
        // The sale tip is only added when SaleConfig reports a sale, and it sits just below the
        // bank button.
        if (SaleConfig.isOnSale()) {
            final Sprite saleTip = new Sprite(TextureLoader.getTexture("sale_tip"));
            addChild(saleTip);
            saleTip.moveBy(330, -190);
            new ScaleAnimation(saleTip, 0.6f, 1.2f, 0.05f);
        }
    }

    private void addDecorations() {
        // init replaces the pool each time a menu is built, so meteors from an earlier menu's
        // container are not handed out again.
        MeteorManager.init();

        // container the meteors are spawned into, checked every frame
        final Sprite container = new Sprite();
        addChild(container);
        // Runs every frame. spawnIfDue launches at most one meteor per 6000 ms into the container,
        // which is added first and so is the earliest child.
        setOnUpdateListener(new UpdateListener() {
            @Override
            public void onUpdate() {
                MeteorManager.spawnIfDue(container);
            }
        });

        Sprite catEye = new Sprite(TextureLoader.getTexture("eye"));
        addChild(catEye);
        catEye.moveBy(-244, 57);
        new ScaleAnimation(catEye, 0.6f, 1.0f, 0.01f);

        // The headband frames are wrapped in one Animation and played by an AnimatedSprite with a
        // frame delay of 5.
        Animation headbandFrame = new Animation(FrameLoader.loadFrames(0, 3, "headband"), new AnimationKey(0));
        AnimatedSprite headband = new AnimatedSprite(new Animation[]{headbandFrame});
        addChild(headband);
        headband.setFrameDelay(5);
        headband.moveBy(340, 142);
    }

    private void addAdventureButton() {
        Sprite adventureButton = ButtonFactory.createButton(
                TextureLoader.getTexture("menu_adventure"),
                TextureLoader.getTexture("menu_adventure_press"),
                new ClickListener() {
                    @Override
                    public void onClick(float x, float y) {
                        ClickSound.play();
                        // Touch is disabled first so further taps on the menu cannot start a
                        // second load while this one runs.
                        MainMenuScene.this.setTouchEnabled(false);
                        GameStateManager.onLoadStart();
                        GameFlags.enabled = false;
                        // The task is registered before startLoading is called. It shows the
                        // adventure, marks loading finished and only then removes this menu.
                        TextureLoader.setGameLoadTask(new Runnable() {
                            @Override
                            public void run() {
                                Game.instance.uiManager.showAdventure();
                                GameStateManager.onLoadFinish();
                                MainMenuScene.this.close();
                            }
                        });
                        TextureLoader.startLoading();
                    }
                }
        );
        addChild(adventureButton);
        // An offset of (0, 0) leaves the adventure button at its default position. The other main
        // buttons stack below it at -80 and -160.
        adventureButton.moveBy(0, 0);
    }

    private void addMoreGamesButton() {
        Sprite moreGamesButton = ButtonFactory.createButton(
                TextureLoader.getTexture("more_games"),
                TextureLoader.getTexture("more_games_pressed"),
                new ClickListener() {
                    @Override
                    public void onClick(float x, float y) {
                        ClickSound.play();
                        Log.e("=========", "click more games");
                        // Opens the billing SDK's more-games view using the stored activity.
                        GameInterface.viewMoreGames(activity);
                    }
                }
        );
        addChild(moreGamesButton);
        moreGamesButton.moveBy(0, -80);
    }

    private void addSettingHelpButtons() {
        Sprite settingButton = ButtonFactory.createButton(
                TextureLoader.getTexture("common_setting"),
                TextureLoader.getTexture("common_setting_press"),
                new ClickListener() {
                    @Override
                    public void onClick(float x, float y) {
                        ClickSound.play();
                        Game.instance.uiManager.showSettings(false);
                    }
                }
        );

        // Unlike the other buttons, the information button is a plain sprite with a click
        // listener, so it has no pressed texture.
        Sprite informationButton = new Sprite(
                TextureLoader.getTexture("common_information")
        );
        addChild(settingButton);
        settingButton.moveBy(380, 200);


        addChild(informationButton);
        informationButton.moveBy(-380, -200);
        informationButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                ClickSound.play();
                Game.instance.uiManager.showInformation();
            }
        });
        Sprite helpButton = ButtonFactory.createButton(
                TextureLoader.getTexture("common_help"),
                TextureLoader.getTexture("common_help_press"),
                new ClickListener() {

                    @Override
                    public void onClick(float x, float y) {
                        ClickSound.play();
                        showHelp();
                    }

                });
        addChild(helpButton);
        helpButton.moveBy(-300, -200);
    }

    /**
     * Adds the help content as two separate children of the menu: a black 1000 by 1000
     * touch-consuming panel holding the help image and close button, and a HelpOverlay. The close
     * button removes both, so both must stay reachable from its listener.
     */
    private void showHelp() {
        final Sprite helpPanel = new Sprite();
        helpPanel.setConsumeTouch(true);
        helpPanel.setSize(1000, 1000);
        helpPanel.setColor(0, 0, 0, 1);
        helpPanel.setTouchEnabled(true);

        helpPanel.addChild(new Sprite(TextureLoader
                .getTexture("helpword")));

        final HelpOverlay helpText = new HelpOverlay();
        addChild(helpText);
        helpText.show();

        Sprite closeButton = ButtonFactory.createButton(
                TextureLoader.getTexture("close"),
                TextureLoader.getTexture("close_press"),
                new ClickListener() {

                    @Override
                    public void onClick(float x, float y) {
                        // Unlike the other buttons, closing the help plays no click sound.
                        helpPanel.removeSelf();
                        helpText.removeSelf();
                    }
                });

        helpPanel.addChild(closeButton);
        closeButton.moveBy(270, 150);
        addChild(helpPanel);
    }

    private void addExitButton() {
        Sprite exitButton = ButtonFactory.createButton(
                TextureLoader.getTexture("menu_out"),
                TextureLoader.getTexture("menu_outpress"),
                new ClickListener() {
                    @Override
                    public void onClick(float x, float y) {
                        ClickSound.play();
                        // Same confirm and cancel handling as the back key.
                        GameInterface.exit(MainMenuScene.this.activity, new GameInterface.GameExitCallback() {
                            @Override
                            public void onConfirmExit() {
                                if (MainMenuScene.this.activity != null) {
                                    ExitUtil.onExit(MainMenuScene.this.activity);
                                    ExitUtil.release(MainMenuScene.this.activity);
                                    MainMenuScene.this.activity.finish();
                                }
                                System.exit(0);
                            }

                            @Override
                            public void onCancelExit() {
                            }
                        });
                    }
                }
        );
        addChild(exitButton);
        exitButton.moveBy(0, -160);
    }
}
