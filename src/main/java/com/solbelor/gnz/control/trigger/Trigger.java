package com.solbelor.gnz.control.trigger;

/**
 * The gun's trigger: pressed by a touch on the hero, released when the last pointer lifts.
 */
public class Trigger
{
    private static boolean pressed;

    public static void press()
    {
        pressed = true;
    }

    public static void release()
    {
        pressed = false;
    }

    public static boolean isPressed()
    {
        return pressed;
    }
}
