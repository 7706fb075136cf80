package com.solbelor.glengine3d.engine.scene.node.sprite;

import com.solbelor.glengine3d.engine.scene.node.Node;
import com.solbelor.glengine3d.graphics.texture.TextureRegion;

/**
 * Stand-in for the engine's sprite: a node showing a texture region, sized as the region.
 */
public class Sprite extends Node
{
    private TextureRegion texture;

    public Sprite()
    {
    }

    public Sprite(TextureRegion texture)
    {
        setTexture(texture);
    }

    public TextureRegion getTexture()
    {
        return texture;
    }

    public void setTexture(TextureRegion texture)
    {
        this.texture = texture;
        if (texture != null)
            setSize(texture.getWidth(), texture.getHeight());
    }
}
