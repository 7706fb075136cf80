package com.solbelor.glengine3d.graphics.texture;

/**
 * Stand-in for the engine's sprite animation frame: a Frame that an Animation plays.
 */
public class TextureFrame extends Frame
{
    public TextureFrame(TextureRegion region)
    {
        super(region);
    }
}
