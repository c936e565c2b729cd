/*
 * Tests the asana and mudra detail screens reached by tapping rows of the section lists, mostly
 * the last row of each. They check the "item" extra, title, header image, the procedure and
 * benefits tabs, the back arrow, video playback, downloads, offline taps and hidden download
 * areas. Every screen is reached through the launcher, splash and dashboard, so the base URL comes
 * from the splash and is never set by a test.
 */
package com.elvetor.yogatamil;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.elvetor.yogatamil.activity.DashboardActivity;
import com.elvetor.yogatamil.activity.Kuprapadthanilai_Asana_Detail_Activity;
import com.elvetor.yogatamil.activity.Malanthupaduthanilai_Asana_Detail_Activity;
import com.elvetor.yogatamil.activity.Muthiraigal_Detail_Activity;
import com.elvetor.yogatamil.activity.Ninranilai_Asana_Detail_Activity;
import com.elvetor.yogatamil.activity.Utkaranthanilai_Asana_Detail_Activity;
import com.elvetor.yogatamil.activity.VideoFullscreenActivity;
import com.elvetor.yogatamil.constants.ViewConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Must equal the base URL the splash sets; expected video and download URIs are this followed
     * by a ViewConstants name.
     */
    private static final String BASE_URL = "http://media.example/yoga/videos/";

    /** Dashboard section, its list, the last row, and what that row's detail screen shows and fetches. */
    private static final Object[][] LAST_ROWS = {
            {2, R.id.nindranilai_list, 4, Ninranilai_Asana_Detail_Activity.class, R.array.ninranilai_menulist,
                    R.mipmap.thirikonasna, R.string.c5_tirikonasanam_sei, R.string.c5_tirikonasanam_nan, ViewConstants.M5_5, "thirikonasanam.mp4"},
            {3, R.id.utkarnthaanilai_list, 14, Utkaranthanilai_Asana_Detail_Activity.class, R.array.utkaranthanilai_menulist,
                    R.mipmap.gomugasna, R.string.c6_komugasanam_sei, R.string.c6_komugasanam_nan, ViewConstants.M6_15, "komugasanam.mp4"},
            {4, R.id.kuprapadthanilai_list, 4, Kuprapadthanilai_Asana_Detail_Activity.class, R.array.kuprapadthanilai_menulist,
                    R.mipmap.makurasana, R.string.c7_makarasanam_sei, R.string.c7_makarasanam_nan, ViewConstants.M7_5, "makrasnam.mp4"},
            {5, R.id.malanthupaduthanilai_list, 9, Malanthupaduthanilai_Asana_Detail_Activity.class, R.array.malanthupaduthanilai_menulist,
                    R.mipmap.savasana, R.string.c8_savaasanam_sei, R.string.c8_savaasanam_nan, ViewConstants.M8_10, "santhiasanam.mp4"},
            {7, R.id.muthiraigal_list, 10, Muthiraigal_Detail_Activity.class, R.array.muthiraigal_menulist,
                    R.mipmap.aadhi_m, R.string.c10_aathi_sei, R.string.c10_aathi_nan, ViewConstants.M10_11, "yoga_adhi_muthirai.mp4"},
    };

    /** Opens a section from the dashboard and taps a row of its list, as the user does. */
    private static Activity detail(int section, int list, int row) throws Exception {
        // A fresh dashboard for each call. The section fragment starts the detail screen through
        // its host, so App.next reads the dashboard's recorded intent.
        DashboardActivity dashboard = App.dashboard();
        ListView rows = App.open(dashboard, section).getView().findViewById(list);
        // The view argument is null; the section's listener uses only the position.
        rows.performItemClick(null, row, row);
        return App.next(dashboard);
    }

    @Test
    public void listRowOpensItsDetailWithTitleImageAndProcedureFirst() throws Exception {
        for (Object[] screen : LAST_ROWS) {
            Activity detail = detail((int) screen[0], (int) screen[1], (int) screen[2]);
            assertSame(screen[3], detail.getClass());
            // The extra carries the row as text, for example "14" for the sitting list.
            assertEquals(String.valueOf(screen[2]), detail.getIntent().getStringExtra("item"));
            String[] titles = detail.getResources().getStringArray((int) screen[4]);
            // The array has row + 1 entries, which proves the chosen row is the last. Adding an
            // item to an array fails this until the table is updated.
            assertEquals((int) screen[2] + 1, titles.length);
            assertEquals(titles[(int) screen[2]], text(detail, R.id.topbar_title));
            assertEquals(screen[5], shadowOf(detail.findViewById(R.id.topbar_bg).getBackground()).getCreatedFromResId());
            assertEquals(detail.getString((int) screen[6]), text(detail, R.id.seiyalmurai_content));
            assertEquals(detail.getString((int) screen[7]), text(detail, R.id.nanmaigal_content));
            // Procedure first: its content is visible and its button selected when the screen
            // opens.
            assertTabs(detail, R.id.seiyalmurai_content, R.id.seiyalmurai_btn, R.id.nanmaigal_content, R.id.nanmaigal_btn);

            // Switching to benefits and back checks both directions: each time one content is
            // visible and the other GONE, and the button backgrounds swap.
            detail.findViewById(R.id.nanmaigal_btn).performClick();
            assertTabs(detail, R.id.nanmaigal_content, R.id.nanmaigal_btn, R.id.seiyalmurai_content, R.id.seiyalmurai_btn);
            detail.findViewById(R.id.seiyalmurai_btn).performClick();
            assertTabs(detail, R.id.seiyalmurai_content, R.id.seiyalmurai_btn, R.id.nanmaigal_content, R.id.nanmaigal_btn);

            detail.findViewById(R.id.messageBackArrowBtn).performClick();
            // The back arrow finishes the screen instead of starting another.
            assertTrue(detail.isFinishing());
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertTabs(Activity detail, int shown, int selected, int hidden, int unselected) {
        assertEquals(View.VISIBLE, detail.findViewById(shown).getVisibility());
        assertEquals(View.GONE, detail.findViewById(hidden).getVisibility());
        assertEquals(R.drawable.edge_selection_blue_button,
                shadowOf(detail.findViewById(selected).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.edge_unselection_blue_button,
                shadowOf(detail.findViewById(unselected).getBackground()).getCreatedFromResId());
    }

    @Test
    public void videoButtonPlaysTheItemsVideoFromTheSplashBaseUrl() throws Exception {
        for (Object[] screen : LAST_ROWS) {
            Activity detail = detail((int) screen[0], (int) screen[1], (int) screen[2]);
            detail.findViewById(R.id.video_btn).performClick();
            Intent play = shadowOf(detail).getNextStartedActivity();
            assertEquals(VideoFullscreenActivity.class.getName(), play.getComponent().getClassName());
            // For example, the standing list's row 4 plays BASE_URL followed by M5_5.
            assertEquals(BASE_URL + screen[8], play.getStringExtra("video_path"));
        }
    }

    @Test
    public void playerPlaysTheHandedVideoFullScreen() throws Exception {
        Activity detail = detail(2, R.id.nindranilai_list, 0);
        detail.findViewById(R.id.video_btn).performClick();
        // The player is built from the intent the detail screen recorded, as a user's tap would
        // open it.
        Activity player = App.next(detail);
        ShadowVideoView video = shadowOf((VideoView) App.content(player));
        assertEquals(BASE_URL + ViewConstants.M5_1, video.getVideoURIString());
        // START shows that start() ran after setVideoURI.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // The flag is tested by mask, since other window flags may also be set.
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void downloadButtonQueuesTheItemsVideoUnderItsFileName() throws Exception {
        for (Object[] screen : LAST_ROWS) {
            Activity detail = detail((int) screen[0], (int) screen[1], (int) screen[2]);
            ShadowDownloadManager downloads = shadowOf((DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE));
            // Counting before the tap keeps this screen's request apart from ones queued in
            // earlier iterations of the loop.
            int before = downloads.getRequestCount();
            detail.findViewById(R.id.download_btn).performClick();
            assertEquals(before + 1, downloads.getRequestCount());
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(before));
            assertEquals(BASE_URL + screen[8], request.getUri().toString());
            // The saved name comes from the table, not from the URL, so the two names differ.
            assertEquals(screen[9], request.getDestination().getLastPathSegment());
            // The file goes to the public Downloads folder.
            assertTrue(request.getDestination().getPath().contains("/Download/"));
            // Downloading starts no other screen.
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
    }

    @Test
    public void offlineVideoAndDownloadOnlyShowTheNetworkToast() throws Exception {
        for (Object[] screen : LAST_ROWS) {
            Activity detail = detail((int) screen[0], (int) screen[1], (int) screen[2]);
            // Going offline only after the screen is open shows that the buttons check the network
            // at tap time.
            App.offline();
            ShadowDownloadManager downloads = shadowOf((DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE));
            int before = downloads.getRequestCount();
            for (int button : new int[]{R.id.video_btn, R.id.download_btn}) {
                // The reset makes each button's toast count on its own; otherwise the download
                // check could pass on the video button's toast.
                ShadowToast.reset();
                detail.findViewById(button).performClick();
                assertEquals(detail.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
            }
            assertNull(shadowOf(detail).getNextStartedActivity());
            // The offline taps queue no download.
            assertEquals(before, downloads.getRequestCount());
        }
    }

    @Test
    public void sittingItemsWithoutVideoHideTheirDownloadArea() throws Exception {
        // Rows 4 to 14 of the sitting list: rows 5 and 13 have no video and hide downloadLL, and
        // every other row shows it.
        for (int row = 4; row <= 14; row++) {
            Activity detail = detail(3, R.id.utkarnthaanilai_list, row);
            int expected = row == 5 || row == 13 ? View.GONE : View.VISIBLE;
            assertEquals("item " + row, expected, detail.findViewById(R.id.downloadLL).getVisibility());
        }
    }
}
