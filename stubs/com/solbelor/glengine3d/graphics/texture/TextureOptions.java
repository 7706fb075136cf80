package com.solbelor.glengine3d.graphics.texture;

/**
 * Stand-in for the engine's texture options; textures are never reloaded here, so it is only kept.
 */
public class TextureOptions
{
    public static boolean autoReload;
}
