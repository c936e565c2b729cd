/*
 * Lists entries read from a string-array resource and opens Ninranilai_Asana_Detail_Activity for
 * the tapped entry. onCreateView inflates the layout, binds NindranilaiListAdapter to the
 * ListView, and attaches the click listener field. The listener turns the row position into an
 * "item" extra for the detail screen. The host is stored only when it is a DashboardActivity, and
 * that stored value is what the adapter gets.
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
import com.elvetor.yogatamil.activity.Ninranilai_Asana_Detail_Activity;
import com.elvetor.yogatamil.adapter.NindranilaiListAdapter;

public class Nindranilai_Fragment extends Fragment{
    View view;
    ListView nindranilai_list;
    /**
     * Read from R.array.ninranilai_menulist on each onCreateView. The row index in this array
     * becomes the "item" extra.
     */
    private String[] listArray;
    /**
     * Null when the host is not a DashboardActivity, and passed to the adapter as is.
     */
    private DashboardActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getActivity() instanceof DashboardActivity){
            activity = (DashboardActivity) getActivity();
        }
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        view = inflater.inflate(R.layout.fragment_nindranilai, container, false);
        nindranilai_list = (ListView) view.findViewById(R.id.nindranilai_list);
        listArray = getResources().getStringArray(R.array.ninranilai_menulist);
        NindranilaiListAdapter adapter = new NindranilaiListAdapter(activity, listArray);
        nindranilai_list.setAdapter(adapter);
        nindranilai_list.setOnItemClickListener(onItemClickListener);
        return view;
    }


    /**
     * Created as a field initializer, before onCreateView registers it. getActivity() is resolved
     * only when a row is tapped.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions 0 to 4 each send their own number as a string. For example, the third row
            // is position 2 and sends "2". A position of 5 or more matches no case, so nothing
            // opens.
            switch (position){
                case 0:{
                    Intent intent = new Intent(getActivity(), Ninranilai_Asana_Detail_Activity.class);
                    intent.putExtra("item", "0");
                    startActivity(intent);
                    break;
                }
                case 1:{
                    Intent intent = new Intent(getActivity(), Ninranilai_Asana_Detail_Activity.class);
                    intent.putExtra("item", "1");
                    startActivity(intent);
                    break;
                }
                case 2:{
                    Intent intent = new Intent(getActivity(), Ninranilai_Asana_Detail_Activity.class);
                    intent.putExtra("item", "2");
                    startActivity(intent);
                    break;
                }
                case 3:{
                    Intent intent = new Intent(getActivity(), Ninranilai_Asana_Detail_Activity.class);
                    intent.putExtra("item", "3");
                    startActivity(intent);
                    break;
                }
                case 4:{
                    Intent intent = new Intent(getActivity(), Ninranilai_Asana_Detail_Activity.class);
                    intent.putExtra("item", "4");
                    startActivity(intent);
                    break;
                }
            }


        }
    };
}
