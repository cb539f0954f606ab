/*
 * Reference-counts setup of the ijkplayer native libraries, so they load and profiling begins only
 * on the first init() call.
 */
package com.dalretra.easyplayer;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayerSupport {
	private static int initCount = 0;
	public static void init() {
		if(initCount != 0){
			initCount ++;
			return;
		}
		initCount = 1;
		IjkMediaPlayer.loadLibrariesOnce(null);
		IjkMediaPlayer.native_profileBegin("libijkplayer.so");
	}

	public static void deinit() {
		// Extra deinit() calls are ignored, so the count never goes negative.
		if(initCount == 0){
			return;
		}
		initCount --;
		if(initCount == 0){
			IjkMediaPlayer.native_profileEnd();
		}
	}
}
