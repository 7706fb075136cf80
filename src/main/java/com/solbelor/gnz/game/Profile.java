package com.solbelor.gnz.game;

import com.solbelor.gnz.stage.StageProgress;

/**
 * One difficulty's wave set (0 normal, 1 hard, 2 hell) with the number of zombies in it.
 */
public class Profile
{
    public final int zombieCount;

    public Profile(int difficulty)
    {
        for (int[][] level : StageProgress.allWaves[difficulty])
            for (int[] wave : level)
                for (int i = 1; i < wave.length; i += 2)
                    ProfileCounter.count += wave[i];
        zombieCount = ProfileCounter.count;
    }
}
