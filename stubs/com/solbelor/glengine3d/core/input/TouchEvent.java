package com.solbelor.glengine3d.core.input;

/**
 * Stand-in for the engine's touch event: a MotionEvent in design units (854 x 480, origin bottom
 * left, y up). Actions are MotionEvent's masked actions; getX() and getY() are the action
 * pointer's position.
 */
public class TouchEvent
{
    private final int action;
    private final int actionIndex;
    private final int[] ids;
    private final float[] xs;
    private final float[] ys;

    public TouchEvent(int action, int actionIndex, int[] ids, float[] xs, float[] ys)
    {
        this.action = action;
        this.actionIndex = actionIndex;
        this.ids = ids;
        this.xs = xs;
        this.ys = ys;
    }

    public int getAction()
    {
        return action;
    }

    public int getActionPointerId()
    {
        return ids[actionIndex];
    }

    public int getPointerCount()
    {
        return ids.length;
    }

    public int getPointerId(int index)
    {
        return ids[index];
    }

    public float getX(int index)
    {
        return xs[index];
    }

    public float getY(int index)
    {
        return ys[index];
    }

    public float getX()
    {
        return xs[actionIndex];
    }

    public float getY()
    {
        return ys[actionIndex];
    }
}
