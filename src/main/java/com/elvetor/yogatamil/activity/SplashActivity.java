/*
 * Sets a Tamil locale and the video base URL in AppPreferences, shows the splash layout and, after
 * 2000 ms, closes itself and opens either the video player or the dashboard. init runs before the
 * delay is posted and stores any "vurl" launch extra in mVideo_id, which loadDashboardScreen then
 * passes on as video_path when it is non-empty. The base URL set here is what the asana detail
 * screen prepends to its video constants.
 */
package com.elvetor.yogatamil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.elvetor.yogatamil.R;
import com.elvetor.yogatamil.app.AppPreferences;
import com.elvetor.yogatamil.utils.Utils;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {
    /**
     * The empty default leads to the dashboard; a non-empty value from the "vurl" extra sends the
     * user to the player instead.
     */
    private String mVideo_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.setLocale(new Locale("ta"), this);
        AppPreferences.setLocaleLanuguage("ta");
        AppPreferences.setBaseURL("http://media.example/yoga/videos/");
        setContentView(R.layout.activity_splash);
        init();

        Handler handler = new Handler();
        // After the delay, the dashboard loader runs whether or not the app is activated.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppPreferences.isAppActivated()) {
                    loadDashboardScreen();
                } else {
                    loadDashboardScreen();

                }
            }
        }, 2000);
    }

    // Picks up the video id passed in the launch extras, if any.
    private void init() {
        // The first "vurl" key wins; keys with a null value are logged as "null" and passed over.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                return;
            }
            for (String key : extras.keySet()) {
                Log.i("Yogasanam Log", "key = " + key + "; value = " + String.valueOf(extras.get(key)));
                if (key.equals("vurl")) {
                    mVideo_id = extras.get(key).toString();
                    break;
                }
            }
        } catch (Exception e) {

        }
    }


    private void loadDashboardScreen() {
        // finish comes first so the splash leaves the back stack; the next activity still starts
        // after it.
        finish();
        if (!mVideo_id.isEmpty()) {
            watchYouTubeVideos(mVideo_id);
        } else {
            startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
        }
    }

    private void loadLoginScreen() {
        finish();
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));

    }

    private void watchYouTubeVideos(String vid) {

        Intent intent = new Intent(SplashActivity.this, VideoFullscreenActivity.class);
        // The extra's value is passed on unchanged as video_path, with no base URL prepended,
        // unlike the paths the detail screen builds.
        intent.putExtra("video_path", vid);
        startActivity(intent);
    }

}
