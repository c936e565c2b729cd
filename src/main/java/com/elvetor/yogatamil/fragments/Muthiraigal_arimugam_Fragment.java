/*
 * Inflates the fragment_muthiraigal_arimugam layout and returns it without binding any data or
 * listeners. The host is stored in a field only when it is a DashboardActivity; otherwise that
 * field stays null.
 */
package com.elvetor.yogatamil.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.yogatamil.R;
import com.elvetor.yogatamil.activity.DashboardActivity;

public class Muthiraigal_arimugam_Fragment extends Fragment{
    View view;
    private DashboardActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() instanceof DashboardActivity)
            activity = (DashboardActivity) getActivity();

        view = inflater.inflate(R.layout.fragment_muthiraigal_arimugam, container, false);
        return view;
    }
}
