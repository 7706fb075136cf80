package com.solbelor.util;

/**
 * Stand-in for the maker's shared app helpers: there is no ad service here, so ads are disabled.
 */
public class AppUtil
{
    public static boolean isAdDisabled()
    {
        return true;
    }
}
