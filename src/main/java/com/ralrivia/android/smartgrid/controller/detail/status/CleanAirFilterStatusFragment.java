/*
 * Shows the clean-air-filter screen. It inflates its layout, binds the description and main layout
 * through ButterKnife, puts the action bar in edit mode and pads the main layout. Instances come
 * from newInstance, which stores the CLEAN value as the filter argument.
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

public class CleanAirFilterStatusFragment extends WhirlpoolFragment {
    protected @InjectView(R.id.main_description) TextView mMainDescription;
    protected @InjectView(R.id.filter_status_main_layout) LinearLayout mMainLayout;
    private static final CleanAirFilterStatusFragment ourInstance = new CleanAirFilterStatusFragment();
    private static final String ARG_FILTER = "CleanAirFilterStatusFragment.AirFilter";

    private static final int CLEAN = 0;
    private int filter = CLEAN;


    private View.OnClickListener mCancelOnClickListener;
    private View.OnClickListener mSaveOnClickListener;

    public static CleanAirFilterStatusFragment getInstance() {
        return ourInstance;
    }

    public static CleanAirFilterStatusFragment newInstance() {
        final Bundle args = new Bundle();
        CleanAirFilterStatusFragment fragment = new CleanAirFilterStatusFragment();
        args.putInt(ARG_FILTER, CLEAN);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clean_filter_status, container, false);
        // Must run before setDetailPagePadding(), which dereferences mMainLayout.
        ButterKnife.inject(this, view);
        // setActionBarTitle() then runs a second edit-mode setup, with a title resource, a zero
        // action label and no save listener.
        setupActionBarEditMode(getString(R.string.clean_air_filter), R.string.save, mCancelOnClickListener, mSaveOnClickListener);

        setActionBarTitle();
        setDetailPagePadding();

        return view;
    }


    private void setActionBarTitle() {
        setupActionBarEditMode(R.string.clean_air_filter, 0, mCancelOnClickListener, null);
    }

    public void setDetailPagePadding(){
        // Left, top and right padding come from layout_padding and the bottom is 0; the float
        // pixel sizes from getDimension are truncated by the int casts.
        mMainLayout.setPadding((int) getResources().getDimension(R.dimen.layout_padding), (int)getResources().getDimension(R.dimen.layout_padding), (int)getResources().getDimension(R.dimen.layout_padding), 0);
    }

}
