package com.solbelor.glengine3d.core.scene.node.text;

import com.solbelor.glengine3d.engine.scene.node.Node;

/**
 * Stand-in for the engine's text node: a node holding a line of text.
 */
public class TextNode extends Node
{
    private String text = "";

    public void setText(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }
}
