/*
 * Shows the help_overlay region as a sprite that starts hidden; show makes it visible, then has
 * the AnimationManager animate its colour from white at alpha 0 to white at alpha 1.
 */
package com.solbelor.gnz.ui.help;

import com.solbelor.glengine3d.core.animation.AnimationManager;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.gnz.resources.TextureLoader;

/**
 * The help hint over the menu; show fades it in.
 */
public class HelpOverlay extends Sprite {
    public HelpOverlay() {
        super(TextureLoader.getTexture("help_overlay"));
        setVisible(false);
    }

    public void show() {
        setVisible(true);
        AnimationManager.getInstance().animateColor(this, new int[]{20}, new float[][]{{1, 1, 1, 0}, {1, 1, 1, 1}});
    }
}
