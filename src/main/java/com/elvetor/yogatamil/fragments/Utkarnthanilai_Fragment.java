/*
 * Lists asana names from a string array resource and opens a detail screen for the tapped row.
 * onCreateView loads the array, wraps it in UtkaranthanilaiListAdapter and attaches the click
 * listener held in a field. A tap then starts Utkaranthanilai_Asana_Detail_Activity with the row
 * position passed as an "item" extra.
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
import com.elvetor.yogatamil.activity.Utkaranthanilai_Asana_Detail_Activity;
import com.elvetor.yogatamil.adapter.UtkaranthanilaiListAdapter;

public class Utkarnthanilai_Fragment extends Fragment {
    View view;
    /**
     * ListView found in the inflated layout. It is reassigned each time onCreateView runs.
     */
    ListView utkarnthaanilai_list;
    private DashboardActivity activity;
    /**
     * Menu labels from R.array.utkaranthanilai_menulist, reloaded on each onCreateView call.
     */
    private String[] listArray;
    /**
     * Built when the fragment is constructed, before any view exists. It calls getActivity() only
     * at tap time, when the fragment is attached. Every case starts the same detail activity and
     * differs only in the "item" extra, which is the row position written as a decimal String
     * rather than an int: tapping the third row, position 2, sends "2".
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions 0 to 14 are handled. A row at position 15 or above matches no case, and
            // tapping it does nothing.
            switch (position) {
                case 0:
                    Intent intent0 = new Intent(getActivity(), Utkaranthanilai_Asana_Detail_Activity.class);
                    intent0.putExtra("item", "0");
                    startActivity(intent0);
                    break;
                case 1:
                    Intent intent1 = new Intent(getActivity(), Utkaranthanilai_Asana_Detail_Activity.class);
                    intent1.putExtra("item", "1");
                    startActivity(intent1);
                    break;
                case 2:
                    Intent intent2 = new Intent(getActivity(), Utkaranthanilai_Asana_Detail_Activity.class);
                    intent2.putExtra("item", "2");
                    startActivity(intent2);
                    break;
                case 3:
                    Intent intent3 = new Intent(getActivity(), Utkaranthanilai_Asana_Detail_Activity.class);
                    intent3.putExtra("item", "3");
                    startActivity(intent3);
                    break;
                case 4:
                    Intent intent4 = new Intent(getActivity(), Utkaranthanilai_Asana_Detail_Activity.class);
                    intent4.putExtra("item", "4");
                    startActivity(intent4);
                    break;
                case 5:
                    Intent intent5 = new Intent(getActivity(), Utkaranthanilai_Asana_Detail_Activity.class);
                    intent5.putExtra("item", "5");
                    startActivity(intent5);
                    break;
                case 6:
                    Intent intent6 = new Intent(getActivity(), Utkaranthanilai_Asana_Detail_Activity.class);
                    intent6.putExtra("item", "6");
                    startActivity(intent6);
                    break;
                case 7:
                    Intent intent7 = new Intent(getActivity(), Utkaranthanilai_Asana_Detail_Activity.class);
                    intent7.putExtra("item", "7");
                    startActivity(intent7);
                    break;
                case 8:
                    Intent intent8 = new Intent(getActivity(), Utkaranthanilai_Asana_Detail_Activity.class);
                    intent8.putExtra("item", "8");
                    startActivity(intent8);
                    break;
                case 9:
                    Intent intent9 = new Intent(getActivity(), Utkaranthanilai_Asana_Detail_Activity.class);
                    intent9.putExtra("item", "9");
                    startActivity(intent9);
                    break;
                case 10:
                    Intent intent10 = new Intent(getActivity(), Utkaranthanilai_Asana_Detail_Activity.class);
                    intent10.putExtra("item", "10");
                    startActivity(intent10);
                    break;
                case 11:
                    Intent intent11 = new Intent(getActivity(), Utkaranthanilai_Asana_Detail_Activity.class);
                    intent11.putExtra("item", "11");
                    startActivity(intent11);
                    break;
                case 12:
                    Intent intent12 = new Intent(getActivity(), Utkaranthanilai_Asana_Detail_Activity.class);
                    intent12.putExtra("item", "12");
                    startActivity(intent12);
                    break;
                case 13:
                    Intent intent13 = new Intent(getActivity(), Utkaranthanilai_Asana_Detail_Activity.class);
                    intent13.putExtra("item", "13");
                    startActivity(intent13);
                    break;
                case 14:
                    Intent intent14 = new Intent(getActivity(), Utkaranthanilai_Asana_Detail_Activity.class);
                    intent14.putExtra("item", "14");
                    startActivity(intent14);
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // activity stays null unless the host is a DashboardActivity, and that value is what the
        // adapter receives below.
        if (getActivity() instanceof DashboardActivity) {
            activity = (DashboardActivity) getActivity();
        }
        view = inflater.inflate(R.layout.fragment_utkarnthanilai, container, false);
        utkarnthaanilai_list = (ListView) view.findViewById(R.id.utkarnthaanilai_list);
        // getResources() needs the fragment to be attached, which holds while onCreateView runs.
        listArray = getResources().getStringArray(R.array.utkaranthanilai_menulist);
        // The adapter gets the host activity and the label array. The rows it produces are what
        // the click listener sees by position.
        UtkaranthanilaiListAdapter adapter = new UtkaranthanilaiListAdapter(activity, listArray);
        utkarnthaanilai_list.setAdapter(adapter);
        // Connects the listener field, so a tap on a row arrives there with that row's adapter
        // position.
        utkarnthaanilai_list.setOnItemClickListener(onItemClickListener);
        return view;
    }
}
