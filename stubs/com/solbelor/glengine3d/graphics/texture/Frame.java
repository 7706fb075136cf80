package com.solbelor.glengine3d.graphics.texture;

/**
 * Stand-in for the engine's animation frame: the region one frame shows.
 */
public class Frame
{
    public final TextureRegion region;

    public Frame(TextureRegion region)
    {
        this.region = region;
    }
}
