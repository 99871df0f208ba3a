/*
 * Page for one category: it builds a two-column RecyclerView in code, reuses
 * MyBlockDetailActivity's RecordAdapter, and posts the id from its arguments to
 * Urls.NEW_LIFT_LEVEL_GOODS without a progress dialog; the adapter fills itself when the answer
 * arrives.
 */
package com.talvonex.hry.ui.blockcoin.v2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvonex.hry.network.NetAccess;
import com.talvonex.hry.network.Urls;

import java.util.Collections;

public class NewLifeLevelClassifyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        MyBlockDetailActivity.RecordAdapter adapter = new MyBlockDetailActivity.RecordAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Needs arguments holding an "id" string; with no arguments getArguments() is null and
        // this throws.
        new NetAccess(getActivity()).setParams2(Collections.singletonMap("id", getArguments().getString("id")))
                .showDialog(false).byPost(Urls.NEW_LIFT_LEVEL_GOODS, adapter);
        return recyclerView;
    }
}
