package com.solbelor.gnz.game;

public class GameFlags
{
    /** Whether the running stage takes touches. */
    public static boolean enabled = true;
    /** The region being played: 0 us, 1 europe, 2 egypt. */
    public static int stage;
}
