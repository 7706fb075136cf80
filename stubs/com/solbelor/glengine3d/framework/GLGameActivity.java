package com.solbelor.glengine3d.framework;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.solbelor.glengine3d.EngineConfig;
import com.solbelor.glengine3d.core.render.Renderer;
import com.solbelor.glengine3d.core.time.Clock;
import com.solbelor.glengine3d.framework.view.ReplicaView;

/**
 * Stand-in for the engine's GL activity. There is no GL surface: the main looper is the GL thread.
 * onCreate makes a new Renderer, calls onConfigure and onCreateLayout, then posts the callbacks
 * (onGLCreated with no GL, onReady, onLoadResources, onLoadFinished) and a frame every 16 ms that
 * updates the scene. The back key goes to the scene first.
 */
public abstract class GLGameActivity extends Activity
{
    private static final long FRAME_MS = 16;
    protected RelativeLayout rootLayout;
    protected ReplicaView replicaView;
    private GameCallbacks callbacks;
    private final Handler glThread = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable()
    {
        @Override
        public void run()
        {
            Clock.tick();
            Renderer.getInstance().update();
            glThread.postDelayed(this, FRAME_MS);
        }
    };

    public abstract void onConfigure();

    public abstract void onCreateLayout();

    public void setCallbacks(GameCallbacks callbacks)
    {
        this.callbacks = callbacks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        new Renderer();
        onConfigure();
        if (EngineConfig.isFullScreen())
        {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        onCreateLayout();
        glThread.post(new Runnable()
        {
            @Override
            public void run()
            {
                callbacks.onGLCreated(null);
                callbacks.onReady();
                callbacks.onLoadResources();
                callbacks.onLoadFinished();
                glThread.post(frame);
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        glThread.removeCallbacks(frame);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK && Renderer.getInstance().dispatchBackKey())
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
