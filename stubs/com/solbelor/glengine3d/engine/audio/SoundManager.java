package com.solbelor.glengine3d.engine.audio;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Stand-in for the engine's audio device: holds the music and sound switches and the loaded
 * effects, and keeps the effects it played while sound was on.
 */
public class SoundManager
{
    private static final SoundManager instance = new SoundManager();
    private boolean musicEnabled = true;
    private boolean soundEnabled = true;
    private final HashSet<String> loaded = new HashSet<String>();
    private final ArrayList<String> played = new ArrayList<String>();

    public static SoundManager getInstance()
    {
        return instance;
    }

    public void enableMusic()
    {
        musicEnabled = true;
    }

    public void disableMusic()
    {
        musicEnabled = false;
    }

    public void enableSound()
    {
        soundEnabled = true;
    }

    public void disableSound()
    {
        soundEnabled = false;
    }

    public boolean isMusicEnabled()
    {
        return musicEnabled;
    }

    public boolean isSoundEnabled()
    {
        return soundEnabled;
    }

    public void load(String name)
    {
        loaded.add(name);
    }

    /**
     * Nothing sounds here: play only records a loaded name while sound is on, unlike the engine,
     * which plays the effect.
     */
    public void play(String name)
    {
        if (soundEnabled && loaded.contains(name))
            played.add(name);
    }

    public List<String> getPlayed()
    {
        return played;
    }

    public void release()
    {
        loaded.clear();
    }
}
