package com.ralrivia.android.smartgrid.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivia.android.smartwp.R;

/**
 * Base for fragments that show one RecyclerView filling the screen. onCreateView inflates it and
 * gives it a layout manager through initLayoutManager; subclasses attach their adapter (and may
 * swap the manager) and call reloadItemList when their items change.
 */
public abstract class WhirlpoolRecyclerViewFragment extends WhirlpoolFragment {

    protected RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_whirlpool_recycler_view, container, false);
        mRecyclerView = view.findViewById(R.id.fragment_whirlpool_recycler_view);
        initLayoutManager();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reloadItemList();
    }

    /**
     * Gives the list a vertical linear layout; subclasses that lay out otherwise override it.
     */
    public void initLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Redraws the list from the adapter's current items.
     */
    public void reloadItemList() {
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
