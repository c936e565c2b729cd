/*
 * Shows a menu of sections from a string array and puts the chosen section's fragment into
 * R.id.dashboard_container on the back stack. A tap maps the list position to a fragment and
 * commits a replace with addToBackStack. The back-stack listener then hides the ListView while any
 * entry exists, and shows it again when Back pops the last one. onCreate must assign
 * dashboard_list before the listener first runs, because onBackStackChanged reads it.
 */
package com.elvetor.yogatamil.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elvetor.yogatamil.R;
import com.elvetor.yogatamil.fragments.Kuprapadthanilai_Fragment;
import com.elvetor.yogatamil.fragments.Malanthupaduthanilai_Fragment;
import com.elvetor.yogatamil.fragments.Muthiraigal_Fragment;
import com.elvetor.yogatamil.fragments.Muthiraigal_arimugam_Fragment;
import com.elvetor.yogatamil.fragments.Nanmaigal_Fragment;
import com.elvetor.yogatamil.fragments.Nindranilai_Fragment;
import com.elvetor.yogatamil.fragments.Suriyanamaskar_Stage_Fragment;
import com.elvetor.yogatamil.fragments.Utkarnthanilai_Fragment;

/**
 * The menu of sections, in the order of R.array.dashboard_menulist. A tapped section is shown in
 * place of the menu, and Back returns to the menu.
 */
public class DashboardActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate. onBackStackChanged reads it, so the listener must not fire before that
     * assignment.
     */
    private ListView dashboard_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        dashboard_list = (ListView) findViewById(R.id.dashboard_list);
        // Rows are the array's strings in resource order, so the position handed to onItemClick is
        // the array index that the switch below expects.
        dashboard_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.dashboard_menulist)));
        dashboard_list.setOnItemClickListener(onItemClickListener);
        getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);
        // A recreated dashboard may come back with a section on its back stack.
        onBackStackChangedListener.onBackStackChanged();
    }

    /**
     * The menu is hidden while a section is on the back stack.
     */
    FragmentManager.OnBackStackChangedListener onBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // A count of 0 means only the menu is showing; any other count, such as 1 after one
            // tap, hides it. Each tap pushes one entry and Back pops one, so the two stay in step.
            boolean onMenu = getSupportFragmentManager().getBackStackEntryCount() == 0;
            // GONE rather than INVISIBLE, so the list takes no space while a section fills the
            // container.
            dashboard_list.setVisibility(onMenu ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Positions 0 to 6 each have a case, and every other position, 7 included, falls to the
     * default Muthiraigal_Fragment. A new menu row after index 7 would therefore also open that
     * fragment unless it gets its own case.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new Nanmaigal_Fragment();
                    break;
                case 1:
                    fragment = new Suriyanamaskar_Stage_Fragment();
                    Bundle args = new Bundle();
                    // Starting page of the stage pager; 0 opens the first stage. DashboardTest
                    // shows that a value of 3 opens the pager at page index 3 with the fourth dot
                    // selected.
                    args.putInt("position", 0);
                    fragment.setArguments(args);
                    break;
                case 2:
                    fragment = new Nindranilai_Fragment();
                    break;
                case 3:
                    fragment = new Utkarnthanilai_Fragment();
                    break;
                case 4:
                    fragment = new Kuprapadthanilai_Fragment();
                    break;
                case 5:
                    fragment = new Malanthupaduthanilai_Fragment();
                    break;
                case 6:
                    fragment = new Muthiraigal_arimugam_Fragment();
                    break;
                default:
                    fragment = new Muthiraigal_Fragment();
                    break;
            }
            // replace removes whatever section is in the container, and addToBackStack(null) lets
            // Back undo it, which fires onBackStackChanged and shows the menu again. commit is
            // asynchronous, so the section appears on a later main-loop pass; the tests idle the
            // looper after each tap for that reason.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.dashboard_container, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    };
}
