/*
 * Stateless static helpers. setLocale applies a locale to the app's resources, isNetworkAvailable
 * checks connectivity, and downloadFile queues a download with the system DownloadManager. Screens
 * call isNetworkAvailable at tap time and reach the ad, video or download paths only when it
 * returns true, as the offline tests check.
 */
package com.elvetor.yogatamil.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import java.util.Locale;

public class Utils {

    /**
     * Applies locale to the app's resources, so texts inflated afterwards use it.
     */
    public static void setLocale(Locale locale, Context context) {
        // Also changes the JVM default locale, so string formatting elsewhere in the process
        // follows it.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // Changes the Configuration object that the resources hand back, and updateConfiguration
        // then applies it with the current display metrics.
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, as App.offline forces in the tests, networkInfo is null and the
        // result is false. An active network that is not connected also gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Queues url with the system DownloadManager, saved as fileName in the public Downloads
     * folder, with a notification while it runs and when it completes.
     */
    public static void downloadFile(Context context, String url, String fileName) {
        // The URL is the base URL plus a ViewConstants name; the saved file name is chosen
        // separately by the caller, so the two can differ, as DetailTest shows.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}
