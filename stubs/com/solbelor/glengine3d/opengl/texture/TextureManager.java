/*
 * Keeps one shared instance whose list of loaded textures is filled by loadTexture and read by
 * releaseTexture and isLoaded. An unreadable or malformed atlas becomes a RuntimeException naming
 * the file. When several atlases are merged, a region name that appears again replaces the earlier
 * one.
 */
package com.solbelor.glengine3d.opengl.texture;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.solbelor.glengine3d.graphics.texture.Texture;
import com.solbelor.glengine3d.graphics.texture.TextureRegion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the engine's texture manager. No GL: a texture is its PNG's size, read from the
 * drawable; an atlas is a JSON asset mapping region name to [x, y, width, height]. The GL thread
 * is the main looper.
 */
public class TextureManager
{
    private static final TextureManager instance = new TextureManager();
    private final ArrayList<Texture> loaded = new ArrayList<Texture>();

    public static TextureManager getInstance()
    {
        return instance;
    }

    public Texture loadTexture(GL10 gl, Resources resources, int id)
    {
        return loadTexture(resources, id);
    }

    public Texture loadTexture(Resources resources, int id)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, id, options);
        Texture texture = new Texture(resources.getResourceEntryName(id), options.outWidth, options.outHeight);
        loaded.add(texture);
        return texture;
    }

    public HashMap<String, TextureRegion> loadRegions(Context context, String file, Texture texture)
    {
        HashMap<String, TextureRegion> regions = new HashMap<String, TextureRegion>();
        try
        {
            InputStream in = context.getAssets().open(file);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0;)
                data.write(buffer, 0, n);
            in.close();
            JSONObject atlas = new JSONObject(data.toString("UTF-8"));
            for (Iterator<String> names = atlas.keys(); names.hasNext();)
            {
                String name = names.next();
                JSONArray r = atlas.getJSONArray(name);
                regions.put(name, new TextureRegion(name, texture, (float) r.getDouble(0), (float) r.getDouble(1),
                        (float) r.getDouble(2), (float) r.getDouble(3)));
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException("atlas " + file, e);
        }
        catch (JSONException e)
        {
            throw new RuntimeException("atlas " + file, e);
        }
        return regions;
    }

    public HashMap<String, TextureRegion> loadRegions(Context context, String[] files, Texture[] textures)
    {
        HashMap<String, TextureRegion> regions = new HashMap<String, TextureRegion>();
        for (int i = 0; i < files.length; i++)
            regions.putAll(loadRegions(context, files[i], textures[i]));
        return regions;
    }

    public void releaseTexture(Texture texture)
    {
        loaded.remove(texture);
    }

    public boolean isLoaded(Texture texture)
    {
        return loaded.contains(texture);
    }

    public void runOnGLThread(Runnable task)
    {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
