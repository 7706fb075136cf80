package com.solbelor.glengine3d.core.scene.node.sprite.animation;

import com.solbelor.glengine3d.graphics.texture.TextureFrame;

/**
 * Stand-in for the engine's sprite animation: looping frames under a key.
 */
public class Animation
{
    public final TextureFrame[] frames;
    public final AnimationKey key;

    public Animation(TextureFrame[] frames, AnimationKey key)
    {
        this.frames = frames;
        this.key = key;
    }
}
