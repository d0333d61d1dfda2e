// Stand-in for the BASIC-to-Android runtime: a video player view on android.widget.VideoView.
package anywheresoftware.b4a.audio;

import android.widget.MediaController;
import android.widget.VideoView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class VideoViewWrapper extends ViewWrapper<VideoView> {
	/**
	 * eventName is ignored, so no Complete event is raised, unlike the runtime's VideoView.
	 */
	public void Initialize(BA ba, String eventName) {
		setObject(new VideoView(ba.context));
	}

	public void LoadVideo(String dir, String fileName) {
		getObject().setVideoPath(new java.io.File(dir, fileName).getPath());
	}

	public void setMediaControllerEnabled(boolean enabled) {
		getObject().setMediaController(enabled ? new MediaController(getObject().getContext()) : null);
	}

	public void Play() {
		getObject().start();
	}

	public void Stop() {
		getObject().stopPlayback();
	}
}
