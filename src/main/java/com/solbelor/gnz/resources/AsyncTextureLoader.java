/*
 * Each group's list is handed over whole and replaced with a fresh one, so later enqueue or unload
 * calls never change a closed group. load also swaps out both queues before working them, so
 * groups added by a listener during load wait for the next load call, and entries or bundles still
 * open when load starts are not worked at all.
 */
package com.solbelor.gnz.resources;

import android.content.Context;

import com.solbelor.glengine3d.graphics.texture.Texture;
import com.solbelor.glengine3d.graphics.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.texture.TextureManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Queue of texture groups. enqueue adds entries to the open group and whenLoaded closes it with
 * its listener; unload and whenUnloaded do the same for releases. load works the queue on the
 * calling (GL) thread: the releases first, then each closed group in turn.
 */
public class AsyncTextureLoader
{
    /**
     * One texture to load: the image by resource id, and the file whose region table is read
     * against it.
     */
    public static class TextureEntry
    {
        final int resourceId;
        final String file;

        public TextureEntry(int resourceId, String file)
        {
            this.resourceId = resourceId;
            this.file = file;
        }
    }

    /** One loaded texture of a group. */
    public static class TextureBundle
    {
        /**
         * Kept so the group's owner can pass it back to unload.
         */
        final Texture texture;

        TextureBundle(Texture texture)
        {
            this.texture = texture;
        }
    }

    public interface OnLoadedListener
    {
        void onLoaded(HashMap<String, TextureRegion> texturesMap, TextureBundle[] bundles);
    }

    public interface OnUnloadedListener
    {
        void onUnloaded();
    }

    public interface LoadListener
    {
        void onLoadFinished();
    }

    private static class LoadGroup
    {
        final ArrayList<TextureEntry> entries;
        final OnLoadedListener listener;

        LoadGroup(ArrayList<TextureEntry> entries, OnLoadedListener listener)
        {
            this.entries = entries;
            this.listener = listener;
        }
    }

    private static class ReleaseGroup
    {
        final ArrayList<TextureBundle> bundles;
        final OnUnloadedListener listener;

        ReleaseGroup(ArrayList<TextureBundle> bundles, OnUnloadedListener listener)
        {
            this.bundles = bundles;
            this.listener = listener;
        }
    }

    private ArrayList<TextureEntry> openEntries = new ArrayList<TextureEntry>();
    private ArrayList<TextureBundle> openBundles = new ArrayList<TextureBundle>();
    private ArrayList<LoadGroup> loads = new ArrayList<LoadGroup>();
    private ArrayList<ReleaseGroup> releases = new ArrayList<ReleaseGroup>();

    public void enqueue(TextureEntry... entries)
    {
        for (TextureEntry entry : entries)
            openEntries.add(entry);
    }

    public void whenLoaded(OnLoadedListener listener)
    {
        // A whenLoaded with nothing enqueued gives a group whose listener gets an empty map and a
        // zero-length array.
        loads.add(new LoadGroup(openEntries, listener));
        openEntries = new ArrayList<TextureEntry>();
    }

    /** bundles may be null when the group was never loaded. */
    public void unload(TextureBundle[] bundles)
    {
        if (bundles != null)
            for (TextureBundle bundle : bundles)
                openBundles.add(bundle);
    }

    public void whenUnloaded(OnUnloadedListener listener)
    {
        // Like whenLoaded, this closes the group even when no bundles were added, and its listener
        // still runs.
        releases.add(new ReleaseGroup(openBundles, listener));
        openBundles = new ArrayList<TextureBundle>();
    }

    public void load(Context context)
    {
        load(context, null);
    }

    /** listener, when given, hears once the queue taken at this call has been worked. */
    public void load(Context context, LoadListener listener)
    {
        ArrayList<ReleaseGroup> releasing = releases;
        ArrayList<LoadGroup> loading = loads;
        releases = new ArrayList<ReleaseGroup>();
        loads = new ArrayList<LoadGroup>();
        TextureManager manager = TextureManager.getInstance();
        // Releases come first, so textures given up are freed before the next set is loaded.
        for (ReleaseGroup group : releasing)
        {
            for (TextureBundle bundle : group.bundles)
                manager.releaseTexture(bundle.texture);
            group.listener.onUnloaded();
        }
        for (LoadGroup group : loading)
        {
            // One map per group merges the regions of all its entries; a region name found in two
            // entries keeps the later entry's region.
            HashMap<String, TextureRegion> regions = new HashMap<String, TextureRegion>();
            TextureBundle[] bundles = new TextureBundle[group.entries.size()];
            // Example: enqueue(a, b) then whenLoaded(L) gives L a two-element bundle array in a, b
            // order and the regions of both files.
            for (int i = 0; i < bundles.length; i++)
            {
                TextureEntry entry = group.entries.get(i);
                Texture texture = manager.loadTexture(context.getResources(), entry.resourceId);
                regions.putAll(manager.loadRegions(context, entry.file, texture));
                bundles[i] = new TextureBundle(texture);
            }
            // Called once per group, in the order the groups were closed.
            group.listener.onLoaded(regions, bundles);
        }
        // Runs after every release and load group taken at the start of this call.
        if (listener != null)
            listener.onLoadFinished();
    }
}
