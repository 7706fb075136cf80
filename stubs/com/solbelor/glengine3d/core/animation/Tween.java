package com.solbelor.glengine3d.core.animation;

import com.solbelor.glengine3d.engine.scene.node.Node;

/**
 * Stand-in for the engine's frame-counted animation: moves a node's position or colour from key
 * to key, frames[i] frames from key i to key i + 1.
 */
public class Tween
{
    private final int[] frames;
    private final float[][] keys;
    private final boolean color;
    private int segment;
    private int frame;

    public Tween(int[] frames, float[][] keys, boolean color)
    {
        this.frames = frames;
        this.keys = keys;
        this.color = color;
    }

    public void apply(Node node)
    {
        float t = (float) frame / frames[segment];
        float[] from = keys[segment];
        float[] to = keys[segment + 1];
        float[] v = new float[from.length];
        for (int i = 0; i < v.length; i++)
            v[i] = from[i] + (to[i] - from[i]) * t;
        if (color)
            node.setColor(v[0], v[1], v[2], v[3]);
        else
            node.setPosition(v[0], v[1]);
    }

    /** Advances one frame; returns true once the last key is reached. */
    public boolean step(Node node)
    {
        frame++;
        apply(node);
        if (frame >= frames[segment])
        {
            segment++;
            frame = 0;
        }
        return segment >= frames.length;
    }
}
