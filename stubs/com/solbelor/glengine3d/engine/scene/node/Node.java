package com.solbelor.glengine3d.engine.scene.node;

import com.solbelor.glengine3d.core.animation.AnimationListener;
import com.solbelor.glengine3d.core.animation.Tween;
import com.solbelor.glengine3d.core.event.touch.TouchInterceptor;
import com.solbelor.glengine3d.core.input.TouchEvent;
import com.solbelor.glengine3d.core.render.Renderer;
import com.solbelor.glengine3d.core.scene.node.Container;
import com.solbelor.glengine3d.engine.event.UpdateListener;
import com.solbelor.glengine3d.engine.event.input.BackKeyListener;
import com.solbelor.glengine3d.engine.event.input.ClickListener;
import com.solbelor.glengine3d.engine.event.input.TouchDownListener;
import com.solbelor.glengine3d.engine.event.input.TouchUpListener;

import java.util.ArrayList;

/**
 * Stand-in for the engine's scene node. A node's position is its centre relative to its parent's
 * centre (a root's parent is the screen's centre), in design units with y up. Each frame a
 * visible node runs its update listener, its animations and its velocity, then its children's.
 * A touch goes to the topmost visible, touch-enabled node that holds it; consumeTouch stops it
 * there, a modal node or a touch interceptor takes it all.
 */
public class Node extends Container
{
    public static class Color
    {
        public float red = 1, green = 1, blue = 1, alpha = 1;
    }

    public final Color color = new Color();
    private float x, y, width, height, scale = 1, rotation;
    private float velocityX, velocityY, accelerationX, accelerationY;
    private boolean visible = true, touchEnabled = true, consumeTouch, modal;
    private ClickListener clickListener;
    private TouchDownListener touchDownListener;
    private TouchUpListener touchUpListener;
    private BackKeyListener backKeyListener;
    private UpdateListener updateListener;
    private TouchInterceptor touchInterceptor;
    private AnimationListener animationListener;
    private final ArrayList<Tween> tweens = new ArrayList<Tween>();

    public void setPosition(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public void setCenter(float x, float y)
    {
        setPosition(x, y);
    }

    public void moveBy(float dx, float dy)
    {
        setPosition(x + dx, y + dy);
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }

    public void setSize(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    public float getWidth()
    {
        return width;
    }

    public float getHeight()
    {
        return height;
    }

    public void setScale(float scale)
    {
        this.scale = scale;
    }

    public float getScale()
    {
        return scale;
    }

    public void setRotation(float degrees)
    {
        rotation = degrees;
    }

    /** Turns the node by degrees; nothing is drawn here, so the pivot is not kept. */
    public void rotate(float degrees, float pivotX, float pivotY)
    {
        rotation += degrees;
    }

    public float getRotation()
    {
        return rotation;
    }

    public void setColor(float red, float green, float blue, float alpha)
    {
        color.red = red;
        color.green = green;
        color.blue = blue;
        color.alpha = alpha;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setTouchEnabled(boolean enabled)
    {
        touchEnabled = enabled;
    }

    public void setConsumeTouch(boolean consume)
    {
        consumeTouch = consume;
    }

    public void setModal(boolean modal)
    {
        this.modal = modal;
    }

    public void setTouchInterceptor(TouchInterceptor interceptor)
    {
        touchInterceptor = interceptor;
    }

    public void setOnClickListener(ClickListener listener)
    {
        clickListener = listener;
    }

    public void setOnTouchDownListener(TouchDownListener listener)
    {
        touchDownListener = listener;
    }

    public void setOnTouchUpListener(TouchUpListener listener)
    {
        touchUpListener = listener;
    }

    public void setOnBackKeyListener(BackKeyListener listener)
    {
        backKeyListener = listener;
    }

    public void setOnUpdateListener(UpdateListener listener)
    {
        updateListener = listener;
    }

    public void setAnimationListener(AnimationListener listener)
    {
        animationListener = listener;
    }

    public void setVelocity(float x, float y)
    {
        velocityX = x;
        velocityY = y;
    }

    public void setAcceleration(float x, float y)
    {
        accelerationX = x;
        accelerationY = y;
    }

    public void animate(Tween tween)
    {
        tween.apply(this);
        tweens.add(tween);
    }

    /** Puts the position, rotation, scale, colour, motion and animations back to their start. */
    public void reset()
    {
        setPosition(0, 0);
        rotation = 0;
        scale = 1;
        setColor(1, 1, 1, 1);
        setVelocity(0, 0);
        setAcceleration(0, 0);
        tweens.clear();
    }

    public void update()
    {
        if (!visible)
            return;
        if (updateListener != null)
            updateListener.onUpdate();
        if (!tweens.isEmpty())
        {
            for (Tween tween : new ArrayList<Tween>(tweens))
                if (tween.step(this))
                    tweens.remove(tween);
            if (tweens.isEmpty() && animationListener != null)
                animationListener.onFinished();
        }
        moveBy(velocityX, velocityY);
        velocityX += accelerationX;
        velocityY += accelerationY;
        for (Node child : new ArrayList<Node>(children))
            child.update();
    }

    public float getWorldX()
    {
        return (parent instanceof Node ? ((Node) parent).getWorldX() : Renderer.WIDTH / 2) + x;
    }

    public float getWorldY()
    {
        return (parent instanceof Node ? ((Node) parent).getWorldY() : Renderer.HEIGHT / 2) + y;
    }

    public boolean contains(float px, float py)
    {
        return Math.abs(px - getWorldX()) <= width * scale / 2 && Math.abs(py - getWorldY()) <= height * scale / 2;
    }

    /** Returns true when the touch stops at this node or below it. */
    public boolean dispatchTouch(TouchEvent event)
    {
        if (!visible)
            return false;
        boolean intercepted = touchInterceptor != null && touchInterceptor.intercept();
        if (touchEnabled)
        {
            if (!intercepted)
            {
                Node[] snapshot = children.toArray(new Node[0]);
                for (int i = snapshot.length - 1; i >= 0; i--)
                    if (snapshot[i].dispatchTouch(event))
                        return true;
            }
            if (intercepted || modal || contains(event.getX(), event.getY()))
            {
                onTouchEvent(event);
                if (consumeTouch)
                    return true;
            }
        }
        return intercepted || modal;
    }

    /** Runs the touch listeners: down on a press, up and click on a release. */
    public void onTouchEvent(TouchEvent event)
    {
        int action = event.getAction();
        if ((action == 0 || action == 5) && touchDownListener != null)
            touchDownListener.onTouchDown(event.getX(), event.getY());
        if (action == 1 || action == 6)
        {
            if (touchUpListener != null)
                touchUpListener.onTouchUp(event.getX(), event.getY());
            if (clickListener != null)
                clickListener.onClick(event.getX(), event.getY());
        }
    }

    /** Offers the back key to the topmost node with a listener first. */
    public boolean dispatchBackKey()
    {
        if (!visible)
            return false;
        Node[] snapshot = children.toArray(new Node[0]);
        for (int i = snapshot.length - 1; i >= 0; i--)
            if (snapshot[i].dispatchBackKey())
                return true;
        return backKeyListener != null && backKeyListener.onBackKey();
    }
}
