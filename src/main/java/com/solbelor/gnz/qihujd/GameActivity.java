/*
 * Hosts the OpenGL game and registers itself to receive engine callbacks. Those callbacks run in
 * stages: onGLCreated shows the loading screen, onLoadResources loads common textures, and
 * onLoadFinished starts GameMain and frees the loading screen. A Handler created in onCreateLayout
 * lets other code post work by message code, such as a data refresh or a save backup. Purchases go
 * through GameInterface.doBilling, with currentProductId set just before each call. The shared
 * payCallback later reads that id to decide what to credit to PlayerData.
 */
package com.solbelor.gnz.qihujd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;

import com.solbelor.glengine3d.EngineConfig;
import com.solbelor.glengine3d.config.RenderOptions;
import com.solbelor.glengine3d.core.render.RenderConfig;
import com.solbelor.glengine3d.core.render.Renderer;
import com.solbelor.glengine3d.framework.GLGameActivity;
import com.solbelor.glengine3d.framework.GameCallbacks;
import com.solbelor.glengine3d.graphics.texture.TextureOptions;
import com.solbelor.gnz.data.PlayerData;
import com.solbelor.gnz.game.GameMain;
import com.solbelor.gnz.loading.LoadingProgress;
import com.solbelor.gnz.resources.TextureLoader;
import com.solbelor.gnz.storage.SaveManager;
import com.solbelor.gnz.sync.DataRefresher;
import com.solbelor.pay.PaymentManager;
import com.solbelor.util.AppUtil;

import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

public class GameActivity extends GLGameActivity implements GameCallbacks
{
	private Handler messageHandler;
	public static PaymentManager paymentManager;
	/**
	 * Set in onCreateLayout, and used by the static purchase methods and the handler, so neither
	 * may run before it is set.
	 */
	public static GameActivity instance = null;
	private ProgressDialog loadingDialog = null;

	@Override
	public void onConfigure()
	{
		RenderOptions.showFps = false;
		RenderOptions.showLog = false;
		EngineConfig.debug = false;
		RenderConfig.useVbo = true;
		TextureOptions.autoReload = true;

		setCallbacks(this);

		EngineConfig.setFullScreen(true);
	}

	@Override
	public void onGLCreated(GL10 gl)
	{
		GameMain.layer = Renderer.getInstance().createLayer("2d");
		Renderer.getInstance().setClearColor(0.0F, 0.0F, 0.0F, 1.0F);
		// The render layer and clear colour are set up before the loading screen textures load, so
		// the progress display can be drawn.
		TextureLoader.loadLoadingScreen(gl, getApplicationContext());
		LoadingProgress.show();
	}

	@Override
	public void onReady()
	{
	}

	@Override
	public void onLoadResources()
	{
		TextureLoader.initCommonTextures(getApplicationContext());
	}

	@Override
	public void onLoadFinished()
	{
		GameMain.start(this);
		LoadingProgress.hide();
		// The loading screen textures are released only after the game has started and the
		// progress display is hidden.
		TextureLoader.releaseLoadingScreen();
	}

	@Override
	public void onExit()
	{
		System.exit(0);
	}

	@Override
	public void onCreateLayout()
	{
		instance = this;
		setContentView(R.layout.game_view);
		rootLayout = findViewById(R.id.body);
		replicaView = findViewById(R.id.replica_view);

		// The billing interface is initialized here, so doBilling in the purchase methods relies
		// on this having run.
		GameInterface.initializeApp(this);

		showLoadingDialog();
		initHandler();
	}

	public void checkAdState()
	{
		if (!AppUtil.isAdDisabled() && !PlayerData.purchased)
		{
		}
	}

	public void requestAd()
	{

		if (AppUtil.isAdDisabled())
			return;

		// The handler is created in initHandler, so this check skips requests that arrive before
		// onCreateLayout.
		if (messageHandler != null)
		{
			messageHandler.sendEmptyMessage(4);
		}
	}

	public void requestDataRefresh()
	{
		// This has no null check, so it must not be called before onCreateLayout has created the
		// handler.
		messageHandler.sendEmptyMessage(14);
	}

	@Override
	public void onStart()
	{
		super.onStart();

	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e)
	{
		if ((keyCode == KeyEvent.KEYCODE_MENU)
				|| (keyCode == KeyEvent.KEYCODE_SEARCH))
		{
			// Menu and search keys are consumed here and never reach the default handling.
			return true;
		}
		return super.onKeyDown(keyCode, e);
	}

	private void initHandler()
	{
		messageHandler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				switch (msg.what)
				{
				case 8:
					Uri uri = Uri
							.parse("http://wapgame.189.cn/hd/yx?CAF=YOUR_CHANNEL_ID");
					try
					{
						Intent it = new Intent(Intent.ACTION_VIEW, uri);
						// Any failure to open the link, such as no app being able to handle it, is
						// swallowed.
						instance.startActivity(it);
					}
					catch (Exception e)
					{

					}
					break;
				case 13:

					try
					{
						// A failed backup is only printed; the game carries on without it.
						SaveManager.backup();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					break;

				case 14:
					DataRefresher.refresh();
					break;
				}
			}
		};
	}

	private void showLoadingDialog()
	{
		// The dialog is built only once and reused on later calls.
		if (loadingDialog == null)
		{
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setIndeterminate(true);
			loadingDialog.setView(getLayoutInflater().inflate(R.layout.layout, null));
		}
	}
	public static void purchaseItem(int index)
	{
		// index must be 0 to 3 to match productIds. The id is stored before billing so payCallback
		// knows what was bought.
		currentProductId=productIds[index];
		GameInterface.doBilling(instance, true, true, currentProductId, null,
				payCallback);

	}

	public static void purchaseSpecial()
	{
		currentProductId = "011";
		GameInterface.doBilling(instance, true, true, currentProductId, null,
				payCallback);

	}

	
	private static boolean billingInProgress = false;
	private static final String[] productIds = {"007","008","009","010"};

	private static String currentProductId = null;
	public static GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback()
	{
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj)
		{
			// Only result code 1 credits anything; every other code leaves PlayerData unchanged.
			switch (resultCode)
			{
			case 1: // billing succeeded
				// Products 007 to 010 add 20, 55, 90 or 140 gems and set purchased. Product 011
				// adds 30000 coins without setting purchased.
				if (currentProductId.equals(productIds[0]))
				{
					PlayerData.gems += 20;
					PlayerData.purchased = true;
				}
				else if (currentProductId.equals(productIds[1]))
				{
					PlayerData.gems += 55;
					PlayerData.purchased = true;
				}
				else if (currentProductId.equals(productIds[2]))
				{
					PlayerData.gems += 90;
					PlayerData.purchased = true;
				}
				else if (currentProductId.equals(productIds[3]))
				{
					PlayerData.gems += 140;
					PlayerData.purchased = true;
				}
				else if (currentProductId.equals("011"))
				{
					PlayerData.coins += 30000;
				}

				// Every successful result is saved, including one whose id matched none of the
				// products.
				PlayerData.save(instance);
				break;
			default:
				break;
			}

		}
	};
}
