package com.solbelor.glengine3d.core.scene.node.sprite;

import com.solbelor.glengine3d.core.scene.node.sprite.animation.Animation;
import com.solbelor.glengine3d.core.scene.node.sprite.animation.AnimationKey;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;

/**
 * Stand-in for the engine's animated sprite: plays one of its animations, looping, one frame
 * every frameDelay engine frames; it starts on its first animation.
 */
public class AnimatedSprite extends Sprite
{
    private final Animation[] animations;
    private Animation current;
    private int frameIndex;
    private int frameDelay = 1;
    private int ticks;

    public AnimatedSprite(Animation[] animations)
    {
        this.animations = animations;
        play(animations[0].key);
    }

    public void play(AnimationKey key)
    {
        for (Animation animation : animations)
        {
            if (animation.key == key)
            {
                current = animation;
                frameIndex = 0;
                ticks = 0;
                setTexture(current.frames[0].region);
            }
        }
    }

    public AnimationKey getCurrentAnimation()
    {
        return current.key;
    }

    public void setFrameDelay(int frames)
    {
        frameDelay = frames;
    }

    @Override
    public void update()
    {
        if (isVisible() && ++ticks >= frameDelay)
        {
            ticks = 0;
            frameIndex = (frameIndex + 1) % current.frames.length;
            setTexture(current.frames[frameIndex].region);
        }
        super.update();
    }
}
