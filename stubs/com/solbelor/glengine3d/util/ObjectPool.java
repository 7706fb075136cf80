package com.solbelor.glengine3d.util;

import java.util.ArrayList;

/**
 * Stand-in for the engine's object pool: holds the free objects; obtain takes one out, free puts
 * one back.
 */
public class ObjectPool<T>
{
    private final ArrayList<T> free = new ArrayList<T>();

    public boolean isEmpty()
    {
        return free.isEmpty();
    }

    public void add(T object)
    {
        free.add(object);
    }

    public T obtain()
    {
        return free.remove(free.size() - 1);
    }

    public void free(T object)
    {
        free.add(object);
    }
}
