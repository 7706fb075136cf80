package com.solbelor.glengine3d.framework;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the engine's game callbacks, called by GLGameActivity in this order: onGLCreated,
 * onReady, onLoadResources, onLoadFinished.
 */
public interface GameCallbacks
{
    void onGLCreated(GL10 gl);

    void onReady();

    void onLoadResources();

    void onLoadFinished();

    void onExit();
}
