package com.solbelor.gnz.game;

/**
 * Position within the running stage.
 */
public class Cursor
{
    public static int level;
    public static int wave;
    public static int slot;
}
