/*
 * Shows a list of menu entries read from a string-array resource and opens
 * Muthiraigal_Detail_Activity when an entry is tapped. onCreateView inflates the layout, fills the
 * ListView through MuthiraigalListAdapter, and attaches the click listener field. The listener
 * alone handles navigation and passes the tapped row's position to the detail screen. The host is
 * kept in a field only when it is a DashboardActivity, and that field is what the adapter
 * receives.
 */
package com.elvetor.yogatamil.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvetor.yogatamil.R;
import com.elvetor.yogatamil.activity.DashboardActivity;
import com.elvetor.yogatamil.activity.Muthiraigal_Detail_Activity;
import com.elvetor.yogatamil.adapter.MuthiraigalListAdapter;

public class Muthiraigal_Fragment extends Fragment{
    View view;
    /**
     * Filled from R.array.muthiraigal_menulist on every onCreateView. A row's index in this array
     * is the position the click listener turns into the "item" extra.
     */
    private String[] listArray;
    /**
     * Stays null when the hosting activity is not a DashboardActivity. In that case null is passed
     * to the adapter unchanged.
     */
    private DashboardActivity activity;
    ListView muthiraigal_list;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() instanceof DashboardActivity){
            activity = (DashboardActivity) getActivity();
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_muthiraigal, container, false);
        muthiraigal_list = (ListView) view.findViewById(R.id.muthiraigal_list);
        listArray = getResources().getStringArray(R.array.muthiraigal_menulist);
        // The adapter receives the array fetched just above, so the list shows one row per array
        // entry.
        MuthiraigalListAdapter adapter = new MuthiraigalListAdapter(activity, listArray);
        muthiraigal_list.setAdapter(adapter);
        muthiraigal_list.setOnItemClickListener(onItemClickListener);
        return view;
    }


    /**
     * Built as a field initializer, so it already exists when onCreateView registers it.
     * getActivity() is looked up only at click time, while the fragment is attached.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Each case sends the position as a decimal string under the key "item". For example,
            // tapping the fourth row gives position 3 and the extra "3". Positions 0 to 10 are
            // handled; a higher position matches no case, and the tap opens nothing.
            switch (position){
                case 0:{
                    // getActivity() supplies the context for the Intent, so the detail screen is
                    // started on top of whichever activity hosts this fragment.
                    Intent intent = new Intent(getActivity(), Muthiraigal_Detail_Activity.class);
                    intent.putExtra("item", "0");
                    startActivity(intent);
                    break;
                }
                case 1:{
                    Intent intent = new Intent(getActivity(), Muthiraigal_Detail_Activity.class);
                    intent.putExtra("item", "1");
                    startActivity(intent);
                    break;
                }
                case 2:{
                    Intent intent = new Intent(getActivity(), Muthiraigal_Detail_Activity.class);
                    intent.putExtra("item", "2");
                    startActivity(intent);
                    break;
                }
                case 3:{
                    Intent intent = new Intent(getActivity(), Muthiraigal_Detail_Activity.class);
                    intent.putExtra("item", "3");
                    startActivity(intent);
                    break;
                }
                case 4:{
                    Intent intent = new Intent(getActivity(), Muthiraigal_Detail_Activity.class);
                    intent.putExtra("item", "4");
                    startActivity(intent);
                    break;
                }
                case 5:{
                    Intent intent = new Intent(getActivity(), Muthiraigal_Detail_Activity.class);
                    intent.putExtra("item", "5");
                    startActivity(intent);
                    break;
                }
                case 6:{
                    Intent intent = new Intent(getActivity(), Muthiraigal_Detail_Activity.class);
                    intent.putExtra("item", "6");
                    startActivity(intent);
                    break;
                }
                case 7:{
                    Intent intent = new Intent(getActivity(), Muthiraigal_Detail_Activity.class);
                    intent.putExtra("item", "7");
                    startActivity(intent);
                    break;
                }
                case 8:{
                    Intent intent = new Intent(getActivity(), Muthiraigal_Detail_Activity.class);
                    intent.putExtra("item", "8");
                    startActivity(intent);
                    break;
                }
                case 9:{
                    Intent intent = new Intent(getActivity(), Muthiraigal_Detail_Activity.class);
                    intent.putExtra("item", "9");
                    startActivity(intent);
                    break;
                }
                // The last handled position, so eleven rows in all (0 to 10) open the detail
                // screen.
                case 10:{
                    Intent intent = new Intent(getActivity(), Muthiraigal_Detail_Activity.class);
                    intent.putExtra("item", "10");
                    startActivity(intent);
                    break;
                }
            }


        }
    };

}
