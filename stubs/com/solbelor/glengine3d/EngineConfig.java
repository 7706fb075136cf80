package com.solbelor.glengine3d;

/**
 * Stand-in for the engine's configuration: the switches the game sets before the engine starts.
 */
public class EngineConfig
{
    public static boolean debug;
    private static boolean fullScreen;

    public static void setFullScreen(boolean value)
    {
        fullScreen = value;
    }

    public static boolean isFullScreen()
    {
        return fullScreen;
    }
}
