/*
 * Phone stand-in, the device: starts AndroidLauncher under Robolectric as the launcher does, then
 * plays the GL thread on an 800x480 surface at about 60 frames a second in real time and feeds it
 * touches and the Back key. Not a test: the README's start command runs it with -Dsteps, and the
 * tests drive it through its methods.
 */
package com.obnetra.zsniper.phone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.obnetra.zsniper.AndroidLauncher;

import java.lang.reflect.Proxy;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Phone {
	public static final int WIDTH = 800, HEIGHT = 480;
	static final long FRAME_MILLIS = 16;

	/** The GPU's answers to the GL10 calls that the renderer makes before GLES20 takes over. */
	static final GL10 GL = (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
		(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0 phone stand-in" : null);

	public AndroidLauncher activity;
	public View view;
	AndroidGraphics graphics;
	int logsShown;
	boolean finishShown;

	/** Starts the app as the launcher does and shows its first frame. */
	public Phone start () {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		graphics = (AndroidGraphics)activity.getGraphics();
		view = graphics.getView();
		graphics.onSurfaceCreated(GL, new EGLConfig() {
		});
		graphics.onSurfaceChanged(GL, WIDTH, HEIGHT);
		frame();
		return this;
	}

	/** One frame of the GL thread, then the main thread's pending work. */
	public void frame () {
		graphics.onDrawFrame(GL);
		shadowOf(Looper.getMainLooper()).idle();
		try {
			Thread.sleep(FRAME_MILLIS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void frames (float seconds) {
		for (long end = System.nanoTime() + (long)(seconds * 1e9f); System.nanoTime() < end;)
			frame();
	}

	/** A touch in window pixels, y down, as the touchscreen reports it. */
	public void touch (int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The finger down for one frame, then up. */
	public void press (int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A tap: a press, then about a second of frames. */
	public void tap (int x, int y) {
		press(x, y);
		frames(1);
	}

	/** The Back key pressed for one frame, then about a second of frames. */
	public void back () {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frame();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	/** How often the app has played the sound in this asset. */
	public int plays (String asset) {
		return ShadowSoundPool.current.getPathPlaybacks(asset).size();
	}

	public Screen screen () {
		return ((Game)activity.getApplicationListener()).getScreen();
	}

	/** What the app logged through the stand-ins and did since the last call, one line each. */
	public String events () {
		StringBuilder out = new StringBuilder();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; logsShown < logs.size(); logsShown++) {
			ShadowLog.LogItem item = logs.get(logsShown);
			if (item.tag.equals("AdinCube") || item.tag.equals("GoogleAnalytics"))
				out.append("  ").append(item.tag).append(": ").append(item.msg).append('\n');
		}
		for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null;)
			out.append("  started activity: ").append(started.getAction()).append(' ').append(started.getData()).append('\n');
		if (activity.isFinishing() && !finishShown) {
			finishShown = true;
			out.append("  activity finishing\n");
		}
		return out.toString();
	}

	/** Runs the steps of -Dsteps: "x,y" taps in window pixels, or "back". */
	@Test
	public void run () {
		start();
		System.out.println("start: " + screen().getClass().getSimpleName() + "\n" + events());
		String steps = System.getProperty("steps", "").trim();
		for (String step : steps.isEmpty() ? new String[0] : steps.split("\\s+")) {
			if (step.equals("back")) {
				back();
			} else {
				String[] xy = step.split(",");
				tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			}
			System.out.println(step + ": " + screen().getClass().getSimpleName() + "\n" + events());
		}
	}
}
