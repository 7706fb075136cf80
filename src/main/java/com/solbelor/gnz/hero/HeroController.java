/*
 * Places and drives the player's hero on screen: a pivot node holds the selected Hero, while
 * separate leg and arm sprites show the aim pose. onTouch forwards every event to the current hero
 * and lets one tracked pointer steer aimAt. aimAt turns a touch point into an angle around a fixed
 * arm pivot, picks one of five sectors for the legs and arms, and rotates the arms by the change
 * since the last call. Hero switching walks SaleConfig.heroIndex through HeroRoster.slots and
 * updates HeroManager's current and previous ids, while showDamage draws floating labels from
 * DamageTextPool.
 */
package com.solbelor.gnz.hero;

import android.view.MotionEvent;

import com.solbelor.glengine3d.core.input.TouchEvent;
import com.solbelor.glengine3d.engine.scene.node.Node;
import com.solbelor.glengine3d.core.scene.node.text.TextNode;
import com.solbelor.glengine3d.core.animation.AnimationListener;
import com.solbelor.glengine3d.core.animation.AnimationManager;
import com.solbelor.gnz.control.trigger.Trigger;
import com.solbelor.gnz.game.scene.GameData;
import com.solbelor.gnz.player.Hero;
import com.solbelor.gnz.player.HeroInfo;
import com.solbelor.gnz.player.HeroManager;
import com.solbelor.gnz.player.HeroSlot;
import com.solbelor.gnz.stage.HeroRoster;
import com.solbelor.gnz.stage.SaleConfig;

public class HeroController extends Node
{
    /**
     * Legs and arms are children of this node, not of aimPivot, so swapping heroes leaves them in
     * place.
     */
    private HeroLeg legs;
    private HeroAttack arms;

    /**
     * Pointer id that currently steers the aim, or -1 when no pointer owns it.
     */
    private int touchId = -1;

    /**
     * Total rotation already applied to the arms, in degrees; aimAt rotates the arms by the
     * difference from this value.
     */
    private float lastAngle = 0f;

    public Hero currentHero;


    /**
     * switchHero empties this node before adding the new hero, so after each switch it holds one
     * hero.
     */
    public Node aimPivot = new Node();


    public HeroController(Node parent)
    {
        addChild(aimPivot);

        //legs animation
        legs = HeroFactory.buildLegs();
        //arm animation
        arms = HeroFactory.buildAttacks();


        // Takes the hero HeroManager already marks as current, without going through switchHero,
        // so the HUD icon and onSelected are not touched here.
        currentHero =  HeroManager.getHero(HeroManager.currentHeroId);


        aimPivot.addChild(currentHero);
        aimPivot.setPosition(0.0F, 0.0F);
        // Centres the hero on the middle of its own bounds; switchHero repeats this after each
        // swap.
        currentHero.setCenter(currentHero.left + currentHero.getWidth() / 2.0F,
                currentHero.top + currentHero.getHeight() / 2.0F);

        addChild(legs);
        addChild(arms);
        legs.setPosition(56, -2);
        arms.setPosition(0.0F, 0.0F);


        // Attaches itself to the given parent and then creates the damage-text pool. showDamage
        // needs that pool, so the controller must be built before any damage is shown.
        parent.addChild(this);
        initPools();
    }

    public void initPools()
    {
        DamageTextPool.initPool();
    }

    /**
     * Puts the hero in its victory layout: middle leg pose, hidden hero pivot, arms unrotated and
     * moved to (341, 8), playing the victory frames of POSE_11.
     */
    public void resetPose()
    {
        legs.play(HeroLeg.LEG_POSE_3);
        aimPivot.setVisible(false);
        arms.setRotation(0.0F);
        arms.setPosition(341, 8);
        arms.play(HeroAttack.POSE_11);
    }

    /**
     * Steps SaleConfig.heroIndex forward, wrapping from the last slot to 0 and skipping null
     * slots. For example, with four slots and index 3, the next index tried is 0. Does nothing
     * while heroSwitchLocked is set.
     */
    public void nextHero()
    {
        if(!SaleConfig.heroSwitchLocked)
        {
        //find the next unlocked hero
        HeroSlot newHero = null;
        while (newHero == null)
        {
            SaleConfig.heroIndex++;
            if (SaleConfig.heroIndex == HeroRoster.slots.length)
                SaleConfig.heroIndex = 0;
            newHero = HeroRoster.slots[SaleConfig.heroIndex];
        }
        switchHero(newHero.heroId);
        }
    }

    /**
     * Works like nextHero in reverse: it steps backward and wraps from -1 to the last slot index.
     */
    public void previousHero()
    {
        if(!SaleConfig.heroSwitchLocked)
        {
        //find the previous unlocked hero
        HeroSlot newHero = null;
        while (newHero == null)
        {
            SaleConfig.heroIndex--;
            if (SaleConfig.heroIndex < 0)
                SaleConfig.heroIndex = HeroRoster.slots.length - 1;
            newHero = HeroRoster.slots[SaleConfig.heroIndex];
        }
        switchHero(newHero.heroId);
        }
    }


    /**
     * Passes hero id 0 straight to switchHero, not a roster index, and leaves SaleConfig.heroIndex
     * unchanged.
     */
    public void selectFirstHero()
    {
        selectHero(0);
    }

    public void selectHero(int heroId)
    {
        switchHero(heroId);
    }

    /**
     * Order matters here. The previous id is saved before the current one is overwritten. The
     * pivot is emptied before the new hero is reset and added, so it holds only the new hero when
     * onSelected runs.
     */
    private void switchHero(int heroId)
    {
        HeroManager.previousHeroId = HeroManager.currentHeroId;
        HeroManager.currentHeroId = heroId;

        currentHero =  HeroManager.getHero(HeroManager.currentHeroId);

        // Requires GameData.instance and its hud to exist whenever a hero is switched.
        GameData.instance.hud.setIcon(currentHero.iconId);
        aimPivot.removeAllChildren();
        currentHero.reset();
        aimPivot.addChild(currentHero);
        currentHero.setCenter(currentHero.left + currentHero.getWidth() / 2.0F, currentHero.top + currentHero.getHeight() / 2.0F);
        currentHero.onSelected();
    }

    /**
     * Takes a label from the pool and shows the amount between a minus sign and a dollar sign, so
     * damage 25 reads -25$. When the colour animation finishes, the listener hides the label and
     * returns it to the pool, so labels are reused rather than built again.
     */
    public void showDamage(final int damage)
    {
        final TextNode text = DamageTextPool.obtain(this);
        text.setText("-" + damage + "$");
        text.setVisible(true);
        text.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        text.setAnimationListener(new AnimationListener()
        {
            @Override
            public void onFinished()
            {
                text.setVisible(false);
                DamageTextPool.recycle(text);
            }
        });
        // Fades only the alpha, from 1 to 0.5, with 40 as the single duration entry.
        AnimationManager.getInstance().animateColor(text, new int[]{40}, new float[][]{new float[]{1.0F, 1.0F, 1.0F, 1.0F}, new float[]{1.0F, 1.0F, 1.0F, 0.5F}});
        // Starts at the controller's position offset by -60 in x and +60 in y, then drifts with
        // velocity (-3.5, 8) while an acceleration of -1.5 changes its y speed.
        text.setCenter(getX() - 60.0F, getY() + 60.0F);
        text.setVelocity(-3.5F, 8.0F);
        text.setAcceleration(0.0F, -1.5F);
    }



    /**
     * Every event reaches the current hero first, whatever its position; the aiming logic below
     * only adds to that.
     */
    public void onTouch(TouchEvent touch)
    {
        currentHero.onTouch(touch);

        // only touches above y = 90 aim the hero
        if (touch.getY() > 90)
        {
            switch (touch.getAction())
            {
                // Down and pointer-down fall through to move on purpose. They claim touchId only
                // when no pointer owns the aim, then aim at the owning pointer like a move.
                // Touches at y 90 or below never claim it.
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (touchId == -1)
                        touchId = touch.getActionPointerId();
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < touch.getPointerCount(); i++)
                    {
                        if (touchId == touch.getPointerId(i))
                            aimAt(touch.getX(i), touch.getY(i), true);
                    }
                    break;
            }
        }

        // When the pointer that owns the aim lifts, ownership passes to whatever
        // Hero.nextPointerId returns. The arms are aimed once more at the event's primary
        // coordinates with fire off, which selects an idle pose. If no pointer is left (-1),
        // firing stops: fireState goes to 0 and the trigger is released.
        if ((touch.getAction() == MotionEvent.ACTION_POINTER_UP || touch.getAction() == MotionEvent.ACTION_UP) && touchId == touch.getActionPointerId())
        {
            touchId = Hero.nextPointerId(touch, touchId);
            aimAt(touch.getX(), touch.getY(), false);

            if (touchId == -1)
            {
                SaleConfig.fireState = 0;
                Trigger.release();
            }
        }

    }

    /**
     * These getters read the current hero, so their results change after each switchHero.
     */
    public float getHeroX()
    {
        return currentHero.heroX;
    }

    public HeroInfo getHeroData()
    {
        return currentHero.info;
    }

    public float getHeroY()
    {
        return currentHero.heroY;
    }

    public void aimAt(float x, float y, boolean fire)
    {
        // angle around the arm pivot at (427, 20)
        float deltaY = y - 20;
        float deltaX = x - 427;
        // Subtracting 90 makes a point straight along +y from the pivot read as 0. For example,
        // (427, 120) gives atan2(100, 0) = 90 and so angle 0, the middle sector, while (527, 20)
        // gives 0 - 90 = -90, the lowest sector.
        float angle = (float) (Math.atan2(deltaY, deltaX) * 180 / Math.PI) - 90;


        // Five 36-degree sectors from 90 down to -90 each set a leg pose and either attack pose 1
        // to 5 when firing or idle pose 6 to 10 otherwise. Bounds are inclusive at both ends, so
        // an angle on a boundary such as 54 matches two blocks, and the later block's poses are
        // left playing. Angles outside -90 to 90 match no block and keep the current poses.
        // arms.play is called only when the pose differs, so a stream of move events doesn't call
        // it again for the same pose.
        if (angle <= 90 && angle >= 54)
        {
            legs.play(HeroLeg.LEG_POSE_5);
            if (fire)
            {
                if (arms.getCurrentAnimation() != HeroAttack.POSE_5)
                    arms.play(HeroAttack.POSE_5);
            } else
            {
                if (arms.getCurrentAnimation() != HeroAttack.POSE_10)
                    arms.play(HeroAttack.POSE_10);
            }
        }

        if (angle <= 54 && angle >= 18)
        {
            legs.play(HeroLeg.LEG_POSE_4);
            if (fire)
            {
                if (arms.getCurrentAnimation() != HeroAttack.POSE_4)
                    arms.play(HeroAttack.POSE_4);
            } else
            {
                if (arms.getCurrentAnimation() != HeroAttack.POSE_9)
                    arms.play(HeroAttack.POSE_9);
            }
        }

        if (angle <= 18 && angle >= -18)
        {
            legs.play(HeroLeg.LEG_POSE_3);
            if (fire)
            {
                if (arms.getCurrentAnimation() != HeroAttack.POSE_3)
                    arms.play(HeroAttack.POSE_3);
            } else
            {
                if (arms.getCurrentAnimation() != HeroAttack.POSE_8)
                    arms.play(HeroAttack.POSE_8);
            }
        }

        if (angle <= -18 && angle >= -54)
        {
            legs.play(HeroLeg.LEG_POSE_2);
            if (fire)
            {
                if (arms.getCurrentAnimation() != HeroAttack.POSE_2)
                    arms.play(HeroAttack.POSE_2);
            } else
            {
                if (arms.getCurrentAnimation() != HeroAttack.POSE_7)
                    arms.play(HeroAttack.POSE_7);
            }
        }

        if (angle <= -54 && angle >= -90)
        {
            legs.play(HeroLeg.LEG_POSE_1);
            if (fire)
            {
                if (arms.getCurrentAnimation() != HeroAttack.POSE_1)
                    arms.play(HeroAttack.POSE_1);
            } else
            {
                if (arms.getCurrentAnimation() != HeroAttack.POSE_6)
                    arms.play(HeroAttack.POSE_6);
            }
        }



        // Rotation is applied as a change about (427, 20), so lastAngle must be updated on every
        // call to keep the total equal to the latest angle. For example, an angle of 30 after 10
        // rotates the arms by 20.
        arms.rotate(angle - lastAngle, 427, 20);
        lastAngle = angle;
    }

}
