package com.solbelor.glengine3d.core.time;

import android.os.SystemClock;

/**
 * Stand-in for the engine's frame clock: getDelta is the current frame's length in seconds.
 */
public class Clock
{
    private static long last;
    private static float delta;

    public static void tick()
    {
        long now = SystemClock.uptimeMillis();
        delta = last == 0 ? 0 : (now - last) / 1000f;
        last = now;
    }

    public static float getDelta()
    {
        return delta;
    }
}
