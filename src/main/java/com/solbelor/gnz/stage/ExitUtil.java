/*
 * Exit hooks: onExit writes PlayerData back to its preferences file, and release frees the shared
 * SoundManager.
 */
package com.solbelor.gnz.stage;

import android.app.Activity;

import com.solbelor.glengine3d.engine.audio.SoundManager;
import com.solbelor.gnz.data.PlayerData;

public class ExitUtil
{
    public static void onExit(Activity activity)
    {
        PlayerData.save(activity);
    }

    public static void release(Activity activity)
    {
        SoundManager.getInstance().release();
    }
}
