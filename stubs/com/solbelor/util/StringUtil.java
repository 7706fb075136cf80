package com.solbelor.util;

/**
 * Stand-in for the maker's shared string helpers (the members the game calls).
 */
public class StringUtil
{
    public static boolean isNotEmpty(String text)
    {
        return text != null && text.length() > 0;
    }
}
