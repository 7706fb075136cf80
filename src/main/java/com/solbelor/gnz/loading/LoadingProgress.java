/*
 * Adds the first_loading_bg sprite to the layer on show and removes it on hide; the sprite is kept
 * in screen, so hide needs a show first.
 */
package com.solbelor.gnz.loading;

import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.gnz.game.GameMain;
import com.solbelor.gnz.resources.TextureLoader;

/**
 * The first loading screen, shown while the common textures load.
 */
public class LoadingProgress
{
    private static Sprite screen;

    public static void show()
    {
        screen = new Sprite(TextureLoader.getTexture("first_loading_bg"));
        GameMain.layer.addChild(screen);
    }

    public static void hide()
    {
        screen.removeSelf();
    }
}
