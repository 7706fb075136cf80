/*
 * Builds a full-screen black credits panel with a back button in one corner, a producer logo on
 * the left and a producer name list on the right. The constructor sizes and colours the panel,
 * lays out the children, then wires the back key to remove the panel from its parent. The back
 * button's click handler plays the click sound and does the same removal. The panel also consumes
 * touches.
 */
package com.solbelor.gnz.ui;

import com.solbelor.glengine3d.engine.event.input.BackKeyListener;
import com.solbelor.glengine3d.engine.event.input.ClickListener;
import com.solbelor.glengine3d.engine.factory.ButtonFactory;
import com.solbelor.glengine3d.engine.scene.node.panel.Panel;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.gnz.resources.TextureLoader;
import com.solbelor.gnz.resources.sound.ClickSound;

public class CreditsScene extends Panel {
    public CreditsScene() {
        super(854, 480);
        setColor(0, 0, 0, 1);
        buildLayout();
        // Returning true from the back-key handler reports the key as handled once the panel has
        // removed itself.
        setOnBackKeyListener(new BackKeyListener() {
            @Override
            public boolean onBackKey() {
                CreditsScene.this.removeSelf();
                return true;
            }
        });
        // Consuming touches keeps taps on the credits from reaching whatever lies beneath the
        // panel.
        setConsumeTouch(true);
    }

    private void buildLayout() {
        addBackButton();
        addProducerLogo();
        addProducerNameList();
    }

    /**
     * Built through ButtonFactory with a normal and a pressed texture, so the click listener only
     * has to play the sound and close the panel.
     */
    private void addBackButton() {
        Sprite backButton = ButtonFactory.createButton(
                TextureLoader.getTexture("back"),
                TextureLoader.getTexture("back_press"),
                new ClickListener() {

                    @Override
                    public void onClick(float x, float y) {
                        ClickSound.play();
                        CreditsScene.this.removeSelf();
                    }
                });

        addChild(backButton);
        backButton.moveBy(-377, 210);
    }

    private void addProducerLogo() {
        Sprite logo = new Sprite(TextureLoader.getTexture("producer_logo"));
        addChild(logo);
        logo.moveBy(-200, 0);
    }

    private void addProducerNameList() {
        Sprite nameList = new Sprite(TextureLoader.getTexture("producer_name_list"));
        addChild(nameList);
        nameList.moveBy(200, 0);
    }
}
