/*
 * Holds the hero id for one place in the switching roster.
 */
package com.solbelor.gnz.player;

public class HeroSlot
{
    public final int heroId;

    public HeroSlot(int heroId)
    {
        this.heroId = heroId;
    }
}
