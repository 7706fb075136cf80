/*
 * Lays out the HUD at y -200: the icon at x -380 and two buttons at -310 and -250, each with a
 * normal and a _press texture. Clicks go through GameData.instance to the hero controller, and
 * setIcon swaps the icon texture for hero_icon_ plus the id.
 */
package com.solbelor.gnz.game.scene;

import com.solbelor.glengine3d.engine.event.input.ClickListener;
import com.solbelor.glengine3d.engine.factory.ButtonFactory;
import com.solbelor.glengine3d.engine.scene.node.Node;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.gnz.resources.TextureLoader;

/**
 * The stage's HUD, below the aiming area: the current hero's icon and the buttons that switch
 * to the previous and the next hero.
 */
public class Hud extends Node
{
    private final Sprite icon = new Sprite();

    public Hud()
    {
        addChild(icon);
        icon.moveBy(-380, -200);
        addButton("hud_prev", -310, new ClickListener()
        {
            @Override
            public void onClick(float x, float y)
            {
                // Read at click time, since the HUD is built before GameData.instance is set.
                GameData.instance.heroController.previousHero();
            }
        });
        addButton("hud_next", -250, new ClickListener()
        {
            @Override
            public void onClick(float x, float y)
            {
                GameData.instance.heroController.nextHero();
            }
        });
    }

    private void addButton(String texture, float x, ClickListener listener)
    {
        Sprite button = ButtonFactory.createButton(TextureLoader.getTexture(texture),
                TextureLoader.getTexture(texture + "_press"), listener);
        addChild(button);
        button.moveBy(x, -200);
    }

    public void setIcon(int iconId)
    {
        // An iconId of 2 loads the region hero_icon_2.
        icon.setTexture(TextureLoader.getTexture("hero_icon_" + iconId));
    }
}
