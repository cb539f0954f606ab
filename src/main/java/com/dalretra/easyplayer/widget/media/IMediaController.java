/*
 * Declares what a caller needs from a playback controller: binding it to an anchor view and a
 * MediaPlayerControl, enabling it, and showing or hiding it.
 */
package com.dalretra.easyplayer.widget.media;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {

    public void hide();
    
    public boolean isShowing();

    public void setAnchorView(View view);

    public void setEnabled(boolean enabled);
    
    public void setMediaPlayer(MediaController.MediaPlayerControl player);

    public void show();

    public void show(int timeout);

    public void showOnce(View view);
}
