package com.solbelor.glengine3d.core.animation;

import com.solbelor.glengine3d.engine.scene.node.Node;

/**
 * Stand-in for the engine's animation manager: starts frame-counted position and colour
 * animations on nodes; the node's AnimationListener hears when they end.
 */
public class AnimationManager
{
    private static final AnimationManager instance = new AnimationManager();

    public static AnimationManager getInstance()
    {
        return instance;
    }

    /** points holds x, y pairs: the start, then one key for each entry of frames. */
    public void animatePosition(Node node, int[] frames, float[] points)
    {
        float[][] keys = new float[points.length / 2][];
        for (int i = 0; i < keys.length; i++)
            keys[i] = new float[] { points[2 * i], points[2 * i + 1] };
        node.animate(new Tween(frames, keys, false));
    }

    /** colors holds r, g, b, a keys: the start, then one for each entry of frames. */
    public void animateColor(Node node, int[] frames, float[][] colors)
    {
        node.animate(new Tween(frames, colors, true));
    }
}
