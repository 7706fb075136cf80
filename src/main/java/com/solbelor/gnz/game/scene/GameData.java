/*
 * Builds one stage's scene: the map sprite first, then the hero controller and the HUD on top, and
 * publishes itself in instance so the HUD's buttons can reach the hero controller. Touches pass to
 * the hero only while GameFlags.enabled; pausing stops update for this node until resume;
 * quitLevel detaches it and frees the stage's zombie sprites.
 */
package com.solbelor.gnz.game.scene;

import com.solbelor.glengine3d.core.input.TouchEvent;
import com.solbelor.glengine3d.core.render.Renderer;
import com.solbelor.glengine3d.engine.event.input.BackKeyListener;
import com.solbelor.glengine3d.engine.scene.node.Node;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.gnz.data.Stages;
import com.solbelor.gnz.game.Game;
import com.solbelor.gnz.game.GameFlags;
import com.solbelor.gnz.hero.HeroController;
import com.solbelor.gnz.resources.TextureLoader;
import com.solbelor.gnz.stage.ZombieSprites;

/**
 * The running stage's scene: its map, the hero and the HUD. It takes the screen's touches for the
 * hero while GameFlags.enabled; the back key pauses it.
 */
public class GameData extends Node
{
    public static GameData instance;
    /**
     * Built as a field, before instance is set; its buttons only read instance when they are
     * clicked.
     */
    public final Hud hud = new Hud();
    public final HeroController heroController;
    private boolean paused;

    public GameData(int stage)
    {
        instance = this;
        setSize(Renderer.WIDTH, Renderer.HEIGHT);
        addChild(new Sprite(TextureLoader.getTexture(Stages.mapName(stage))));
        heroController = new HeroController(this);
        heroController.setPosition(0, -200);
        hud.setIcon(heroController.currentHero.iconId);
        addChild(hud);
        setOnBackKeyListener(new BackKeyListener()
        {
            @Override
            public boolean onBackKey()
            {
                // Freezes the stage before the pause dialog goes on top; returning true consumes
                // the back key.
                pause();
                Game.instance.uiManager.showPause();
                return true;
            }
        });
    }

    @Override
    public void onTouchEvent(TouchEvent event)
    {
        if (GameFlags.enabled)
            heroController.onTouch(event);
    }

    @Override
    public void update()
    {
        if (!paused)
            super.update();
    }

    public void pause()
    {
        paused = true;
    }

    public void resume()
    {
        paused = false;
    }

    public void quitLevel()
    {
        removeSelf();
        // Uses GameFlags.stage, so it must run before that field changes.
        ZombieSprites.unloadSprites(GameFlags.stage);
        Game.instance.gameplay = null;
    }
}
