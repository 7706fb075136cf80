package com.solbelor.glengine3d.log;

import android.util.Log;

/**
 * Stand-in for the engine's logger: writes to the Android log.
 */
public class Logger
{
    public static void log(String message)
    {
        Log.d("glengine3d", message);
    }
}
