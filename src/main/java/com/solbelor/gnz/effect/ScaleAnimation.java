/*
 * Drives a back-and-forth scale on one sprite: the constructor sets the scale to min and registers
 * itself as the sprite's update listener, and each onUpdate moves the scale by step, clamping at a
 * bound and reversing step there.
 */
package com.solbelor.gnz.effect;

import com.solbelor.glengine3d.engine.event.UpdateListener;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;

/**
 * Pulses a sprite's scale between min and max, by step each frame.
 */
public class ScaleAnimation implements UpdateListener
{
    private final Sprite sprite;
    private final float min;
    private final float max;
    private float step;
    private float scale;

    public ScaleAnimation(Sprite sprite, float min, float max, float step)
    {
        this.sprite = sprite;
        this.min = min;
        this.max = max;
        this.step = step;
        scale = min;
        sprite.setScale(scale);
        sprite.setOnUpdateListener(this);
    }

    @Override
    public void onUpdate()
    {
        scale += step;
        // With min 1, max 1.2 and step 0.1, scales run 1.1, 1.2 (turn), 1.1, 1.0 (turn), and so
        // on.
        if (scale >= max)
        {
            scale = max;
            step = -step;
        }
        else if (scale <= min)
        {
            scale = min;
            step = -step;
        }
        sprite.setScale(scale);
    }
}
