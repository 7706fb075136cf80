/*
 * Holds zombie animation frame sets in static arrays and loads or drops them one region at a time,
 * together with three small zombie kinds and a single fire zombie set. initArrays must run first,
 * because the load and unload methods write into the outer arrays it allocates. loadSprites and
 * unloadSprites take a region index, fill or clear that region's row, and then load or clear the
 * small zombie sets on every call. The class also carries two public float tables shaped like the
 * sprite arrays.
 */
package com.solbelor.gnz.stage;

import com.solbelor.glengine3d.graphics.texture.Frame;
import com.solbelor.gnz.resource.FrameLoader;

public class ZombieSprites
{
    /**
     * Indexed by region (0 us, 1 europe, 2 egypt, following the asset names), then by one of six
     * variants; each leaf is that variant's frame sequence, null until its region is loaded.
     */
    public static Frame[][][] walkSide;
    public static Frame[][][] walkFront;
    public static Frame[][][] attackSide;
    public static Frame[][][] attackFront;
    /**
     * Indexed by small zombie kind: 0 dog, 1 fat, 2 doctor, following the asset names loaded into
     * each slot.
     */
    public static Frame[][] smallWalkSide;
    public static Frame[][] smallWalkFront;
    public static Frame[][] smallAttackSide;
    public static Frame[][] smallAttackFront;
    /**
     * One fire zombie set serves all regions; every region load assigns it and every region unload
     * clears it, so unloading one region drops it even while another region stays loaded.
     */
    public static Frame[] fireZombie;

    /**
     * Every member is static, so an instance adds nothing.
     */
    public ZombieSprites()
    {
    }

    /**
     * A region index of 0, 1 or 2 loads that region; any other value skips the region and still
     * loads the small sets. Calling it twice for the same region replaces that region's row with
     * freshly loaded frames.
     */
    public static void loadSprites(int i)
    {
        switch (i)
        {
        case 0:
            loadUsZombies();
            break;

        case 1:
            loadEuropeZombies();
            break;

        case 2:
            loadEgyptZombies();
            break;
        }

        // Runs after the switch on every call, so the small sets are reloaded even when they were
        // already present.
        loadSmallZombies();
    }

    /**
     * Mirrors loadSprites: an index outside 0 to 2 clears only the small sets.
     */
    public static void unloadSprites(int i)
    {
        switch (i)
        {
        case 0:
            unloadUsZombies();
            break;

        case 1:
            unloadEuropeZombies();
            break;

        case 2:
            unloadEgyptZombies();
            break;
        }

        // The small sets are shared, so any region still loaded loses its small zombies until the
        // next loadSprites call.
        unloadSmallZombies();
    }

    private static void loadUsZombies()
    {
        // A new row of six variants is allocated first; without it the indexed stores below would
        // hit a null row.
        walkSide[0] = new Frame[6][];
        walkFront[0] = new Frame[6][];
        attackSide[0] = new Frame[6][];
        attackFront[0] = new Frame[6][];
        // Walk sets pass 6 and attack sets pass 2 as the second FrameLoader argument; variant k
        // uses the asset name numbered k + 1.
        walkSide[0][0] = FrameLoader.load(0, 6, "us_zombie_1_walk_side");
        walkSide[0][1] = FrameLoader.load(0, 6, "us_zombie_2_walk_side");
        walkSide[0][2] = FrameLoader.load(0, 6, "us_zombie_3_walk_side");
        walkSide[0][3] = FrameLoader.load(0, 6, "us_zombie_4_walk_side");
        walkSide[0][4] = FrameLoader.load(0, 6, "us_zombie_5_walk_side");
        walkSide[0][5] = FrameLoader.load(0, 6, "us_zombie_6_walk_side");
        walkFront[0][0] = FrameLoader.load(0, 6, "us_zombie_1_walk_front");
        walkFront[0][1] = FrameLoader.load(0, 6, "us_zombie_2_walk_front");
        walkFront[0][2] = FrameLoader.load(0, 6, "us_zombie_3_walk_front");
        walkFront[0][3] = FrameLoader.load(0, 6, "us_zombie_4_walk_front");
        walkFront[0][4] = FrameLoader.load(0, 6, "us_zombie_5_walk_front");
        walkFront[0][5] = FrameLoader.load(0, 6, "us_zombie_6_walk_front");
        attackSide[0][0] = FrameLoader.load(0, 2, "us_zombie_1_attack_side");
        attackSide[0][1] = FrameLoader.load(0, 2, "us_zombie_2_attack_side");
        attackSide[0][2] = FrameLoader.load(0, 2, "us_zombie_3_attack_side");
        attackSide[0][3] = FrameLoader.load(0, 2, "us_zombie_4_attack_side");
        attackSide[0][4] = FrameLoader.load(0, 2, "us_zombie_5_attack_side");
        attackSide[0][5] = FrameLoader.load(0, 2, "us_zombie_6_attack_side");
        attackFront[0][0] = FrameLoader.load(0, 2, "us_zombie_1_attack_front");
        attackFront[0][1] = FrameLoader.load(0, 2, "us_zombie_2_attack_front");
        attackFront[0][2] = FrameLoader.load(0, 2, "us_zombie_3_attack_front");
        attackFront[0][3] = FrameLoader.load(0, 2, "us_zombie_4_attack_front");
        attackFront[0][4] = FrameLoader.load(0, 2, "us_zombie_5_attack_front");
        attackFront[0][5] = FrameLoader.load(0, 2, "us_zombie_6_attack_front");
        // Same asset name as in the europe and egypt loads, so the shared set is loaded again by
        // every region load.
        fireZombie = FrameLoader.load(0, 7, "gurad_fire_zombie");
    }

    /**
     * Dog, fat and doctor walk sets pass 4, 8 and 5 as the FrameLoader count; every attack set
     * passes 2.
     */
    private static void loadSmallZombies()
    {
        smallWalkSide[0] = FrameLoader.load(0, 4, "dog_zombie_walk_side");
        smallWalkSide[1] = FrameLoader.load(0, 8, "fat_zombie_walk_side");
        smallWalkSide[2] = FrameLoader.load(0, 5, "doctor_zombie_walk_side");
        smallWalkFront[0] = FrameLoader.load(0, 4, "dog_zombie_walk_front");
        smallWalkFront[1] = FrameLoader.load(0, 8, "fat_zombie_walk_front");
        smallWalkFront[2] = FrameLoader.load(0, 5, "doctor_zombie_walk_front");
        smallAttackSide[0] = FrameLoader.load(0, 2, "dog_zombie_attack_side");
        smallAttackSide[1] = FrameLoader.load(0, 2, "fat_zombie_attack_side");
        smallAttackSide[2] = FrameLoader.load(0, 2, "doctor_zombie_attack_side");
        smallAttackFront[0] = FrameLoader.load(0, 2, "dog_zombie_attack_front");
        smallAttackFront[1] = FrameLoader.load(0, 2, "fat_zombie_attack_front");
        smallAttackFront[2] = FrameLoader.load(0, 2, "doctor_zombie_attack_front");
    }

    /**
     * Clears single entries and keeps the outer arrays, so a later load can fill them again
     * without initArrays.
     */
    private static void unloadSmallZombies()
    {
        smallWalkSide[0] = null;
        smallWalkSide[1] = null;
        smallWalkSide[2] = null;
        smallWalkFront[0] = null;
        smallWalkFront[1] = null;
        smallWalkFront[2] = null;
        smallAttackSide[0] = null;
        smallAttackSide[1] = null;
        smallAttackSide[2] = null;
        smallAttackFront[0] = null;
        smallAttackFront[1] = null;
        smallAttackFront[2] = null;
    }

    /**
     * Drops the whole us row at once, releasing all six variant sets; the next load re-creates the
     * row.
     */
    private static void unloadUsZombies()
    {
        walkSide[0] = null;
        walkFront[0] = null;
        attackSide[0] = null;
        attackFront[0] = null;
        fireZombie = null;
    }

    private static void loadEgyptZombies()
    {
        // Egypt takes index 2 in all four region arrays, with the same layout and counts as the us
        // load.
        walkSide[2] = new Frame[6][];
        walkFront[2] = new Frame[6][];
        attackSide[2] = new Frame[6][];
        attackFront[2] = new Frame[6][];
        walkSide[2][0] = FrameLoader.load(0, 6, "egypt_zombie_1_walk_side");
        walkSide[2][1] = FrameLoader.load(0, 6, "egypt_zombie_2_walk_side");
        walkSide[2][2] = FrameLoader.load(0, 6, "egypt_zombie_3_walk_side");
        walkSide[2][3] = FrameLoader.load(0, 6, "egypt_zombie_4_walk_side");
        walkSide[2][4] = FrameLoader.load(0, 6, "egypt_zombie_5_walk_side");
        walkSide[2][5] = FrameLoader.load(0, 6, "egypt_zombie_6_walk_side");
        walkFront[2][0] = FrameLoader.load(0, 6, "egypt_zombie_1_walk_front");
        walkFront[2][1] = FrameLoader.load(0, 6, "egypt_zombie_2_walk_front");
        walkFront[2][2] = FrameLoader.load(0, 6, "egypt_zombie_3_walk_front");
        walkFront[2][3] = FrameLoader.load(0, 6, "egypt_zombie_4_walk_front");
        walkFront[2][4] = FrameLoader.load(0, 6, "egypt_zombie_5_walk_front");
        walkFront[2][5] = FrameLoader.load(0, 6, "egypt_zombie_6_walk_front");
        attackSide[2][0] = FrameLoader.load(0, 2, "egypt_zombie_1_attack_side");
        attackSide[2][1] = FrameLoader.load(0, 2, "egypt_zombie_2_attack_side");
        attackSide[2][2] = FrameLoader.load(0, 2, "egypt_zombie_3_attack_side");
        attackSide[2][3] = FrameLoader.load(0, 2, "egypt_zombie_4_attack_side");
        attackSide[2][4] = FrameLoader.load(0, 2, "egypt_zombie_5_attack_side");
        attackSide[2][5] = FrameLoader.load(0, 2, "egypt_zombie_6_attack_side");
        attackFront[2][0] = FrameLoader.load(0, 2, "egypt_zombie_1_attack_front");
        attackFront[2][1] = FrameLoader.load(0, 2, "egypt_zombie_2_attack_front");
        attackFront[2][2] = FrameLoader.load(0, 2, "egypt_zombie_3_attack_front");
        attackFront[2][3] = FrameLoader.load(0, 2, "egypt_zombie_4_attack_front");
        attackFront[2][4] = FrameLoader.load(0, 2, "egypt_zombie_5_attack_front");
        attackFront[2][5] = FrameLoader.load(0, 2, "egypt_zombie_6_attack_front");
        fireZombie = FrameLoader.load(0, 7, "gurad_fire_zombie");
    }

    /**
     * Region 1 counterpart of the us unload, also clearing the shared fire set.
     */
    private static void unloadEuropeZombies()
    {
        walkSide[1] = null;
        walkFront[1] = null;
        attackSide[1] = null;
        attackFront[1] = null;
        fireZombie = null;
    }

    /**
     * Region 1 load with the europe asset names and the same layout and counts as the us load.
     */
    private static void loadEuropeZombies()
    {
        walkSide[1] = new Frame[6][];
        walkFront[1] = new Frame[6][];
        attackSide[1] = new Frame[6][];
        attackFront[1] = new Frame[6][];
        walkSide[1][0] = FrameLoader.load(0, 6, "europe_zombie_1_walk_side");
        walkSide[1][1] = FrameLoader.load(0, 6, "europe_zombie_2_walk_side");
        walkSide[1][2] = FrameLoader.load(0, 6, "europe_zombie_3_walk_side");
        walkSide[1][3] = FrameLoader.load(0, 6, "europe_zombie_4_walk_side");
        walkSide[1][4] = FrameLoader.load(0, 6, "europe_zombie_5_walk_side");
        walkSide[1][5] = FrameLoader.load(0, 6, "europe_zombie_6_walk_side");
        walkFront[1][0] = FrameLoader.load(0, 6, "europe_zombie_1_walk_front");
        walkFront[1][1] = FrameLoader.load(0, 6, "europe_zombie_2_walk_front");
        walkFront[1][2] = FrameLoader.load(0, 6, "europe_zombie_3_walk_front");
        walkFront[1][3] = FrameLoader.load(0, 6, "europe_zombie_4_walk_front");
        walkFront[1][4] = FrameLoader.load(0, 6, "europe_zombie_5_walk_front");
        walkFront[1][5] = FrameLoader.load(0, 6, "europe_zombie_6_walk_front");
        attackSide[1][0] = FrameLoader.load(0, 2, "europe_zombie_1_attack_side");
        attackSide[1][1] = FrameLoader.load(0, 2, "europe_zombie_2_attack_side");
        attackSide[1][2] = FrameLoader.load(0, 2, "europe_zombie_3_attack_side");
        attackSide[1][3] = FrameLoader.load(0, 2, "europe_zombie_4_attack_side");
        attackSide[1][4] = FrameLoader.load(0, 2, "europe_zombie_5_attack_side");
        attackSide[1][5] = FrameLoader.load(0, 2, "europe_zombie_6_attack_side");
        attackFront[1][0] = FrameLoader.load(0, 2, "europe_zombie_1_attack_front");
        attackFront[1][1] = FrameLoader.load(0, 2, "europe_zombie_2_attack_front");
        attackFront[1][2] = FrameLoader.load(0, 2, "europe_zombie_3_attack_front");
        attackFront[1][3] = FrameLoader.load(0, 2, "europe_zombie_4_attack_front");
        attackFront[1][4] = FrameLoader.load(0, 2, "europe_zombie_5_attack_front");
        attackFront[1][5] = FrameLoader.load(0, 2, "europe_zombie_6_attack_front");
        fireZombie = FrameLoader.load(0, 7, "gurad_fire_zombie");
    }

    /**
     * Region 2 counterpart, which clears the shared fire set too.
     */
    private static void unloadEgyptZombies()
    {
        walkSide[2] = null;
        walkFront[2] = null;
        attackSide[2] = null;
        attackFront[2] = null;
        fireZombie = null;
    }

    /**
     * Must run before any load or unload, or those calls throw NullPointerException on the outer
     * arrays; calling it again discards every loaded frame reference.
     */
    public static void initArrays()
    {
        walkSide = new Frame[3][][];
        walkFront = new Frame[3][][];
        attackSide = new Frame[3][][];
        attackFront = new Frame[3][][];
        // Small arrays are one level shallower: one frame sequence per kind, with no variant
        // level.
        smallWalkSide = new Frame[3][];
        smallWalkFront = new Frame[3][];
        smallAttackSide = new Frame[3][];
        smallAttackFront = new Frame[3][];
    }

    /**
     * Three blocks of six rows with six values each, the same region-by-variant shape as the walk
     * and attack arrays; it is public and not final, so other code can change entries at run time.
     */
    public static float unitStats[][][] =
        {
         {
             {
              3f,
              1f,
              1.5f,
              2f,
              10f,
              10f
             },
             {
              7f,
              1f,
              1.5f,
              5f,
              10f,
              10f
             },
             {
              12f,
              1f,
              2f,
              8f,
              8f,
              8f
             },
             {
              21f,
              2f,
              2.0f,
              15f,
              5f,
              13f
             },
             {
              30f,
              2f,
              1.5f,
              19f,
              2f,
              10f
             },
             {
              38f,
              2f,
              1.5f,
              24f,
              13f,
              5f
             } },
         {
             {
              30f,
              2f,
              1.5f,
              19f,
              8f,
              8f
             },
             {
              32f,
              2f,
              1.0f,
              20f,
              8f,
              8f
             },
             {
              41f,
              2f,
              2f,
              26f,
              8f,
              13f
             },
             {
              56f,
              1f,
              2f,
              35f,
              9f,
              9f
             },
             {
              64f,
              4f,
              1.5f,
              40f,
              5f,
              12f
             },
             {
              75f,
              4f,
              1.5f,
              42f,
              8f,
              8f
             } },
         {
             {
              66f,
              4f,
              2f,
              37f,
              6f,
              6f
             },
             {
              75f,
              6f,
              2.0f,
              42f,
              6f,
              6f
             },
             {
              81f,
              2f,
              4f,
              46f,
              4f,
              4f
             },
             {
              90f,
              3f,
              4.0f,
              51f,
              3f,
              3f
             },
             {
              102f,
              5f,
              2f,
              57f,
              8f,
              2f
             },
             {
              115f,
              4f,
              2f,
              64f,
              6f,
              2f
             } } };
    /**
     * Three rows of six values, one row for each slot of the small zombie arrays, and public and
     * not final like unitStats.
     */
    public static float specialStats[][] =
        {
            {
                10f,
                3f,
                5f,
                5f,
                12f,
                6f
            },
            
            {
                70f,
                10f,
                1f,
                45f,
                8f,
                14f
            },
            
            {
                12f,
                1f,
                2f,
                7f,
                3f,
                3f
            },
        };

}
