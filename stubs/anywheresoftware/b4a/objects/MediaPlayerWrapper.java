// Stand-in for the BASIC-to-Android runtime: a sound player on android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper {
	private MediaPlayer mp;

	public void Initialize2(BA ba, String eventName) {
		if (mp != null)
			mp.release();
		// eventName is ignored, so no Complete event is raised when playback ends, unlike B4A's
		// MediaPlayer.
		mp = new MediaPlayer();
	}

	/** Loads and prepares the file; a file of File.DirAssets is read from the assets. */
	public void Load(String dir, String fileName) throws Exception {
		mp.reset();
		if (dir.equals(Common.File.getDirAssets())) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
		} else {
			mp.setDataSource(new java.io.File(dir, fileName).getPath());
		}
		mp.prepare();
	}

	public void Play() {
		mp.start();
	}

	public void Pause() {
		if (mp.isPlaying())
			mp.pause();
	}

	public void Stop() {
		mp.stop();
	}

	public void SetVolume(float left, float right) {
		mp.setVolume(left, right);
	}

	public void setLooping(boolean looping) {
		mp.setLooping(looping);
	}

	public boolean IsPlaying() {
		return mp.isPlaying();
	}
}
