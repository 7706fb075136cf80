package com.solbelor.gnz.stage;

import com.solbelor.gnz.qihujd.GameActivity;
import com.solbelor.gnz.qihujd.R;

public class SaleConfig
{
    /** Index into HeroRoster.slots of the hero in play. */
    public static int heroIndex;
    public static boolean heroSwitchLocked;
    /** 1 while the hero fires, 0 otherwise. */
    public static int fireState;

    /** The sale setting shipped in res/values/config.xml. */
    public static boolean isOnSale()
    {
        return GameActivity.instance.getResources().getBoolean(R.bool.on_sale);
    }
}
