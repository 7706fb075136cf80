/*
 * Keeps the game's texture atlases as static maps from region name to TextureRegion, grouped by
 * screen: world map, level UI, zombies, maps, bosses, common UI and the loading screen. Most
 * groups go through the shared AsyncTextureLoader. A load method enqueues image/json pairs and
 * registers a listener that stores the resulting region map and bundles and runs the caller's
 * callback. Nothing is processed until the loader's load is called, either directly or through
 * startLoading or loadWithCallback. Unload methods pass the stored bundles back and clear the
 * fields once the loader reports unloading. The loading screen and boss sheets bypass the queue
 * and call TextureManager synchronously, and getTexture searches every group that is currently
 * held.
 */
package com.solbelor.gnz.resources;

import android.content.Context;

import com.solbelor.glengine3d.graphics.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureManager;
import com.solbelor.glengine3d.graphics.texture.TextureRegion;
import com.solbelor.gnz.stage.ZombieSprites;
import com.solbelor.gnz.qihujd.DebugLog;
import com.solbelor.gnz.qihujd.R;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * All members are static, so every caller shares one set of texture groups and one loader queue.
 */
public class TextureLoader
{
    /**
     * Set only by loadLoadingScreen; loadBoss, loadContextTextures and loadWithCallback read it,
     * so loadLoadingScreen has to run before any of them.
     */
    private static Context        appContext;
    /**
     * One queue shared by every group: each load method adds its entries and a whenLoaded
     * listener, and the entries stay queued until load is called.
     */
    public static final AsyncTextureLoader loader           = new AsyncTextureLoader();
    private static Texture        loadingBgTexture;
    private static HashMap<String, TextureRegion> loadingTextures;
    public static Texture         moreGameTexture;
    private static HashMap<String, TextureRegion> worldMapTextures;
    /**
     * Kept so unloadWorldMap can hand the same bundles back to the loader; the other *Bundles
     * fields follow the same pattern for their groups.
     */
    private static AsyncTextureLoader.TextureBundle[] worldMapBundles;
    private static HashMap<String, TextureRegion> levelUiTextures;
    private static AsyncTextureLoader.TextureBundle[] levelUiBundles;
    private static HashMap<String, TextureRegion> zombieLevelTextures;
    private static AsyncTextureLoader.TextureBundle[] zombieBundles;
    private static HashMap<String, TextureRegion> mapTextures;
    private static AsyncTextureLoader.TextureBundle[] mapBundles;
    private static HashMap<String, TextureRegion> zombieTextures;
    private static AsyncTextureLoader.TextureBundle[] zombieCommonBundles;
    private static HashMap<String, TextureRegion> bossTextures;
    private static HashMap<String, TextureRegion> uiTextures;
    private static Texture        bossTexture;
    /**
     * Set by setMenuLoadTask and handed off and cleared by startLoading.
     */
    private static AsyncTextureLoader.LoadListener loadTask;
    // us, europe, egypt
    private static final int[][]  zombieMapImageIds         = new int[][] {
        {
            R.drawable.maps_us_1,
            R.drawable.maps_us_2,
            R.drawable.maps_us_3,
            R.drawable.maps_us_4,
            R.drawable.maps_us_5,
            R.drawable.maps_us_6,
            R.drawable.maps_us_7,},
        {
            R.drawable.maps_europe_1,
            R.drawable.maps_europe_2,
            R.drawable.maps_europe_7,
            R.drawable.maps_europe_3,
            R.drawable.maps_europe_4,
            R.drawable.maps_europe_5,
            R.drawable.maps_europe_6,},
        {
            R.drawable.maps_egypt_1,
            R.drawable.maps_egypt_2,
            R.drawable.maps_egypt_2,
            R.drawable.maps_egypt_3,
            R.drawable.maps_egypt_4,
            R.drawable.maps_egypt_5,
            R.drawable.maps_egypt_5,},
    };

    // us, europe, egypt
    private static final String[][] zombieMapFiles          = new String[][] {
        {
            "maps_us_1.json",
            "maps_us_2.json",
            "maps_us_3.json",
            "maps_us_4.json",
            "maps_us_5.json",
            "maps_us_6.json",
            "maps_us_7.json",},
        {
            "maps_europe_1.json",
            "maps_europe_2.json",
            "maps_europe_7.json",
            "maps_europe_3.json",
            "maps_europe_4.json",
            "maps_europe_5.json",
            "maps_europe_6.json",},
        {
            "maps_egypt_1.json",
            "maps_egypt_2.json",
            "maps_egypt_2.json",
            "maps_egypt_3.json",
            "maps_egypt_4.json",
            "maps_egypt_5.json",
            "maps_egypt_5.json",}
    };
    
    /**
     * Indexed by mapType, then by position, with rows for us, europe and egypt; entries must line
     * up index for index with mapFiles. The egypt row has five entries, not seven, which is why
     * loadMap loops over each row's own length.
     */
    private static final int[][]    mapImageIds = new int[][]{
        {
            R.drawable.maps_us_1,
            R.drawable.maps_us_2,
            R.drawable.maps_us_3,
            R.drawable.maps_us_4,
            R.drawable.maps_us_5,
            R.drawable.maps_us_6,
            R.drawable.maps_us_7,},
        {
            R.drawable.maps_europe_1,
            R.drawable.maps_europe_2,
            R.drawable.maps_europe_7,
            R.drawable.maps_europe_3,
            R.drawable.maps_europe_4,
            R.drawable.maps_europe_5,
            R.drawable.maps_europe_6,},
        {
            R.drawable.maps_egypt_1,
            R.drawable.maps_egypt_2,
            R.drawable.maps_egypt_3,
            R.drawable.maps_egypt_4,
            R.drawable.maps_egypt_5,},
        
    };
    
    // us, europe, egypt
    private static final String[][] mapFiles = new String[][]{
        {
            "maps_us_1.json",
            "maps_us_2.json",
            "maps_us_3.json",
            "maps_us_4.json",
            "maps_us_5.json",
            "maps_us_6.json",
            "maps_us_7.json",},
        {
            "maps_europe_1.json",
            "maps_europe_2.json",
            "maps_europe_7.json",
            "maps_europe_3.json",
            "maps_europe_4.json",
            "maps_europe_5.json",
            "maps_europe_6.json",},
        {
            "maps_egypt_1.json",
            "maps_egypt_2.json",
            "maps_egypt_3.json",
            "maps_egypt_4.json",
            "maps_egypt_5.json",},
        
    };
    
    // us, egypt, europe
    private static int[]          zombieImageIds              = new int[] {
        R.drawable.zombie_us,
        R.drawable.zombie_egypt,
        R.drawable.zombie_europe,};

    /**
     * Paired by index with zombieImageIds, so entry i of each array describes the same sheet.
     */
    private static String[]       zombieFiles                 = new String[] {
        "zombie_us.json",
        "zombie_egypt.json",
        "zombie_europe.json",};

    /**
     * Indexed by bossIndex from 0 to 2 and paired by index with bossFiles: index 1 selects boss2
     * with boss2.json, and index 2 selects boss1.
     */
    private static int[]          bossImageIds                = new int[] {
        R.drawable.boss0,
        R.drawable.boss2,
        R.drawable.boss1,};

    private static String[]       bossFiles                   = new String[] {
        "boss0.json",
        "boss2.json",
        "boss1.json",};

    /**
     * Loads synchronously on the caller's thread instead of through the queue, so its regions can
     * be used as soon as this call returns.
     */
    public static void loadLoadingScreen(GL10 gl, Context context)
    {
        appContext = context;
        loadingBgTexture = TextureManager.getInstance().loadTexture(gl, context.getResources(), R.drawable.first_loading_bg);
        // Builds the region map by reading the json layout against the texture just loaded, so the
        // texture must exist before this line.
        loadingTextures = TextureManager.getInstance().loadRegions(context, "first_loading_bg.json", loadingBgTexture);
    }

    public static void releaseLoadingScreen()
    {
        // getTexture skips null maps, so clearing this first takes the loading regions out of
        // lookups before their texture is released.
        loadingTextures = null;
        TextureManager.getInstance().releaseTexture(loadingBgTexture);
        loadingBgTexture = null;
    }

    /**
     * Only queues the two world map sheets and a listener; the callback runs once a later load
     * call processes them.
     */
    public static void loadWorldMap(final Runnable callback)
    {
        loader.enqueue(new AsyncTextureLoader.TextureEntry[] {
            new AsyncTextureLoader.TextureEntry(R.drawable.world_map_bg, "world_map_bg.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.world_map, "world_map.json"), });

        loader.whenLoaded(new AsyncTextureLoader.OnLoadedListener() {
            @Override
            public void onLoaded(HashMap<String, TextureRegion> texturesMap, AsyncTextureLoader.TextureBundle[] bundles)
            {
                worldMapBundles = bundles;
                worldMapTextures = texturesMap;
                // Runs without a null check, unlike in unloadWorldMap, so callers must pass a
                // non-null callback.
                callback.run();
            }
        });
    }

    public static void unloadWorldMap(final Runnable callback)
    {
        loader.unload(worldMapBundles);
        loader.whenUnloaded(new AsyncTextureLoader.OnUnloadedListener() {
            @Override
            public void onUnloaded()
            {
                worldMapBundles = null;
                worldMapTextures = null;
                // A null callback is allowed here, so a caller can unload without being notified.
                if (callback != null)
                    callback.run();
            }
        });
    }

    public static void loadLevelUi(final Runnable callback)
    {
        loader.enqueue(new AsyncTextureLoader.TextureEntry(R.drawable.ui_level, "ui_level.json"));
        loader.whenLoaded(new AsyncTextureLoader.OnLoadedListener() {
            @Override
            public void onLoaded(HashMap<String, TextureRegion> texturesMap, AsyncTextureLoader.TextureBundle[] bundles)
            {
                levelUiTextures = texturesMap;
                levelUiBundles = bundles;
                callback.run();
            }
        });
    }

    public static void unloadLevelUi()
    {
        // There is no callback, and the fields are cleared only inside the unloaded listener, so
        // getTexture keeps finding level UI regions until the loader reports that the bundles are
        // unloaded.
        loader.unload(levelUiBundles);
        loader.whenUnloaded(new AsyncTextureLoader.OnUnloadedListener() {
            @Override
            public void onUnloaded()
            {
                levelUiBundles = null;
                levelUiTextures = null;
            }
        });
    }

    // us, europe, egypt
    public static void loadZombie(int zombieType, int mapLevel, final Runnable callback)
    {
        // zombieType picks the region (0 us, 1 europe, 2 egypt) and mapLevel picks a column from 0
        // to 6 of zombieMapFiles. A zombieType outside 0 to 2 leaves zombieFile null here, and the
        // array lookups below then throw ArrayIndexOutOfBoundsException.
        String zombieFile = null;
        int zombieImageId = -1;
        switch (zombieType)
        {
            case 0:
                zombieFile = "zombie_us.json";
                zombieImageId = R.drawable.zombie_us;
                break;
            case 1:
                zombieFile = "zombie_europe.json";
                zombieImageId = R.drawable.zombie_europe;
                break;
            case 2:
                zombieFile = "zombie_egypt.json";
                zombieImageId = R.drawable.zombie_egypt;
                break;
        }
        
        // files and resIds are parallel seven-entry arrays, and the loop pairs them by index. For
        // example, zombieType 1 with mapLevel 2 gives "maps_europe_7.json" together with
        // R.drawable.maps_europe_7.
        String[] files = new String[]{
            zombieFile,
            zombieMapFiles[zombieType][mapLevel],
            "zombie_dead.json",
            "guard_1.json",
            "special_zombies.json",
            "boss_smoke.json",
            "zombie_sand.json"
        };
        
        int[] resIds = new int[]{
            zombieImageId,
            zombieMapImageIds[zombieType][mapLevel],
            R.drawable.zombie_dead,
            R.drawable.guard_1,
            R.drawable.special_zombies,
            R.drawable.boss_smoke,
            R.drawable.zombie_sand
        };
        // Enqueues the seven pairs one by one, so they are all in the queue before the listener
        // below is added.
        for(int i = 0; i < resIds.length; ++i)
        {
            loader.enqueue(new AsyncTextureLoader.TextureEntry(resIds[i], files[i]));
        }
        
        loader.whenLoaded(new AsyncTextureLoader.OnLoadedListener() {
            @Override
            public void onLoaded(HashMap<String, TextureRegion> texturesMap, AsyncTextureLoader.TextureBundle[] bundles)
            {
                zombieLevelTextures = texturesMap;
                zombieBundles = bundles;
                callback.run();
            }
        });
    }
    
    public static void unloadZombie()
    {
        // Hands back the bundles captured when this group was loaded; the fields stay set until
        // the unloaded listener runs.
        loader.unload(zombieBundles);
        loader.whenUnloaded(new AsyncTextureLoader.OnUnloadedListener() {
            @Override
            public void onUnloaded()
            {
                zombieBundles = null;
                zombieLevelTextures = null;
            }
        });
    }

    // us, europe, egypt
    public static void loadMap(int mapType, final Runnable callback)
    {
        // Queues the region's whole row: seven maps for us (0), seven for europe (1) and five for
        // egypt (2). A mapType outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        int length = TextureLoader.mapImageIds[mapType].length;
        for(int i = 0; i < length; ++i)
        {
            loader.enqueue(new AsyncTextureLoader.TextureEntry(mapImageIds[mapType][i], mapFiles[mapType][i]));
        }
        
        loader.whenLoaded(new AsyncTextureLoader.OnLoadedListener() {
            @Override
            public void onLoaded(HashMap<String, TextureRegion> texturesMap, AsyncTextureLoader.TextureBundle[] bundles)
            {
                mapTextures = texturesMap;
                mapBundles = bundles;
                callback.run();
            }
        });
    }

    public static void unloadMap()
    {
        loader.unload(mapBundles);
        loader.whenUnloaded(new AsyncTextureLoader.OnUnloadedListener() {
            @Override
            public void onUnloaded()
            {
                mapBundles = null;
                mapTextures = null;
            }
        });
    }

    /**
     * Queues all three zombie sheets at once, unlike loadZombie, which queues the one sheet that
     * matches the level.
     */
    public static void loadZombieCommon(boolean isInLoadingScreen, final Runnable callback)
    {
        int[] ids = zombieImageIds;
        String[] files = zombieFiles;
        for (int i = 0, imax = ids.length; i < imax; i++)
        {
            TextureLoader.loader.enqueue(new AsyncTextureLoader.TextureEntry(ids[i], files[i]));
        }
        loader.whenLoaded(new AsyncTextureLoader.OnLoadedListener() {
            @Override
            public void onLoaded(HashMap<String, TextureRegion> texturesMap, AsyncTextureLoader.TextureBundle[] bundles)
            {
                zombieTextures = texturesMap;
                zombieCommonBundles = bundles;
                callback.run();
            }
        });
    }

    public static void unloadZombieCommon()
    {
        loader.unload(zombieCommonBundles);
        loader.whenUnloaded(new AsyncTextureLoader.OnUnloadedListener() {
            @Override
            public void onUnloaded()
            {
                zombieCommonBundles = null;
                zombieTextures = null;
            }
        });
    }

    /**
     * Synchronous and outside the queue, so the boss regions are ready as soon as this returns;
     * bossTexture holds a single boss at a time.
     */
    public static void loadBoss(int bossIndex)
    {
        int id = bossImageIds[bossIndex];
        String file = bossFiles[bossIndex];
        bossTexture = TextureManager.getInstance().loadTexture(appContext.getResources(), id);
        // Uses the array form of loadRegions with a single file and a single texture, matched by
        // position.
        bossTextures = TextureManager.getInstance().loadRegions(appContext, new String[] {
            file }, new Texture[] {
            bossTexture });
    }
    
    public static void unloadBoss()
    {
        // The null check makes repeated calls, or a call before any loadBoss, do nothing.
        if (TextureLoader.bossTexture != null)
        {
            TextureManager.getInstance().releaseTexture(TextureLoader.bossTexture);
            TextureLoader.bossTexture = null;
            TextureLoader.bossTextures = null;
        }
    }

    public static void loadContextTextures()
    {
        // Processes the queue on whatever thread calls this; loadContextTexturesAsync posts the
        // same call to the GL thread instead.
        TextureLoader.loader.load(appContext);
    }

    public static void loadContextTexturesAsync()
    {
        TextureManager.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run()
            {
                loadContextTextures();
            }
        });
    }

    /**
     * Posts the load to the GL thread through TextureManager and passes the listener through. When
     * startLoading calls this, the listener is null unless setMenuLoadTask ran since the previous
     * startLoading.
     */
    public static void loadWithCallback(final AsyncTextureLoader.LoadListener callback)
    {
        TextureManager.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run()
            {
                TextureLoader.loader.load(appContext, callback);
            }
        });
    }
    
    /**
     * Queues twenty-two common UI and gameplay sheets in one batch, then calls load directly on
     * the calling thread instead of posting to the GL thread.
     */
    public static void initCommonTextures(final Context context)
    {
        TextureLoader.loader.enqueue(new AsyncTextureLoader.TextureEntry[] {
            new AsyncTextureLoader.TextureEntry(R.drawable.loading, "loading.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.ui, "ui.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.guns, "guns.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.hero, "hero.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.masks, "masks.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.mask2, "mask2.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.guard_2, "guard_2.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.guard_3, "guard_3.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.special_zombies, "special_zombies.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.ui2, "ui2.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.ui3, "ui3.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.ui4, "ui4.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.gamein_ui, "gamein_ui.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.main_animation, "main_animation.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.ui_medal, "ui_medal.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.ui6, "ui6.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.conversation, "conversation.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.tutorial_circle, "tutorial_circle.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.upgrade_tree, "upgrade_tree.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.loading_bg, "loading_bg.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.loading_new, "loading_new.json"),
            new AsyncTextureLoader.TextureEntry(R.drawable.slots_task, "slots_task.json")
            });
        
        TextureLoader.loader.whenLoaded(new AsyncTextureLoader.OnLoadedListener() {
            @Override
            public void onLoaded(HashMap<String, TextureRegion> texturesMap, AsyncTextureLoader.TextureBundle[] bundles)
            {
                // Only the region map is kept and the bundles are dropped, so this file has no
                // path that unloads the common sheets.
                uiTextures = texturesMap;
            }
        });
        // Loaded synchronously through TextureManager and kept in a public field instead of a
        // region map, so getTexture never returns it.
        moreGameTexture = TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.egame_new_moregame);
        
        // The two config and sprite setup calls below run only after this load call returns.
        TextureLoader.loader.load(context);
        ResourceConfig.load(context);
        ZombieSprites.initArrays();
    }
    
    /**
     * Queues the world map; task runs once startLoading has loaded it.
     */
    public static void setGameLoadTask(Runnable task)
    {
        // Only queues the world map; the task waits until startLoading or another load call
        // processes the queue.
        loadWorldMap(task);
    }

    /**
     * Queues the release of every group a stage loaded.
     */
    public static void prepareMenuLoad()
    {
        // Each call queues an unload of its group's stored bundles and clears that group's fields
        // when the loader reports it is done; boss and loading screen textures are not touched
        // here.
        unloadLevelUi();
        unloadMap();
        unloadZombie();
        unloadZombieCommon();
    }

    /**
     * task runs once startLoading has worked the whole queue.
     */
    public static void setMenuLoadTask(final Runnable task)
    {
        // Wraps the task so that startLoading can pass it to the loader as its finish listener.
        loadTask = new AsyncTextureLoader.LoadListener() {
            @Override
            public void onLoadFinished()
            {
                task.run();
            }
        };
    }

    public static void startLoading()
    {
        // The posted runnable keeps its own reference to the listener, so clearing loadTask right
        // after does not affect this load. It stops a later startLoading from running the same
        // task again.
        loadWithCallback(loadTask);
        loadTask = null;
    }

    // searches every loaded texture group in turn
    public static TextureRegion getTexture(String name){
        // Searches the groups in a fixed priority order, and the first map that holds the name
        // wins. If a name exists in both uiTextures and mapTextures, the ui region is returned.
        TextureRegion texture = null;
        if(uiTextures != null){
            texture = uiTextures.get(name);
        }
        if(texture == null && worldMapTextures != null){
            texture = worldMapTextures.get(name);
        }
        if(texture == null && zombieLevelTextures != null){
            texture = zombieLevelTextures.get(name);
        }
        if(texture == null && levelUiTextures != null){
            texture = levelUiTextures.get(name);
        }
        if(texture == null && mapTextures != null){
            texture = mapTextures.get(name);
        }
        if(texture == null && zombieTextures != null){
            texture = zombieTextures.get(name);
        }
        if(texture == null && bossTextures != null){
            texture = bossTextures.get(name);
        }
        // The loading screen map is checked last, so its regions are returned only for names that
        // no other group uses.
        if(texture == null && loadingTextures != null){
            texture = loadingTextures.get(name);
        }
        // A missing name returns null after logging, so callers must handle null, for example when
        // the group holding the name is not loaded yet.
        if(texture == null){
            DebugLog.log("null texture ----------------------->" + name);
        }
        return texture;
    }
    
}
