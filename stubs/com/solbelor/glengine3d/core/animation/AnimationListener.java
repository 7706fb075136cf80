package com.solbelor.glengine3d.core.animation;

/**
 * Stand-in for the engine's AnimationListener.
 */
public interface AnimationListener
{
    void onFinished();
}
