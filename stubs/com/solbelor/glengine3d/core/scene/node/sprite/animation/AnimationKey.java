package com.solbelor.glengine3d.core.scene.node.sprite.animation;

/**
 * Stand-in for the engine's animation key: names one of an animated sprite's animations.
 */
public class AnimationKey
{
    public final int id;

    public AnimationKey(int id)
    {
        this.id = id;
    }
}
