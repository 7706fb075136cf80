package com.solbelor.gnz.stage;

import com.solbelor.gnz.player.HeroSlot;

/**
 * The heroes that can be switched to, in switching order; an empty slot is skipped.
 */
public class HeroRoster
{
    public static HeroSlot[] slots = { new HeroSlot(0), new HeroSlot(1), new HeroSlot(2) };
}
