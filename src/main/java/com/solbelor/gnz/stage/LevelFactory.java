package com.solbelor.gnz.stage;

/**
 * Picks the wave set that levels are built from: the normal one.
 */
public class LevelFactory
{
    public static int[][][] waves;

    public static void init()
    {
        waves = StageProgress.allWaves[0];
    }
}
