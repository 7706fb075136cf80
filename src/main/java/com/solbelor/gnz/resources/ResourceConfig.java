/*
 * Passes each name in the sounds string array to the shared SoundManager in array order; an empty
 * array loads nothing.
 */
package com.solbelor.gnz.resources;

import android.content.Context;

import com.solbelor.glengine3d.engine.audio.SoundManager;
import com.solbelor.gnz.qihujd.R;

/**
 * Loads the sound effects that res/values/config.xml lists.
 */
public class ResourceConfig
{
    public static void load(Context context)
    {
        for (String sound : context.getResources().getStringArray(R.array.sounds))
            SoundManager.getInstance().load(sound);
    }
}
