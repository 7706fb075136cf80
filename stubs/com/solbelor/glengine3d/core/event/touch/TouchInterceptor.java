package com.solbelor.glengine3d.core.event.touch;

/**
 * Stand-in for the engine's TouchInterceptor.
 */
public interface TouchInterceptor
{
    boolean intercept();
}
