/*
 * Robolectric tests of the dashboard and the sections it opens. Each test starts at the launcher,
 * so the splash's setup, including the base URL, is in place. They check the menu-to-fragment
 * mapping and menu visibility across the back stack, the fixed text pages, and the Suriyanamaskar
 * pager with its twelve dots. They also check the stage video button online and offline, and the
 * numbered, coloured rows of a section list.
 */
package com.elvetor.yogatamil;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elvetor.yogatamil.activity.DashboardActivity;
import com.elvetor.yogatamil.activity.VideoFullscreenActivity;
import com.elvetor.yogatamil.constants.ViewConstants;
import com.elvetor.yogatamil.fragments.Kuprapadthanilai_Fragment;
import com.elvetor.yogatamil.fragments.Malanthupaduthanilai_Fragment;
import com.elvetor.yogatamil.fragments.Muthiraigal_Fragment;
import com.elvetor.yogatamil.fragments.Muthiraigal_arimugam_Fragment;
import com.elvetor.yogatamil.fragments.Nanmaigal_Fragment;
import com.elvetor.yogatamil.fragments.Nindranilai_Fragment;
import com.elvetor.yogatamil.fragments.Stage1Fragment;
import com.elvetor.yogatamil.fragments.Stage9Fragment;
import com.elvetor.yogatamil.fragments.Suriyanamaskar_Stage_Fragment;
import com.elvetor.yogatamil.fragments.Utkarnthanilai_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * The index is the menu position and must follow DashboardActivity's switch, where index 7 is
     * the default case.
     */
    private static final Class<?>[] SECTIONS = {Nanmaigal_Fragment.class, Suriyanamaskar_Stage_Fragment.class,
            Nindranilai_Fragment.class, Utkarnthanilai_Fragment.class, Kuprapadthanilai_Fragment.class,
            Malanthupaduthanilai_Fragment.class, Muthiraigal_arimugam_Fragment.class, Muthiraigal_Fragment.class};
    /**
     * Dot i belongs to pager page i, so page 8 selects btn9.
     */
    private static final int[] DOTS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6,
            R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10, R.id.btn11, R.id.btn12};

    @Test
    public void everySectionOpensFromTheMenuAndBackReturnsToIt() throws Exception {
        DashboardActivity dashboard = App.dashboard();
        View menu = dashboard.findViewById(R.id.dashboard_list);
        // A second pass shows that the menu still works after returning to it, and that the
        // listener keeps toggling on a later push and pop.
        for (int visit = 0; visit < 2; visit++) {
            for (int section = 0; section < SECTIONS.length; section++) {
                Fragment fragment = App.open(dashboard, section);
                assertSame(SECTIONS[section], fragment.getClass());
                assertTrue(fragment.getView().isShown());
                assertEquals(View.GONE, menu.getVisibility());
                dashboard.onBackPressed();
                // Lets any pending fragment work finish before the container and menu are checked.
                ShadowLooper.idleMainLooper();
                // An empty container shows that Back undid the replace instead of leaving the
                // section in place.
                assertNull(dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container));
                assertEquals(View.VISIBLE, menu.getVisibility());
            }
        }
    }

    @Test
    public void fixedPagesShowTheirTexts() throws Exception {
        DashboardActivity dashboard = App.dashboard();
        assertEquals(dashboard.getString(R.string.nanmaigal_text), texts(App.open(dashboard, 0).getView()));
        // Back returns to the menu first, so row 6 replaces an empty container rather than the
        // first page.
        dashboard.onBackPressed();
        assertEquals(dashboard.getString(R.string.muthiraigal_arimugam_text), texts(App.open(dashboard, 6).getView()));
    }

    private static String texts(View page) {
        // Reads only the first child, so each fixed page's layout must start with its TextView.
        return ((TextView) ((ViewGroup) page).getChildAt(0)).getText().toString();
    }

    @Test
    public void suriyanamaskarDotFollowsTheShownStageOnEveryVisit() throws Exception {
        DashboardActivity dashboard = App.dashboard();
        for (int visit = 0; visit < 2; visit++) {
            // Each visit comes through the menu with "position" 0, so the pager starts at page 0
            // again even though the previous visit left it on page 8.
            Fragment stages = App.open(dashboard, 1);
            ViewPager pager = stages.getView().findViewById(R.id.viewPager);
            // Twelve pages, one for each entry in DOTS.
            assertEquals(12, pager.getAdapter().getCount());
            assertEquals(0, pager.getCurrentItem());
            assertOnlySelectedDot(stages.getView(), 0);
            Fragment first = page(pager, 0);
            assertSame(Stage1Fragment.class, first.getClass());
            // The page's view is a direct child of the pager, so it is really shown there and not
            // detached.
            assertSame(pager, first.getView().getParent());

            // Page 8 is the ninth stage, so the selected dot moves to btn9 and Stage9Fragment is
            // shown.
            pager.setCurrentItem(8);
            ShadowLooper.idleMainLooper();
            assertOnlySelectedDot(stages.getView(), 8);
            Fragment ninth = page(pager, 8);
            assertSame(Stage9Fragment.class, ninth.getClass());
            assertTrue(ninth.getView().isShown());
            dashboard.onBackPressed();
            ShadowLooper.idleMainLooper();
        }
    }

    private static Fragment page(ViewPager pager, int position) {
        // Returns the page fragment for that position; finishUpdate lets the adapter complete its
        // pending transaction, so the page has a view before it is used.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        return page;
    }

    @Test
    public void suriyanamaskarOpensAtTheGivenStage() throws Exception {
        DashboardActivity dashboard = App.dashboard();
        // Built directly, not through the menu, so "position" can be something other than 0.
        // commitNow runs the transaction at once, so no looper idle is needed.
        Fragment stages = new Suriyanamaskar_Stage_Fragment();
        Bundle args = new Bundle();
        args.putInt("position", 3);
        stages.setArguments(args);
        dashboard.getSupportFragmentManager().beginTransaction().replace(R.id.dashboard_container, stages).commitNow();
        // A value of 3 opens the fourth page and selects btn4.
        assertEquals(3, ((ViewPager) stages.getView().findViewById(R.id.viewPager)).getCurrentItem());
        assertOnlySelectedDot(stages.getView(), 3);
    }

    private static void assertOnlySelectedDot(View stages, int selected) {
        for (int i = 0; i < DOTS.length; i++) {
            // Drawables are compared by the resource id they were created from, through the
            // shadow, rather than by pixels.
            int expected = i == selected ? R.drawable.page_indicator_round_cell_selected : R.drawable.page_indicator_round_cell;
            assertEquals("dot " + (i + 1), expected,
                    shadowOf(stages.findViewById(DOTS[i]).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void stageVideoButtonPlaysTheSuriyanamaskarVideoOnlyOnline() throws Exception {
        DashboardActivity dashboard = App.dashboard();
        Fragment stages = App.open(dashboard, 1);
        // The first stage page also has video_btn, and its expected path is the same M4_1 that
        // Stage9Fragment plays.
        View videoButton = page((ViewPager) stages.getView().findViewById(R.id.viewPager), 0).getView().findViewById(R.id.video_btn);
        videoButton.performClick();
        // The player starts straight away on this tap; the intent is recorded on the dashboard,
        // which hosts the page.
        Intent play = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(VideoFullscreenActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://media.example/yoga/videos/" + ViewConstants.M4_1, play.getStringExtra("video_path"));

        App.offline();
        videoButton.performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals(dashboard.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sectionListsNumberTheirRowsInCyclingColours() throws Exception {
        DashboardActivity dashboard = App.dashboard();
        // The list id is spelled as in the layout, and differs from the array name used on the
        // next line.
        ListView list = App.open(dashboard, 3).getView().findViewById(R.id.utkarnthaanilai_list);
        String[] titles = dashboard.getResources().getStringArray(R.array.utkaranthanilai_menulist);
        assertEquals(titles.length, list.getAdapter().getCount());
        int[] colours = new int[titles.length];
        for (int row = 0; row < titles.length; row++) {
            View item = list.getAdapter().getView(row, null, list);
            TextView count = item.findViewById(R.id.countTV);
            assertEquals(String.valueOf(row + 1), count.getText().toString());
            assertEquals(titles[row], ((TextView) item.findViewById(R.id.title_txt)).getText().toString());
            // Reads the first gradient colour through reflection on the shader's private field
            // "mColorLongs", so a platform that renames that field breaks this line.
            long[] gradient = ReflectionHelpers.getField(((ShapeDrawable) count.getBackground()).getPaint().getShader(), "mColorLongs");
            colours[row] = Color.toArgb(gradient[0]);
        }
        String[] circle = dashboard.getResources().getStringArray(R.array.circle_color);
        for (int row = 0; row < titles.length; row++) {
            // Row r uses circle_color[r % 9], so row 10 takes entry 1 and the colours repeat every
            // nine rows.
            assertEquals(Color.parseColor(circle[row % 9]), colours[row]);
        }
        // Guards against every row having the same colour, which the modulo check alone would
        // allow if all entries matched.
        assertNotEquals(colours[0], colours[1]);
    }
}
