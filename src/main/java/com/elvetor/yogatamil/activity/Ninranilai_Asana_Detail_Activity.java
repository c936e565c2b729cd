/*
 * Shows one of five standing-pose entries chosen by the "item" string extra ("0" to "4"), filling
 * a header image, a title and two switchable text panels, and offers play and download of the
 * matching video. onCreate reads the extra, binds the views and the interstitial, wires the
 * listeners, fills the content and then requests the banner. The item_val string picks the
 * resources, the video path and the download file name, and isPlay tells the interstitial's close
 * callback whether to open the player. Playing goes through ShowAd, which either shows a loaded
 * interstitial and leaves the player launch to onAdClosed, or launches the player at once.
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

public class Ninranilai_Asana_Detail_Activity extends AppCompatActivity {
    private Button messageBackArrowBtn;

    private TextView seiyalmurai_content, nanmaigal_content;
    private LinearLayout download_btn;
    private LinearLayout seiyalmurai_btn, nanmaigal_btn, video_btn;
    private ImageView topbar_bg;
    private TextView topbar_title;
    private String item_val;

    /**
     * Pose titles from the ninranilai_menulist array, indexed by the number that item_val spells,
     * so "3" uses nnList[3]; initView fills it before loadDatas reads it.
     */
    String nnList[];
    /**
     * Set to true by the play button and to false by the download button just before ShowAd; both
     * ShowAd's fallback and onAdClosed read it, so a closed ad opens the player only after a play
     * press.
     */
    boolean isPlay = true;

    private AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ninranilai__asana__detail);

        MobileAds.initialize(this, getString(R.string.banner_ad_id_dev));

        mAdView = (AdView) findViewById(R.id.ad_view);

        // The order matters: item_val must be set, and nnList and the views bound, before
        // loadDatas reads them, and mAdView must be found before loadAds uses it.
        getIntentValues();
        initView();
        setonClickLsitener();
        loadDatas();
        loadAds();
    }

    private void loadAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Maps item_val to the header image, the title and both text resources; for example "2" gives
     * the chakrasana_side image, nnList[2] and the c5_chakrasanam texts, while any value outside
     * "0" to "4" matches no branch and leaves the layout's own content.
     */
    private void loadDatas() {
        if (item_val.equals("0")) {
            topbar_bg.setBackgroundResource(R.mipmap.tadasanam);
            topbar_title.setText(nnList[0]);
            seiyalmurai_content.setText(R.string.c5_thadasanam_sei);
            nanmaigal_content.setText(R.string.c5_thadasnam_nan);

        } else if (item_val.equals("1")) {
            topbar_bg.setBackgroundResource(R.mipmap.virchasana);
            topbar_title.setText(nnList[1]);
            seiyalmurai_content.setText(R.string.c5_virichasanam_sei);
            nanmaigal_content.setText(R.string.c5_virichasanam_nan);

        } else if (item_val.equals("2")) {
            topbar_bg.setBackgroundResource(R.mipmap.chakrasana_side);
            topbar_title.setText(nnList[2]);
            seiyalmurai_content.setText(R.string.c5_chakrasanam_sei);
            nanmaigal_content.setText(R.string.c5_chakrasanam_nan);

        } else if (item_val.equals("3")) {
            topbar_bg.setBackgroundResource(R.mipmap.uthkadasnam);
            topbar_title.setText(nnList[3]);
            seiyalmurai_content.setText(R.string.c5_uthkadasanam_sei);
            nanmaigal_content.setText(R.string.c5_uthkadasanam_nan);

        } else if (item_val.equals("4")) {
            topbar_bg.setBackgroundResource(R.mipmap.thirikonasna);
            topbar_title.setText(nnList[4]);
            seiyalmurai_content.setText(R.string.c5_tirikonasanam_sei);
            nanmaigal_content.setText(R.string.c5_tirikonasanam_nan);
        }
    }

    private void initView() {
        messageBackArrowBtn = (Button) findViewById(R.id.messageBackArrowBtn);
        topbar_bg = (ImageView) findViewById(R.id.topbar_bg);
        topbar_title = (TextView) findViewById(R.id.topbar_title);
        seiyalmurai_content = (TextView) findViewById(R.id.seiyalmurai_content);
        nanmaigal_content = (TextView) findViewById(R.id.nanmaigal_content);
        seiyalmurai_btn = (LinearLayout) findViewById(R.id.seiyalmurai_btn);
        nanmaigal_btn = (LinearLayout) findViewById(R.id.nanmaigal_btn);
        nnList = getResources().getStringArray(R.array.ninranilai_menulist);
        video_btn = (LinearLayout) findViewById(R.id.video_btn);
        download_btn = (LinearLayout) findViewById(R.id.download_btn);

        // Starts with the first panel shown and its button marked selected, the same state a click
        // on seiyalmurai_btn sets.
        seiyalmurai_content.setVisibility(View.VISIBLE);
        nanmaigal_content.setVisibility(View.GONE);
        seiyalmurai_btn.setBackgroundResource(R.drawable.edge_selection_blue_button);
        nanmaigal_btn.setBackgroundResource(R.drawable.edge_unselection_blue_button);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.banner_ad_in_unit_id_dev));

        // The first interstitial is requested as soon as the ad object exists, so it may be loaded
        // by the time the user taps play or download.
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();

                // Only a play press opens the player; the path is the base URL plus M5_1 to M5_5
                // chosen by item_val ("0" gives M5_1, "4" gives M5_5), and any other value starts
                // the player with no video_path extra.
                if (isPlay) {
                    Intent intent = new Intent(Ninranilai_Asana_Detail_Activity.this, VideoFullscreenActivity.class);
                    if (item_val.equals("0")) {
                        intent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M5_1);
                    } else if (item_val.equals("1")) {
                        intent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M5_2);
                    } else if (item_val.equals("2")) {
                        intent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M5_3);
                    } else if (item_val.equals("3")) {
                        intent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M5_4);
                    } else if (item_val.equals("4")) {
                        intent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M5_5);
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {

            }

        });


    }


    /**
     * With a ready interstitial, the player launch waits for onAdClosed; otherwise the same launch
     * runs here at once, so in both paths the player opens only when isPlay is true.
     */
    public void ShowAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else {
            if (isPlay) {
                Intent intent = new Intent(Ninranilai_Asana_Detail_Activity.this, VideoFullscreenActivity.class);
                if (item_val.equals("0")) {
                    intent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M5_1);
                } else if (item_val.equals("1")) {
                    intent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M5_2);
                } else if (item_val.equals("2")) {
                    intent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M5_3);
                } else if (item_val.equals("3")) {
                    intent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M5_4);
                } else if (item_val.equals("4")) {
                    intent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M5_5);
                }
                startActivity(intent);
            }
        }
    }

    /**
     * Each call builds a fresh request; it runs at setup and after every close, so an ad can be
     * pending for the next press.
     */
    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void setonClickLsitener() {
        backArrowPressed();
        // The two tab buttons flip visibility and background together, so one panel is shown and
        // its button alone looks selected.
        seiyalmurai_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seiyalmurai_content.setVisibility(View.VISIBLE);
                nanmaigal_content.setVisibility(View.GONE);
                seiyalmurai_btn.setBackgroundResource(R.drawable.edge_selection_blue_button);
                nanmaigal_btn.setBackgroundResource(R.drawable.edge_unselection_blue_button);
            }
        });

        nanmaigal_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seiyalmurai_content.setVisibility(View.GONE);
                nanmaigal_content.setVisibility(View.VISIBLE);
                seiyalmurai_btn.setBackgroundResource(R.drawable.edge_unselection_blue_button);
                nanmaigal_btn.setBackgroundResource(R.drawable.edge_selection_blue_button);
            }
        });

        video_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes before any ad or video work; when offline, only the
                // network_error toast is shown.
                if (Utils.isNetworkAvailable(Ninranilai_Asana_Detail_Activity.this)) {
                    isPlay = true;
                    ShowAd();
                } else {
                    Toast.makeText(Ninranilai_Asana_Detail_Activity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable(Ninranilai_Asana_Detail_Activity.this)) {
                    // isPlay is cleared first so that ShowAd and a later onAdClosed skip the
                    // player; the download then starts right after ShowAd whether or not an ad was
                    // shown, saving item "0" as thadasanm.mp4 and item "4" as thirikonasanam.mp4.
                    isPlay = false;
                    ShowAd();
                    if (item_val.equals("0")) {
                        Utils.downloadFile(Ninranilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M5_1, "thadasanm.mp4");
                    } else if (item_val.equals("1")) {
                        Utils.downloadFile(Ninranilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M5_2, "yegapathasanam.mp4");
                    } else if (item_val.equals("2")) {
                        Utils.downloadFile(Ninranilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M5_3, "chakrasana_pakkavatil.mp4");
                    } else if (item_val.equals("3")) {
                        Utils.downloadFile(Ninranilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M5_4, "uthkadasanam.mp4");
                    } else if (item_val.equals("4")) {
                        Utils.downloadFile(Ninranilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M5_5, "thirikonasanam.mp4");
                    }
                } else {
                    Toast.makeText(Ninranilai_Asana_Detail_Activity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    private void backArrowPressed() {
        messageBackArrowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed, so the arrow behaves like the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void getIntentValues() {
        // item_val is kept as the "item" string and compared with string literals in every branch
        // that picks content, paths or file names.
        item_val = getIntent().getExtras().getString("item");
    }

}
