/*
 * Copies every key of the player preferences into a Properties file in app-private storage,
 * writing values as text, so gems 12 is stored as gems=12.
 */
package com.solbelor.gnz.storage;

import com.solbelor.gnz.data.PlayerData;
import com.solbelor.gnz.qihujd.GameActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

public class SaveManager
{
    public static final String BACKUP_FILE = "player_backup";

    /** Copies the saved player data to the backup file. */
    public static void backup() throws IOException
    {
        Properties backup = new Properties();
        // Mode 0 is MODE_PRIVATE; with PlayerData's name this reads the file that PlayerData.save
        // writes.
        for (Map.Entry<String, ?> entry : GameActivity.instance
                .getSharedPreferences(PlayerData.PREFERENCES, 0).getAll().entrySet())
            backup.setProperty(entry.getKey(), String.valueOf(entry.getValue()));
        OutputStream out = GameActivity.instance.openFileOutput(BACKUP_FILE, 0);
        try
        {
            backup.store(out, null);
        }
        finally
        {
            out.close();
        }
    }
}
