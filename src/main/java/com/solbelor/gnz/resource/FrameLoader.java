package com.solbelor.gnz.resource;

import com.solbelor.glengine3d.core.scene.node.text.TextNode;
import com.solbelor.glengine3d.graphics.texture.Frame;
import com.solbelor.glengine3d.graphics.texture.TextureFrame;
import com.solbelor.gnz.resources.TextureLoader;

/**
 * Builds animation frames from the loaded regions named name_0, name_1, ...
 */
public class FrameLoader
{
    /** Frames first to last, both included. */
    public static TextureFrame[] loadFrames(int first, int last, String name)
    {
        TextureFrame[] frames = new TextureFrame[last - first + 1];
        for (int i = 0; i < frames.length; i++)
            frames[i] = new TextureFrame(TextureLoader.getTexture(name + "_" + (first + i)));
        return frames;
    }

    /** count frames from first on. */
    public static Frame[] load(int first, int count, String name)
    {
        return loadFrames(first, first + count - 1, name);
    }

    public static TextNode createLabel()
    {
        return new TextNode();
    }
}
