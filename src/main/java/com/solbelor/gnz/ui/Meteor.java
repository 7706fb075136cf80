/*
 * A pooled decorative sprite that drifts diagonally and fades each frame after launch. When its
 * alpha drops below zero it hides itself and returns to MeteorManager's pool. The constructor
 * attaches it hidden to the given parent, and launch offsets, rotates and shows it.
 */
package com.solbelor.gnz.ui;

import com.solbelor.glengine3d.engine.event.UpdateListener;
import com.solbelor.glengine3d.engine.scene.node.Node;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.glengine3d.graphics.texture.TextureRegion;

import java.util.Random;

public class Meteor extends Sprite {
    /**
     * At 0.005 per frame, a meteor starting at alpha 1 needs about 200 updates before alpha goes
     * below zero.
     */
    private float fadeSpeed = 0.005f;
    private Random random = new Random();

    private boolean fromLeft = true;

    public Meteor(TextureRegion texture, Node parent) {
        super(texture);
        parent.addChild(this);
        setVisible(false);
        setOnUpdateListener(new UpdateListener() {
            @Override
            public void onUpdate() {
                // drift diagonally while fading out, then go back to the pool
                Meteor.this.moveBy(-0.8f, -0.8f);
                // The alpha is lowered on the color field and then written back through setColor,
                // keeping the tint white.
                Meteor.this.color.alpha -= fadeSpeed;
                Meteor.this.setColor(1, 1, 1, Meteor.this.color.alpha);

                // The check is strictly below zero, so a meteor at exactly 0 stays for one more
                // frame.
                if (Meteor.this.color.alpha < 0) {
                    Meteor.this.setVisible(false);
                    MeteorManager.recycle(Meteor.this);
                }
            }
        });
    }

    public void launch() {
        // Shifts the meteor 550 up and 501 to 699 sideways, then tilts it to -45 degrees to match
        // the diagonal drift.
        moveBy(randomStartX(), 550);
        setRotation(-45);
        setVisible(true);
    }

    /**
     * Flips fromLeft on each call, so launches alternate between 600 + x and 600 - x with x in
     * 0..99. The first call flips true to false and returns 600 - x, giving 501..600. The next
     * returns 601..699.
     */
    private float randomStartX() {
        int x = random.nextInt(100);
        fromLeft = !fromLeft;

        if (fromLeft) {
            return 600 + x;
        } else {
            return 600 - x;
        }
    }
}
