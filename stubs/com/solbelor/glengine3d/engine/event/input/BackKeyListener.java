package com.solbelor.glengine3d.engine.event.input;

/**
 * Stand-in for the engine's BackKeyListener.
 */
public interface BackKeyListener
{
    boolean onBackKey();
}
