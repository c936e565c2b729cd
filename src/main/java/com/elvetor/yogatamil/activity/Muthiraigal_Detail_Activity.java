/*
 * Shows one entry, chosen by the "item" extra string "0" to "10", with a header image, a title
 * from the muthiraigal_menulist array and two switchable text panels, and offers its video to play
 * or download. onCreate reads the extra, binds views and prepares an interstitial ad, wires the
 * buttons, fills the content, then loads the banner. Play and download share the isPlay flag.
 * ShowAd shows the interstitial when one is loaded; otherwise it starts the player directly. The
 * ad's close callback also starts the player, but only when isPlay is true. Each lookup uses the
 * item number as its position, and the video constant is one higher, so item "3" uses nnList[3]
 * and M10_4.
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

public class Muthiraigal_Detail_Activity extends AppCompatActivity{
	
	/**
	 * Item number as a decimal string, read once in getIntentValues; every lookup chain compares
	 * it against "0" to "10" and does nothing for any other value.
	 */
	private String item_val;
	private Button messageBackArrowBtn;
	private TextView topbar_title,seiyalmurai_content,nanmaigal_content;
    private ImageView topbar_bg;
    private LinearLayout seiyalmurai_btn,nanmaigal_btn,video_btn,download_btn;
    /**
     * Titles indexed by item number; loadDatas reads indexes 0 to 10, so the array needs at least
     * eleven entries.
     */
    String[] nnList;
    private AdView mAdView;
    /**
     * Interstitial shared by the play and download buttons; created and given its first load
     * request in initView.
     */
    InterstitialAd mInterstitialAd;
    /**
     * True when the pending action is playback. It is set before each ShowAd call and read both in
     * ShowAd and in onAdClosed, so closing an ad that was shown for a download does not open the
     * player.
     */
    boolean isPlay=true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_muthiraigal__detail);
		// Initializes the ads SDK before any ad request is built in initView or loadAds.
		MobileAds.initialize(this,getString(R.string.banner_ad_id_dev));
		mAdView = findViewById(R.id.ad_view);
		// getIntentValues runs first so item_val is set before loadDatas; initView must precede
		// setonClickLsitener and loadDatas, which use the views it binds and nnList.
		getIntentValues();
		initView();
		setonClickLsitener();
		loadDatas();
		loadAds();
	}
	/**
	 * Requests a banner for mAdView, which onCreate looked up before this runs.
	 */
	private void loadAds(){
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
    /**
     * Fills the header image, title and both panels for item_val; item "5" gives abana_m,
     * nnList[5] and the c10_abana strings. For an unmatched value the views keep their layout
     * defaults, and a null item_val throws on the first equals.
     */
    private void loadDatas(){
        if(item_val.equals("0")){
            topbar_bg.setBackgroundResource(R.mipmap.sin_m);
            topbar_title.setText(nnList[0]);
            seiyalmurai_content.setText(R.string.c10_chin_sei);
            nanmaigal_content.setText(R.string.c10_chin_nan);
        }else if(item_val.equals("1")){
            topbar_bg.setBackgroundResource(R.mipmap.vayu_m);
            topbar_title.setText(nnList[1]);
            seiyalmurai_content.setText(R.string.c10_vayu_sei);
            nanmaigal_content.setText(R.string.c10_vayu_nan);
        }else if(item_val.equals("2")){
            topbar_bg.setBackgroundResource(R.mipmap.suniya_m);
            topbar_title.setText(nnList[2]);
            seiyalmurai_content.setText(R.string.c10_souniya_sei);
            nanmaigal_content.setText(R.string.c10_souniya_nan);
        }else if(item_val.equals("3")){
            topbar_bg.setBackgroundResource(R.mipmap.iprthivi_m);
            topbar_title.setText(nnList[3]);
            seiyalmurai_content.setText(R.string.c10_prithivi_sei);
            nanmaigal_content.setText(R.string.c10_prithivi_nan);
        }else if(item_val.equals("4")){
            topbar_bg.setBackgroundResource(R.mipmap.iprana_m);
            topbar_title.setText(nnList[4]);
            seiyalmurai_content.setText(R.string.c10_prana_sei);
            nanmaigal_content.setText(R.string.c10_prana_nan);
        }else if(item_val.equals("5")){
            topbar_bg.setBackgroundResource(R.mipmap.abana_m);
            topbar_title.setText(nnList[5]);
            seiyalmurai_content.setText(R.string.c10_abana_sei);
            nanmaigal_content.setText(R.string.c10_abana_nan);
        }else if(item_val.equals("6")){
            topbar_bg.setBackgroundResource(R.mipmap.abana_vayu_m);
            topbar_title.setText(nnList[6]);
            seiyalmurai_content.setText(R.string.c10_abanavayu_sei);
            nanmaigal_content.setText(R.string.c10_abanavayu_nan);
        }else if(item_val.equals("7")){
            topbar_bg.setBackgroundResource(R.mipmap.suriya_m);
            topbar_title.setText(nnList[7]);
            seiyalmurai_content.setText(R.string.c10_suryia_sei);
            nanmaigal_content.setText(R.string.c10_suryia_nan);
        }else if(item_val.equals("8")){
            topbar_bg.setBackgroundResource(R.mipmap.varuna_m);
            topbar_title.setText(nnList[8]);
            seiyalmurai_content.setText(R.string.c10_varuna_sei);
            nanmaigal_content.setText(R.string.c10_varuna_nan);
        }else if(item_val.equals("9")){
            topbar_bg.setBackgroundResource(R.mipmap.linga_m);
            topbar_title.setText(nnList[9]);
            seiyalmurai_content.setText(R.string.c10_linga_sei);
            nanmaigal_content.setText(R.string.c10_linga_nan);
        }else if(item_val.equals("10")){
            topbar_bg.setBackgroundResource(R.mipmap.aadhi_m);
            topbar_title.setText(nnList[10]);
            seiyalmurai_content.setText(R.string.c10_aathi_sei);
            nanmaigal_content.setText(R.string.c10_aathi_nan);
        }
    }
    /**
     * Wires the back arrow and four buttons. The two tab buttons exclude each other: each shows
     * its own panel, hides the other and swaps the selected and unselected backgrounds, matching
     * the initial state set in initView.
     */
    private void setonClickLsitener(){
        backArrowPressed();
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
				// Playback needs the network; without it only a toast is shown and isPlay is left
				// unchanged.
				if(Utils.isNetworkAvailable(Muthiraigal_Detail_Activity.this)) {
					isPlay=true;
					ShowAd();
				}else{
					Toast.makeText(Muthiraigal_Detail_Activity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
				}
            }
        });
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				if(Utils.isNetworkAvailable(Muthiraigal_Detail_Activity.this)) {
					// isPlay is cleared before ShowAd so that neither ShowAd nor the ad's close
					// callback starts the player; the download starts right after, without waiting
					// for the ad.
					isPlay=false;
					ShowAd();
					// Source is the base URL plus the item's video constant, saved under a fixed
					// file name per item; item "9" fetches M10_10 into yoga_linga_muthirai.mp4.
					if (item_val.equals("0")) {
						Utils.downloadFile(Muthiraigal_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M10_1, "yoga_sin_muthirai.mp4");
					} else if (item_val.equals("1")) {
						Utils.downloadFile(Muthiraigal_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M10_2, "yoga_vayu_muthirai.mp4");
					} else if (item_val.equals("2")) {
						Utils.downloadFile(Muthiraigal_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M10_3, "yoga_suniya_muthirai.mp4");
					} else if (item_val.equals("3")) {
						Utils.downloadFile(Muthiraigal_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M10_4, "yoga_prithivi_muthirai.mp4");
					} else if (item_val.equals("4")) {
						Utils.downloadFile(Muthiraigal_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M10_5, "yoga_pirana_muthirai.mp4");
					} else if (item_val.equals("5")) {
						Utils.downloadFile(Muthiraigal_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M10_6, "yoga_abana_muthirai.mp4");
					} else if (item_val.equals("6")) {
						Utils.downloadFile(Muthiraigal_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M10_7, "yoga_abana_vayu_muthirai.mp4");
					} else if (item_val.equals("7")) {
						Utils.downloadFile(Muthiraigal_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M10_8, "yoga_suriya_muthirai.mp4");
					} else if (item_val.equals("8")) {
						Utils.downloadFile(Muthiraigal_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M10_9, "yoga_varuna_muthirai.mp4");
					} else if (item_val.equals("9")) {
						Utils.downloadFile(Muthiraigal_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M10_10, "yoga_linga_muthirai.mp4");
					} else if (item_val.equals("10")) {
						Utils.downloadFile(Muthiraigal_Detail_Activity.this, AppPreferences.getBaseURL().toString() + ViewConstants.M10_11, "yoga_adhi_muthirai.mp4");
					}
				}else{
					Toast.makeText(Muthiraigal_Detail_Activity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
				}
            }
        });
    }
	/**
	 * Binds the views, loads nnList, selects the method tab by default, then creates the
	 * interstitial and requests its first ad before attaching the listener that reacts to its
	 * close.
	 */
	private void initView() {
		messageBackArrowBtn = (Button) findViewById(R.id.messageBackArrowBtn);
        topbar_bg = (ImageView) findViewById(R.id.topbar_bg);
        topbar_title = (TextView) findViewById(R.id.topbar_title);
        seiyalmurai_content = (TextView) findViewById(R.id.seiyalmurai_content);
        nanmaigal_content = (TextView) findViewById(R.id.nanmaigal_content);
        seiyalmurai_btn = (LinearLayout) findViewById(R.id.seiyalmurai_btn);
        nanmaigal_btn = (LinearLayout) findViewById(R.id.nanmaigal_btn);
        nnList = getResources().getStringArray(R.array.muthiraigal_menulist);
        video_btn = (LinearLayout) findViewById(R.id.video_btn);
        download_btn = (LinearLayout) findViewById(R.id.download_btn);

        // Method panel is the default tab; these four lines mirror the seiyalmurai_btn click
        // handler.
        seiyalmurai_content.setVisibility(View.VISIBLE);
        nanmaigal_content.setVisibility(View.GONE);
        seiyalmurai_btn.setBackgroundResource(R.drawable.edge_selection_blue_button);
        nanmaigal_btn.setBackgroundResource(R.drawable.edge_unselection_blue_button);

		mInterstitialAd = new InterstitialAd(Muthiraigal_Detail_Activity.this);
		mInterstitialAd.setAdUnitId(getString(R.string.banner_ad_in_unit_id_dev));
		requestNewInterstitial();
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Code to be executed when an ad request fails.
			}

			@Override
			public void onAdLoaded() {
				// Code to be executed when an ad finishes loading.
			}

			@Override
			public void onAdClosed() {
				// Requests the next interstitial on each close, because a shown interstitial must
				// be reloaded before it can be shown again.
				requestNewInterstitial();
				// Only a play request continues to the player after the ad; item_val is read here
				// at close time, not when the ad was shown.
				if (isPlay) {
					// The video URL goes in the video_path extra, built with the same mapping as
					// ShowAd and the download handler.
					Intent videoIntent = new Intent(Muthiraigal_Detail_Activity.this, VideoFullscreenActivity.class);
					if (item_val.equals("0")) {
						videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_1);
					} else if (item_val.equals("1")) {
						videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_2);
					} else if (item_val.equals("2")) {
						videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_3);
					} else if (item_val.equals("3")) {
						videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_4);
					} else if (item_val.equals("4")) {
						videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_5);
					} else if (item_val.equals("5")) {
						videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_6);
					} else if (item_val.equals("6")) {
						videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_7);
					} else if (item_val.equals("7")) {
						videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_8);
					} else if (item_val.equals("8")) {
						videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_9);
					} else if (item_val.equals("9")) {
						videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_10);
					} else if (item_val.equals("10")) {
						videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_11);
					}
					// Started even when item_val matched no branch, in which case the intent
					// carries no video_path.
					startActivity(videoIntent);
				}
			}
		});
	}

	/**
	 * Shows the interstitial if one is ready, leaving playback to onAdClosed; otherwise it starts
	 * playback at once when isPlay is set, so a failed or pending ad load never blocks the video.
	 * With isPlay false and no ad loaded, nothing happens here.
	 */
	public void ShowAd() {
		if(mInterstitialAd.isLoaded()){
			mInterstitialAd.show();
		}else{
			if(isPlay) {
				Intent videoIntent = new Intent(this, VideoFullscreenActivity.class);
				if (item_val.equals("0")) {
					videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_1);
				} else if (item_val.equals("1")) {
					videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_2);
				} else if (item_val.equals("2")) {
					videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_3);
				} else if (item_val.equals("3")) {
					videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_4);
				} else if (item_val.equals("4")) {
					videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_5);
				} else if (item_val.equals("5")) {
					videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_6);
				} else if (item_val.equals("6")) {
					videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_7);
				} else if (item_val.equals("7")) {
					videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_8);
				} else if (item_val.equals("8")) {
					videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_9);
				} else if (item_val.equals("9")) {
					videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_10);
				} else if (item_val.equals("10")) {
					videoIntent.putExtra("video_path", AppPreferences.getBaseURL().toString() + ViewConstants.M10_11);
				}
				startActivity(videoIntent);
			}
		}
	}

	/**
	 * Builds a default request and loads it into mInterstitialAd; called once from initView and
	 * again after each close, and must run after mInterstitialAd is created.
	 */
	public void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
	/**
	 * Routes the on-screen back arrow through onBackPressed so it behaves like the system back
	 * key.
	 */
	private void backArrowPressed() {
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
     * getExtras() returns null when the intent has no extras, so the launcher must supply them;
     * item_val is null if "item" is missing.
     */
    private void getIntentValues() {
        item_val = getIntent().getExtras().getString("item");
    }
}
