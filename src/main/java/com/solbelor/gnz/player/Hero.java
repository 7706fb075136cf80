package com.solbelor.gnz.player;

import com.solbelor.glengine3d.core.input.TouchEvent;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.gnz.control.trigger.Trigger;
import com.solbelor.gnz.resources.TextureLoader;
import com.solbelor.gnz.stage.SaleConfig;

/**
 * A hero's sprite. A press above y 90 pulls the gun's trigger.
 */
public class Hero extends Sprite
{
    public final HeroInfo info;
    public final int iconId;
    public final float left;
    public final float top;
    public final float heroX;
    public final float heroY;

    public Hero(HeroInfo info)
    {
        super(TextureLoader.getTexture(info.texture));
        this.info = info;
        iconId = info.iconId;
        left = info.left;
        top = info.top;
        heroX = left + getWidth() / 2;
        heroY = top + getHeight() / 2;
    }

    /** A newly selected hero starts with the trigger released. */
    public void onSelected()
    {
        Trigger.release();
    }

    public void onTouch(TouchEvent touch)
    {
        int action = touch.getAction();
        if ((action == 0 || action == 5) && touch.getY() > 90)
        {
            Trigger.press();
            SaleConfig.fireState = 1;
        }
    }

    /** The id of another pointer of touch still down, or -1. */
    public static int nextPointerId(TouchEvent touch, int id)
    {
        for (int i = 0; i < touch.getPointerCount(); i++)
        {
            if (touch.getPointerId(i) != id)
                return touch.getPointerId(i);
        }
        return -1;
    }
}
