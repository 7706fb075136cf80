package com.solbelor.glengine3d.engine.factory;

import com.solbelor.glengine3d.engine.event.input.ClickListener;
import com.solbelor.glengine3d.engine.event.input.TouchDownListener;
import com.solbelor.glengine3d.engine.event.input.TouchUpListener;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.glengine3d.graphics.texture.TextureRegion;

/**
 * Stand-in for the engine's button factory: a sprite that shows its pressed region while held,
 * clicks on release and keeps the touch from the nodes beneath.
 */
public class ButtonFactory
{
    public static Sprite createButton(final TextureRegion normal, final TextureRegion pressed, ClickListener listener)
    {
        final Sprite button = new Sprite(normal);
        button.setOnTouchDownListener(new TouchDownListener()
        {
            @Override
            public void onTouchDown(float x, float y)
            {
                button.setTexture(pressed);
            }
        });
        button.setOnTouchUpListener(new TouchUpListener()
        {
            @Override
            public void onTouchUp(float x, float y)
            {
                button.setTexture(normal);
            }
        });
        button.setOnClickListener(listener);
        button.setConsumeTouch(true);
        return button;
    }
}
