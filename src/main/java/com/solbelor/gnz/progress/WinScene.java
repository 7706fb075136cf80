/*
 * Shows the victory overlay and moves on to the next stage or to the ending. show plays a sound,
 * slides the two halves of the title in from opposite sides and fades in the fire effect, and it
 * pauses gameplay. When the left title's animation finishes, the touch hint appears and starts
 * blinking, and touch is turned on. A click then removes the node and asks the UI manager for the
 * next stage found after GameFlags.stage.
 */
package com.solbelor.gnz.progress;

import com.solbelor.glengine3d.core.animation.AnimationListener;
import com.solbelor.glengine3d.core.animation.AnimationManager;
import com.solbelor.glengine3d.core.event.touch.TouchInterceptor;
import com.solbelor.glengine3d.core.time.Clock;
import com.solbelor.glengine3d.engine.event.UpdateListener;
import com.solbelor.glengine3d.engine.event.input.ClickListener;
import com.solbelor.glengine3d.engine.scene.node.Node;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.gnz.game.GameFlags;
import com.solbelor.gnz.data.Stages;
import com.solbelor.gnz.game.Game;
import com.solbelor.gnz.resources.Sounds;
import com.solbelor.gnz.resources.TextureLoader;

public class WinScene extends Node
{

	private 	Sprite victoryText;
	private 	Sprite toryText;
	private Sprite levelUpEffect;
	private Sprite continueHint;
	
	

	public WinScene()
	{
		victoryText = new Sprite(TextureLoader.getTexture("win_vic"));
		toryText = new Sprite(TextureLoader.getTexture("win_tory"));  
		levelUpEffect = new Sprite(TextureLoader.getTexture("eff_levelup_fire")); 
		continueHint = new Sprite(TextureLoader.getTexture("touch_to_continue"));  
		
		addChild(levelUpEffect);
		addChild(victoryText);
		addChild(toryText);
		addChild(continueHint);

		continueHint.setPosition(0, -100);
		setSize(1000, 1000);



		setOnClickListener(new ClickListener()
		{

			@Override
			public void onClick(float x, float y)
			{
		

				dismiss();
				
				// -1 means there is no further stage
				int stage = Stages.find(GameFlags.stage + 1);
				if (stage == -1)
					Game.instance.uiManager.showEnding();
				else
				Game.instance.uiManager.startStage(stage);
			}

		});
		
		setModal(true);
		
		// Touch stays off until the title animation finishes, so a tap cannot skip the victory
		// animation.
		setTouchEnabled(false);
		setTouchInterceptor(new TouchInterceptor()
		{
			
			@Override
			public boolean intercept()
			{
				// Returning true here is meant to keep touches from reaching nodes behind this
				// modal overlay.
				return true; 
				
			}
		});

	}

	public void dismiss()
	{
		removeSelf();
	}

	public void show()
	{
	    Sounds.victory.play();
	    
	    // The sprites are reset so a repeated show starts the animations from their initial state.
	    victoryText.reset();
	    toryText.reset();
	    levelUpEffect.reset();
	    setColor(1.0f, 1, 1, 1.0f);
	    
		continueHint.setVisible(false); 
		

		// The two halves move toward each other at y 215: one goes from x 0 to 350, the other from
		// 854 to 505.
		AnimationManager.getInstance().animatePosition(victoryText, new int[]
		{ 10 }, new float[]
		{ 0, 215, 350, 215 });
		AnimationManager.getInstance().animatePosition(toryText, new int[]
		{ 10 }, new float[]
		{ 854, 215, 505, 215 });
		AnimationManager.getInstance().animateColor(levelUpEffect, new int[]
		{ 10 }, new float[][]
		{ {1, 1, 1, 0}, {1, 1, 1, 1 } });

		
		victoryText.setAnimationListener(new AnimationListener()
		{

			@Override
			public void onFinished()
			{
				continueHint.setVisible(true);  
				// make the hint blink by moving its alpha between 0 and 1
				continueHint.setOnUpdateListener(new UpdateListener()
				{
					private float alpha = 1;
					private int step = -1;
					@Override
					public void onUpdate()
					{
						// Alpha changes by the frame delta times step, is clamped at 0 and 1, and
						// reverses direction at each bound, so it swings back and forth without
						// end.
						alpha += step * Clock.getDelta();
						if (alpha <= 0)
						{
							alpha = 0;
							step = 1;
						}
						else if(alpha>=1.0f)
						{
							alpha = 1.0f;
							step = -1;
						}
						continueHint.setColor(1, 1, 1, alpha);
					}
				});
				setTouchEnabled(true);
			}

		});
		
		Game.instance.gameplay.pause();
	}
}
