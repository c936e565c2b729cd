/*
 * Robolectric tests that start the app from its launcher intent through the App helpers. The first
 * checks that the splash is SplashActivity, shows the app name under Tamil (both in its resources
 * and as the JVM default), and finishes into DashboardActivity at exactly 2 s of main-looper time.
 * The second checks that a "vurl" extra makes the splash open VideoFullscreenActivity on that URL
 * instead.
 */
package com.elvetor.yogatamil;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;
import android.widget.VideoView;

import com.elvetor.yogatamil.activity.DashboardActivity;
import com.elvetor.yogatamil.activity.SplashActivity;
import com.elvetor.yogatamil.activity.VideoFullscreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashShowsInTamilThenOpensDashboardAfterTwoSeconds() throws Exception {
        Intent launch = App.launchIntent();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // Taken before start, so the 2 s is measured from launch rather than from when the screen
        // is shown.
        long created = SystemClock.uptimeMillis();
        Activity splash = App.start(launch);
        TextView title = (TextView) App.content(splash);
        assertEquals(splash.getString(R.string.app_name), title.getText().toString());
        assertEquals("ta", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("ta", Locale.getDefault().getLanguage());

        // Showing the screen has advanced the clock by a frame: wait until 1 ms before 2 s.
        ShadowLooper.idleMainLooper(created + 1999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        // Example: created is 100 and the clock reads 116 after start, so idling 1983 ms reaches
        // 2099 and nothing has started yet. The single extra millisecond below must then fire the
        // handoff, which pins the delay to 2000 ms.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        assertTrue(App.next(splash) instanceof DashboardActivity);
    }

    @Test
    public void notificationVideoOpensThePlayerOnThatVideoInsteadOfTheDashboard() throws Exception {
        String video = "http://media.example/yoga/videos/news.mp4";
        Activity player = App.afterSplash(App.launchIntent().putExtra("vurl", video));
        assertTrue(player instanceof VideoFullscreenActivity);
        assertEquals(video, shadowOf((VideoView) App.content(player)).getVideoURIString());
    }
}
