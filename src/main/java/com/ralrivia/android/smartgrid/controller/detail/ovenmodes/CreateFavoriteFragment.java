/*
 * Shows one favorite step as a fragment: the appliance id and step index arrive through the
 * arguments Bundle, the step layout is inflated, and its views are bound with ButterKnife. Its
 * only behavior is the delete click. When the hosting activity is a CreateFavoriteWizard, that
 * click asks the wizard to delete the step's data at the stored index.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartwp.R;

/**
 * One favorite step as a fragment (layout fragment_create_favorite_step) for the appliance whose
 * id is passed in. Its delete button asks the hosting wizard to remove the step.
 */
public class CreateFavoriteFragment extends WhirlpoolFragment {

    public static final String ARG_APPLIANCE = "CreateFavoriteFragment.Appliance";
    public static final String ARG_STEP = "CreateFavoriteFragment.Step";

    @InjectView(R.id.favorite_step_delete_button)
    protected Button mButtonDeleteStep;

    @InjectView(R.id.favorite_step_layout)
    protected ViewGroup mlistContainer;

    private int mApplianceId;
    private int mStep;

    /**
     * The step argument is always written as 0, so a fragment made this way always refers to the
     * first step.
     */
    public static CreateFavoriteFragment newInstance(int applianceId) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putInt(ARG_STEP, 0);
        CreateFavoriteFragment fragment = new CreateFavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is read without a null check, so the fragment must be created through
        // newInstance or be given the same two keys.
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        mStep = getArguments().getInt(ARG_STEP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_favorite_step, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @OnClick(R.id.favorite_step_delete_button)
    protected void onDeleteStepButtonClick() {
        // Outside a CreateFavoriteWizard host the click does nothing.
        if (getActivity() instanceof CreateFavoriteWizard) {
            CreateFavoriteWizard wizard = (CreateFavoriteWizard) getActivity();
            wizard.deleteCycleList(wizard.getInitViewData(mStep), mStep);
        }
    }
}
