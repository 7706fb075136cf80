/*
 * Builds the hero's leg and arm sprites by wrapping shared frame arrays into keyed animations;
 * HeroController then switches between them by key.
 */
package com.solbelor.gnz.hero;

import com.solbelor.glengine3d.core.scene.node.sprite.animation.Animation;
import com.solbelor.glengine3d.graphics.texture.TextureFrame;

public class HeroFactory
{
    public static final HeroLeg buildLegs()
    {
        // Each leg pose is a one-frame animation: LEG_FRAMES index i becomes LEG_POSE_(i+1), so
        // LEG_FRAMES needs at least five entries.
        Animation[] animation = new Animation[]
                {
                        new Animation(new TextureFrame[]{HeroLeg.LEG_FRAMES[0]}, HeroLeg.LEG_POSE_1),
                        new Animation(new TextureFrame[]{HeroLeg.LEG_FRAMES[1]}, HeroLeg.LEG_POSE_2),
                        new Animation(new TextureFrame[]{HeroLeg.LEG_FRAMES[2]}, HeroLeg.LEG_POSE_3),
                        new Animation(new TextureFrame[]{HeroLeg.LEG_FRAMES[3]}, HeroLeg.LEG_POSE_4),
                        new Animation(new TextureFrame[]{HeroLeg.LEG_FRAMES[4]}, HeroLeg.LEG_POSE_5)
                };
        return new HeroLeg(animation);
    }

    public final static HeroAttack buildAttacks()
    {
        // Array order follows the key numbers. Attack and idle sets are offset by five, so aim
        // sector n's firing pose is POSE_n and its idle pose is POSE_n plus 5. POSE_11 holds the
        // victory frames that resetPose plays.
        Animation[] animation = new Animation[]
                {
                        new Animation(HeroAttack.ATTACK_1_FRAMES, HeroAttack.POSE_1),
                        new Animation(HeroAttack.ATTACK_2_FRAMES, HeroAttack.POSE_2),
                        new Animation(HeroAttack.ATTACK_3_FRAMES, HeroAttack.POSE_3),
                        new Animation(HeroAttack.ATTACK_4_FRAMES, HeroAttack.POSE_4),
                        new Animation(HeroAttack.ATTACK_5_FRAMES, HeroAttack.POSE_5),

                        new Animation(HeroAttack.IDLE_1_FRAMES, HeroAttack.POSE_6),
                        new Animation(HeroAttack.IDLE_2_FRAMES, HeroAttack.POSE_7),
                        new Animation(HeroAttack.IDLE_3_FRAMES, HeroAttack.POSE_8),
                        new Animation(HeroAttack.IDLE_4_FRAMES, HeroAttack.POSE_9),
                        new Animation(HeroAttack.IDLE_5_FRAMES, HeroAttack.POSE_10),

                        new Animation(HeroAttack.VICTORY_FRAMES, HeroAttack.POSE_11),
                };
        HeroAttack arms = new HeroAttack(animation);
        // Plays POSE_8 again after the constructor already did, keeping the arms on the middle
        // idle pose.
        arms.play(HeroAttack.POSE_8);
        return arms;
    }

}
