package com.solbelor.glengine3d.engine.event;

/**
 * Stand-in for the engine's UpdateListener.
 */
public interface UpdateListener
{
    void onUpdate();
}
