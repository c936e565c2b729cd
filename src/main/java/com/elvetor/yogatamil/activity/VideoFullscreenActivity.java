/*
 * Builds a VideoView in code as the whole content and attaches a MediaController anchored to it.
 * It then hands the view the parsed "video_path" URI and starts playback at once. The fullscreen
 * window flag is set before setContentView.
 */
package com.elvetor.yogatamil.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video whose URL comes in the "video_path" extra, full screen, with the standard
 * playback controls.
 */
public class VideoFullscreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same flag is passed as value and mask, so FLAG_FULLSCREEN is turned on and no other
        // window flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // The extra is a complete address that callers build as the base URL followed by a
        // ViewConstants file name.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_path")));
        videoView.start();
    }
}
