package com.solbelor.glengine3d.config;

/**
 * Stand-in for the engine's render options; nothing is drawn here, so they are only kept.
 */
public class RenderOptions
{
    public static boolean showFps;
    public static boolean showLog;
}
