/*
 * Declares the leg sprite's five pose keys and its frames, which are loaded once from the hero_leg
 * set when the class initializes. HeroFactory wraps each frame as its own animation, and
 * HeroController picks one key per aim sector.
 */
package com.solbelor.gnz.hero;

import com.solbelor.glengine3d.core.scene.node.sprite.AnimatedSprite;
import com.solbelor.glengine3d.core.scene.node.sprite.animation.Animation;
import com.solbelor.glengine3d.core.scene.node.sprite.animation.AnimationKey;
import com.solbelor.glengine3d.graphics.texture.TextureFrame;
import com.solbelor.gnz.resource.FrameLoader;

/**
 * Leg sprite with five single-frame poses, one per aim sector.
 */
public class HeroLeg extends AnimatedSprite
{
    /**
     * aimAt maps key n to aim sector n, from LEG_POSE_1 for angles -90 to -54 up to LEG_POSE_5 for
     * 54 to 90.
     */
    public final static AnimationKey LEG_POSE_1 = new AnimationKey(1);
    public final static AnimationKey LEG_POSE_2 = new AnimationKey(2);
    public final static AnimationKey LEG_POSE_3 = new AnimationKey(3);
    public final static AnimationKey LEG_POSE_4 = new AnimationKey(4);
    public final static AnimationKey LEG_POSE_5 = new AnimationKey(5);


    /**
     * HeroFactory reads indices 0 through 4 of this array, one frame per pose.
     */
    public static final TextureFrame[] LEG_FRAMES = FrameLoader.loadFrames(0, 4, "hero_leg");

    /**
     * Starts on LEG_POSE_3, the pose aimAt uses for the middle sector between -18 and 18 degrees.
     */
    public HeroLeg(final Animation[] frames)
    {
        super(frames);
        play(LEG_POSE_3);
        setFrameDelay(4);
    }


}
