/*
 * Shows a static screen telling the user to replace the air filter. onCreateView inflates the
 * layout, has ButterKnife bind mMainLayout and mMainDescription through the generated injector,
 * then sets the action bar title and the page padding. The padding step dereferences mMainLayout,
 * so it works only after binding has run.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartwp.R;

public class ReplaceFilterStatusFragment extends WhirlpoolFragment {
    private final static int REPLACE = 1;
    /**
     * Created once when the class loads; getInstance returns this same object on every call, and
     * it carries no arguments.
     */
    private final static ReplaceFilterStatusFragment ourInstance = new ReplaceFilterStatusFragment();
    private final static String ARG_FILTER = "ReplaceFilterStatusFragment.AirFilter";

    @InjectView(R.id.filter_status_main_layout)
    protected LinearLayout mMainLayout;

    @InjectView(R.id.main_description)
    protected TextView mMainDescription;

    private int filter = 0;

    public static ReplaceFilterStatusFragment getInstance() {
        return ourInstance;
    }

    public static ReplaceFilterStatusFragment newInstance(){
        final Bundle arguments = new Bundle();

        final ReplaceFilterStatusFragment fragment = new ReplaceFilterStatusFragment();
        // REPLACE (1) is stored under ARG_FILTER in the arguments Bundle, which Android keeps with
        // the fragment when it is recreated.
        arguments.putInt(ARG_FILTER,REPLACE);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Android recreates fragments through this public no-argument constructor, so state must
     * travel in the arguments.
     */
    public ReplaceFilterStatusFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_replace_filter_status, container, false);
        // Binding must come before setDetailPagePadding, which reads mMainLayout.
        ButterKnife.inject(this, view);
        setActionBarTitle();
        setDetailPagePadding();
        return view;
    }

    private void setActionBarTitle() {
        setupActionBarEditMode(R.string.replace_air_filter, 0,null,null);
    }

    /**
     * Sets the layout_padding dimension on left, top and right and zero on the bottom;
     * getDimension returns float pixels that the int cast truncates, so 16.5 becomes 16.
     */
    public void setDetailPagePadding() {
        mMainLayout.setPadding((int) getResources().getDimension(R.dimen.layout_padding), (int) getResources().getDimension(R.dimen.layout_padding),
                (int) getResources().getDimension(R.dimen.layout_padding), 0);
    }
}
