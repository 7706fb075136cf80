/*
 * Drives the app inside Robolectric tests. launch starts FirstPage, advances the main looper, and
 * starts GameActivity with the intent FirstPage queued. After that, frames moves the looper clock
 * forward in 16 ms steps. touch, tap and back send input to the game's view or activity. find and
 * describe walk the renderer's layers: find locates a visible sprite by region name, and describe
 * prints the whole scene. Test input needs the looper advanced before its effects can be checked,
 * so tap and back each end with one frame.
 */
package com.solbelor.gnz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.solbelor.glengine3d.core.render.Renderer;
import com.solbelor.glengine3d.engine.scene.node.Node;
import com.solbelor.glengine3d.engine.scene.node.sprite.Sprite;
import com.solbelor.gnz.qihujd.FirstPage;
import com.solbelor.gnz.qihujd.GameActivity;
import com.solbelor.gnz.qihujd.R;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Plays the host's part: starts the app from FirstPage as a launcher would, runs frames, and taps
 * and presses back on the game's view as a user would.
 */
public class GameRun
{
    public final GameActivity activity;

    private GameRun(GameActivity activity)
    {
        this.activity = activity;
    }

    public static GameRun launch()
    {
        FirstPage firstPage = Robolectric.buildActivity(FirstPage.class).setup().get();
        // Gives FirstPage 2000 ms of main-looper time, so its delayed start of the next activity
        // has fired before that intent is read.
        idleFor(2000);
        Intent next = shadowOf(firstPage).getNextStartedActivity();
        // The intent FirstPage sent is passed to buildActivity, so GameActivity receives the same
        // action and extras it would get on a device.
        GameRun run = new GameRun(Robolectric.buildActivity(GameActivity.class, next).setup().get());
        // Runs two frames so the scene GameActivity set up has been advanced before a test
        // inspects it.
        run.frames(2);
        return run;
    }

    public static void idleFor(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public void frames(int count)
    {
        // Each frame counts as 16 ms of looper time; for example, frames(60) idles for 960 ms.
        idleFor(16L * count);
    }

    /** A touch in design units with one pointer per (id, x, y) triple. */
    public void touch(int action, float... pointers)
    {
        View view = activity.findViewById(R.id.replica_view);
        // Integer division means a trailing partial triple is ignored; for example, 7 floats give
        // two pointers.
        int count = pointers.length / 3;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++)
        {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = (int) pointers[3 * i];
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Scales x from design width to view pixels, so design x = Renderer.WIDTH lands on the
            // view's right edge.
            coords[i].x = pointers[3 * i + 1] * view.getWidth() / Renderer.WIDTH;
            // Flips y as well as scaling it, because design y grows upward while view y grows
            // downward: design y 0 maps to the view's bottom edge, and design y Renderer.HEIGHT
            // maps to 0.
            coords[i].y = view.getHeight() - pointers[3 * i + 2] * view.getHeight() / Renderer.HEIGHT;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both "now". For POINTER_DOWN or POINTER_UP, the caller must
        // encode the pointer index into action itself. The remaining arguments give no meta or
        // button state, a precision of 1, and zero for device, edge flags, source and flags.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatch returns, so the view must not keep a
        // reference to it.
        event.recycle();
    }

    public void tap(float x, float y)
    {
        // Down and up happen at the same point with pointer id 0, and no frame runs between them.
        touch(MotionEvent.ACTION_DOWN, 0, x, y);
        touch(MotionEvent.ACTION_UP, 0, x, y);
        frames(1);
    }

    /** Taps the centre of the visible sprite showing the named region. */
    public void tap(String texture)
    {
        Node node = find(texture);
        if (node == null)
            throw new AssertionError("nothing shows " + texture);
        // The node's world position is passed as design units, the same space touch converts from.
        tap(node.getWorldX(), node.getWorldY());
    }

    /** From the main menu through the world map into a stage. */
    public static GameRun launchStage(int stage)
    {
        GameRun run = launch();
        run.tap("menu_adventure");
        run.tap("world_map_stage_" + stage);
        return run;
    }

    public void back()
    {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(1);
    }

    /** The topmost visible sprite showing the named region, or null. */
    public static Sprite find(String texture)
    {
        Sprite found = null;
        for (Node layer : Renderer.getInstance().getLayers())
        {
            Sprite inLayer = find(layer, texture);
            // Later layers overwrite earlier matches, so the match in the last layer with one
            // wins.
            if (inLayer != null)
                found = inLayer;
        }
        return found;
    }

    private static Sprite find(Node node, String texture)
    {
        // A hidden node cuts off its whole subtree, even children that are themselves visible.
        if (!node.isVisible())
            return null;
        Sprite found = null;
        // The texture is checked for null before getName, so sprites without a region are skipped
        // rather than failing.
        if (node instanceof Sprite && ((Sprite) node).getTexture() != null
                && ((Sprite) node).getTexture().getName().equals(texture))
            found = (Sprite) node;
        // Children are searched after the node itself, and later children replace earlier matches.
        // If a parent and its child both show the region, the child is returned.
        for (Node child : node.getChildren())
        {
            Sprite inChild = find(child, texture);
            if (inChild != null)
                found = inChild;
        }
        return found;
    }

    /** The scene as an indented list of nodes with their regions. */
    public static String describe()
    {
        StringBuilder out = new StringBuilder();
        for (Node layer : Renderer.getInstance().getLayers())
            describe(layer, "", out);
        return out.toString();
    }

    private static void describe(Node node, String indent, StringBuilder out)
    {
        // Indentation grows by two spaces per depth. Unlike find, hidden nodes and their children
        // are still listed, just marked.
        out.append(indent).append(node.getClass().getSimpleName());
        if (node instanceof Sprite && ((Sprite) node).getTexture() != null)
            out.append(' ').append(((Sprite) node).getTexture().getName());
        if (!node.isVisible())
            out.append(" (hidden)");
        out.append('\n');
        for (Node child : node.getChildren())
            describe(child, indent + "  ", out);
    }
}
