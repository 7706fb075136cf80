package com.solbelor.gnz.data;

/**
 * The stages in play order, each a region as in TextureLoader's tables.
 */
public class Stages
{
    private static final String[] regions = { "us", "europe", "egypt" };

    public static int count()
    {
        return regions.length;
    }

    /** stage itself, or -1 past the last stage. */
    public static int find(int stage)
    {
        return stage < regions.length ? stage : -1;
    }

    public static String mapName(int stage)
    {
        return "maps_" + regions[stage] + "_1";
    }
}
