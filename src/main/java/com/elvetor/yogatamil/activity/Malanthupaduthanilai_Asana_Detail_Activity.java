/*
 * Shows one asana's detail screen, chosen by the string extra "item" ("0" to "9"), and fills the
 * top bar image, the title from a string array and two text blocks from that index. Two tab
 * buttons switch between the seiyalmurai and nanmaigal texts. The video and download buttons first
 * check the network, then go through ShowAd, which shows an interstitial when one is loaded. The
 * shared isPlay flag tells the ad's close callback whether to open VideoFullscreenActivity
 * afterwards. A banner ad is loaded into the layout's ad view, and a fresh interstitial is
 * requested after each close.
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

public class Malanthupaduthanilai_Asana_Detail_Activity extends AppCompatActivity {


    private Button messageBackArrowBtn;
    /**
     * Raw value of the "item" extra. Every branch below compares it as a string, so only the exact
     * texts "0" to "9" select content.
     */
    private String item_val;
    private ImageView topbar_bg;
    private TextView topbar_title,nanmaigal_content,seiyalmurai_content;
    /**
     * Titles from R.array.malanthupaduthanilai_menulist. loadDatas reads entries 0 to 9, so the
     * array needs at least ten entries.
     */
    String[] nnList;
    private LinearLayout nanmaigal_btn,seiyalmurai_btn,video_btn,download_btn;

    private AdView mAdView;

    /**
     * Single interstitial shared by the video and download buttons. It is reloaded after each
     * close so the next ShowAd can find one ready.
     */
    InterstitialAd mInterstitialAd;
    // true: open the video player after the ad; false: the ad was shown for a download
    boolean isPlay = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_malanthupaduthanilai__asana__detail);

        // The Mobile Ads SDK is initialized before any banner or interstitial request is built in
        // this activity.
        MobileAds.initialize(this, getString(R.string.banner_ad_id_dev));
        mAdView = (AdView) findViewById(R.id.ad_view);


        // Order matters: item_val must be set before loadDatas and any click handler reads it, and
        // initView must find the views before the listeners and content are applied to them.
        getIntentValues();
        initView();
        setonClickLsitener();
        loadDatas();
        loadAds();

    }


    /**
     * Requests a banner for the ad view found in onCreate. The layout shows nothing there until
     * the request returns.
     */
    private void loadAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Maps item_val to one image, title and pair of texts. For example, "3" sets the machasana
     * image, the title nnList[3] and the c8_machasanam strings. For any value outside "0" to "9",
     * no branch runs and the views keep what the layout gave them.
     */
    private void loadDatas() {
        if (item_val.equals("0")) {
            topbar_bg.setBackgroundResource(R.mipmap.arthbhavanmukthasana);
            topbar_title.setText(nnList[0]);
            seiyalmurai_content.setText(R.string.c8_arthabavanamukthasanam_sei);
            nanmaigal_content.setText(R.string.c8_arthabavanamukthasanam_nan);
        }

        else  if (item_val.equals("1")) {
            topbar_bg.setBackgroundResource(R.mipmap.bavanamuthasan);
            topbar_title.setText(nnList[1]);
            seiyalmurai_content.setText(R.string.c8_bavanamukthasanam_sei);
            nanmaigal_content.setText(R.string.c8_bavanamukthasanam_nan);
        }
        else  if (item_val.equals("2")) {
            topbar_bg.setBackgroundResource(R.mipmap.subthavajurasna);
            topbar_title.setText(nnList[2]);
            seiyalmurai_content.setText(R.string.c8_subthavajrasanam_sei);
            nanmaigal_content.setText(R.string.c8_subthavajrasanam_nan);
        } else  if (item_val.equals("3")) {
            topbar_bg.setBackgroundResource(R.mipmap.machasana);
            topbar_title.setText(nnList[3]);
            seiyalmurai_content.setText(R.string.c8_machasanam_sei);
            nanmaigal_content.setText(R.string.c8_machasanam_nan);
        } else  if (item_val.equals("4")) {
            topbar_bg.setBackgroundResource(R.mipmap.uthanapathasanam);
            topbar_title.setText(nnList[4]);
            seiyalmurai_content.setText(R.string.c8_uthanapathasanam_sei);
            nanmaigal_content.setText(R.string.c8_uthanapathasanam_nan);
        }
        else  if (item_val.equals("5")) {
            topbar_bg.setBackgroundResource(R.mipmap.navasanam);
            topbar_title.setText(nnList[5]);
            seiyalmurai_content.setText(R.string.c8_navasanam_sei);
            nanmaigal_content.setText(R.string.c8_navasanam_nan);
        }
        else  if (item_val.equals("6")) {
            topbar_bg.setBackgroundResource(R.mipmap.sarvangasana);
            topbar_title.setText(nnList[6]);
            seiyalmurai_content.setText(R.string.c8_sarvanagasanam_sei);
            nanmaigal_content.setText(R.string.c8_sarvanagasanam_nan);
        }
        else  if (item_val.equals("7")) {
            topbar_bg.setBackgroundResource(R.mipmap.halasana);
            topbar_title.setText(nnList[7]);
            seiyalmurai_content.setText(R.string.c8_halasasanam_sei);
            nanmaigal_content.setText(R.string.c8_halasasanam_nan);
        }
        else  if (item_val.equals("8")) {
            topbar_bg.setBackgroundResource(R.mipmap.chakrasna);
            topbar_title.setText(nnList[8]);
            seiyalmurai_content.setText(R.string.c8_chakrasanam_sei);
            nanmaigal_content.setText(R.string.c8_chakrasanam_nan);
        }
        else  if (item_val.equals("9")) {
            topbar_bg.setBackgroundResource(R.mipmap.savasana);
            topbar_title.setText(nnList[9]);
            seiyalmurai_content.setText(R.string.c8_savaasanam_sei);
            nanmaigal_content.setText(R.string.c8_savaasanam_nan);
        }

    }

    /**
     * Wires the back arrow, the two content tabs and the video and download actions. It must run
     * after initView, because every listener uses the fields that method sets.
     */
    private void setonClickLsitener() {
        backArrowPressed();

        // The two tab listeners keep exactly one text visible and mirror that choice in the
        // selected and unselected button backgrounds.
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
            public void onClick(View view) {

                // With no network, a short toast is shown and neither the ad nor the video is
                // attempted.
                if (Utils.isNetworkAvailable(Malanthupaduthanilai_Asana_Detail_Activity.this)) {
                    // isPlay is set before ShowAd, because both ShowAd and the later onAdClosed
                    // read it to decide whether to launch the player.
                    isPlay = true;
                    ShowAd();
                } else
                    Toast.makeText(Malanthupaduthanilai_Asana_Detail_Activity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same network gate as the video button, with the same toast on failure.
                if(Utils.isNetworkAvailable(Malanthupaduthanilai_Asana_Detail_Activity.this)) {
                    // false makes onAdClosed only reload the ad and makes ShowAd skip the player
                    // when no ad is ready.
                    isPlay = false;
                    // Showing the interstitial does not block, so the download below starts
                    // straight away whether or not an ad appears.
                    ShowAd();

                    // Each item n downloads base URL + ViewConstants.M8_(n+1) under a fixed file
                    // name. For example, "0" uses M8_1 with arthabhavanamukthasanam.mp4, and "9"
                    // uses M8_10 with santhiasanam.mp4.
                    if (item_val.equals("0")) {
                        Utils.downloadFile(Malanthupaduthanilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M8_1, "arthabhavanamukthasanam.mp4");
                    }else if (item_val.equals("1")) {
                        Utils.downloadFile(Malanthupaduthanilai_Asana_Detail_Activity.this,AppPreferences.getBaseURL().toString() +  ViewConstants.M8_2, "bhavanmukthasanam.mp4");
                    }else if (item_val.equals("2")) {
                        Utils.downloadFile(Malanthupaduthanilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M8_3, "sabhavajurasnam.mp4");
                    }else if (item_val.equals("3")) {
                        Utils.downloadFile(Malanthupaduthanilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M8_4, "machasanam.mp4");
                    }else if (item_val.equals("4")) {
                        Utils.downloadFile(Malanthupaduthanilai_Asana_Detail_Activity.this,AppPreferences.getBaseURL().toString() +  ViewConstants.M8_5, "uthanapathasanam.mp4");
                    }else if (item_val.equals("5")) {
                        Utils.downloadFile(Malanthupaduthanilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M8_6, "navasanam.mp4");
                    }else if (item_val.equals("6")) {
                        Utils.downloadFile(Malanthupaduthanilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M8_7, "sarvangasanam.mp4");
                    }else if (item_val.equals("7")) {
                        Utils.downloadFile(Malanthupaduthanilai_Asana_Detail_Activity.this,AppPreferences.getBaseURL().toString() +  ViewConstants.M8_8, "halasanam.mp4");
                    }else if (item_val.equals("8")) {
                        Utils.downloadFile(Malanthupaduthanilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M8_9, "chakrasnam.mp4");
                    }else if (item_val.equals("9")) {
                        Utils.downloadFile(Malanthupaduthanilai_Asana_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M8_10, "santhiasanam.mp4");
                    }
                }
                else {
                    Toast.makeText(Malanthupaduthanilai_Asana_Detail_Activity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }

            }
        });



    }

    /**
     * Finds the views, loads the title array, sets the starting tab, and creates the interstitial
     * with its listener. loadDatas and setonClickLsitener both depend on what it assigns.
     */
    private void initView() {
        messageBackArrowBtn = (Button) findViewById(R.id.messageBackArrowBtn);
        topbar_bg = (ImageView) findViewById(R.id.topbar_bg);
        topbar_title=(TextView) findViewById(R.id.topbar_title);
        seiyalmurai_content=(TextView) findViewById(R.id.seiyalmurai_content);
        nanmaigal_content=(TextView) findViewById(R.id.nanmaigal_content);

        seiyalmurai_btn=(LinearLayout) findViewById(R.id.seiyalmurai_btn);
        nanmaigal_btn=(LinearLayout) findViewById(R.id.nanmaigal_btn);


        // Loaded here, before loadDatas indexes into it.
        nnList = getResources().getStringArray(R.array.malanthupaduthanilai_menulist);

        video_btn=(LinearLayout) findViewById(R.id.video_btn);
        download_btn=(LinearLayout) findViewById(R.id.download_btn);


        // Starting state: the seiyalmurai text is shown and its button is marked selected,
        // matching what the seiyalmurai tab listener sets.
        seiyalmurai_content.setVisibility(View.VISIBLE);
        nanmaigal_content.setVisibility(View.GONE);
        seiyalmurai_btn.setBackgroundResource(R.drawable.edge_selection_blue_button);
        nanmaigal_btn.setBackgroundResource(R.drawable.edge_unselection_blue_button);

        // The ad unit id must be set before requestNewInterstitial calls loadAd.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.banner_ad_in_unit_id_dev));
        // This first load runs before the listener is attached. If it has not finished when a
        // button is pressed, ShowAd takes its no-ad path.
        requestNewInterstitial();


        // onAdLoaded and onAdFailedToLoad do nothing. After a failed load, the next ShowAd finds
        // no ad and acts directly.
        mInterstitialAd.setAdListener(new AdListener() {
                                          @Override
                                          public void onAdLoaded() {
                                          }
                                          @Override
                                          public void onAdClosed() {
                                              // An interstitial can be shown only once, so a new
                                              // one is requested on every close, for downloads as
                                              // well as videos.
                                              requestNewInterstitial();

                                              // isPlay still holds the value set by the button
                                              // that triggered this ad. Only the video button
                                              // leaves it true.
                                              if (isPlay) {
                                                  Intent videoIntent = new Intent(Malanthupaduthanilai_Asana_Detail_Activity.this,
                                                          VideoFullscreenActivity.class);

                                                  // Builds the same URL as the download branch: base
                                                  // URL + M8_(n+1) for item n, passed under the key
                                                  // "video_path".
                                                  if (item_val.equals("0")) {
                                                      videoIntent.putExtra(
                                                              "video_path",
                                                              AppPreferences.getBaseURL().toString()
                                                                      + ViewConstants.M8_1);


                                                  } else if (item_val.equals("1")) {
                                                      videoIntent.putExtra(
                                                              "video_path",
                                                              AppPreferences.getBaseURL().toString()
                                                                      + ViewConstants.M8_2);

                                                  } else if (item_val.equals("2")) {
                                                      videoIntent.putExtra(
                                                              "video_path",
                                                              AppPreferences.getBaseURL().toString()
                                                                      + ViewConstants.M8_3);

                                                  } else if (item_val.equals("3")) {
                                                      videoIntent.putExtra(
                                                              "video_path",
                                                              AppPreferences.getBaseURL().toString()
                                                                      + ViewConstants.M8_4);

                                                  } else if (item_val.equals("4")) {
                                                      videoIntent.putExtra(
                                                              "video_path",
                                                              AppPreferences.getBaseURL().toString()
                                                                      + ViewConstants.M8_5);

                                                  } else if (item_val.equals("5")) {
                                                      videoIntent.putExtra(
                                                              "video_path",
                                                              AppPreferences.getBaseURL().toString()
                                                                      + ViewConstants.M8_6);

                                                  } else if (item_val.equals("6")) {
                                                      videoIntent.putExtra(
                                                              "video_path",
                                                              AppPreferences.getBaseURL().toString()
                                                                      + ViewConstants.M8_7);

                                                  } else if (item_val.equals("7")) {
                                                      videoIntent.putExtra(
                                                              "video_path",
                                                              AppPreferences.getBaseURL().toString()
                                                                      + ViewConstants.M8_8);

                                                  } else if (item_val.equals("8")) {
                                                      videoIntent.putExtra(
                                                              "video_path",
                                                              AppPreferences.getBaseURL().toString()
                                                                      + ViewConstants.M8_9);

                                                  } else if (item_val.equals("9")) {
                                                      videoIntent.putExtra(
                                                              "video_path",
                                                              AppPreferences.getBaseURL().toString()
                                                                      + ViewConstants.M8_10);

                                                  }
                                                  // Starts the player after the ad has closed, so the
                                                  // video does not open underneath the ad.
                                                  startActivity(videoIntent);
                                              }
                                          }
                                          @Override
                                          public void onAdFailedToLoad(int errorCode) {
                                          }

                                      }

        );
    }
    /**
     * Shows the ready interstitial, in which case the follow-up action moves to onAdClosed.
     * Otherwise it performs the follow-up itself. Callers must set isPlay before calling.
     */
    public void ShowAd() {

        // isLoaded is false while a request is still pending or after a failure, so those cases
        // fall to the direct path below.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {

            // When isPlay is false, as for a download, nothing more happens here, because the
            // download button starts its file on its own.
            if (isPlay) {

                Intent videoIntent = new Intent(Malanthupaduthanilai_Asana_Detail_Activity.this,
                        VideoFullscreenActivity.class);
                // Duplicates the onAdClosed mapping. For example, "2" gives base URL + M8_3. Both
                // chains must change together so the video is the same with or without an ad.
                if (item_val.equals("0")) {
                    videoIntent.putExtra(
                            "video_path",
                            AppPreferences.getBaseURL().toString() + ViewConstants.M8_1);


                } else if (item_val.equals("1")) {
                    videoIntent.putExtra(
                            "video_path",
                            AppPreferences.getBaseURL().toString() + ViewConstants.M8_2);

                } else if (item_val.equals("2")) {
                    videoIntent.putExtra(
                            "video_path",
                            AppPreferences.getBaseURL().toString() + ViewConstants.M8_3);

                } else if (item_val.equals("3")) {
                    videoIntent.putExtra(
                            "video_path",
                            AppPreferences.getBaseURL().toString() + ViewConstants.M8_4);

                } else if (item_val.equals("4")) {
                    videoIntent.putExtra(
                            "video_path",
                            AppPreferences.getBaseURL().toString() + ViewConstants.M8_5);

                } else if (item_val.equals("5")) {
                    videoIntent.putExtra(
                            "video_path",
                            AppPreferences.getBaseURL().toString() + ViewConstants.M8_6);

                } else if (item_val.equals("6")) {
                    videoIntent.putExtra(
                            "video_path",
                            AppPreferences.getBaseURL().toString() + ViewConstants.M8_7);

                } else if (item_val.equals("7")) {
                    videoIntent.putExtra(
                            "video_path",
                            AppPreferences.getBaseURL().toString() + ViewConstants.M8_8);

                } else if (item_val.equals("8")) {
                    videoIntent.putExtra(
                            "video_path",
                            AppPreferences.getBaseURL().toString() + ViewConstants.M8_9);

                } else if (item_val.equals("9")) {
                    videoIntent.putExtra(
                            "video_path",
                            AppPreferences.getBaseURL().toString() + ViewConstants.M8_10);

                }
                // Starts the player right away because no ad will be shown to delay it.
                startActivity(videoIntent);
            }
        }
    }
    /**
     * Each call builds a new AdRequest and reloads the shared interstitial. It is called once at
     * setup and again after every close.
     */
    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * The on-screen arrow goes through onBackPressed, so it behaves like the system back key.
     */
    private void backArrowPressed() {
        messageBackArrowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Only delegates to the default behavior, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Precondition: the launching intent must carry extras with a String under "item". If there
     * are no extras, b is null and getString throws, and if the key is missing, item_val stays
     * null and the later equals calls throw.
     */
    private void getIntentValues() {
        Intent i = getIntent();
        Bundle b = i.getExtras();
        item_val = b.getString("item");
    }
}
