package com.solbelor.gnz.sync;

import com.solbelor.gnz.data.PlayerData;
import com.solbelor.gnz.qihujd.GameActivity;

public class DataRefresher
{
    /** Reads the saved player data back. */
    public static void refresh()
    {
        PlayerData.load(GameActivity.instance);
    }
}
