/*
 * Robolectric tests of the main menu activity. Each case starts main through Start.launch, then
 * drives it with taps, key presses, lifecycle calls and the main looper's clock, and checks the
 * views, the store in starter, the music player and the B4A log. Before each case every static
 * field of main and its modules is reset, so each case starts as a new process. restart repeats
 * that reset while the store's file stays on disk, which is how the cases test values that outlive
 * a restart.
 */
package draladex.com;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the main menu does, each case run from main's start as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * The lifecycle driver of the main that start launched; activity is the same instance, taken
	 * once so the cases can read its fields directly.
	 */
	private ActivityController<main> controller;
	private main activity;

	/**
	 * Runs before each case and again from restart. The clock is disabled while it can still be
	 * reached, because after the reset below the field no longer refers to it.
	 */
	@Before
	public void newProcess() throws Exception {
		// main and its modules keep their process state in static fields: a new process starts without it.
		if (main._clock != null)
			main._clock.setEnabled(false);
		// A class missing from this list would carry its statics from the previous case into the
		// next one.
		for (Class<?> c : new Class<?>[] {main.class, starter.class, levels.class, single.class, dualmode.class,
				levelcomplete.class, dualcomplete.class, ServiceHelper.StarterHelper.class}) {
			for (Field f : c.getDeclaredFields()) {
				// Final fields are skipped, because Field.set throws on a static final field even
				// after setAccessible.
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
					f.setAccessible(true);
					// Array.newInstance(type, 1) yields a one-element array holding the type's
					// default value, so an int becomes 0, a boolean false and any reference null,
					// with no case per type.
					f.set(null, Array.get(Array.newInstance(f.getType(), 1), 0));
				}
			}
		}
		// The loop has just made isFirst false, so it is set back to true, as at the first create
		// of a process; the first case checks the log line with isFirst = true.
		main.isFirst = true;
	}

	/**
	 * Start.launch returns only after main's first layout, so views already have their sizes when
	 * a case begins.
	 */
	private void start() {
		controller = Start.launch();
		activity = controller.get();
	}

	/**
	 * Acts as a process restart: statics are cleared, but files in the app's files folder remain,
	 * so main's next start reads the store back from disk.
	 */
	private void restart() throws Exception {
		newProcess();
		start();
	}

	/**
	 * Advances Robolectric's main-looper clock by millis and runs every message due by then, such
	 * as clock ticks and posted events; idle(0) runs only what is already due.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Unlike performClick, checkedPerformClick throws when the view is not shown or not enabled,
	 * so a tap on a hidden or disabled button fails the case.
	 */
	private static void tap(ImageViewWrapper view) {
		shadowOf(view.getObject()).checkedPerformClick();
	}

	/**
	 * onKeyDown is called directly rather than dispatched through the window; idle(0) then runs
	 * any work that main posts while handling the key.
	 */
	private void pressBack() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0);
	}

	/**
	 * Reads the in-memory map of the store that main's start opened, so it sees puts made earlier
	 * in the same process.
	 */
	private static Object stored(String key) throws Exception {
		return starter._kvs._get(key);
	}

	/**
	 * Only messages with the B4A tag are kept, in the order they were logged; BA.LogInfo writes
	 * with that tag.
	 */
	private static List<String> log() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
			lines.add(item.msg);
		return lines;
	}

	/** The colour in the middle of the picture that the view shows. */
	private static int colour(ImageViewWrapper view) {
		// The cast requires a BitmapDrawable. The sample is taken at half the width on row 1, so a
		// 100-pixel-wide picture is read at (50, 1).
		Bitmap b = ((BitmapDrawable) view.getObject().getDrawable()).getBitmap();
		return b.getPixel(b.getWidth() / 2, 1);
	}

	/**
	 * ARGB values that the cases expect the button pictures to show: BLUE after a press, GREEN
	 * while music is on and RED while it is off.
	 */
	private static final int BLUE = 0xFF1E50C8, GREEN = 0xFF1E9632, RED = 0xFFC81E1E;

	private String nextStarted() {
		// getNextStartedActivity removes the intent from the queue and gives null if none is left,
		// so this throws NullPointerException when nothing was started.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	private void assertButtonsEnabled(boolean enabled) {
		// The three menu buttons and the music button; the privacy view is not part of the check.
		for (ImageViewWrapper b : new ImageViewWrapper[] {activity._imageview2, activity._imageview3, activity._imageview4, activity._musicbutton})
			assertEquals(enabled, b.getObject().isEnabled());
	}

	@Test
	public void startPlaysTheIntroThenShowsTheMenuAndWritesTheFirstRunDefaults() throws Exception {
		start();
		assertEquals(List.of("** Activity (main) Create, isFirst = true **", "** Activity (main) Resume **"), log());
		VideoView video = activity._videoview0.getObject();
		assertTrue(shadowOf(video).getVideoPath().endsWith("intro.mp4"));
		assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
		assertFalse(activity._videoview0.getVisible());
		assertFalse(activity._imageview10.getVisible());
		assertEquals("done", stored("dcreatedata"));
		assertEquals(true, stored("musicplay"));
		assertEquals(0, stored("totalcups"));
		assertEquals(1, stored("totallevels"));
		assertEquals(0, stored("aplevelsstate"));
		assertEquals("done", stored("dcreatedata2"));
		assertEquals(" ", stored("kvsspin16"));
		assertTrue(new File(activity.getFilesDir(), "albums80.db").exists());
		assertTrue(main._snd.IsPlaying());
		assertEquals("0", activity._cupsnumber.getObject().getText().toString());
		// The banner is taken to be the layout's last child, so it has to be added after every
		// other view.
		View banner = activity.layout.getChildAt(activity.layout.getChildCount() - 1);
		assertTrue(banner instanceof com.appbrain.AppBrainBanner);
		AbsoluteLayout.LayoutParams docked = (AbsoluteLayout.LayoutParams) banner.getLayoutParams();
		// The banner is docked when its bottom edge meets the activity's: for an 800-pixel-high
		// activity and a 50-pixel banner, y must be 750.
		assertEquals(activity._activity.getHeight(), docked.y + docked.height);
	}

	@Test
	public void aLaterCreateInTheSameProcessSkipsTheIntroAndKeepsTheStore() throws Exception {
		start();
		starter._kvs._put("totalcups", 4);
		main second = Start.launch().get();
		assertTrue(log().contains("** Activity (main) Create, isFirst = false **"));
		assertNull(second._videoview0.getObject());
		assertEquals(4, stored("totalcups"));
		assertEquals("4", second._cupsnumber.getObject().getText().toString());
	}

	@Test
	public void theDefaultsAreWrittenOnlyWhenTheMarkerKeyIsMissing() throws Exception {
		start();
		starter._kvs._put("totalcups", 9);
		starter._kvs._put("kvsspin3", "x");
		restart();
		assertEquals(9, stored("totalcups"));
		assertEquals("x", stored("kvsspin3"));
		assertEquals("9", activity._cupsnumber.getObject().getText().toString());
	}

	@Test
	public void startButtonFlashesAndStartsLevels() {
		start();
		tap(activity._imageview2);
		assertButtonsEnabled(false);
		assertEquals(BLUE, colour(activity._imageview2));
		assertEquals(levels.class.getName(), nextStarted());
	}

	@Test
	public void twoPlayersFadesOutTheMusicAndStartsDualMode() {
		start();
		tap(activity._imageview3);
		assertFalse(main._snd.IsPlaying());
		assertEquals(BLUE, colour(activity._imageview3));
		assertEquals(dualmode.class.getName(), nextStarted());
	}

	@Test
	public void aboutShowsThePictureAndATapOnItBringsBackTheMenu() {
		start();
		tap(activity._imageview4);
		assertTrue(activity._imageview11.getVisible());
		assertTrue(activity._privacy.getVisible());
		assertFalse(activity._imageview2.getVisible());
		idle(3000);
		assertEquals(0, main._repeatanim);
		tap(activity._imageview11);
		assertFalse(activity._imageview11.getVisible());
		assertTrue(activity._imageview2.getVisible());
		assertButtonsEnabled(true);
		idle(1000);
		assertEquals(1, main._repeatanim);
	}

	@Test
	public void aCreateWhileTheAboutScreenIsOpenReopensIt() {
		start();
		tap(activity._imageview4);
		main second = Start.launch().get();
		assertTrue(second._imageview11.getVisible());
		assertFalse(second._imageview2.getVisible());
	}

	@Test
	public void privacyShowsThePageAndBackHidesIt() {
		start();
		tap(activity._privacy);
		WebView page = activity._fb.getObject();
		assertTrue(activity._fb.getVisible());
		assertEquals("https://docs.example/privacy-policy", shadowOf(page).getLastLoadedUrl());
		activity._imageview2.setEnabled(false);
		pressBack();
		assertFalse(activity._fb.getVisible());
		assertButtonsEnabled(true);
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void musicButtonTurnsTheMusicOffAndOnAndTheChoiceOutlivesARestart() throws Exception {
		start();
		tap(activity._musicbutton);
		assertFalse(main._snd.IsPlaying());
		assertEquals(RED, colour(activity._musicbutton));
		assertEquals(false, stored("musicplay"));
		restart();
		assertFalse(main._snd.IsPlaying());
		assertEquals(RED, colour(activity._musicbutton));
		tap(activity._musicbutton);
		assertTrue(main._snd.IsPlaying());
		assertEquals(GREEN, colour(activity._musicbutton));
		assertEquals(true, stored("musicplay"));
	}

	@Test
	public void backOnTheMenuGoesHomeAndFinishes() {
		start();
		pressBack();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
		assertTrue(activity.isFinishing());
		assertFalse(main._snd.IsPlaying());
	}

	@Test
	public void pauseStopsTheMusicAndResumeReloadsTheStore() throws Exception {
		start();
		controller.pause();
		assertFalse(main._snd.IsPlaying());
		assertFalse(main.isAnyActivityVisible());
		starter._kvs._put("totalcups", 7);
		controller.resume();
		idle(0);
		assertTrue(main._snd.IsPlaying());
		assertEquals("7", activity._cupsnumber.getObject().getText().toString());
		assertButtonsEnabled(true);
	}

	@Test
	public void theMusicAcrossAPauseFollowsTheUsersChoiceAndTheStartButton() {
		start();
		tap(activity._imageview2);
		controller.pause();
		assertTrue(main._snd.IsPlaying());
		controller.resume();
		idle(0);
		tap(activity._musicbutton);
		controller.pause();
		controller.resume();
		idle(0);
		assertFalse(main._snd.IsPlaying());
	}

	@Test
	public void pauseClosesTheAboutScreen() {
		start();
		tap(activity._imageview4);
		controller.pause();
		assertFalse(activity._imageview11.getVisible());
		assertTrue(activity._imageview2.getVisible());
	}

	@Test
	public void resumeLeavesTheButtonsDisabledWhileANewScoreIsPending() {
		start();
		main._newscore = true;
		controller.pause();
		controller.resume();
		idle(0);
		assertButtonsEnabled(false);
	}

	/** The scale that the animation ends at. */
	private static float endScale(Animation animation) {
		// Evaluates the animation at its own end: start time 0 and sizes of 10, which do not
		// change a scale factor. Matrix value 0 is the x scale, so a grow to 1.1 gives 1.1.
		Transformation end = new Transformation();
		animation.setStartTime(0);
		animation.initialize(10, 10, 10, 10);
		animation.getTransformation(animation.getDuration(), end);
		float[] values = new float[9];
		end.getMatrix().getValues(values);
		return values[0];
	}

	@Test
	public void theClockGrowsTheLogoOnTheFourthTickShrinksItOnTheFifthAndStartsAgainOnTheSixth() {
		start();
		idle(3000);
		assertEquals(3, main._repeatanim);
		assertNull(activity._anim.getObject());
		idle(1000);
		assertEquals(1.1f, endScale(activity._anim.getObject()), 0.001);
		idle(1000);
		assertEquals(1f, endScale(activity._anim.getObject()), 0.001);
		idle(1000);
		assertEquals(0, main._repeatanim);
	}

	@Test
	public void theClockEnablesTheButtonsOnlyWhenBothScoreFlagsAreSet() throws Exception {
		start();
		main._disablebuttons();
		main._scoresaved = true;
		idle(1000);
		assertButtonsEnabled(false);
		main._scoresaved2 = true;
		idle(1000);
		assertButtonsEnabled(true);
		assertFalse(main._scoresaved || main._scoresaved2);
	}

	@Test
	public void theCupLabelsTextSizeFollowsTheFontScaleBand() throws Exception {
		start();
		// Each pair is a font scale and the sp size expected at that scale, for example 17 sp at
		// 1.3. applyDimension applies the same font scale, so both sides are compared in pixels.
		float[][] bands = {{0.85f, 25}, {1f, 20}, {1.3f, 17}, {1.5f, 15}};
		for (float[] band : bands) {
			RuntimeEnvironment.setFontScale(band[0]);
			main._setfontsize();
			float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, band[1], activity.getResources().getDisplayMetrics());
			assertEquals(px, activity._cupsnumber.getObject().getTextSize(), 0.01);
		}
	}

	@Test
	public void keepScreenOnSetsAndClearsTheWindowFlag() throws Exception {
		start();
		main._keepscreenon(true);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		main._keepscreenon(false);
		assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void listenerEventsAreLoggedWithOrWithoutTheirArguments() throws Exception {
		start();
		assertNull(main._listener_event("onTouch", new Object[] {1, "a"}));
		assertNull(main._listener_event("onFocus", null));
		List<String> log = log();
		assertEquals(List.of("onTouch: [1, a]", "onFocus"), log.subList(log.size() - 2, log.size()));
	}

	private Menu optionsMenu() {
		// A new RoboMenu each time, so its size counts only what onCreateOptionsMenu adds from the
		// activity's menu items.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	@Test
	public void theActivityPlumbingReachesTheRuntime() {
		start();
		assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(0, optionsMenu().size());
		B4AMenuItem item = new B4AMenuItem();
		item.title = "Help";
		item.eventName = "help";
		activity.addMenuItem(item);
		assertEquals("Help", optionsMenu().getItem(0).getTitle().toString());
		activity.onWindowFocusChanged(true);
		controller.pause();
		activity.onRequestPermissionsResult(1, new String[] {"android.permission.CAMERA"}, new int[] {0});
		controller.resume();
		activity.onActivityResult(1, Activity.RESULT_OK, null);
		Intent intent = new Intent("again");
		controller.newIntent(intent);
		idle(0);
		assertEquals(intent, activity.getIntent());
		assertTrue(main.isAnyActivityVisible());
		controller.pause();
		// levels is resumed after main has paused, so isAnyActivityVisible stays true until levels
		// pauses as well.
		ActivityController<levels> next = Robolectric.buildActivity(levels.class).setup();
		assertTrue(main.isAnyActivityVisible());
		next.pause();
		assertFalse(main.isAnyActivityVisible());
	}
}
