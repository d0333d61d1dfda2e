/*
 * Launches main in Robolectric for MainTest and for a run of its own. main runs the single start
 * test through JUnit and exits with 0 on success or 1 otherwise; that test launches main and
 * prints the B4A log lines.
 */
package draladex.com;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the host of main here. This does the host's part, and no more: it
 * starts main with the launcher intent, runs the main looper until main has resumed and prints
 * the program's log. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		// Running the class through JUnitCore lets Robolectric's runner set up the Android
		// environment; calling launch directly from main would run without one.
		Result result = new JUnitCore().run(Start.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		launch();
		ShadowLog.getLogsForTag("B4A").forEach(line -> System.out.println(line.msg));
	}

	/** Starts main as the launcher does; returns once main has been created and resumed. */
	static ActivityController<main> launch() {
		// Robolectric's MediaPlayer plays what it is told it has: one second of media for each source.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// View animations run frame by frame as on a device, instead of moving the clock to their end.
		ShadowView.setUseRealViewAnimations(true);
		// The intent a launcher sends: ACTION_MAIN with CATEGORY_LAUNCHER, and main as the
		// explicit component.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("draladex.com", "draladex.com.main");
		// setup takes the activity through create, start, post-create and resume, and makes it
		// visible.
		ActivityController<main> controller = Robolectric.buildActivity(main.class, launcher).setup();
		// Waits at most 1000 steps of 5 ms, five seconds of looper time, for afterFirstLayout. If
		// it is still false, the controller is returned anyway and the case fails on its own
		// checks.
		for (int i = 0; i < 1000 && !main.afterFirstLayout; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		return controller;
	}
}
