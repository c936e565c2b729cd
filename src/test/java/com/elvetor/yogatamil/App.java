/*
 * Test helpers that drive the app through Robolectric the way a user would. They resolve the
 * launcher activity, fully set it up, follow each started intent with next, and tap dashboard rows
 * with open. Every later screen is built only from the intent the previous one recorded, so a test
 * fails if a screen stops opening the next. Calls go in order: dashboard or afterSplash, then
 * open, then next.
 */
package com.elvetor.yogatamil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elvetor.yogatamil.activity.DashboardActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Walks the app as a user does, from its launcher intent on. */
final class App {
    static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * Loads the class named in the intent's component, so the intent must be explicit. setup
     * drives the activity through create, start and resume, and makes it visible, before it is
     * returned.
     */
    static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The screen that {@code from} started last, started in turn; null when it started none. */
    static Activity next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so a second call sees only later
        // starts, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Starts the splash with {@code launch}, waits out its 2 s and starts the screen it opens. */
    static Activity afterSplash(Intent launch) throws ClassNotFoundException {
        Activity splash = start(launch);
        // Advancing the clock by exactly 2000 ms runs tasks the splash posted with a delay up to
        // that long; a longer delay would leave next returning null.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        return next(splash);
    }

    static DashboardActivity dashboard() throws ClassNotFoundException {
        // Throws ClassCastException if the splash opens any screen other than the dashboard.
        return (DashboardActivity) afterSplash(launchIntent());
    }

    static Fragment open(DashboardActivity dashboard, int section) {
        ListView menu = dashboard.findViewById(R.id.dashboard_list);
        // The view argument is null, and position and id are both the section number; the
        // dashboard listener uses only position.
        menu.performItemClick(null, section, section);
        // The dashboard's commit is asynchronous; idling runs the pending replace so
        // findFragmentById sees the new section.
        ShadowLooper.idleMainLooper();
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
    }

    static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Utils.isNetworkAvailable return false for every later check
        // in the same test.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** The view that the activity set as its content. */
    static View content(Activity activity) {
        // Child 0 of android.R.id.content is the view passed to setContentView, such as the
        // VideoView of VideoFullscreenActivity.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
