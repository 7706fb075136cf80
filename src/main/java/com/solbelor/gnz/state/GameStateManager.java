package com.solbelor.gnz.state;

import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.gnz.game.GameMain;
import com.solbelor.gnz.resources.TextureLoader;

/**
 * The in-game loading screen: it covers the screen and takes its touches while textures load.
 */
public class GameStateManager
{
    private static Sprite loadingScreen;

    public static void onLoadStart()
    {
        loadingScreen = new Sprite(TextureLoader.getTexture("loading_bg"));
        loadingScreen.setConsumeTouch(true);
        GameMain.layer.addChild(loadingScreen);
    }

    public static void onLoadFinish()
    {
        if (loadingScreen != null)
        {
            loadingScreen.removeSelf();
            loadingScreen = null;
        }
    }
}
