package com.solbelor.glengine3d.engine.event.input;

/**
 * Stand-in for the engine's TouchUpListener.
 */
public interface TouchUpListener
{
    void onTouchUp(float x, float y);
}
