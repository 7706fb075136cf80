package com.solbelor.glengine3d.engine.event.input;

/**
 * Stand-in for the engine's TouchDownListener.
 */
public interface TouchDownListener
{
    void onTouchDown(float x, float y);
}
