/*
 * Three hero descriptions, all at the same corner; getHero builds each Hero on first request and
 * returns that same object after that, so id must be 0 to 2.
 */
package com.solbelor.gnz.player;

/**
 * Keeps one Hero per id, built on first use.
 */
public class HeroManager
{
    public static int currentHeroId;
    public static int previousHeroId;

    private static final HeroInfo[] infos = {
        new HeroInfo("hero_0", 0, -50, 60),
        new HeroInfo("hero_1", 1, -50, 60),
        new HeroInfo("hero_2", 2, -50, 60), };
    private static final Hero[] heroes = new Hero[infos.length];

    public static Hero getHero(int id)
    {
        if (heroes[id] == null)
            heroes[id] = new Hero(infos[id]);
        return heroes[id];
    }
}
