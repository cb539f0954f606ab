package com.dalretra.easyplayer;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayerSupport {
	private static int flag = 0;
	public static void init() {
		// Reference count: only the first init loads libraries and starts profiling.
		if(flag != 0){
			flag ++;
			return;
		}
		flag = 1;
		IjkMediaPlayer.loadLibrariesOnce(null);
		IjkMediaPlayer.native_profileBegin("libijkplayer.so");
	}

	public static void deinit() {
		if(flag == 0){
			return;
		}
		flag --;
		// Profiling ends only when the last matching deinit brings the count to zero.
		if(flag == 0){
			IjkMediaPlayer.native_profileEnd();
		}
	}
}
