/*
 * A stage page whose one button plays the Suriyanamaskar video. onCreateView inflates the layout,
 * then initViews creates an interstitial ad and starts loading it, then the button is wired.
 * Online, a tap shows the ad if it has loaded and starts the video when the ad closes, or starts
 * the video at once if no ad is ready. Offline, a tap shows a toast instead. Both playback paths
 * build the same VideoFullscreenActivity intent from the base URL and M4_1.
 */
package com.elvetor.yogatamil.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elvetor.yogatamil.R;
import com.elvetor.yogatamil.activity.VideoFullscreenActivity;
import com.elvetor.yogatamil.app.AppPreferences;
import com.elvetor.yogatamil.constants.ViewConstants;
import com.elvetor.yogatamil.utils.Utils;

public class Stage9Fragment extends Fragment {
    /**
     * Created in initViews, so ShowAd and requestNewInterstitial need onCreateView to have run
     * first.
     */
    InterstitialAd mInterstitialAd;
    LinearLayout video_btn;

    /**
     * Root of the inflated layout, kept so initViews can find the button inside it.
     */
    private LinearLayout viewer;

    /**
     * Android recreates fragments through this public no-argument constructor, so it has to stay.
     */
    public Stage9Fragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        viewer = (LinearLayout) inflater.inflate(R.layout.fragment_stage9, container, false);
        // initViews reads from viewer and assigns video_btn, so it must run after the inflate and
        // before setonClickListener.
        initViews();
        setonClickListener();
        return viewer;
    }

    public static Fragment newInstance(Context context) {
        // Sets no arguments, and nothing in the page reads any.
        Stage9Fragment f = new Stage9Fragment();

        return f;
    }

    /**
     * Calls getActivity() and getString(), so it only works while the fragment is attached, as it
     * is during onCreateView.
     */
    private void initViews() {
        video_btn = (LinearLayout) viewer.findViewById(R.id.video_btn);
        // Prepare the Interstitial Ad
        mInterstitialAd = new InterstitialAd(getActivity());
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.banner_ad_in_unit_id_dev));

        // Loading starts when the view is built so the ad may be ready by the first tap; one
        // request per view creation.
        requestNewInterstitial();

        // Prepare an Interstitial Ad Listener
        mInterstitialAd.setAdListener(new AdListener() {
            // A failed load needs no handling; ShowAd then finds no loaded ad and opens the video
            // directly.
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLoaded() {
            }

            // The video starts only after the ad is dismissed, so it never plays behind the ad.
            public void onAdClosed() {
                Intent videoIntent = new Intent(getActivity(), VideoFullscreenActivity.class);
                // Plain concatenation with no separator added, so the base URL must already end
                // with "/" for the file name to land in the right folder.
                videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M4_1);
                startActivity(videoIntent);
            }
        });
    }

    public void ShowAd() {
        // The tap waits for nothing: if the ad is still loading, this check is false and the video
        // plays without an ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // No ad ready yet or loading failed: go straight to the video so the tap is never
            // ignored.
            Intent videoIntent = new Intent(getActivity(), VideoFullscreenActivity.class);
            videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M4_1);
            startActivity(videoIntent);
        }
    }

    public void requestNewInterstitial() {
        // A default request each time. Only initViews calls this, so after an ad has been shown,
        // no new one is loaded until the view is created again.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void setonClickListener(){

        // Runs after initViews has assigned video_btn; the check happens at tap time, so a
        // connection lost after the page opened still leads to the toast.
        video_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline taps only show a toast; neither the ad nor the video is opened.
                if(Utils.isNetworkAvailable(getActivity())){
                    ShowAd();
                }else{
                    // The message comes from the host activity's resources, so it follows the
                    // locale applied to them.
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
