package com.solbelor.glengine3d.core.render;

import com.solbelor.glengine3d.core.input.TouchEvent;
import com.solbelor.glengine3d.engine.scene.node.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's renderer. Nothing is drawn: it keeps the layers (root nodes, centred
 * on the 854 x 480 design screen), updates them each frame and hands them touches and the back
 * key, the topmost layer first. Each GLGameActivity makes a new one.
 */
public class Renderer
{
    public static final float WIDTH = 854;
    public static final float HEIGHT = 480;
    private static Renderer instance;
    private final ArrayList<Node> layers = new ArrayList<Node>();

    public Renderer()
    {
        instance = this;
    }

    public static Renderer getInstance()
    {
        return instance;
    }

    public Node createLayer(String name)
    {
        Node layer = new Node();
        layers.add(layer);
        return layer;
    }

    public void setClearColor(float red, float green, float blue, float alpha)
    {
    }

    public List<Node> getLayers()
    {
        return layers;
    }

    public void update()
    {
        for (Node layer : new ArrayList<Node>(layers))
            layer.update();
    }

    public boolean dispatchTouch(TouchEvent event)
    {
        for (int i = layers.size() - 1; i >= 0; i--)
            if (layers.get(i).dispatchTouch(event))
                return true;
        return false;
    }

    public boolean dispatchBackKey()
    {
        for (int i = layers.size() - 1; i >= 0; i--)
            if (layers.get(i).dispatchBackKey())
                return true;
        return false;
    }
}
