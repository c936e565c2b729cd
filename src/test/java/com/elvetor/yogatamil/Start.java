/*
 * Has no assertions and runs only for its printed output, walking the view tree of whichever
 * screen follows the splash.
 */
package com.elvetor.yogatamil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a device does, from its launcher intent, waits out the splash and prints the
 * screen that opens: its activity and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Activity screen = App.afterSplash(App.launchIntent());
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth-first. isShown() is true only if this view and every ancestor are
     * visible, so hidden branches print nothing, and TextView subclasses such as buttons print
     * too.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
