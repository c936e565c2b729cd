/*
 * Lists the R.array.malanthupaduthanilai_menulist titles through MalanthupaduthanilaiListAdapter.
 * A row tap starts Malanthupaduthanilai_Asana_Detail_Activity, passing the row index as text, such
 * as "9" for the tenth row. That detail screen then shows the matching title, image, procedure and
 * benefits, and DetailTest expects row 9 to play and download M8_10.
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
import com.elvetor.yogatamil.activity.Malanthupaduthanilai_Asana_Detail_Activity;
import com.elvetor.yogatamil.adapter.MalanthupaduthanilaiListAdapter;

/**
 * Shows the supine asanas of R.array.malanthupaduthanilai_menulist as a list. Tapping a row opens
 * Malanthupaduthanilai_Asana_Detail_Activity with the row's position as "item".
 */
public class Malanthupaduthanilai_Fragment extends Fragment {
    View view;
    ListView malanthupaduthanilai_list;
    private String[] listArray;
    private DashboardActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // activity is assigned only when the dashboard is the host, which is how this section is
        // reached.
        if (getActivity() instanceof DashboardActivity) {
            activity = (DashboardActivity) getActivity();
        }
        view = inflater.inflate(R.layout.fragment_malanthupaduthanilai, container, false);
        malanthupaduthanilai_list = (ListView) view.findViewById(R.id.malanthupaduthanilai_list);
        // Positions in this array become the "item" indices. DetailTest expects ten entries, the
        // last at index 9.
        listArray = getResources().getStringArray(R.array.malanthupaduthanilai_menulist);
        MalanthupaduthanilaiListAdapter adapter = new MalanthupaduthanilaiListAdapter(activity, listArray);
        malanthupaduthanilai_list.setAdapter(adapter);
        malanthupaduthanilai_list.setOnItemClickListener(onItemClickListener);
        return view;
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), Malanthupaduthanilai_Asana_Detail_Activity.class);
            // String.valueOf turns the int position into text, so the detail side must read a
            // String extra; an int read would not find it.
            intent.putExtra("item", String.valueOf(position));
            startActivity(intent);
        }
    };
}
