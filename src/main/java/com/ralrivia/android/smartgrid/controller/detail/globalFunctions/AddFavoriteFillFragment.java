/*
 * Shows two fixed favorite-fill rows with a one-pixel divider between them, for a single
 * appliance. newInstance puts the appliance id into the arguments. onCreate reads the id back
 * before onCreateView builds the rows. Checking either row's checkbox unchecks the other, so user
 * taps leave at most one row checked. Tapping a row starts AddFavoriteFillItemActivity with the
 * appliance id and a label saying which favorite was tapped.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.view.listitem.FavoriteFillListItemView;
import com.ralrivia.android.smartwp.R;

public class AddFavoriteFillFragment extends WhirlpoolFragment {

    /**
     * Read from the arguments in onCreate and copied into each row's click intent.
     */
    private int mApplianceId;

    public static final String ARG_APPLIANCE = "AddFavoriteFillFragment.Appliance";

    /**
     * Null until ButterKnife.inject runs in onCreateView, so rows can only be added after that
     * call.
     */
    @InjectView(R.id.fragment_globalfunction_listcontainer)
    protected ViewGroup mListContainer;

    /**
     * Kept as fields so each row's checkbox listener can reach the other row when it fires. Row 2
     * is still null while row 1 is built, but both are set before either listener can run.
     */
    private FavoriteFillListItemView favFillItemView1;
    private FavoriteFillListItemView favFillItemView2;

    public static AddFavoriteFillFragment newInstance(int applianceId) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);

        AddFavoriteFillFragment fragment = new AddFavoriteFillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        // This assumes the fragment came from newInstance. getInt returns 0 if the key is missing
        // from the bundle.
        mApplianceId = bundle.getInt(ARG_APPLIANCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_favorite_fill, container, false);
        // Must run before getFavoritesElements, which adds children to mListContainer.
        ButterKnife.inject(this, rootView);

        getFavoritesElements();

        return rootView;
    }

    /**
     * Children end up at index 0 for row 1, index 1 for the divider and index 2 for row 2.
     */
    protected void getFavoritesElements() {
        favFillItemView1 = getFavoriteFillListItemView_1();
        favFillItemView2 = getFavoriteFillListItemView_2();
        mListContainer.addView(favFillItemView1);
        mListContainer.addView(getEmptyView());
        mListContainer.addView(favFillItemView2);
    }

    private View getEmptyView() {
        View emptyView = new View(getActivity());
        // The height of 1 is in pixels, which makes a hairline divider that stretches across the
        // container's full width.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1));
        emptyView.setBackgroundColor(getResources().getColor(R.color.wp_light_text_2));
        return emptyView;
    }

    protected FavoriteFillListItemView getFavoriteFillListItemView_1() {
        FavoriteFillListItemView listItemView = new FavoriteFillListItemView(getActivity());
        listItemView.setTitleText("My Favorite 1");
        listItemView.setMeasureText("80 oz", 0);

        //Only to prevent multiple checkbox selections
        listItemView.getSelectOptionView().setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // Trace: row 2 is checked and the user checks row 1. This line unchecks
                        // row 2, which fires row 2's listener with isChecked false. That listener
                        // does nothing, so the two listeners never call each other in a loop.
                        if (isChecked && favFillItemView2.getSelectOptionView().isChecked()) {
                            favFillItemView2.getSelectOptionView().setChecked(false);
                        }
                    }
                });

        InstrumentationCallbacks.setOnClickListenerCalled(listItemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddFavoriteFillItemActivity.class);
                intent.putExtra("AddFavoriteFillItemActivity.Appliance", mApplianceId);
                // Only this label sets the two rows' intents apart: FavoriteFill1 here,
                // FavoriteFill2 for the second row.
                intent.putExtra("AddFavoriteFillItemActivity.Appliance.FAVORITE_FILL",
                        "FavoriteFill1");
                getActivity().startActivity(intent);
            }
        });
        return listItemView;
    }

    /**
     * Same as row 1, but with its own title, measure and label, and the two row fields swap roles
     * in the listener.
     */
    protected FavoriteFillListItemView getFavoriteFillListItemView_2() {
        FavoriteFillListItemView listItemView = new FavoriteFillListItemView(getActivity());
        listItemView.setTitleText("My Favorite 2");
        listItemView.setMeasureText("3 cups", 0);

        //Only to prevent multiple checkbox selections
        listItemView.getSelectOptionView().setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // The mirror of row 1's rule: checking this row clears row 1 only if row 1
                        // is currently checked.
                        if (isChecked && favFillItemView1.getSelectOptionView().isChecked()) {
                            favFillItemView1.getSelectOptionView().setChecked(false);
                        }
                    }
                });

        InstrumentationCallbacks.setOnClickListenerCalled(listItemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddFavoriteFillItemActivity.class);
                intent.putExtra("AddFavoriteFillItemActivity.Appliance", mApplianceId);
                intent.putExtra("AddFavoriteFillItemActivity.Appliance.FAVORITE_FILL",
                        "FavoriteFill2");
                getActivity().startActivity(intent);
            }
        });
        return listItemView;
    }

}
