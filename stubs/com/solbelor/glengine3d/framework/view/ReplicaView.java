package com.solbelor.glengine3d.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solbelor.glengine3d.core.input.TouchEvent;
import com.solbelor.glengine3d.core.render.Renderer;

/**
 * Stand-in for the engine's GL view: draws nothing; turns MotionEvents into TouchEvents in design
 * units (854 x 480, origin bottom left, y up) and hands them to the scene.
 */
public class ReplicaView extends View
{
    public ReplicaView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int count = event.getPointerCount();
        int[] ids = new int[count];
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++)
        {
            ids[i] = event.getPointerId(i);
            xs[i] = event.getX(i) * Renderer.WIDTH / getWidth();
            ys[i] = Renderer.HEIGHT - event.getY(i) * Renderer.HEIGHT / getHeight();
        }
        Renderer.getInstance().dispatchTouch(new TouchEvent(event.getActionMasked(), event.getActionIndex(), ids, xs, ys));
        return true;
    }
}
