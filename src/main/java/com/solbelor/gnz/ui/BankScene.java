/*
 * Builds the bank over its background. Four gem packs run left to right from x -300 in steps of
 * 200 at y 50 and pass their index 0 to 3 to GameActivity.purchaseItem; the coin pack below calls
 * purchaseSpecial; the close button and the back key share one path.
 */
package com.solbelor.gnz.ui;

import com.solbelor.glengine3d.engine.event.input.BackKeyListener;
import com.solbelor.glengine3d.engine.event.input.ClickListener;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.gnz.qihujd.GameActivity;
import com.solbelor.gnz.resources.TextureLoader;
import com.solbelor.gnz.resources.sound.ClickSound;

/**
 * The bank: four gem packs and a coin pack, each bought through the billing SDK; the close button
 * and the back key close it and run onClose, when given.
 */
public class BankScene extends Sprite {
    private final Runnable onClose;

    public BankScene(Runnable onClose) {
        super(TextureLoader.getTexture("bank_bg"));
        this.onClose = onClose;
        // Keeps touches from reaching the scenes beneath while the bank is open.
        setConsumeTouch(true);
        for (int i = 0; i < 4; i++) {
            // Final copy so each listener keeps its own pack index.
            final int item = i;
            addPack("bank_gems_" + i, -300 + 200 * i, 50, new ClickListener() {
                @Override
                public void onClick(float x, float y) {
                    ClickSound.play();
                    GameActivity.purchaseItem(item);
                }
            });
        }
        addPack("bank_coins", 0, -150, new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                ClickSound.play();
                GameActivity.purchaseSpecial();
            }
        });
        addPack("bank_close", 370, 200, new ClickListener() {
            @Override
            public void onClick(float x, float y) {
                ClickSound.play();
                close();
            }
        });
        setOnBackKeyListener(new BackKeyListener() {
            @Override
            public boolean onBackKey() {
                close();
                return true;
            }
        });
    }

    private void addPack(String texture, float x, float y, ClickListener listener) {
        // A plain sprite with a click listener, so packs show no pressed texture.
        Sprite pack = new Sprite(TextureLoader.getTexture(texture));
        pack.setOnClickListener(listener);
        addChild(pack);
        pack.moveBy(x, y);
    }

    private void close() {
        // Removed before onClose runs, so a callback that shows another screen finds the bank
        // gone.
        removeSelf();
        if (onClose != null) {
            onClose.run();
        }
    }
}
