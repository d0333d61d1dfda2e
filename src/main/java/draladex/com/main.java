/*
 * The main-menu activity of the app. It forwards Android lifecycle, key, menu and permission
 * callbacks as named events through a process-wide BA object to the underscore-prefixed static
 * handlers below. onCreate installs a BALayout and polls through WaitForLayout until that layout
 * has a width. Then afterFirstLayout runs the process globals once, builds fresh view wrappers,
 * and raises activity_create followed by activity_resume. Sound players, the timer, the database
 * and menu flags are static and outlive any single instance, while views are reached through
 * mostCurrent. Settings kept in the starter's key-value store are seeded on first run, read back
 * on every resume, and rewritten when the music toggle changes.
 */
package draladex.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.audio.VideoViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The static handlers below reach every view through mostCurrent, so they assume a created,
 * resumed instance is current when they run.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout and ResumeMessage compare
	 * against it so that work queued for an instance that is no longer current is dropped.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false in every onCreate and set true once WaitForLayout sees a measured width, so
	 * afterFirstLayout runs at most once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed as
	 * FirstTime, so the intro, the database open and the music setup run once per process.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the static defaults of every module are assigned only
     * once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process without a layout. Every event, hook and
	 * activity result of this activity goes through it.
	 */
	public static BA processBA;
	/**
	 * Built per instance in afterFirstLayout and null before that, which onResume uses to tell a
	 * first start from a real resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * when it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null means not looked up yet; the first key event caches whether an activity_keypress
     * handler exists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        

		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in a process builds processBA, loads the handler methods of this
		// class and sets the device scale. Later creations reuse all three.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "draladex.com", "draladex.com.main");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A leftover paused instance is finished so that only the new one stays alive; p ==
			// this covers a re-created object that is already the current one.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until activity_create has run in afterFirstLayout, or
        // until a posted ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before content is set, which is why both window
		// settings come before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        
        
		// Drops the activity BA of any earlier instance; afterFirstLayout sets a new weak
		// reference once this instance has its own.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Clears the flag left true by an earlier instance, so the poll below runs for this one.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper, and the 5 ms poll is posted here only when that call
        // returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout still has zero width. Then it fixes the layout
	 * params to the measured size, for example 1080 by 1920 pixels, and calls afterFirstLayout
	 * exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the work is already done or no instance is current, for example after
			// onPause has cleared mostCurrent.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here: activity BA and wrapper first, then process globals, then per-instance
	 * globals, then activity_create, and only then the resume event. Handlers find their statics
	 * and view wrappers ready in that sequence.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while the layout poll was pending.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "draladex.com", "draladex.com.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for the views this activity creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first creation only, CREATE is raised with the
        // runtime objects, and the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "draladex.com.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before activity_create, which initializes _snd3, _clock and
        // _dbsql without creating them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so every later instance in this process gets FirstTime false.
		isFirst = false;
		// activity_create can take seconds and pumps DoEvents during its waits, so onPause may
		// have cleared mostCurrent. The resume is then skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu from items added during create. Reflection is used so the call
        // compiles against any API level, and failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * The list is created on the first add. Duplicates are kept and each becomes its own menu
	 * entry.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when a handler for it exists; reflection
            // errors are printed, not thrown.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace(); 
        }
		// A hook that returns true takes over menu creation entirely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false with no items means Android shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Lower-cased with BA.cul, so an item named Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises its own event and is consumed; every other id goes to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook result is ignored and the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the sender of the click event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook can consume the key first. Otherwise, with an activity_keypress handler, Back on
        // API 18 or later is consumed at once and handled on a later message, while other keys are
        // handled synchronously.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Looked up once per instance and then reused.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
				// A false result from runDirectly lets the default key handling run.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Looked up once per instance, like onKeySubExist.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result, from a handler that returned nothing, counts as consumed just like
			// true.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Null when create never finished, so no pause event is owed.
        if (_activity == null)
            return;
		// A stale instance pausing must not clear the state of the current one.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is reported as UserClosed both in the log and to activity_pause.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending layout polls and resume messages from acting. It also
        // makes isAnyActivityVisible count this screen as hidden.
        mostCurrent = null;
		// Only an instance that is not finishing is remembered, for the next onCreate to finish.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    public void onDestroy() {
        super.onDestroy();
		// Cleared on any destroy, even when previousOne referred to another instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted rather than raised directly, so activity_resume runs after onResume has
        	// returned. ResumeMessage drops it if another instance became current in between.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a closed activity from being
     * collected.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume when the instance it was posted for is no longer current.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent 
			data) {
        // The result is handed to processBA first; the hook receives only the request and result
        // codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which creates fresh view wrappers for each new instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// One event is raised per permission. An empty array raises nothing.
		for (int i = 0; i < permissions.length; i++) {
			// grantResults is read at the same index as permissions, so both arrays are expected
			// to have the same length.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			// Each result goes through the cross-thread path with the permission name and a
			// granted flag.
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

/**
 * Shared by the deferred Back path, which sets kc and posts run, and the direct path, which calls
 * runDirectly with the code.
 */
private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
    	/**
    	 * Returns true when the key counts as consumed. Otherwise it returns false, so the caller
    	 * falls back to the default key handling.
    	 */
    	public boolean runDirectly(int keyCode) {
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// With Back and the web view hidden, _activity_keypress opens the home screen and
			// returns false, so this code finishes the activity and still returns true.
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
    		return false;
    	}
    }
public Common __c = null;
public ImageViewWrapper _imageview1 = null;
public ImageViewWrapper _imageview2 = null;
public ImageViewWrapper _imageview3 = null;
public ImageViewWrapper _imageview4 = null;
public ImageViewWrapper _imageview10 = null;
public ImageViewWrapper _privacy = null;
public ImageViewWrapper _backpic = null;
public ImageViewWrapper _imageview11 = null;
public ImageViewWrapper _cupspic = null;
public ImageViewWrapper _biglogo = null;
public ImageViewWrapper _rightredline = null;
public ImageViewWrapper _musicbutton = null;
public VideoViewWrapper _videoview0 = null;
public LabelWrapper _cupsnumber = null;
public WebViewWrapper _fb = null;
public AnimationWrapper _anim = null;
public AnimationWrapper _anim2 = null;
public JavaObject _appbrainbanner = null;
public JavaObject _ctxt = null;
public starter _starter = null;
public levels _levels = null;
public single _single = null;
public dualmode _dualmode = null;
public levelcomplete _levelcomplete = null;
public dualcomplete _dualcomplete = null;
public dbutils _dbutils = null;
/**
 * Used only by _setfontsize to read the font scale the user picked in system settings.
 */
public static Accessibility.Accessibility2 _access = null;
/**
 * Font scale rounded to at most two decimals, for example 1.15.
 */
public static double _fscale = 0;
/**
 * Checked together with _scoresaved2 by _clock_tick: when both are true, both are cleared and the
 * menu buttons are enabled again.
 */
public static boolean _scoresaved = false;
public static boolean _scoresaved2 = false;
/**
 * Background music, looping iceman.mp3; it is paused, resumed or replaced by the pause, resume and
 * music-toggle handlers.
 */
public static MediaPlayerWrapper _snd = null;
/**
 * Mirrors the stored aplevelsstate value and is loaded on every resume.
 */
public static int _levelsstate = 0;
public static MediaPlayerWrapper _snd3 = null;
public static MediaPlayerWrapper _snd2 = null;
/**
 * One-second timer that raises clock_tick; it is stopped while the about screen is shown.
 */
public static anywheresoftware.b4a.objects.Timer _clock = null;
/**
 * Counts ticks from 1 up to 6 and then back to 0, driving the logo pulse in a six-second cycle.
 */
public static int _repeatanim = 0;
/**
 * 0 while the main menu shows and 1 while the about screen shows; a new create with 1 reopens the
 * about screen.
 */
public static int _subscreen = 0;
/**
 * Set when Start is tapped, so the following pause leaves the music playing.
 */
public static boolean _startbutton = false;
public static SQL _dbsql = null;
/**
 * Cup count loaded from the totalcups key; _temptotalcups copies it for the label.
 */
public static int _totalcups = 0;
public static int _temptotalcups = 0;
/**
 * Loaded from the totallevels key and defaults to 1.
 */
public static int _majorlevel = 0;
/**
 * Whether music should play; persisted under musicplay.
 */
public static boolean _musicplay = false;
/**
 * Read from the dcreatedata and dcreatedata2 markers to decide whether the default values must be
 * seeded.
 */
public static String _createdata = "";
public static String _createdata2 = "";
/**
 * When _newscore is true and _justnow is false, resume leaves the menu buttons disabled.
 */
public static boolean _newscore = false;
public static boolean _justnow = false;
/**
 * The opposite of the music state: false means music is on, so the next tap of the music button
 * turns it off.
 */
public static boolean _mbutton = false;

/**
 * True when any of the six activities has a current instance; each clears its own mostCurrent when
 * it pauses.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (levels.mostCurrent != null);
vis = vis | (single.mostCurrent != null);
vis = vis | (dualmode.mostCurrent != null);
vis = vis | (levelcomplete.mostCurrent != null);
vis = vis | (dualcomplete.mostCurrent != null);
return vis;}
/**
 * Sizes the root to the display, loads the layout and places every view by percentages of the
 * screen. On the first run it also plays the intro, opens the database and sets up the music. Each
 * time it seeds missing stores, starts the clock, and adds a hidden web view and a banner.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _size = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontcus = null;
String _db = "";
// On API 17 or later this is the full display, including system bars.
_size = _getrealsize();
mostCurrent._activity.setHeight(_size.Height);
mostCurrent._activity.setWidth(_size.Width);
mostCurrent._activity.LoadLayout("mainmenu",mostCurrent.activityBA);
// Percentages are of the activity size: on a 1080 pixel wide screen, 12.5 gives a left of 135 and
// 70 gives a width of 756.
mostCurrent._biglogo.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA));
mostCurrent._biglogo.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._biglogo.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._biglogo.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._biglogo.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"biglogo.png").getObject());
mostCurrent._cupsnumber.setText(BA.ObjectToCharSequence(_totalcups));
mostCurrent._cupsnumber.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._cupsnumber.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._cupsnumber.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._cupsnumber.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._cupsnumber.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._rightredline.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._rightredline.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
// The negative top starts this image 3.1 percent of the height above the top edge.
mostCurrent._rightredline.setTop((int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3.1),mostCurrent.activityBA)));
mostCurrent._rightredline.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._rightredline.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"redlineright2.png").getObject());
mostCurrent._backpic.setTop((int) (0));
mostCurrent._backpic.setLeft((int) (0));
mostCurrent._backpic.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._backpic.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._backpic.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mainoffline.png").getObject());
_fontcus = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fontcus.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Depth_of_Toonizm_font.ttf")));
mostCurrent._cupsnumber.setTypeface((android.graphics.Typeface)(_fontcus.getObject()));
mostCurrent._cupsnumber.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._privacy.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._privacy.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._privacy.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._privacy.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._privacy.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"privacypolicy.png").getObject());
mostCurrent._musicbutton.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._musicbutton.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._musicbutton.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._musicbutton.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._musicbutton.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicon.png").getObject());
mostCurrent._imageview1.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._imageview1.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._imageview1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._imageview1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Start button: a third of the width and a sixth of the height, centered horizontally with its
// bottom on the vertical middle. At 1080 by 1920 that is 360 by 320, with left 360 and top 640.
mostCurrent._imageview2.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)3));
mostCurrent._imageview2.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)6));
mostCurrent._imageview2.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2.0)-(mostCurrent._imageview2.getWidth()/(double)2.0)));
mostCurrent._imageview2.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2.0)-(mostCurrent._imageview2.getHeight())));
mostCurrent._imageview3.setLeft(mostCurrent._imageview2.getLeft());
// Each following button sits one button height plus 2 percent below the previous. At 1920 high,
// that puts the two-player button at 998 and the about button at 1356.
mostCurrent._imageview3.setTop((int) (mostCurrent._imageview2.getTop()+mostCurrent._imageview2.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._imageview3.setWidth(mostCurrent._imageview2.getWidth());
mostCurrent._imageview3.setHeight(mostCurrent._imageview2.getHeight());
mostCurrent._imageview4.setLeft(mostCurrent._imageview2.getLeft());
mostCurrent._imageview4.setTop((int) (mostCurrent._imageview3.getTop()+mostCurrent._imageview2.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._imageview4.setWidth(mostCurrent._imageview2.getWidth());
mostCurrent._imageview4.setHeight(mostCurrent._imageview2.getHeight());
mostCurrent._cupspic.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._cupspic.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._cupspic.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA));
mostCurrent._cupspic.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA));
mostCurrent._cupspic.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cup.png").getObject());
mostCurrent._imageview11.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._imageview11.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._imageview11.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
// The about screen is 2 percent taller than the background, for example 1920 + 38 = 1958 pixels.
mostCurrent._imageview11.setHeight((int) (mostCurrent._imageview1.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
// Initialized on every create, while the intro sound is loaded and played only on the first.
_snd3.Initialize2(processBA,"snd3");
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
 // intro: looping sound, video and logo
_snd3.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"scanner.mp3");
_snd3.setLooping(anywheresoftware.b4a.keywords.Common.True);
_snd3.SetVolume((float) (0.3),(float) (0.3));
_snd3.Play();
// The intro video is copied out of assets only once; an existing copy is reused.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"intro.mp4")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"intro.mp4",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"intro.mp4");
 };
mostCurrent._videoview0.Initialize(mostCurrent.activityBA,"videoview0");
// The video view overflows the screen: at 1080 by 1920 it starts at y = -134 and measures 1242 by
// 2496.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._videoview0.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (115),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (130),mostCurrent.activityBA));
mostCurrent._videoview0.LoadVideo(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"intro.mp4");
mostCurrent._videoview0.BringToFront();
mostCurrent._videoview0.setMediaControllerEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._videoview0.RequestFocus();
mostCurrent._videoview0.Play();
// The intro runs for 2250 ms of video, 1000 ms of logo, 160 ms before the sound stops and 80 ms
// before the video stops, about 3.5 s in all.
_wait((int) (9));
mostCurrent._imageview10.BringToFront();
mostCurrent._imageview10.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._imageview10.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._imageview10.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._imageview10.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._imageview10.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"intrologo.png").getObject());
mostCurrent._imageview10.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview10.BringToFront();
_wait((int) (4));
_waitscore((int) (2));
_snd3.Stop();
mostCurrent._imageview10.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview10.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview10.SendToBack();
_waitscore((int) (1));
mostCurrent._videoview0.Stop();
mostCurrent._videoview0.SendToBack();
mostCurrent._videoview0.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 // the stores are filled with defaults on the first run
_createdata = BA.ObjectToString(mostCurrent._starter._kvs._get("dcreatedata"));
// Comparing with "null" is what triggers seeding; once seeded, the marker holds "done".
if ((_createdata).equals("null")) { 
_createdatastore();
 };
_createdata2 = BA.ObjectToString(mostCurrent._starter._kvs._get("dcreatedata2"));
if ((_createdata2).equals("null")) { 
_createdatastore2();
 };
// The database is copied from assets and then opened on the first create; later creates reuse the
// static _dbsql. The third argument allows creating it.
_db = mostCurrent._dbutils._copydbfromassets(mostCurrent.activityBA,"albums80.db");
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_dbsql.Initialize(_db,"albums80.db",anywheresoftware.b4a.keywords.Common.True);
 };
// Each create re-initializes the timer to one tick per second and starts it.
_clock.Initialize(processBA,"clock",(long) (1000));
_clock.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Restores the about screen after a re-creation; the clock is stopped first, and _imageview4_click
// skips the button flash because _subscreen is already 1.
if (_subscreen==1) { 
_clock.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_imageview4_click();
 };
// The player is set up only on the first run, and the stored music flag then decides between
// playing and the music-off icon.
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_snd.Initialize2(processBA,"snd");
// Loading is skipped while the player is already playing.
if (anywheresoftware.b4a.keywords.Common.Not(_snd.IsPlaying())) { 
_snd.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iceman.mp3");
_snd.setLooping(anywheresoftware.b4a.keywords.Common.True);
 };
_musicplay = BA.ObjectToBoolean(mostCurrent._starter._kvs._get("musicplay"));
if (_musicplay==anywheresoftware.b4a.keywords.Common.True) { 
_mbutton = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._musicbutton.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicon.png").getObject());
_snd.Play();
 }else {
mostCurrent._musicbutton.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicoff.png").getObject());
_mbutton = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// A full-screen web view is added behind everything and hidden; _privacy_click later replaces it.
mostCurrent._fb.Initialize(mostCurrent.activityBA,"fb");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._fb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._fb.SendToBack();
mostCurrent._fb.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Restacks the menu views above the background picture and the hidden web view.
mostCurrent._imageview1.BringToFront();
mostCurrent._imageview2.BringToFront();
mostCurrent._imageview3.BringToFront();
mostCurrent._imageview4.BringToFront();
mostCurrent._rightredline.BringToFront();
mostCurrent._musicbutton.BringToFront();
mostCurrent._cupsnumber.BringToFront();
mostCurrent._cupspic.BringToFront();
mostCurrent._biglogo.BringToFront();
_setfontsize();
// The context must be set before _createbanner, which passes it to the banner constructor.
mostCurrent._ctxt.InitializeContext(processBA);
mostCurrent._appbrainbanner = _createbanner("DEFAULT");
 // banner docked to the bottom edge, 50dip high
mostCurrent._activity.AddView((android.view.View)(mostCurrent._appbrainbanner.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
return "";
}
/**
 * Returning true consumes the key. Back with the web view shown hides it and re-enables the
 * buttons. Back otherwise pauses both players, opens the home screen and returns false, so
 * HandleKeyDelayed finishes this activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._fb.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._fb.setVisible(anywheresoftware.b4a.keywords.Common.False);
_enablebuttons();
return anywheresoftware.b4a.keywords.Common.True;
 }else {
_snd.Pause();
_snd3.Pause();
 // go to the home screen instead of closing
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.MAIN","");
_in.AddCategory("android.intent.category.HOME");
_in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 };
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * An open about screen is closed first, so _subscreen is 0 on return. Music pauses when the screen
 * is off with music on, or when the pause was not a user close and Start was not tapped.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._imageview11.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_imageview11_click();};
if (_isscreenon()==anywheresoftware.b4a.keywords.Common.False && _musicplay==anywheresoftware.b4a.keywords.Common.True) { 
_snd.Pause();
 };
if (_userclosed==anywheresoftware.b4a.keywords.Common.False && _startbutton==anywheresoftware.b4a.keywords.Common.False) { 
_snd.Pause();
 };
return "";
}
/**
 * The music state is applied before _loaddatastore runs, so it uses the flag as last set in
 * memory.
 */
public static String  _activity_resume() throws Exception{
if (_musicplay==anywheresoftware.b4a.keywords.Common.True) { 
_snd.Play();
mostCurrent._musicbutton.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicon.png").getObject());
 };
if (_musicplay==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._musicbutton.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicoff.png").getObject());
_snd.Pause();
 };
_enablebuttons();
// Buttons are enabled first and then disabled again in this one case.
if ((_newscore==anywheresoftware.b4a.keywords.Common.True) && (_justnow==anywheresoftware.b4a.keywords.Common.False)) { 
_disablebuttons();};
// Restarts the logo pulse cycle, so the first grow happens four ticks after resume.
_repeatanim = (int) (0);
if (_isscreenon()==anywheresoftware.b4a.keywords.Common.True) { 
 };
_loaddatastore();
return "";
}
/**
 * The ticks run 1, 2, 3 with no change, 4 grow, 5 shrink and 6 reset to 0, so the pulse repeats
 * every six seconds.
 */
public static String  _clock_tick() throws Exception{
_repeatanim = (int) (_repeatanim+1);
// Both flags must be set before the buttons are enabled again.
if ((_scoresaved==anywheresoftware.b4a.keywords.Common.True) && (_scoresaved2==anywheresoftware.b4a.keywords.Common.True)) { 
_scoresaved = anywheresoftware.b4a.keywords.Common.False;
_scoresaved2 = anywheresoftware.b4a.keywords.Common.False;
_enablebuttons();
 };
 // the logo grows on tick 4, shrinks back on tick 5
if (_repeatanim==4) { 
// Scales the logo from 1.0 to 1.1 about its center over 1 s, played once.
mostCurrent._anim.InitializeScaleCenter(mostCurrent.activityBA,"anim",(float) (1),(float) (1),(float) (1.10),(float) (1.10),(android.view.View)(mostCurrent._biglogo.getObject()));
mostCurrent._anim.setDuration((long) (1000));
mostCurrent._anim.setRepeatCount((int) (0));
mostCurrent._anim.Start((android.view.View)(mostCurrent._biglogo.getObject()));
 };
if (_repeatanim==5) { 
mostCurrent._anim.InitializeScaleCenter(mostCurrent.activityBA,"anim",(float) (1.1),(float) (1.1),(float) (1),(float) (1),(android.view.View)(mostCurrent._biglogo.getObject()));
mostCurrent._anim.setDuration((long) (1000));
mostCurrent._anim.setRepeatCount((int) (0));
mostCurrent._anim.Start((android.view.View)(mostCurrent._biglogo.getObject()));
 };
// Resetting at 6 rather than 5 leaves one quiet tick after the shrink.
if (_repeatanim==6) { 
_repeatanim = (int) (0);
 };
return "";
}
/**
 * Loads the banner and ad-id classes by name through JavaObject. It reads the static field named
 * by the argument, for example DEFAULT, and passes it to setAdId.
 */
public static JavaObject  _createbanner(String _adidname) throws Exception{
JavaObject _adids = null;
JavaObject _banner = null;
_adids = new JavaObject();
_banner = new JavaObject();
_adids.InitializeStatic("com.appbrain.AdId");
_banner = _banner.InitializeNewInstance("com.appbrain.AppBrainBanner",new Object[]{mostCurrent._ctxt.getObject()});
_banner.RunMethod("setAdId",new Object[]{_adids.GetField(_adidname)});
return _banner;
}
/**
 * Writes the marker and then the first-run defaults: music on, level state 0, one level and no
 * cups.
 */
public static String  _createdatastore() throws Exception{
mostCurrent._starter._kvs._put("dcreatedata","done");
mostCurrent._starter._kvs._put("aplevelsstate",(Object)(0));
mostCurrent._starter._kvs._put("musicplay",(Object)(anywheresoftware.b4a.keywords.Common.True));
mostCurrent._starter._kvs._put("totallevels",(Object)(1));
mostCurrent._starter._kvs._put("totalcups",(Object)(0));
return "";
}
/**
 * Writes the marker, zeroes the counters, sets text slots to a single space and flags to false.
 * The loop writes 17 keys, kvsspin0 to kvsspin16, because the bound is inclusive.
 */
public static String  _createdatastore2() throws Exception{
int _i = 0;
mostCurrent._starter._kvs._put("dcreatedata2","done");
mostCurrent._starter._kvs._put("kvsscorepl1",(Object)(0));
mostCurrent._starter._kvs._put("kvsscorepl2",(Object)(0));
mostCurrent._starter._kvs._put("kvsstartgametik",(Object)(0));
mostCurrent._starter._kvs._put("kvstik",(Object)(0));
mostCurrent._starter._kvs._put("kvskeypressed",(Object)(0));
mostCurrent._starter._kvs._put("kvsbuttonhit",(Object)(0));
mostCurrent._starter._kvs._put("kvslab1"," ");
mostCurrent._starter._kvs._put("kvslab2"," ");
mostCurrent._starter._kvs._put("kvslab3"," ");
mostCurrent._starter._kvs._put("kvslab4"," ");
mostCurrent._starter._kvs._put("kvscounter",(Object)(0));
mostCurrent._starter._kvs._put("kvsfcounter",(Object)(0));
mostCurrent._starter._kvs._put("kvsmymoney",(Object)(0));
mostCurrent._starter._kvs._put("kvssolutionclick",(Object)(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._starter._kvs._put("kvsfiftyfiftyclick",(Object)(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._starter._kvs._put("kvsfiftyfiftyonce",(Object)(0));
mostCurrent._starter._kvs._put("kvsdbname"," ");
mostCurrent._starter._kvs._put("kvsdbpic"," ");
mostCurrent._starter._kvs._put("kvsdbpic1"," ");
mostCurrent._starter._kvs._put("kvsdbpic2"," ");
mostCurrent._starter._kvs._put("kvsdbpic3"," ");
mostCurrent._starter._kvs._put("kvsdbpic4"," ");
mostCurrent._starter._kvs._put("kvsdbtitle"," ");
mostCurrent._starter._kvs._put("kvsdbyears"," ");
mostCurrent._starter._kvs._put("kvsdbcreator"," ");
mostCurrent._starter._kvs._put("kvsdbstars"," ");
mostCurrent._starter._kvs._put("kvsdbrating"," ");
mostCurrent._starter._kvs._put("kvsdbkind"," ");
mostCurrent._starter._kvs._put("kvsdbplot"," ");
mostCurrent._starter._kvs._put("kvsaa",(Object)(0));
mostCurrent._starter._kvs._put("kvsspinaa",(Object)(0));
mostCurrent._starter._kvs._put("kvsmasterch",(Object)(0));
mostCurrent._starter._kvs._put("kvstimech",(Object)(0));
mostCurrent._starter._kvs._put("kvsmasterch3",(Object)(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._starter._kvs._put("kvsmasterch4",(Object)(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._starter._kvs._put("kvsmasterch5",(Object)(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._starter._kvs._put("kvstimech6",(Object)(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._starter._kvs._put("kvstimech4",(Object)(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._starter._kvs._put("kvstimech3",(Object)(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._starter._kvs._put("kvsbillboardstatus",(Object)(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._starter._kvs._put("kvspl1correct",(Object)(0));
mostCurrent._starter._kvs._put("kvspl1wrong",(Object)(0));
mostCurrent._starter._kvs._put("kvspl2correct",(Object)(0));
mostCurrent._starter._kvs._put("kvspl2wrong",(Object)(0));
mostCurrent._starter._kvs._put("kvsplayerlives",(Object)(0));
mostCurrent._starter._kvs._put("kvspick",(Object)(0));
for (_i = 0; _i <= 16; _i++) {
mostCurrent._starter._kvs._put("kvsspin"+BA.NumberToString(_i)," ");
 }
return "";
}
/**
 * Disabled views take no clicks, so taps made during the waits inside the click handlers are
 * ignored.
 */
public static String  _disablebuttons() throws Exception{
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._musicbutton.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Counterpart of _disablebuttons; it covers the same four views.
 */
public static String  _enablebuttons() throws Exception{
mostCurrent._imageview2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._musicbutton.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * On API 17 or later it asks the default display for its real size through reflection. Older
 * versions fall back to the activity size. Scale is pixels per dip, for example 200 / 100 = 2.0 at
 * density 2.
 */
public static anywheresoftware.b4a.keywords.LayoutValues  _getrealsize() throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _r = null;
JavaObject _display = null;
JavaObject _point = null;
_r = new anywheresoftware.b4a.keywords.LayoutValues();
 // the full display size, including system decorations, is available from API 17
if (Phone.getSdkVersion()>=17) { 
// Replaces the shared context object on every call; activity_create initializes it again before
// building the banner.
mostCurrent._ctxt = new JavaObject();
mostCurrent._ctxt.InitializeContext(processBA);
_display = new JavaObject();
_display.setObject(mostCurrent._ctxt.RunMethodJO("getSystemService",new Object[]{(Object)("window")}).RunMethod("getDefaultDisplay",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_point = new JavaObject();
_point.InitializeNewInstance("android.graphics.Point",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_display.RunMethod("getRealSize",new Object[]{_point.getObject()});
_r.Width = (int) (BA.ObjectToNumber(_point.GetField("x")));
_r.Height = (int) (BA.ObjectToNumber(_point.GetField("y")));
 }else {
_r.Width = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
_r.Height = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA);
 };
_r.Scale = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))/(double)100);
return _r;
}
public static String  _globals() throws Exception{
// A new instance gets new, uninitialized wrappers; LoadLayout in activity_create binds them to the
// layout views.
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper(); // background
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper(); // start button
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper(); // two-player button
mostCurrent._imageview4 = new anywheresoftware.b4a.objects.ImageViewWrapper(); // about button
mostCurrent._imageview10 = new anywheresoftware.b4a.objects.ImageViewWrapper(); // intro logo
mostCurrent._privacy = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._backpic = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview11 = new anywheresoftware.b4a.objects.ImageViewWrapper(); // about screen
mostCurrent._cupspic = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._biglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._rightredline = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._musicbutton = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._videoview0 = new anywheresoftware.b4a.audio.VideoViewWrapper();
mostCurrent._cupsnumber = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fb = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._anim = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._anim2 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._appbrainbanner = new JavaObject();
mostCurrent._ctxt = new JavaObject();
return "";
}
/**
 * Closes the about screen: the main views and the clock come back and the buttons are enabled
 * again.
 */
public static String  _imageview11_click() throws Exception{
_subscreen = (int) (0);
_visiblemain();
_enablebuttons();
return "";
}
/**
 * Buttons stay disabled while the green image shows for 250 ms; the levels screen then starts, and
 * _startbutton keeps the music from pausing.
 */
public static String  _imageview2_click() throws Exception{
_disablebuttons();
_startbutton = anywheresoftware.b4a.keywords.Common.True;
// Re-initialized and reloaded on every tap.
_snd2.Initialize2(processBA,"snd2");
_snd2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sounds/continuesound.mp3");
_snd2.Play();
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"startbutgreen.png").getObject());
_wait((int) (1));
mostCurrent._imageview2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"startbutblue.png").getObject());
_snd2.Stop();
_snd3.Stop();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(("levels")));
return "";
}
public static String  _imageview3_click() throws Exception{
float _volume = 0f;
_disablebuttons();
_snd2.Initialize2(processBA,"snd2");
_snd2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sounds/continuesound.mp3");
_snd2.Play();
mostCurrent._imageview3.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"2playersbutgreen.png").getObject());
_wait((int) (1));
mostCurrent._imageview3.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"2playersbutblue.png").getObject());
if (_musicplay==anywheresoftware.b4a.keywords.Common.True) { 
 // fade the background music out
// Volume steps down from 1.0 by 0.1 while it stays at or above 0, with 250 ms per step, so the
// fade takes about 2.5 s.
for (_volume = 1; _volume >= 0; _volume = (float) (_volume - 0.1)) {
_snd.SetVolume(_volume,_volume);
_wait((int) (1));
 }
// After the fade the player is paused and its volume restored to full, so the next play is not
// silent.
_snd.Pause();
_snd.SetVolume((float) (1),(float) (1));
 };
_snd2.Stop();
_snd3.Stop();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(("dualmode")));
return "";
}
/**
 * Shows the about screen. The button flash is skipped when the screen is already open, and the
 * image fades in from transparent over 1 s. Buttons stay disabled until _imageview11_click or the
 * next resume.
 */
public static String  _imageview4_click() throws Exception{
_disablebuttons();
_snd2.Initialize2(processBA,"snd2");
_snd2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sounds/continuesound.mp3");
_snd2.Play();
if (_subscreen==0) { 
mostCurrent._imageview4.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"aboutbutgreen.png").getObject());
_wait((int) (1));
mostCurrent._imageview4.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"aboutbutblue.png").getObject());
 };
// Hides the menu and stops the clock, so the logo pulse stops while the about screen shows.
_invisiblemain();
_subscreen = (int) (1);
mostCurrent._imageview11.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"aboutnew.png").getObject());
mostCurrent._anim2.InitializeAlpha(mostCurrent.activityBA,"anim2",(float) (0),(float) (1));
mostCurrent._anim2.setDuration((long) (1000));
mostCurrent._anim2.setRepeatCount((int) (0));
mostCurrent._imageview11.BringToFront();
mostCurrent._imageview11.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._privacy.BringToFront();
mostCurrent._privacy.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._anim2.Start((android.view.View)(mostCurrent._imageview11.getObject()));
// Waits one second before stopping the click sound.
_wait((int) (4));
_snd2.Stop();
return "";
}
/**
 * Keeps the background, the labels and the logo visible and hides only the four controls and the
 * menu background image.
 */
public static String  _invisiblemain() throws Exception{
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._musicbutton.setVisible(anywheresoftware.b4a.keywords.Common.False);
_clock.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Reads isScreenOn from the power service through reflection on the process context.
 */
public static boolean  _isscreenon() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_r.GetContext(processBA));
_r.Target = _r.RunMethod2("getSystemService","power","java.lang.String");
return BA.ObjectToBoolean(_r.RunMethod("isScreenOn"));
}
/**
 * The flag constant is passed as a decimal string together with a type name, which the reflection
 * call converts back to an int.
 */
public static String  _keepscreenon(boolean _on) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_r.GetActivity(processBA));
_r.Target = _r.RunMethod("getWindow");
if (_on) { 
_r.RunMethod2("addFlags",BA.NumberToString(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON),"java.lang.int");
 }else {
_r.RunMethod2("clearFlags",BA.NumberToString(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON),"java.lang.int");
 };
return "";
}
/**
 * Logs the method name, and the arguments as a list when present, then returns Null.
 */
public static Object  _listener_event(String _methodname,Object[] _args) throws Exception{
if (_args!= null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("212976131",_methodname+": "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.ArrayToList(_args)),0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("212976133",_methodname,0);
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
/**
 * Reloads the music flag, cups, levels and level state from the store and shows the cup count in
 * the label.
 */
public static String  _loaddatastore() throws Exception{
_musicplay = BA.ObjectToBoolean(mostCurrent._starter._kvs._get("musicplay"));
// The store value is converted to a number and truncated to int.
_totalcups = (int) (BA.ObjectToNumber(mostCurrent._starter._kvs._get("totalcups")));
_majorlevel = (int) (BA.ObjectToNumber(mostCurrent._starter._kvs._get("totallevels")));
_levelsstate = (int) (BA.ObjectToNumber(mostCurrent._starter._kvs._get("aplevelsstate")));
_temptotalcups = _totalcups;
mostCurrent._cupsnumber.setText(BA.ObjectToCharSequence(_temptotalcups));
return "";
}
public static String  _musicbutton_click() throws Exception{
// _mbutton false means music is on, so this branch stops it; a stopped player is rebuilt from
// scratch in the other branch.
if (_mbutton==anywheresoftware.b4a.keywords.Common.False) { 
_disablebuttons();
 // music off
_musicplay = anywheresoftware.b4a.keywords.Common.False;
_snd.Stop();
_mbutton = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._musicbutton.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicon2.png").getObject());
// The pressed image shows for 250 ms before the final icon.
_wait((int) (1));
mostCurrent._musicbutton.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicoff.png").getObject());
// Persisted so later creates and resumes restore the choice.
mostCurrent._starter._kvs._put("musicplay",(Object)(anywheresoftware.b4a.keywords.Common.False));
_enablebuttons();
 }else {
_disablebuttons();
 // music on
_musicplay = anywheresoftware.b4a.keywords.Common.True;
_mbutton = anywheresoftware.b4a.keywords.Common.False;
// Re-initialized and reloaded because the off branch stopped the player.
_snd.Initialize2(processBA,"snd");
_snd.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iceman.mp3");
_snd.setLooping(anywheresoftware.b4a.keywords.Common.True);
_snd.Play();
mostCurrent._musicbutton.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicoff2.png").getObject());
_wait((int) (1));
mostCurrent._musicbutton.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"musicon.png").getObject());
mostCurrent._starter._kvs._put("musicplay",(Object)(anywheresoftware.b4a.keywords.Common.True));
_enablebuttons();
 };
return "";
}
public static String  _privacy_click() throws Exception{
// The old web view is removed and a new one added on top at full-screen size before the page
// loads.
mostCurrent._fb.RemoveView();
mostCurrent._fb.Initialize(mostCurrent.activityBA,"fb");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._fb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._fb.LoadUrl("https://docs.example/privacy-policy");
return "";
}
/**
 * Runs each module's process globals once per process in a fixed order. The flag is set before the
 * calls, so a module that throws is not retried, and its exception is wrapped in a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
levels._process_globals();
single._process_globals();
dualmode._process_globals();
levelcomplete._process_globals();
dualcomplete._process_globals();
dbutils._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Defaults for the statics of this module; _majorlevel starts at 1 while the other counters start
 * at 0.
 */
public static String  _process_globals() throws Exception{
_access = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_fscale = 0;
_scoresaved = false;
_scoresaved2 = false;
_snd = new anywheresoftware.b4a.objects.MediaPlayerWrapper(); // background music
_levelsstate = 0;
_snd3 = new anywheresoftware.b4a.objects.MediaPlayerWrapper(); // intro sound
_snd2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper(); // button sounds
_clock = new anywheresoftware.b4a.objects.Timer();
_repeatanim = 0;
_subscreen = 0;
_startbutton = false;
_dbsql = new anywheresoftware.b4a.sql.SQL();
_totalcups = 0;
_temptotalcups = 0;
_majorlevel = 1;
_musicplay = false;
_createdata = "";
_createdata2 = "";
_newscore = false;
_justnow = false;
_mbutton = false;
return "";
}
public static String  _setfontsize() throws Exception{
// NumberFormat keeps at most two fraction digits, so a scale of 1.333 becomes 1.33.
_fscale = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(_access.GetUserFontScale(),(int) (0),(int) (2)));
// The ranges do not overlap: for example 0.9 gives 25, 1.15 gives 20, 1.3 gives 17 and 1.5 gives
// 15. A scale of 0 leaves the text size unchanged.
if (_fscale>0 && _fscale<1) { 
mostCurrent._cupsnumber.setTextSize((float) (25));};
if (_fscale>=1 && _fscale<1.25) { 
mostCurrent._cupsnumber.setTextSize((float) (20));};
if (_fscale>=1.25 && _fscale<1.4) { 
mostCurrent._cupsnumber.setTextSize((float) (17));};
if (_fscale>=1.4) { 
mostCurrent._cupsnumber.setTextSize((float) (15));};
return "";
}
/**
 * Inverse of _invisiblemain; it also hides the about and privacy images and restarts the clock.
 */
public static String  _visiblemain() throws Exception{
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview11.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._privacy.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._musicbutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
_clock.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
 // busy-waits _steps * 250 ms while still processing UI events
public static String  _wait(int _steps) throws Exception{
long _t = 0L;
_t = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// For example, _wait(9) sets the deadline 2250 ms after now.
_t = (long) (_t+(_steps*250));
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_t) {
// DoEvents lets queued UI messages run during the wait, so clicks and lifecycle callbacks can run
// in the middle of a handler.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
 // busy-waits _steps * 80 ms while still processing UI events
public static String  _waitscore(int _steps) throws Exception{
long _t = 0L;
_t = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// For example, _waitscore(2) sets the deadline 160 ms after now.
_t = (long) (_t+((_steps*80)));
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_t) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
}
