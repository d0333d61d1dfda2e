// Stand-in for the ad SDK's banner: no ad service is rebuilt here. A plain view shows where the
// banner goes.
package com.appbrain;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AppBrainBanner extends TextView {
	private AdId adId;

	public AppBrainBanner(Context context) {
		super(context);
		setText("AD");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
	}

	public void setAdId(AdId adId) {
		this.adId = adId;
	}
}
