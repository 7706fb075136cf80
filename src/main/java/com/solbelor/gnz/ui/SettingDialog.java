/*
 * Builds the settings dialog: a title, music and sound on/off switches, and a close button on the
 * shared result background. Each switch reads its initial state from GameInterface.isMusicEnabled
 * and immediately applies that state to SoundManager. A tap toggles the switch's texture and the
 * matching SoundManager setting. The back key and the close button both call closeSettings, which
 * asks uiManager to hide the dialog. An oversized size, touch consumption and empty listeners keep
 * touches inside the dialog.
 */
package com.solbelor.gnz.ui;

import cn.cmgame.billing.api.GameInterface;

import com.solbelor.glengine3d.engine.audio.SoundManager;
import com.solbelor.glengine3d.engine.event.input.BackKeyListener;
import com.solbelor.glengine3d.engine.event.input.ClickListener;
import com.solbelor.glengine3d.engine.event.input.TouchDownListener;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.gnz.game.Game;
import com.solbelor.gnz.resources.TextureLoader;
import com.solbelor.gnz.resources.sound.ClickSound;

public class SettingDialog extends Sprite {

    public SettingDialog() {
        super(TextureLoader.getTexture("win_lose_bg"));
        addTitle();
        addMusicSwitch();
        addSoundSwitch();
        addCloseButton();
        // 10000 by 10000 makes the dialog's hit area cover the whole screen, which the empty click
        // listener and touch consumption below depend on.
        setSize(10000, 10000);
        // swallow touches so they do not reach the scene below
        setOnClickListener(new ClickListener() {
            @Override
            public void onClick(float x, float y) {

            }
        });
        setConsumeTouch(true);
        setTouchEnabled(true);
        setOnBackKeyListener(new BackKeyListener() {
            @Override
            public boolean onBackKey() {
                closeSettings();
                return true;
            }

        });
        // An empty touch-down listener, like the empty click listener, gives the dialog a handler
        // for presses anywhere on it.
        setOnTouchDownListener(new TouchDownListener() {

            @Override
            public void onTouchDown(float x, float y) {

            }
        });
    }

    /**
     * The single close path, shared by the back key and the close button. Hiding goes through
     * uiManager rather than removeSelf.
     */
    public void closeSettings() {
        Game.instance.uiManager.hideSettings();
    }


    private void addTitle() {
        Sprite title = new Sprite(
                TextureLoader.getTexture("setting_title"));
        addChild(title);
        title.moveBy(0, 170);
    }

    private void addMusicSwitch() {
        final Sprite switchButton;
        // Building the dialog also applies the SDK flag to SoundManager, so opening settings
        // resets music to that flag regardless of earlier toggles.
        if (GameInterface.isMusicEnabled()) {
            switchButton = new Sprite(TextureLoader
                    .getTexture("setting_switch_on"));
            SoundManager.getInstance().enableMusic();
        } else {
            switchButton = new Sprite(TextureLoader
                    .getTexture("setting_switch_off"));
            SoundManager.getInstance().disableMusic();
        }

        switchButton
                .setOnClickListener(new ClickListener() {

                    @Override
                    public void onClick(float x, float y) {
                        // The on/off state is read from the switch's current texture by reference
                        // comparison, so this relies on getTexture returning the same object each
                        // time for a name.
                        if (switchButton.getTexture() == TextureLoader
                                .getTexture("setting_switch_on")) {
                            switchButton
                                    .setTexture(TextureLoader
                                            .getTexture("setting_switch_off"));
                            SoundManager.getInstance().disableMusic();
                        } else {
                            switchButton
                                    .setTexture(TextureLoader
                                            .getTexture("setting_switch_on"));
                            SoundManager.getInstance().enableMusic();
                        }
                    }
                });
        addChild(switchButton);
        switchButton.moveBy(180, 60);

        Sprite musicLabel = new Sprite(
                TextureLoader.getTexture("setting_music"));
        // The label is a child of the switch, so its -340 offset is measured from the switch and
        // it moves with it.
        switchButton.addChild(musicLabel);
        musicLabel.moveBy(-340, 0);
    }

    private void addSoundSwitch() {
        final Sprite switchButton;
        // The sound switch's initial state comes from the same isMusicEnabled flag as the music
        // switch.
        if (GameInterface.isMusicEnabled()) {
            switchButton = new Sprite(TextureLoader
                    .getTexture("setting_switch_on"));
            SoundManager.getInstance().enableSound();
        } else {
            switchButton = new Sprite(TextureLoader
                    .getTexture("setting_switch_off"));
            SoundManager.getInstance().disableSound();
        }

        switchButton
                .setOnClickListener(new ClickListener() {

                    @Override
                    public void onClick(float x, float y) {
                        // Unlike the music switch, this toggle plays the click sound, and it does
                        // so before changing the sound setting.
                        ClickSound.play();
                        if (switchButton.getTexture() == TextureLoader
                                .getTexture("setting_switch_on")) {
                            switchButton
                                    .setTexture(TextureLoader
                                            .getTexture("setting_switch_off"));
                            SoundManager.getInstance().disableSound();
                        } else {
                            switchButton
                                    .setTexture(TextureLoader
                                            .getTexture("setting_switch_on"));
                            SoundManager.getInstance().enableSound();
                        }
                    }
                });

        addChild(switchButton);
        switchButton.moveBy(180, -20);

        Sprite soundLabel = new Sprite(
                TextureLoader.getTexture("setting_sound"));
        switchButton.addChild(soundLabel);
        // Offset -370 from its switch, slightly further left than the music label's -340.
        soundLabel.moveBy(-370, 0);
    }

    private void addCloseButton() {
        Sprite closeButton = new Sprite(TextureLoader
                .getTexture("setting_close"));
        addChild(closeButton);
        closeButton.moveBy(370, 200);
        // A plain sprite with a click listener: it plays the click sound and takes the same close
        // path as the back key.
        closeButton.setOnClickListener(new ClickListener() {

            @Override
            public void onClick(float x, float y) {
                ClickSound.play();
                closeSettings();
            }
        });
        closeButton.setConsumeTouch(true);
    }
}
