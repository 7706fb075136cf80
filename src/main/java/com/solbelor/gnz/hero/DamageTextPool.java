/*
 * Keeps a shared pool of text labels for damage numbers. initPool must run before obtain. obtain
 * builds a new label and attaches it to the given parent only when the pool reports empty, and
 * recycle hands a label back for reuse.
 */
package com.solbelor.gnz.hero;

import com.solbelor.glengine3d.core.scene.node.Container;
import com.solbelor.glengine3d.core.scene.node.text.TextNode;
import com.solbelor.glengine3d.util.ObjectPool;
import com.solbelor.gnz.resource.FrameLoader;

public class DamageTextPool
{
    private static ObjectPool<TextNode> pool;

    public static void initPool()
    {
        pool = new ObjectPool<TextNode>();
    }

    public static TextNode obtain(final Container parent)
    {
        if (pool.isEmpty())
        {
            TextNode label = FrameLoader.createLabel();
            pool.add(label);
            parent.addChild(label);
        }
        TextNode damageText = pool.obtain();
        damageText.reset();
        return damageText;
    }

    public static void recycle(TextNode damageText)
    {
        pool.free(damageText);
    }

}
