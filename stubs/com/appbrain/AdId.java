// Stand-in for the ad SDK: no ad service is rebuilt here. An ad id names a place for ads.
package com.appbrain;

public class AdId {
	public static final AdId DEFAULT = new AdId();
}
