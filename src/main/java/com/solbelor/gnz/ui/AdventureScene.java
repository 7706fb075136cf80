/*
 * Builds the world map over its background with one button per stage, placed 250 apart from x
 * -250, so three stages sit at -250, 0 and 250. A click starts that stage through UIManager, which
 * removes this scene once the stage is ready.
 */
package com.solbelor.gnz.ui;

import com.solbelor.glengine3d.engine.event.input.BackKeyListener;
import com.solbelor.glengine3d.engine.event.input.ClickListener;
import com.solbelor.glengine3d.engine.factory.ButtonFactory;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.gnz.data.Stages;
import com.solbelor.gnz.game.Game;
import com.solbelor.gnz.resources.TextureLoader;
import com.solbelor.gnz.resources.sound.ClickSound;

/**
 * World map with one button per stage. The back key unloads it and returns to the main menu.
 */
public class AdventureScene extends Sprite {
    public AdventureScene() {
        super(TextureLoader.getTexture("world_map_bg"));
        addChild(new Sprite(TextureLoader.getTexture("world_map")));
        for (int i = 0; i < Stages.count(); i++) {
            // Copied into a final local so each listener keeps its own stage number.
            final int stage = i;
            Sprite stageButton = ButtonFactory.createButton(
                    TextureLoader.getTexture("world_map_stage_" + i),
                    TextureLoader.getTexture("world_map_stage_" + i + "_press"),
                    new ClickListener() {
                        @Override
                        public void onClick(float x, float y) {
                            ClickSound.play();
                            Game.instance.uiManager.startStage(stage);
                        }
                    });
            addChild(stageButton);
            stageButton.moveBy(-250 + 250 * i, 0);
        }
        setOnBackKeyListener(new BackKeyListener() {
            @Override
            public boolean onBackKey() {
                // Queues the world map's release and starts it, brings back the main menu, then
                // removes this scene; returning true consumes the key.
                TextureLoader.unloadWorldMap(null);
                TextureLoader.startLoading();
                Game.instance.uiManager.showMainMenu();
                removeSelf();
                return true;
            }
        });
    }
}
