/*
 * Shows a single video button. When a network is available, a tap either shows a preloaded
 * interstitial ad and opens VideoFullscreenActivity once the ad is closed, or opens the player at
 * once if no ad has loaded. The order onCreateView follows matters: inflate, then initViews (finds
 * the button and starts the ad load), then setonClickListener. The button field is set only in
 * initViews. Both paths pass the same "video_path" extra, built from the base URL string plus
 * ViewConstants.M4_1.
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

public class Stage10Fragment extends Fragment {
    private LinearLayout viewer;
    LinearLayout video_btn;

    InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated root is stored in viewer before initViews runs, because initViews looks the
        // button up inside it.
        viewer = (LinearLayout) inflater.inflate(R.layout.fragment_stage10, container, false);
        initViews();
        setonClickListener();
        return viewer;
    }


    /**
     * Returns a new fragment with no arguments set. The context parameter plays no part in
     * building it.
     */
    public static Fragment newInstance(Context context) {
        Stage10Fragment f = new Stage10Fragment();
        return f;
    }

    private void initViews() {

        video_btn = (LinearLayout) viewer.findViewById(R.id.video_btn);

        // getString on the next line needs the fragment attached, which holds while onCreateView
        // is running.
        mInterstitialAd = new InterstitialAd(getActivity());

        mInterstitialAd.setAdUnitId(getString(R.string.banner_ad_in_unit_id_dev));

        // Within this class the ad is requested only here, once per view creation. ShowAd can only
        // show what this request has loaded.
        requestNewInterstitial();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
            @Override
            public void onAdLoaded() {
            }
            // Opening the video from this callback means the player appears only after the user
            // dismisses the ad.
            @Override
            public void onAdClosed() {
                Intent videoIntent = new Intent(getActivity(), VideoFullscreenActivity.class);
                videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M4_1);
                startActivity(videoIntent);
            }
        });
    }

    public void ShowAd() {
        // If the ad is still loading or failed (onAdFailedToLoad does nothing), this goes straight
        // to the video, so the tap does not wait on the ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }else{
            Intent videoIntent = new Intent(getActivity(), VideoFullscreenActivity.class);
            videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M4_1);
            startActivity(videoIntent);
        }
    }

    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void setonClickListener(){
        video_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps show the network_error toast and start neither the ad nor the
                // video.
                if (Utils.isNetworkAvailable(getActivity()))
                    ShowAd();
                else
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();

            }
        });
    }
}
