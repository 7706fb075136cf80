package com.solbelor.gnz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: launches the app under Robolectric as a launcher would, lets it
 * load and run a second of frames, then prints the scene it shows and any region it looked up that was not loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void start()
    {
        GameRun run = GameRun.launch();
        run.frames(60);
        System.out.println("=== The scene ===");
        System.out.print(GameRun.describe());
        System.out.println("=== Regions looked up and not loaded ===");
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            if (item.msg.startsWith("null texture"))
                System.out.println(item.msg);
    }
}
