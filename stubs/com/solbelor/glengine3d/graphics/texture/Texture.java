package com.solbelor.glengine3d.graphics.texture;

/**
 * Stand-in for the engine's texture: no GL object, only the image's name and size.
 */
public class Texture
{
    private final String name;
    private final int width;
    private final int height;

    public Texture(String name, int width, int height)
    {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public String getName()
    {
        return name;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }
}
