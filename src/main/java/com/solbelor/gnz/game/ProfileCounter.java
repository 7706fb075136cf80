package com.solbelor.gnz.game;

/**
 * Running count of the zombies a Profile has added up so far.
 */
public class ProfileCounter
{
    public static int count;
}
