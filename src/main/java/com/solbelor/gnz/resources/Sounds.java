package com.solbelor.gnz.resources;

import com.solbelor.glengine3d.engine.audio.SoundManager;

/**
 * The named sound effects; each plays through the SoundManager.
 */
public class Sounds
{
    public static final Sounds victory = new Sounds("victory");

    private final String name;

    private Sounds(String name)
    {
        this.name = name;
    }

    public void play()
    {
        SoundManager.getInstance().play(name);
    }
}
