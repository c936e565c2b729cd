/*
 * Shows the detail screen for one posture chosen from a list, identified by a string index "0" to
 * "14" passed in the launching intent under the key "item". onCreate reads that index, binds the
 * views, wires the click handlers, fills in the header image, the title and two text panels, and
 * then requests a banner ad. Two tab buttons switch between the steps panel and the benefits
 * panel. The video and download buttons both call ShowAd first. The shared isPlay flag tells
 * ShowAd and the interstitial's close callback whether to open VideoFullscreenActivity with a URL
 * built from the base URL and a per-index constant, or to do nothing more because the download has
 * already started.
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

public class Utkaranthanilai_Asana_Detail_Activity extends AppCompatActivity {

    private ImageView topbar_bg;
    private TextView topbar_title;
    private TextView seiyalmurai_content;
    private TextView nanmaigal_content;
    private Button messageBackArrowBtn;
    private LinearLayout seiyalmurai_btn;
    private LinearLayout nanmaigal_btn;
    private LinearLayout download_btn;
    /**
     * Title strings from R.array.utkaranthanilai_menulist, filled in initView. loadDatas indexes
     * this array with the same number as item_val, so index "14" needs at least 15 entries.
     */
    String[] nnList;
    /**
     * Index from the intent extra "item". Every branch compares it with the string literals "0" to
     * "14" using equals, so a value such as "07" or a missing match leaves the views at their
     * layout defaults.
     */
    private String item_val;
    private LinearLayout video_btn;
    private LinearLayout downloadLL;
    /**
     * Set just before ShowAd: true by the video button and false by the download button. ShowAd
     * and onAdClosed read it later to decide whether to launch the video screen, so it must be
     * assigned before each ShowAd call.
     */
    boolean isPlay=true;
    private AdView mAdView;
    /**
     * Created and given its first load request in initView. The listener attached there reloads it
     * after every close.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utkaranthanilai__asana__detail);



        // Initializes the ads SDK before mAdView and the interstitial make their first requests
        // later in this method.
        MobileAds.initialize(this, getString(R.string.banner_ad_id_dev));
        mAdView = (AdView) findViewById(R.id.ad_view);
        // Looked up before getIntentValues runs, because that method hides this layout for indices
        // "5" and "13". If the two lines were swapped, downloadLL would still be null when it is
        // used.
        downloadLL= (LinearLayout) findViewById(R.id.downloadLL);
        getIntentValues();
        // initView must run before setonClickLsitener and loadDatas, because both use the view
        // fields and nnList that it assigns. getIntentValues must already have set item_val.
        initView();
        setonClickLsitener();
        loadDatas();
        //ADS business
        loadAds();
    }

    private void loadAds() {
        // An empty AdRequest with no targeting. The banner loads once per activity creation.
        AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
    }

    /**
     * Picks the header image, the title and both text resources by comparing item_val with each
     * literal in turn. For example, "9" sets the janusirasasna image, title nnList[9], and the
     * c6_januseirasanam steps and benefits strings. Only the steps panel is visible at first,
     * because initView hides the benefits panel.
     */
    private void loadDatas() {

        if (item_val.equals("0")){

            topbar_bg.setBackgroundResource(R.mipmap.dhandasana);
            topbar_title.setText(nnList[0]);
            seiyalmurai_content.setText(R.string.c6_thandasanam_sei);
            nanmaigal_content.setText(R.string.c6_thandasanam_nan);

        }else if (item_val.equals("1")){

            topbar_bg.setBackgroundResource(R.mipmap.padmasana);
            topbar_title.setText(nnList[1]);
            seiyalmurai_content.setText(R.string.c6_padmasanam_sei);
            nanmaigal_content.setText(R.string.c6_padmasanam_nan);

        }else if (item_val.equals("2")){

            topbar_bg.setBackgroundResource(R.mipmap.vajrasana);
            topbar_title.setText(nnList[2]);
            seiyalmurai_content.setText(R.string.c6_vajrasanam_sei);
            nanmaigal_content.setText(R.string.c6_vajrasanam_nan);

        }else if (item_val.equals("3")){

            topbar_bg.setBackgroundResource(R.mipmap.sugasana);
            topbar_title.setText(nnList[3]);
            seiyalmurai_content.setText(R.string.c6_sugasanam_sei);
            nanmaigal_content.setText(R.string.c6_sugasanam_nan);

        }else if (item_val.equals("4")){

            topbar_bg.setBackgroundResource(R.mipmap.sugasana);
            topbar_title.setText(nnList[4]);
            seiyalmurai_content.setText(R.string.c6_sithasanam_sei);
            nanmaigal_content.setText(R.string.c6_sithasanam_nan);

        }else if (item_val.equals("5")){

            topbar_bg.setBackgroundResource(R.mipmap.parvathasana);
            topbar_title.setText(nnList[5]);
            seiyalmurai_content.setText(R.string.c6_parvathasanam_sei);
            nanmaigal_content.setText(R.string.c6_parvathasanam_nan);

        }else if (item_val.equals("6")){

            topbar_bg.setBackgroundResource(R.mipmap.yogamuthura);
            topbar_title.setText(nnList[6]);
            seiyalmurai_content.setText(R.string.c6_yogamuthra_sei);
            nanmaigal_content.setText(R.string.c6_yogamuthra_nan);

        }else if (item_val.equals("7")){

            topbar_bg.setBackgroundResource(R.mipmap.mandugasana);
            topbar_title.setText(nnList[7]);
            seiyalmurai_content.setText(R.string.c6_mudugasanam_sei);
            nanmaigal_content.setText(R.string.c6_mudugasanam_nan);

        }else if (item_val.equals("8")){

            topbar_bg.setBackgroundResource(R.mipmap.mahamudra);
            topbar_title.setText(nnList[8]);
            seiyalmurai_content.setText(R.string.c6_mahamuthra_sei);
            nanmaigal_content.setText(R.string.c6_mahamuthra_nan);

        }else if (item_val.equals("9")){

            topbar_bg.setBackgroundResource(R.mipmap.janusirasasna);
            topbar_title.setText(nnList[9]);
            seiyalmurai_content.setText(R.string.c6_januseirasanam_sei);
            nanmaigal_content.setText(R.string.c6_januseirasanam_nan);

        }else if (item_val.equals("10")){

            topbar_bg.setBackgroundResource(R.mipmap.pachimothinasanam);
            topbar_title.setText(nnList[10]);
            seiyalmurai_content.setText(R.string.c6_pachimothasanam_sei);
            nanmaigal_content.setText(R.string.c6_pachimothasanam_nan);

        }else if (item_val.equals("11")){

            topbar_bg.setBackgroundResource(R.mipmap.ustrasana);
            topbar_title.setText(nnList[11]);
            seiyalmurai_content.setText(R.string.c6_ustrasanam_sei);
            nanmaigal_content.setText(R.string.c6_ustrasanam_nan);

        }else if (item_val.equals("12")){

            topbar_bg.setBackgroundResource(R.mipmap.vakrasana);
            topbar_title.setText(nnList[12]);
            seiyalmurai_content.setText(R.string.c6_vakrasanam_sei);
            nanmaigal_content.setText(R.string.c6_vakrasanam_nan);

        }else if (item_val.equals("13")){

            topbar_bg.setBackgroundResource(R.mipmap.tholugualasana);
            topbar_title.setText(nnList[13]);
            seiyalmurai_content.setText(R.string.c6_tholangulasanam_sei);
            nanmaigal_content.setText(R.string.c6_tholangulasanam_nan);

        }else if (item_val.equals("14")){

            topbar_bg.setBackgroundResource(R.mipmap.gomugasna);
            topbar_title.setText(nnList[14]);
            seiyalmurai_content.setText(R.string.c6_komugasanam_sei);
            nanmaigal_content.setText(R.string.c6_komugasanam_nan);

        }
    }

    /**
     * Attaches every click handler. It relies on initView having found the buttons, otherwise each
     * setOnClickListener call would fail on a null field.
     */
    private void setonClickLsitener() {

        backArrowPressed();

        seiyalmurai_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two panels occupy the same area. Making one VISIBLE and the other GONE shows
                // exactly one of them, and the button backgrounds mirror which tab is selected.
                seiyalmurai_content.setVisibility(View.VISIBLE);
                nanmaigal_content.setVisibility(View.GONE);

                seiyalmurai_btn.setBackgroundResource(R.drawable.edge_selection_blue_button);
                nanmaigal_btn.setBackgroundResource(R.drawable.edge_unselection_blue_button);
            }
        });

        nanmaigal_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the steps handler: shows the benefits text and marks the benefits
                // button as selected.
                seiyalmurai_content.setVisibility(View.GONE);
                nanmaigal_content.setVisibility(View.VISIBLE);

                seiyalmurai_btn.setBackgroundResource(R.drawable.edge_unselection_blue_button);
                nanmaigal_btn.setBackgroundResource(R.drawable.edge_selection_blue_button);
            }
        });


        video_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection neither the ad nor the streamed video can load, so only a
                // toast is shown and isPlay is left unchanged.
                if (Utils.isNetworkAvailable(Utkaranthanilai_Asana_Detail_Activity.this)) {
                    isPlay=true;
                    ShowAd();
                } else {
                    Toast.makeText(Utkaranthanilai_Asana_Detail_Activity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }

            }
        });



        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.isNetworkAvailable(Utkaranthanilai_Asana_Detail_Activity.this)) {
                    // false tells ShowAd and onAdClosed not to open the video screen. The download
                    // below starts right after ShowAd returns, whether or not an ad was shown.
                    isPlay=false;
                    ShowAd();
                    // Index n maps to constant M6_(n+1) and a fixed local file name. For example,
                    // "9" downloads base URL + M6_10 as johnuserasanam.mp4. There is no mapping
                    // for "5" or "13".
                    if (item_val.equals("0")){
                        Utils.downloadFile(Utkaranthanilai_Asana_Detail_Activity.this,AppPreferences.getBaseURL().toString()+ViewConstants.M6_1,"thandasanam.mp4");
                    }else if (item_val.equals("1")){
                        Utils.downloadFile(Utkaranthanilai_Asana_Detail_Activity.this,AppPreferences.getBaseURL().toString()+ViewConstants.M6_2,"padhmasanam.mp4");
                    }else if (item_val.equals("2")){
                        Utils.downloadFile(Utkaranthanilai_Asana_Detail_Activity.this,AppPreferences.getBaseURL().toString()+ViewConstants.M6_3,"vajrasanam.mp4");
                    }else if (item_val.equals("3")){
                        Utils.downloadFile(Utkaranthanilai_Asana_Detail_Activity.this,AppPreferences.getBaseURL().toString()+ViewConstants.M6_4,"sugasanam.mp4");
                    }else if (item_val.equals("4")){
                        Utils.downloadFile(Utkaranthanilai_Asana_Detail_Activity.this,AppPreferences.getBaseURL().toString()+ViewConstants.M6_5,"sidhasasanam.mp4");
                    }else if (item_val.equals("5")){
                        // For index "5" no file is requested and the tap hides the download
                        // button.
                        download_btn.setVisibility(View.GONE);
                    }else if (item_val.equals("6")){
                        Utils.downloadFile(Utkaranthanilai_Asana_Detail_Activity.this,AppPreferences.getBaseURL().toString()+ViewConstants.M6_7,"yogamuthura.mp4");
                    }else if (item_val.equals("7")){
                        Utils.downloadFile(Utkaranthanilai_Asana_Detail_Activity.this,AppPreferences.getBaseURL().toString()+ViewConstants.M6_8,"mandugasanam.mp4");
                    }else if (item_val.equals("8")){
                        Utils.downloadFile(Utkaranthanilai_Asana_Detail_Activity.this,AppPreferences.getBaseURL().toString()+ViewConstants.M6_9,"mahamuthura.mp4");
                    }else if (item_val.equals("9")){
                        Utils.downloadFile(Utkaranthanilai_Asana_Detail_Activity.this,AppPreferences.getBaseURL().toString()+ViewConstants.M6_10,"johnuserasanam.mp4");
                    }else if (item_val.equals("10")){
                        Utils.downloadFile(Utkaranthanilai_Asana_Detail_Activity.this,AppPreferences.getBaseURL().toString()+ViewConstants.M6_11,"pachimothasanam.mp4");

                    }else if (item_val.equals("11")){
                        Utils.downloadFile(Utkaranthanilai_Asana_Detail_Activity.this,AppPreferences.getBaseURL().toString()+ViewConstants.M6_12,"ustrasanam.mp4");

                    }else if (item_val.equals("12")){
                        Utils.downloadFile(Utkaranthanilai_Asana_Detail_Activity.this,AppPreferences.getBaseURL().toString()+ViewConstants.M6_13,"vakrasanam.mp4");

                    }else if (item_val.equals("13")){
                        download_btn.setVisibility(View.GONE);
                    }else if (item_val.equals("14")){
                        Utils.downloadFile(Utkaranthanilai_Asana_Detail_Activity.this,AppPreferences.getBaseURL().toString()+ViewConstants.M6_15,"komugasanam.mp4");
                    }
                } else {
                    Toast.makeText(Utkaranthanilai_Asana_Detail_Activity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    private void initView() {
        messageBackArrowBtn = (Button) findViewById(R.id.messageBackArrowBtn);
        topbar_bg=(ImageView)findViewById(R.id.topbar_bg);
        topbar_title=(TextView) findViewById(R.id.topbar_title);
        seiyalmurai_content=(TextView) findViewById(R.id.seiyalmurai_content);
        nanmaigal_content=(TextView) findViewById(R.id.nanmaigal_content);
        seiyalmurai_btn=(LinearLayout)findViewById(R.id.seiyalmurai_btn);
        nanmaigal_btn=(LinearLayout)findViewById(R.id.nanmaigal_btn);
        // Loaded here so that loadDatas, which runs after initView, can index it.
        nnList= getResources().getStringArray(R.array.utkaranthanilai_menulist);

        video_btn=(LinearLayout)findViewById(R.id.video_btn);
        download_btn=(LinearLayout)findViewById(R.id.download_btn);

        // Initial state is the steps tab selected, matching what the steps button handler sets.
        seiyalmurai_content.setVisibility(View.VISIBLE);
        nanmaigal_content.setVisibility(View.GONE);

        seiyalmurai_btn.setBackgroundResource(R.drawable.edge_selection_blue_button);
        nanmaigal_btn.setBackgroundResource(R.drawable.edge_unselection_blue_button);


        // The interstitial uses the ad unit from R.string.banner_ad_in_unit_id_dev, which is
        // separate from the banner's id.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.banner_ad_in_unit_id_dev));
        // The first load is requested before the listener is attached. The callbacks only fire
        // once that load completes later, so the listener is in place before any close event.
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdClosed() {
                // Requests a fresh ad right away, so that a later tap on video or download can
                // find a loaded ad in ShowAd.
                requestNewInterstitial();
                // Only a video tap reaches here with isPlay true. After a download tap the close
                // callback just reloads the ad.
                if (isPlay){
                    Intent videoIntent = new Intent(Utkaranthanilai_Asana_Detail_Activity.this,VideoFullscreenActivity.class);
                    // Uses the same index-to-constant mapping as the download handler and ShowAd.
                    // For example, "0" passes base URL + M6_1 as the "video_path" extra.
                    if (item_val.equals("0")){
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_1);
                    }else if (item_val.equals("1")){
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_2);
                    }else if (item_val.equals("2")){
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_3);
                    }else if (item_val.equals("3")){
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_4);
                    }else if (item_val.equals("4")){
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_5);
                    }else if (item_val.equals("5")){
                        video_btn.setVisibility(View.GONE);
                    }else if (item_val.equals("6")){
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_7);
                    }else if (item_val.equals("7")){
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_8);
                    }else if (item_val.equals("8")){
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_9);
                    }else if (item_val.equals("9")){
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_10);
                    }else if (item_val.equals("10")){
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_11);

                    }else if (item_val.equals("11")){
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_12);

                    }else if (item_val.equals("12")){
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_13);

                    }else if (item_val.equals("13")){
                        // For index "13", as for "5", no video_path is added and the video button
                        // is hidden.
                        video_btn.setVisibility(View.GONE);
                    }else if (item_val.equals("14")){
                        videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_15);
                    }

                    startActivity(videoIntent);
                }
            }
        });

    }

    /**
     * Shows the interstitial if it has loaded. In that case the follow-up action is deferred to
     * onAdClosed. Otherwise it performs the follow-up at once, so a failed or pending ad load
     * never blocks playback.
     */
    public void ShowAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else {
            // No ad is ready. When isPlay is true, the video screen opens with the same per-index
            // URL that onAdClosed would have used.
            if (isPlay){
                Intent videoIntent = new Intent(Utkaranthanilai_Asana_Detail_Activity.this,VideoFullscreenActivity.class);
                if (item_val.equals("0")){
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_1);
                }else if (item_val.equals("1")){
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_2);
                }else if (item_val.equals("2")){
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_3);
                }else if (item_val.equals("3")){
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_4);
                }else if (item_val.equals("4")){
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_5);
                }else if (item_val.equals("5")){
                    video_btn.setVisibility(View.GONE);
                }else if (item_val.equals("6")){
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_7);
                }else if (item_val.equals("7")){
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_8);
                }else if (item_val.equals("8")){
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_9);
                }else if (item_val.equals("9")){
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_10);
                }else if (item_val.equals("10")){
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_11);

                }else if (item_val.equals("11")){
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_12);

                }else if (item_val.equals("12")){
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_13);

                }else if (item_val.equals("13")){
                    video_btn.setVisibility(View.GONE);
                }else if (item_val.equals("14")){
                    videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString()+ViewConstants.M6_15);
                }

                startActivity(videoIntent);
            }
        }


    }

    /**
     * Starts loading a new interstitial with an empty request. It is called once from initView and
     * again after each close, so at most one load is started per shown ad.
     */
    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    private void backArrowPressed() {
        // The toolbar arrow routes to onBackPressed, so it behaves the same as the system back
        // key.
        messageBackArrowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default behaviour, which finishes this activity and returns to the
        // list screen below it.
        super.onBackPressed();
    }

    private void getIntentValues() {
        // Requires the launching intent to carry extras with a String under "item". If there are
        // no extras, getExtras returns null and this line throws before any view is set up.
        item_val = getIntent().getExtras().getString("item");
        // Indices "13" and "5" have no download mapping, so the whole download area is hidden
        // before the user can tap it.
        if (item_val.equals("13")||item_val.equals("5")){
            downloadLL.setVisibility(View.GONE);
        }

    }

}
