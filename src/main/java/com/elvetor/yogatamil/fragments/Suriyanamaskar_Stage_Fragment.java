/*
 * Shows a swipeable pager of stages above a row of twelve round indicator buttons, with exactly
 * one button at a time painted with the selected drawable. onCreateView inflates the layout, reads
 * the starting page from the "position" argument, binds the buttons, builds the pager at that
 * page, and then attaches a page-change listener. The page index flows one way: a ViewPager
 * selection reaches onPageSelected, which calls pageIndicationAction, which repaints all twelve
 * buttons. The steps must run in that order because each one reads fields that the step before it
 * fills in.
 */
package com.elvetor.yogatamil.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elvetor.yogatamil.R;
import com.elvetor.yogatamil.activity.DashboardActivity;
import com.elvetor.yogatamil.adapter.ViewPagerAdapter;

/**
 * Fragment that hosts the stage pager. Callers must give it an arguments Bundle holding an int
 * under "position", the zero-based page to open.
 */
public class Suriyanamaskar_Stage_Fragment extends Fragment {

    /**
     * Root view of the inflated layout. initViews and setUpView look up their children through it,
     * so it must be assigned before either of them runs.
     */
    View view;
    /**
     * Host activity. It is set only when the fragment sits in a DashboardActivity and stays null
     * otherwise.
     */
    private DashboardActivity activity;
    /**
     * Assigned in setUpView. setPageIndicater dereferences it, so setPageIndicater must run after
     * setUpView.
     */
    private ViewPager mViewPager;
    /**
     * Created anew in setUpView on each onCreateView call, so every fresh view gets its own
     * adapter.
     */
    private ViewPagerAdapter adapter;

    /**
     * Twelve indicator buttons, indicater1 to indicater12, standing for page indices 0 to 11.
     * pageIndicationAction maps index n to indicater(n+1).
     */
    private Button indicater1;
    private Button indicater2;
    private Button indicater3;
    private Button indicater4;
    private Button indicater5;
    private Button indicater6;
    private Button indicater7;
    private Button indicater8;
    private Button indicater9;
    private Button indicater10;
    private Button indicater11;
    private Button indicater12;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast is guarded by instanceof, so a different host leaves activity null instead of
        // throwing ClassCastException.
        if (getActivity() instanceof DashboardActivity) {
            activity = (DashboardActivity) getActivity();
        }
        // With attachToRoot false, inflate returns the layout's own root and does not add it to
        // container, because the fragment manager adds the returned view itself.
        view = inflater.inflate(R.layout.fragment_stage_suriyanamaskar, container, false);
        // Bundle.getInt returns 0 when the key is absent, so a missing "position" opens the first
        // page. A null arguments Bundle makes this call throw.
        int position = getArguments().getInt("position");
        // initViews must come first. setUpView ends in pageIndicationAction, which writes to the
        // indicater fields and would hit null references if they had not been looked up yet.
        initViews();
        // setUpView both assigns mViewPager and highlights the starting page. For position 3,
        // initViews has just marked btn1, then pageIndicationAction(3) marks btn4 and resets btn1
        // to the plain drawable.
        setUpView(position);
        // The listener is attached after setCurrentItem, so the initial jump does not reach it.
        // setUpView covers that first page by calling pageIndicationAction itself.
        setPageIndicater();
        return view;
    }

    /**
     * Routes page selections from mViewPager to pageIndicationAction. Only onPageSelected does
     * work; scroll progress and scroll-state changes are ignored. setOnPageChangeListener keeps a
     * single listener, so setting another one later would replace this one.
     */
    private void setPageIndicater() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is the index of the page that has just become selected, the same
                // zero-based index that pageIndicationAction expects.
                pageIndicationAction(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Repaints the whole indicator row for page index action. Every case sets all twelve buttons:
     * the one at action+1 gets the selected drawable and the other eleven get the plain drawable,
     * so no stale highlight survives a jump across several pages. For example, moving from page 2
     * to page 7 marks btn8 and resets btn3 along with the rest. An index below 0 or above 11
     * matches no case and leaves the row as it was.
     */
    private void pageIndicationAction(int action) {
        switch (action) {
            case 0:
                indicater1.setBackgroundResource(R.drawable.page_indicator_round_cell_selected);
                indicater2.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater3.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater4.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater5.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater6.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater7.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater8.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater9.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater10.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater11.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater12.setBackgroundResource(R.drawable.page_indicator_round_cell);
                break;
            case 1:
                indicater1.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater2.setBackgroundResource(R.drawable.page_indicator_round_cell_selected);
                indicater3.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater4.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater5.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater6.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater7.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater8.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater9.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater10.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater11.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater12.setBackgroundResource(R.drawable.page_indicator_round_cell);
                break;
            case 2:
                indicater1.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater2.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater3.setBackgroundResource(R.drawable.page_indicator_round_cell_selected);
                indicater4.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater5.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater6.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater7.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater8.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater9.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater10.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater11.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater12.setBackgroundResource(R.drawable.page_indicator_round_cell);
                break;
            case 3:
                indicater1.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater2.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater3.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater4.setBackgroundResource(R.drawable.page_indicator_round_cell_selected);
                indicater5.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater6.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater7.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater8.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater9.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater10.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater11.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater12.setBackgroundResource(R.drawable.page_indicator_round_cell);
                break;
            case 4:
                indicater1.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater2.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater3.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater4.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater5.setBackgroundResource(R.drawable.page_indicator_round_cell_selected);
                indicater6.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater7.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater8.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater9.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater10.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater11.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater12.setBackgroundResource(R.drawable.page_indicator_round_cell);
                break;
            case 5:
                indicater1.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater2.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater3.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater4.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater5.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater6.setBackgroundResource(R.drawable.page_indicator_round_cell_selected);
                indicater7.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater8.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater9.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater10.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater11.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater12.setBackgroundResource(R.drawable.page_indicator_round_cell);
                break;
            case 6:
                indicater1.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater2.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater3.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater4.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater5.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater6.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater7.setBackgroundResource(R.drawable.page_indicator_round_cell_selected);
                indicater8.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater9.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater10.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater11.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater12.setBackgroundResource(R.drawable.page_indicator_round_cell);
                break;
            case 7:
                indicater1.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater2.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater3.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater4.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater5.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater6.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater7.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater8.setBackgroundResource(R.drawable.page_indicator_round_cell_selected);
                indicater9.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater10.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater11.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater12.setBackgroundResource(R.drawable.page_indicator_round_cell);
                break;
            case 8:
                indicater1.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater2.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater3.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater4.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater5.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater6.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater7.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater8.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater9.setBackgroundResource(R.drawable.page_indicator_round_cell_selected);
                indicater10.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater11.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater12.setBackgroundResource(R.drawable.page_indicator_round_cell);
                break;
            case 9:
                indicater1.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater2.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater3.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater4.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater5.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater6.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater7.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater8.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater9.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater10.setBackgroundResource(R.drawable.page_indicator_round_cell_selected);
                indicater11.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater12.setBackgroundResource(R.drawable.page_indicator_round_cell);
                break;
            case 10:
                indicater1.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater2.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater3.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater4.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater5.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater6.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater7.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater8.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater9.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater10.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater11.setBackgroundResource(R.drawable.page_indicator_round_cell_selected);
                indicater12.setBackgroundResource(R.drawable.page_indicator_round_cell);
                break;
            // Last case: index 11 selects indicater12. The twelve buttons only cover pages 0 to
            // 11.
            case 11:
                indicater1.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater2.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater3.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater4.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater5.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater6.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater7.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater8.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater9.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater10.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater11.setBackgroundResource(R.drawable.page_indicator_round_cell);
                indicater12.setBackgroundResource(R.drawable.page_indicator_round_cell_selected);
                break;
        }
    }

    /**
     * Creates the pager and opens it at pos. Pages are held by this fragment's child
     * FragmentManager, so they go and come back with it.
     */
    private void setUpView(int pos) {
        // The lookup relies on view having been inflated in onCreateView, and the pager must be
        // found before it can receive an adapter.
        mViewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // getActivity() supplies the Context handed to the adapter, and the child FragmentManager
        // ties the pages to this fragment.
        adapter = new ViewPagerAdapter(getActivity(), getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // setCurrentItem relies on the adapter set just above. ViewPager ignores the call when it
        // has no adapter and clamps the index to the adapter's page count.
        mViewPager.setCurrentItem(pos);
        // Highlights the starting page directly, because the page-change listener is not yet
        // attached when setCurrentItem runs.
        pageIndicationAction(pos);
    }

    /**
     * Binds buttons btn1 to btn12 to the indicater fields in order and paints a default row with
     * the first button selected. setUpView then repaints the row for the real starting page.
     */
    private void initViews() {
        // Each cast assumes the id names a Button in fragment_stage_suriyanamaskar. A missing id
        // yields null, and the setBackgroundResource calls below would then throw.
        indicater1 = (Button) view.findViewById(R.id.btn1);
        indicater2 = (Button) view.findViewById(R.id.btn2);
        indicater3 = (Button) view.findViewById(R.id.btn3);
        indicater4 = (Button) view.findViewById(R.id.btn4);
        indicater5 = (Button) view.findViewById(R.id.btn5);
        indicater6 = (Button) view.findViewById(R.id.btn6);
        indicater7 = (Button) view.findViewById(R.id.btn7);
        indicater8 = (Button) view.findViewById(R.id.btn8);
        indicater9 = (Button) view.findViewById(R.id.btn9);
        indicater10 = (Button) view.findViewById(R.id.btn10);
        indicater11 = (Button) view.findViewById(R.id.btn11);
        indicater12 = (Button) view.findViewById(R.id.btn12);
        // This default matches page 0. For any other starting position it lasts only until
        // pageIndicationAction runs in setUpView.
        indicater1.setBackgroundResource(R.drawable.page_indicator_round_cell_selected);
        indicater2.setBackgroundResource(R.drawable.page_indicator_round_cell);
        indicater3.setBackgroundResource(R.drawable.page_indicator_round_cell);
        indicater4.setBackgroundResource(R.drawable.page_indicator_round_cell);
        indicater5.setBackgroundResource(R.drawable.page_indicator_round_cell);
        indicater6.setBackgroundResource(R.drawable.page_indicator_round_cell);
        indicater7.setBackgroundResource(R.drawable.page_indicator_round_cell);
        indicater8.setBackgroundResource(R.drawable.page_indicator_round_cell);
        indicater9.setBackgroundResource(R.drawable.page_indicator_round_cell);
        indicater10.setBackgroundResource(R.drawable.page_indicator_round_cell);
        indicater11.setBackgroundResource(R.drawable.page_indicator_round_cell);
        indicater12.setBackgroundResource(R.drawable.page_indicator_round_cell);
    }
}
