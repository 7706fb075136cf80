/*
 * Keeps a pool of Meteor sprites and launches at most one every 6000 ms. The menu calls spawnIfDue
 * every frame with its container. A new meteor is only created in that container when the pool is
 * empty, and each meteor returns itself through recycle once faded. init must run before
 * spawnIfDue or recycle, because the pool is null until then.
 */
package com.solbelor.gnz.ui;

import com.solbelor.glengine3d.engine.scene.node.Node;
import com.solbelor.glengine3d.util.ObjectPool;
import com.solbelor.gnz.resources.TextureLoader;

public class MeteorManager {

    private static ObjectPool<Meteor> meteorPool;
    private static long spawnIntervalMs = 6000;
    /**
     * Static and never reset by init, so the spawn timer carries over when the menu is rebuilt.
     * Because it starts at 0, the first call launches immediately.
     */
    private static long lastSpawnTime = 0;


    public static void init() {
        meteorPool = new ObjectPool<Meteor>();
    }

    private static Meteor obtainMeteor(Node parent) {
        // A newly built meteor is added to the pool and then obtained straight away, so both paths
        // share the obtain and reset below.
        if (meteorPool.isEmpty()) {
            Meteor meteor = new Meteor(TextureLoader.getTexture("meteor"), parent);
            meteorPool.add(meteor);
        }
        Meteor meteor = meteorPool.obtain();
        meteor.reset();

        return meteor;
    }


    public static void spawnIfDue(Node parent) {
        long currentTime = System.currentTimeMillis();

        // The gap must exceed 6000 ms. For example, calls at 6000 and then 12000 after a spawn at
        // 0 skip the first and spawn on the second.
        if (currentTime - lastSpawnTime > spawnIntervalMs) {
            lastSpawnTime = currentTime;

            Meteor meteor = obtainMeteor(parent);
            meteor.launch();
        }
    }

    public static void recycle(Meteor meteor) {
        meteorPool.free(meteor);
    }
}
