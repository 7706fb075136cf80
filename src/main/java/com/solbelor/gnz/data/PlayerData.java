/*
 * Mirrors the player's gems, coins and purchase flag in static fields: load copies them out of the
 * private preferences file named PREFERENCES and save writes them back, so changes made between
 * the two live only in memory.
 */
package com.solbelor.gnz.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's purse, kept in SharedPreferences.
 */
public class PlayerData
{
    public static final String PREFERENCES = "player";
    public static int gems;
    public static int coins;
    public static boolean purchased;

    public static void load(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        gems = preferences.getInt("gems", 0);
        coins = preferences.getInt("coins", 0);
        purchased = preferences.getBoolean("purchased", false);
    }

    public static void save(Context context)
    {
        // commit writes synchronously, and its success result is not checked.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt("gems", gems)
                .putInt("coins", coins)
                .putBoolean("purchased", purchased)
                .commit();
    }
}
