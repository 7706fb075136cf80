package com.solbelor.glengine3d.engine.scene.node.panel;

import com.solbelor.glengine3d.engine.scene.node.Node;

/**
 * Stand-in for the engine's panel: a plain coloured rectangle of a given size.
 */
public class Panel extends Node
{
    public Panel(float width, float height)
    {
        setSize(width, height);
    }
}
