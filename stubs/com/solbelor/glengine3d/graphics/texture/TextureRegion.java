package com.solbelor.glengine3d.graphics.texture;

/**
 * Stand-in for the engine's texture region: a named rectangle of a texture; its width and height
 * are the size a sprite of it has on screen, in design units.
 */
public class TextureRegion
{
    private final String name;
    private final Texture texture;
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public TextureRegion(String name, Texture texture, float x, float y, float width, float height)
    {
        this.name = name;
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public String getName()
    {
        return name;
    }

    public Texture getTexture()
    {
        return texture;
    }

    public float getWidth()
    {
        return width;
    }

    public float getHeight()
    {
        return height;
    }
}
