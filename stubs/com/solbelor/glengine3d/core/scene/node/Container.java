package com.solbelor.glengine3d.core.scene.node;

import com.solbelor.glengine3d.engine.scene.node.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's container: the base of every node, holding its children in drawing
 * order (the last child is drawn on top).
 */
public class Container
{
    protected final ArrayList<Node> children = new ArrayList<Node>();
    protected Container parent;

    public void addChild(Node child)
    {
        child.removeSelf();
        child.parent = this;
        children.add(child);
    }

    public void removeAllChildren()
    {
        for (Node child : children)
            child.parent = null;
        children.clear();
    }

    public void removeSelf()
    {
        if (parent != null)
        {
            parent.children.remove(this);
            parent = null;
        }
    }

    public Container getParent()
    {
        return parent;
    }

    public List<Node> getChildren()
    {
        return children;
    }
}
