/*
 * Inflates a list of R.array.kuprapadthanilai_menulist titles rendered by
 * KuprapadthanilaiListAdapter. On a tap, it starts the detail activity with the row index as a
 * decimal string, so the fifth row sends "4". The detail screen picks its title, image, texts and
 * video from that index; DetailTest checks that row 4 shows the array's last title and plays M7_5.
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
import com.elvetor.yogatamil.activity.Kuprapadthanilai_Asana_Detail_Activity;
import com.elvetor.yogatamil.adapter.KuprapadthanilaiListAdapter;

/**
 * Shows the prone asanas of R.array.kuprapadthanilai_menulist as a list. Tapping a row opens
 * Kuprapadthanilai_Asana_Detail_Activity with the row's position as "item".
 */
public class Kuprapadthanilai_Fragment extends Fragment {
    View view;
    ListView kuprapadthanilai_list;
    private String[] listArray;
    private DashboardActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapter gets the host only when it is a DashboardActivity, which is how the
        // dashboard shows this section.
        if (getActivity() instanceof DashboardActivity) {
            activity = (DashboardActivity) getActivity();
        }
        view = inflater.inflate(R.layout.fragment_kuprapadthanilai, container, false);
        kuprapadthanilai_list = (ListView) view.findViewById(R.id.kuprapadthanilai_list);
        // Array order fixes each row's position and so the index sent as "item". DetailTest
        // expects this array to end at index 4.
        listArray = getResources().getStringArray(R.array.kuprapadthanilai_menulist);
        KuprapadthanilaiListAdapter adapter = new KuprapadthanilaiListAdapter(activity, listArray);
        kuprapadthanilai_list.setAdapter(adapter);
        kuprapadthanilai_list.setOnItemClickListener(onItemClickListener);
        return view;
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), Kuprapadthanilai_Asana_Detail_Activity.class);
            // The index travels as a String, not an int, so the receiver reads it with
            // getStringExtra, as DetailTest does.
            intent.putExtra("item", String.valueOf(position));
            startActivity(intent);
        }
    };
}
