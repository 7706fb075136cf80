package com.solbelor.glengine3d.engine.event.input;

/**
 * Stand-in for the engine's ClickListener.
 */
public interface ClickListener
{
    void onClick(float x, float y);
}
