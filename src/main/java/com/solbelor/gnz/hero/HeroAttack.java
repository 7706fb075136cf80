/*
 * Arm sprite for the hero with eleven pose keys: HeroFactory binds 1 to 5 to attack frames, 6 to
 * 10 to idle frames and 11 to victory frames. Every frame set is loaded once, when the class is
 * first initialized, and every instance shares it.
 */
package com.solbelor.gnz.hero;

import com.solbelor.glengine3d.core.scene.node.sprite.AnimatedSprite;
import com.solbelor.glengine3d.core.scene.node.sprite.animation.Animation;
import com.solbelor.glengine3d.core.scene.node.sprite.animation.AnimationKey;
import com.solbelor.glengine3d.graphics.texture.TextureFrame;
import com.solbelor.gnz.resource.FrameLoader;

public class HeroAttack extends AnimatedSprite
{

    /**
     * HeroController.aimAt picks pose n while firing in aim sector n, and pose n plus 5 when not
     * firing; resetPose uses POSE_11.
     */
    public final static AnimationKey POSE_1 = new AnimationKey(1);
    public final static AnimationKey POSE_2 = new AnimationKey(2);
    public final static AnimationKey POSE_3 = new AnimationKey(3);
    public final static AnimationKey POSE_4 = new AnimationKey(4);
    public final static AnimationKey POSE_5 = new AnimationKey(5);
    public final static AnimationKey POSE_6 = new AnimationKey(6);
    public final static AnimationKey POSE_7 = new AnimationKey(7);
    public final static AnimationKey POSE_8 = new AnimationKey(8);
    public final static AnimationKey POSE_9 = new AnimationKey(9);
    public final static AnimationKey POSE_10 = new AnimationKey(10);
    public final static AnimationKey POSE_11 = new AnimationKey(11);


    /**
     * Each set comes from FrameLoader with the same range arguments, 0 and 3, and differs from the
     * others only by its name.
     */
    public static final TextureFrame[] ATTACK_1_FRAMES = FrameLoader.loadFrames(0, 3, "hero_attack_1");

    public static final TextureFrame[] ATTACK_2_FRAMES = FrameLoader.loadFrames(0, 3, "hero_attack_2");

    public static final TextureFrame[] ATTACK_3_FRAMES = FrameLoader.loadFrames(0, 3, "hero_attack_3");

    public static final TextureFrame[] ATTACK_4_FRAMES = FrameLoader.loadFrames(0, 3, "hero_attack_4");

    public static final TextureFrame[] ATTACK_5_FRAMES = FrameLoader.loadFrames(0, 3, "hero_attack_5");

    public static final TextureFrame[] IDLE_1_FRAMES = FrameLoader.loadFrames(0, 3, "hero_idle_1");

    public static final TextureFrame[] IDLE_2_FRAMES = FrameLoader.loadFrames(0, 3, "hero_idle_2");

    public static final TextureFrame[] IDLE_3_FRAMES = FrameLoader.loadFrames(0, 3, "hero_idle_3");

    public static final TextureFrame[] IDLE_4_FRAMES = FrameLoader.loadFrames(0, 3, "hero_idle_4");

    public static final TextureFrame[] IDLE_5_FRAMES = FrameLoader.loadFrames(0, 3, "hero_idle_5");

    public static final TextureFrame[] VICTORY_FRAMES = FrameLoader.loadFrames(0, 3, "hero_victory");

    /**
     * Starts on POSE_8, the idle pose for the middle aim sector, and passes 4 to setFrameDelay,
     * the same value HeroLeg uses.
     */
    public HeroAttack(final Animation[] frames)
    {
        super(frames);
        play(POSE_8);
        setFrameDelay(4);
    }
}
