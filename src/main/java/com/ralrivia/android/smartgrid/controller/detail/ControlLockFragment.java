/*
 * Shows either the control lock or the Sabbath settings section for one appliance, and sends a
 * control lock change to the appliance store when that switch is toggled. newInstance packs an
 * appliance id and a mode name into the arguments. onCreateView reads them back, binds the views
 * and looks the appliance up in the store inherited from the base fragment. It then calls
 * populateControlLockListItems, which fills texts, sets starting checked states and attaches
 * listeners that all route through controlSwitchToggled. The options menu depends on the mode and
 * appliance set in onCreateView, and the microwave time text opens ManualSabbathTimeFragment on
 * the back stack.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.ManualSabbathTimeFragment;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartwp.R;

public class ControlLockFragment extends WhirlpoolFragment {
    /**
     * These argument keys are shared by newInstance and onCreateView, so both sides must use the
     * same strings.
     */
    private static final String APPLIANCE_ID = "applianceId";
    private static final String MODE_TYPE = "applianceModeType";
    @InjectView(R.id.list_item_sabbath_mode_layout)
    protected LinearLayout mLayoutSabbathMode;
    @InjectView(R.id.list_item_sabbath_mode_switch)
    protected SwitchCompat mSwitchSabbathMode;
    @InjectView(R.id.list_item_sabbath_mode_auto_checkbox)
    protected CheckBox mCheckAutoSabbathMode;
    @InjectView(R.id.list_item_sabbath_mode_set_microwave)
    protected TextView mTextSabbathSetMicrowave;
    @InjectView(R.id.list_item_control_lock_mode_layout)
    protected LinearLayout mLayoutControlLockMode;
    @InjectView(R.id.list_item_control_lock_mode_switch)
    protected SwitchCompat mSwitchControlMode;
    @InjectView(R.id.list_item_sabbath_mode_title)
    protected TextView mTextSabbathTitle;
    @InjectView(R.id.list_item_sabbath_mode_description)
    protected TextView mTextSabbathDesc;
    @InjectView(R.id.list_item_control_lock_mode_title)
    protected TextView mTextControlLockTitle;
    @InjectView(R.id.list_item_control_lock_mode_description)
    protected TextView mTextControlLockDesc;
    @InjectView(R.id.list_item_lock_mode_switch)
    protected SwitchCompat mSwitchLockMode;
    @InjectView(R.id.list_item_lock_mode_title)
    protected TextView mTextLockTitle;
    @InjectView(R.id.list_item_lock_mode_description)
    protected TextView mTextLockDesc;
    @InjectView(R.id.list_item_sabbath_mode_auto_description)
    protected TextView mTextSabbathAutoDesc;
    // Data
    private int mApplianceId = -1;
    /**
     * Stays null when the store is absent or has no appliance for the id. In that case
     * populateControlLockListItems finishes the host activity and onCreateOptionsMenu disables
     * save.
     */
    private Appliance mAppliance = null;
    /**
     * Parsed from the argument string by ApplianceModeType.getModeType; it is null when the string
     * matches neither mode name.
     */
    private ApplianceModeType applianceModeType = null;

    /**
     * Factory method for use creating instances
     *
     * @param pApplianceId       the id of the appliance to show
     * @param pApplianceModeType the value of the {@link ApplianceModeType} to show
     */
    public static ControlLockFragment newInstance(int pApplianceId, String pApplianceModeType) {
        ControlLockFragment fragment = new ControlLockFragment();
        // The values go into the arguments bundle rather than fields so the platform can hand them
        // back when it recreates the fragment.
        Bundle args = new Bundle();
        args.putInt(APPLIANCE_ID, pApplianceId);
        args.putString(MODE_TYPE, pApplianceModeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework does not invoke onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup,
                             Bundle pSavedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View contentView = pLayoutInflater.inflate(R.layout.fragment_control_lock, pViewGroup, false);
        mApplianceId = getArguments().getInt(APPLIANCE_ID);
        // The mode string must be non-null, because getModeType calls equalsIgnoreCase on it.
        applianceModeType = ApplianceModeType.getModeType(getArguments().getString(MODE_TYPE));

        // Binding must come before populateControlLockListItems, which writes to every bound view.
        ButterKnife.inject(this, contentView);

        // If the store is missing or returns null, mAppliance keeps its current value, which is
        // null on a fresh instance.
        if (mMercuryStore != null && mMercuryStore.getApplianceById(mApplianceId) != null) {
            mAppliance = mMercuryStore.getApplianceById(mApplianceId);
        }

        populateControlLockListItems();

        return contentView;
    }

    private void populateControlLockListItems() {
        // A missing appliance is handled only by finishing the host activity. The method returns
        // before touching any view or listener.
        if (mAppliance == null) {
            getActivity().finish();
            return;
        }

        // Only one of the two section containers is visible at a time. For example, the argument
        // "SabbathMode" hides the control lock layout and shows the Sabbath layout.
        switch (applianceModeType) {
            case MODE_TYPE_CONTROL_LOCK:
                mLayoutControlLockMode.setVisibility(View.VISIBLE);
                mLayoutSabbathMode.setVisibility(View.GONE);
                break;
            case MODE_TYPE_SABBATH:
                mLayoutControlLockMode.setVisibility(View.GONE);
                mLayoutSabbathMode.setVisibility(View.VISIBLE);
                break;
        }

        // Sabbath Mode
        mTextSabbathTitle.setText(R.string.sabath_mode);
        mTextSabbathDesc.setText(R.string.dummy_description);

        // Control Lock
        mTextControlLockTitle.setText(R.string.control_lock);
        mTextControlLockDesc.setText(R.string.dummy_description);

        // Lock Mode
        mTextLockTitle.setText(R.string.lock_mode);
        mTextLockDesc.setText(R.string.dummy_description);

        // Auto Mode
        mTextSabbathAutoDesc.setText(R.string.dummy_description);

        // Set Data
        mSwitchControlMode.setChecked(mAppliance.getControlLockStatusBoolean());
        // Only the control lock switch reflects appliance state. The lock and Sabbath switches
        // always start off, and the auto checkbox always starts checked.
        mSwitchLockMode.setChecked(false);
        mSwitchSabbathMode.setChecked(false);
        mCheckAutoSabbathMode.setChecked(true);

        // Listeners are attached after the starting setChecked calls. Setting those states
        // therefore never reaches controlSwitchToggled and sends nothing to the store.
        mSwitchControlMode.setOnCheckedChangeListener((buttonView, isChecked) -> controlSwitchToggled(isChecked, ApplianceModeEnableType.CONTROL_LOCK_MODE_STATUS));
        mSwitchLockMode.setOnCheckedChangeListener((buttonView, isChecked) -> controlSwitchToggled(isChecked, ApplianceModeEnableType.LOCK_MODE_STATUS));
        mSwitchSabbathMode.setOnCheckedChangeListener((buttonView, isChecked) -> controlSwitchToggled(isChecked, ApplianceModeEnableType.SABBATH_MODE_STATUS));
        mCheckAutoSabbathMode.setOnCheckedChangeListener((buttonView, isChecked) -> controlSwitchToggled(isChecked, ApplianceModeEnableType.SABBATH_MODE_AUTO_CHECK_STATUS));

        mTextSabbathSetMicrowave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSetMicrowaveItemClicked();
            }
        });
    }

    private void onSetMicrowaveItemClicked() {
        // The new fragment gets the same appliance id this one was created with.
        ManualSabbathTimeFragment fragment = ManualSabbathTimeFragment.newInstance(mApplianceId);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.activity_single_fragment_fragment_container, fragment);
        // Adding the replace to the back stack lets the back button return to this fragment.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    // find which control mode is being modified and apply appropriate settings logic
    private void controlSwitchToggled(boolean isChecked, ApplianceModeEnableType applianceModeEnableType){
        // Only control lock builds a request. Lock and Sabbath toggles change nothing beyond the
        // switch itself, and the auto checkbox affects only the microwave time text.
        if (applianceModeEnableType == ApplianceModeEnableType.CONTROL_LOCK_MODE_STATUS) {

            ApplianceDataObject dataObj = new ApplianceDataObject();

            if (mAppliance != null) {
                // The checked state is written as the Sys_OperationSetControlLock attribute under
                // "Sys" and sent for this appliance id with the SET_CONTROL_LOK tag.
                dataObj.setAttribute("Sys", "Sys_OperationSetControlLock", isChecked);
                mMercuryStore.setApplianceDataObject(mAppliance.getId(), dataObj, Appliance.ApplianceRequestTag.SET_CONTROL_LOK);
            }
        }else if(applianceModeEnableType == ApplianceModeEnableType.LOCK_MODE_STATUS){
            // lock mode has no settings to apply
        } else if (applianceModeEnableType == ApplianceModeEnableType.SABBATH_MODE_STATUS) {
            // sabbath mode has no settings to apply
        } else if (applianceModeEnableType == ApplianceModeEnableType.SABBATH_MODE_AUTO_CHECK_STATUS) {
            // Checked keeps the microwave time text clickable at full opacity. Unchecked disables
            // clicks and dims it to half opacity, so onSetMicrowaveItemClicked cannot be reached
            // until it is checked again.
            if (isChecked) {
                mTextSabbathSetMicrowave.setEnabled(true);
                mTextSabbathSetMicrowave.setAlpha(1f);
            } else {
                mTextSabbathSetMicrowave.setEnabled(false);
                mTextSabbathSetMicrowave.setAlpha(0.5f);
            }
        }
    }

    @Override
    public boolean registerForEvents() {
        // Both hooks answer true for every instance of this fragment; what they switch on is up to
        // the base class.
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // The cycle selection menu is reused here, so items that do not apply are hidden or
        // ignored below.
        menuInflater.inflate(R.menu.fragment_cycle_selection, menu);
        // Hide the Start menu from this screen
        MenuItem saveItem = menu.findItem(R.id.fragment_cycle_selection_save);
        MenuItem startItem = menu.findItem(R.id.fragment_cycle_selection_send);

        if (startItem != null) {
            // startItem is null-checked but saveItem is not, so the inflated menu must contain the
            // save id.
            startItem.setVisible(false);
        }
        // Save is only shown in control lock mode
        if (applianceModeType.equals(ApplianceModeType.MODE_TYPE_CONTROL_LOCK)) {
            saveItem.setVisible(true);
            saveItem.setIcon(null);

            if (mAppliance != null && mAppliance.isOnline() && mAppliance.isRemoteControlEnabled()) {
                saveItem.setEnabled(true);
            } else {
                saveItem.setEnabled(false);
            }
        } else {
            saveItem.setVisible(false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.fragment_cycle_selection_save:
                handleMenuSave();
                return true;
            case R.id.fragment_cycle_selection_delete:
                // Delete and send are consumed with no action, which keeps them from reaching the
                // superclass handler.
                return true;
            case R.id.fragment_cycle_selection_send:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void handleMenuSave() {
        // Save only shows a short toast, because control lock changes already went to the store
        // from the switch listener.
        Toast.makeText(getActivity(), "Save Changes", Toast.LENGTH_SHORT).show();
    }

    /**
     * Modes this fragment can display.
     */
    public enum ApplianceModeType {
        MODE_TYPE_CONTROL_LOCK("ControlLockMode"),
        MODE_TYPE_SABBATH("SabbathMode");

        private String modeType;

        private ApplianceModeType(String modeType) {
            this.modeType = modeType;
        }

        /**
         * Matches case-insensitively against each constant's string, so "controllockmode" gives
         * MODE_TYPE_CONTROL_LOCK. Any other non-null string gives null, and a null argument throws
         * NullPointerException.
         */
        public static ApplianceModeType getModeType(String modeType) {

            if (modeType.equalsIgnoreCase(MODE_TYPE_CONTROL_LOCK.modeType)) {
                return MODE_TYPE_CONTROL_LOCK;
            } else  if (modeType.equalsIgnoreCase(MODE_TYPE_SABBATH.modeType)) {
                return MODE_TYPE_SABBATH;
            }

            return null;
        }

        public final String getValue() {
            return modeType;
        }
    }

    /**
     * Tells controlSwitchToggled which toggle fired; the strings are the names that modeStatusType
     * looks up.
     */
    public enum ApplianceModeEnableType {
        CONTROL_LOCK_MODE_STATUS("ControlLock"),
        LOCK_MODE_STATUS("Lock"),
        SABBATH_MODE_STATUS("Sabbath"),
        SABBATH_MODE_AUTO_CHECK_STATUS("SabbathAuto");

        private String modeStatusType;

        private ApplianceModeEnableType(String modeStatusType) {
            this.modeStatusType = modeStatusType;
        }

        /**
         * Uses the same case-insensitive lookup as getModeType, so "sabbathauto" gives
         * SABBATH_MODE_AUTO_CHECK_STATUS. Unmatched strings give null.
         */
        public static ApplianceModeEnableType modeStatusType(String statusType) {

            if (statusType.equalsIgnoreCase(CONTROL_LOCK_MODE_STATUS.modeStatusType)) {
                return CONTROL_LOCK_MODE_STATUS;
            } else  if (statusType.equalsIgnoreCase(LOCK_MODE_STATUS.modeStatusType)) {
                return LOCK_MODE_STATUS;
            } else  if (statusType.equalsIgnoreCase(SABBATH_MODE_STATUS.modeStatusType)) {
                return SABBATH_MODE_STATUS;
            } else  if (statusType.equalsIgnoreCase(SABBATH_MODE_AUTO_CHECK_STATUS.modeStatusType)) {
                return SABBATH_MODE_AUTO_CHECK_STATUS;
            }

            return null;
        }

        public final String getValue() {
            return modeStatusType;
        }
    }
}
