package com.solbelor.glengine3d.core.render;

/**
 * Stand-in for the engine's render configuration; nothing is drawn here, so it is only kept.
 */
public class RenderConfig
{
    public static boolean useVbo;
}
