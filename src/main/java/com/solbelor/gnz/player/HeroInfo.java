package com.solbelor.gnz.player;

/**
 * A hero's fixed data: its region in the hero atlas, its HUD icon and its top-left corner.
 */
public class HeroInfo
{
    public final String texture;
    public final int iconId;
    public final float left;
    public final float top;

    public HeroInfo(String texture, int iconId, float left, float top)
    {
        this.texture = texture;
        this.iconId = iconId;
        this.left = left;
        this.top = top;
    }
}
