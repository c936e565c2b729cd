/*
 * Shows one of five pose entries, chosen by the "item" string extra ("0" to "4"), by filling a
 * header image, a title and two text panes that the user switches between with two tab-like
 * buttons. The video and download buttons first check the network, then call ShowAd. ShowAd either
 * shows a loaded interstitial, after which the listener's onAdClosed continues, or goes straight
 * on to start VideoFullscreenActivity with a URL made of the AppPreferences base URL plus a
 * per-item ViewConstants value. The isPlay field is shared between the click handlers, ShowAd and
 * the ad listener, and it decides whether the video screen opens. onCreate must read the intent
 * before loadDatas and the listeners use item_val, and must call initView before anything touches
 * the views or nnList.
 */
package com.elvetor.yogatamil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.elvetor.yogatamil.R;
import com.elvetor.yogatamil.app.AppPreferences;
import com.elvetor.yogatamil.constants.ViewConstants;
import com.elvetor.yogatamil.utils.Utils;

public class Kuprapadthanilai_Asana_Detail_Activity extends AppCompatActivity {

    private Button messageBackArrowBtn;
    /**
     * seiyalmurai_btn and nanmaigal_btn act as a two-tab selector over the matching content views;
     * video_btn and download_btn both pass through ShowAd.
     */
    private LinearLayout seiyalmurai_btn, nanmaigal_btn, video_btn,download_btn;
    private ImageView topbar_bg;
    private TextView topbar_title, seiyalmurai_content, nanmaigal_content;
    /**
     * Titles from R.array.kuprapadthanilai_menulist, indexed by the item number, so the array
     * needs at least five entries for loadDatas.
     */
    String []nnList;
    /**
     * Raw "item" extra, compared as a string against "0" to "4"; any other value matches no
     * branch, so no header content is set and the video intent carries no "video_path" extra.
     */
    private String item_val;
    InterstitialAd mInterstitialAd;
    /**
     * Set by the click handlers just before ShowAd and read later in ShowAd and onAdClosed, so it
     * decides what happens when the ad is dismissed, not when it is requested.
     */
    boolean isPlay = true;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuprapadthanilai__asana__detail);
        // Initializes the ads SDK before the banner and interstitial requests below are built.
        MobileAds.initialize(this, getString(R.string.banner_ad_id_dev));
        mAdView = (AdView) findViewById(R.id.ad_view);
        // Must run before loadDatas and the listeners, which all read item_val.
        getIntentValues();
        initView();
        setonClickLsitener();
        loadDatas();
        loadAds();
    }
    private void loadAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }
    /**
     * Each branch sets the header image, the title, and both text panes from the same item index;
     * for example "2" gives the dhanurasna image, nnList[2] and the c7_dhanurasanam strings.
     */
    private void loadDatas() {
        if(item_val.equals("0")){
            topbar_bg.setBackgroundResource(R.mipmap.bujangasana);
            topbar_title.setText(nnList[0]);
            seiyalmurai_content.setText(R.string.c7_bujangasanam_sei);
            nanmaigal_content.setText(R.string.c7_bujangasanam_nan);
        }else if(item_val.equals("1")){
            topbar_bg.setBackgroundResource(R.mipmap.salabasana);
            topbar_title.setText(nnList[1]);
            seiyalmurai_content.setText(R.string.c7_salabasanam_sei);
            nanmaigal_content.setText(R.string.c7_salabasanam_nan);
        }else if(item_val.equals("2")){
            topbar_bg.setBackgroundResource(R.mipmap.dhanurasna);
            topbar_title.setText(nnList[2]);
            seiyalmurai_content.setText(R.string.c7_dhanurasanam_sei);
            nanmaigal_content.setText(R.string.c7_dhanurasanam_nan);
        }else if(item_val.equals("3")){
            topbar_bg.setBackgroundResource(R.mipmap.navukasana);
            topbar_title.setText(nnList[3]);
            seiyalmurai_content.setText(R.string.c7_navukasanam_sei);
            nanmaigal_content.setText(R.string.c7_navukasanam_nan);
        }else if(item_val.equals("4")){
            topbar_bg.setBackgroundResource(R.mipmap.makurasana);
            topbar_title.setText(nnList[4]);
            seiyalmurai_content.setText(R.string.c7_makarasanam_sei);
            nanmaigal_content.setText(R.string.c7_makarasanam_nan);
        }
    }

    private void initView() {
        messageBackArrowBtn = (Button) findViewById(R.id.messageBackArrowBtn);
        topbar_bg = (ImageView)findViewById(R.id.topbar_bg);
        topbar_title = (TextView)findViewById(R.id.topbar_title);
        seiyalmurai_content = (TextView)findViewById(R.id.seiyalmurai_content);
        nanmaigal_content = (TextView)findViewById(R.id.nanmaigal_content);
        seiyalmurai_btn = (LinearLayout)findViewById(R.id.seiyalmurai_btn);
        nanmaigal_btn = (LinearLayout)findViewById(R.id.nanmaigal_btn);
        // Loaded here so that loadDatas, which runs after initView, can index it.
        nnList = getResources().getStringArray(R.array.kuprapadthanilai_menulist);
        video_btn = (LinearLayout)findViewById(R.id.video_btn);
        download_btn = (LinearLayout)findViewById(R.id.download_btn);

        // Starting state shows the seiyalmurai pane as selected, matching what the seiyalmurai
        // click handler sets.
        seiyalmurai_content.setVisibility(View.VISIBLE);
        nanmaigal_content.setVisibility(View.GONE);
        seiyalmurai_btn.setBackgroundResource(R.drawable.edge_selection_blue_button);
        nanmaigal_btn.setBackgroundResource(R.drawable.edge_unselection_blue_button);

        // Interstitial is created and its first load is requested during setup, so an ad may
        // already be ready by the first button press.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.banner_ad_in_unit_id_dev));
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                if (isPlay) {
                    Intent videoIntent = new Intent(Kuprapadthanilai_Asana_Detail_Activity.this, VideoFullscreenActivity.class);
                    // Same item-to-constant mapping as in ShowAd and the download handler, for
                    // example "3" maps to M7_4 on the base URL.
                    if (item_val.equals("0")) {
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M7_1);
                    } else if (item_val.equals("1")) {
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M7_2);
                    } else if (item_val.equals("2")) {
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M7_3);
                    } else if (item_val.equals("3")) {
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M7_4);
                    } else if (item_val.equals("4")) {
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M7_5);
                    }
                    startActivity(videoIntent);
                }
            }
        });

    }

    /**
     * Either shows the loaded interstitial and leaves the follow-up to onAdClosed, or, with no ad
     * ready, acts on isPlay straight away, so the video opens with or without an ad.
     */
    public void ShowAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // Fallback path when no ad has loaded yet; it mirrors onAdClosed without requesting a
            // new ad.
            if (isPlay) {
                Intent videoIntent = new Intent(Kuprapadthanilai_Asana_Detail_Activity.this, VideoFullscreenActivity.class);
                if (item_val.equals("0")) {
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M7_1);
                } else if (item_val.equals("1")) {
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M7_2);
                } else if (item_val.equals("2")) {
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M7_3);
                } else if (item_val.equals("3")) {
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M7_4);
                } else if (item_val.equals("4")) {
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M7_5);
                }
                startActivity(videoIntent);
            }
        }
    }

    /**
     * Called once during setup and again after every ad close, keeping one pending load on the
     * interstitial.
     */
    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    private void setonClickLsitener() {
        backArrowPressed();
        seiyalmurai_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seiyalmurai_content.setVisibility(View.VISIBLE);
                nanmaigal_content.setVisibility(View.GONE);
                seiyalmurai_btn.setBackgroundResource(R.drawable.edge_selection_blue_button);
                nanmaigal_btn.setBackgroundResource(R.drawable.edge_unselection_blue_button);
            }
        });
        nanmaigal_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seiyalmurai_content.setVisibility(View.GONE);
                nanmaigal_content.setVisibility(View.VISIBLE);
                seiyalmurai_btn.setBackgroundResource(R.drawable.edge_unselection_blue_button);
                nanmaigal_btn.setBackgroundResource(R.drawable.edge_selection_blue_button);
            }
        });
        video_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes first; with no connection only the error toast shows and
                // no ad or video is started.
                if (Utils.isNetworkAvailable(Kuprapadthanilai_Asana_Detail_Activity.this)) {
                    // True here, so dismissing the ad or having no ad leads to the video screen.
                    isPlay = true;
                    ShowAd();
                }else{
                    Toast.makeText(Kuprapadthanilai_Asana_Detail_Activity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable(Kuprapadthanilai_Asana_Detail_Activity.this)) {
                    // False here, so closing the ad only reloads the next one; the download below
                    // starts right after ShowAd whether or not an ad was shown.
                    isPlay = false;
                    ShowAd();
                    // Each item maps to the same URL constant as its video and to a fixed local
                    // .mp4 file name passed to Utils.downloadFile.
                    if (item_val.equals("0")) {
                        Utils.downloadFile(Kuprapadthanilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M7_1, "bujangasanam.mp4");
                    } else if (item_val.equals("1")) {
                        Utils.downloadFile(Kuprapadthanilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M7_2, "salabasanam.mp4");
                    } else if (item_val.equals("2")) {
                        Utils.downloadFile(Kuprapadthanilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M7_3, "dhanurasanam.mp4");
                    } else if (item_val.equals("3")) {
                        Utils.downloadFile(Kuprapadthanilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M7_4, "navukasanam.mp4");
                    } else if (item_val.equals("4")) {
                        Utils.downloadFile(Kuprapadthanilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M7_5, "makrasnam.mp4");
                    }
                }else{
                    Toast.makeText(Kuprapadthanilai_Asana_Detail_Activity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void backArrowPressed() {
        // The on-screen back arrow goes through onBackPressed, so it behaves the same as the
        // system back key.
        messageBackArrowBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Requires the launching intent to carry extras, because getExtras() returns null otherwise
     * and the chained getString call would throw.
     */
    private void getIntentValues() {
        item_val = getIntent().getExtras().getString("item");
    }
}
