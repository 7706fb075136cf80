/*
 * Plays the sound named click through the shared SoundManager.
 */
package com.solbelor.gnz.resources.sound;

import com.solbelor.glengine3d.engine.audio.SoundManager;

public class ClickSound
{
    public static void play()
    {
        SoundManager.getInstance().play("click");
    }
}
