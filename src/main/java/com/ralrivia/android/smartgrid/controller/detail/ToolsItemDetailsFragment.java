/*
 * Shows a tool item's title and description, with switches for automatic and manual lock modes and
 * a sleep-mode section that appears only for one title. newInstance packs the title and
 * description into arguments, and onCreateView inflates the layout, binds views through
 * ButterKnife, fills or hides the texts, and wires the switches. Turning the auto switch on shows
 * a dialog whose image depends on the appliance looked up from the hosting activity's intent, and
 * turning the manual switch on opens the manual lock-mode activity.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ManualLockModeActivity;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartwp.R;

public class ToolsItemDetailsFragment extends WhirlpoolFragment {

    @InjectView(R.id.lock_mode_manual_container)
    LinearLayout mLockModeListView;

    @InjectView(R.id.lock_mode_auto_alarm_switch)
    SwitchCompat mLockModeAutoSwitch;

    @InjectView(R.id.lock_mode_manual_alarm_switch)
    SwitchCompat mLockModeManualSwitch;

    @InjectView(R.id.lock_mode_intro)
    TextView mDescriptionTextViw;

    @InjectView(R.id.title_text_View)
    TextView mTitleTextView;

    @InjectView(R.id.sleep_mode_container)
    LinearLayout mSleep_mode_container;

    private View.OnClickListener mCancelOnClickListener;
    private String mTitle;
    private String mDescription;


    public static ToolsItemDetailsFragment newInstance(String title, String description) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        ToolsItemDetailsFragment fragment = new ToolsItemDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout attributes are not applied
        // against a container.
        View view = inflater.inflate(R.layout.activity_tools_item_details, null);
        // Must run before any @InjectView field is touched, since it fills them through the
        // generated injector.
        ButterKnife.inject(this, view);
        // Assumes the fragment was built by newInstance; without arguments, args is null here.
        Bundle args = getArguments();
        mTitle = args.getString("title");
        mDescription = args.getString("description");
        // A null or empty text hides its view rather than leaving a blank line.
        if (!TextUtils.isEmpty(mTitle)) {
           mTitleTextView.setText(mTitle);
        }
        else
        {
            mTitleTextView.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(mDescription))
        {
            mDescriptionTextViw.setText(mDescription);
        }
        else
        {
            mDescriptionTextViw.setVisibility(View.GONE);
        }
        // The match ignores case and uses the localized string. A null mTitle does not match.
        if (getResources().getString(R.string.perfect_sleep).equalsIgnoreCase(mTitle))
        {
            mSleep_mode_container.setVisibility(View.VISIBLE);
        }
        // Only switching on has an effect; switching off does nothing here, and the switch stays
        // on after the dialog closes.
        mLockModeAutoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    showAutoEnableDialog();
                }
            }
        });

        mLockModeManualSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Each time the switch is turned on, a new activity is started.
                if (isChecked) {
                    Intent newIntent = new Intent(getActivity(), ManualLockModeActivity.class);
                    getActivity().startActivity(newIntent);
                }
            }
        });

        return view;
    }

    public void showAutoEnableDialog()
    {
        final Dialog dialog = new Dialog(getActivity());
        //setting custom layout to dialog
        getActivity().getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sabath_mode_auto_enabled);
        ImageView iconImageView = (ImageView) dialog.findViewById(R.id.sabbath_mode_appliance_image);
        // Only microwaves get a chosen image; other categories keep the layout's default.
        if(getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE)
        {
            if(getAppliance().isMHC76())
                iconImageView.setImageResource(R.drawable.mhc_dashboard);
            else
                iconImageView.setImageResource(R.drawable.mhc_dashboard_indigo);
        }
        dialog.show();
    }

    private Appliance getAppliance() {
        // The appliance id is read from the hosting activity's intent, defaulting to -1 when the
        // extra is missing.
        return mMercuryStore.getApplianceById(getActivity().getIntent().getIntExtra(ToolsItemDetailsActivity.EXTRA_APPLIANCE, -1));
    }
}
