/*
 * Shows the settings screen as a list whose rows are SettingType values, and turns each row tap
 * into navigation, a device action or a confirmation dialog. getSettingTypes picks the rows from
 * the current location's country, the primary member's enrolment, the stored appliances and
 * feature flags; onCreateView and onResume both feed that list into a fresh SettingsListAdapter.
 * Dialog answers come back through onActivityResult, keyed by request code. Longer work such as
 * sign-out, account linking and structure fetches is started on the stores and finished in the
 * onEvent handlers. Sign-out runs as a chain: unregister the push token, then logoutWCloud, then
 * the local logout and the login screen.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonAutoReplenishSettingsActivity;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselActivity;
import com.ralrivia.android.smartgrid.controller.login.LoginActivity;
import com.ralrivia.android.smartgrid.controller.nationalGrid.DiscountinueNationalGrid;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsActivity;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestWelcomeActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FetchNestStructureFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestMultiHomeListSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UnRegisterMobileDeviceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UnRegisterMobileDeviceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.YummlyLinkAccountResponseSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.BiometricUtils;
import com.ralrivia.android.smartgrid.util.ConnectivityUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.SettingsListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class SettingsFragment extends WhirlpoolFragment {
    final Handler mHandler = new Handler();
    @InjectView(R.id.fragment_settings_listview)
    protected ListView mListView;
    private SettingsListAdapter mAdapter;
    private boolean mIsAddApllianceClickEnable;
    /**
     * Read once in onCreateView; getSettingTypes uses its country, so a change of location shows
     * up only after the view is recreated.
     */
    private LocationClass checkLocation;
    /**
     * Preferences file named for the first launch of the OTA dialog; the SIGN_OUT case clears
     * every key in it through editor.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Used as the analytics action, the label and the prefix of the event name when the
     * add-appliance row is tapped.
     */
    public static final String ADD_APPLIANCE = "Add_Appliance";

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Must run before mListView is used below, since the generated injector is what assigns
        // the field.
        ButterKnife.inject(this, view);
        checkLocation = mMercuryStore.getCurrentLocation();
        mAdapter = new SettingsListAdapter(getActivity(), getSettingTypes());
        mListView.setAdapter(mAdapter);
        // The editor is taken once here and kept for the sign-out case, which clears and commits
        // this whole file.
        prefs = getActivity().getSharedPreferences("SHARED_PREFERENCE_FIRST_lAUNCH_OF_OTA_DIALOG", Context.MODE_PRIVATE);
        editor = prefs.edit();
        AnalyticsHelper.trackScreen(getActivity(), "Settings");
        return view;
    }

    /**
     * Tags and request codes for the three confirmation dialogs; each dialog is shown under its
     * tag and targets this fragment with its code, which is how onActivityResult tells the answers
     * apart.
     */
    private static final String LINK_YUMMLY = "link_yummly";
    private static final String LINK_PLAYSTORE_REQUEST = "playstore";
    private static final int LINK_YUMMLY_REQUEST = 111;
    private static final int PLAYSTORE_REQUEST = 222;
    private static final String UNLINK_YUMMLY = "unlink_yummly";
    private static final int UNLINK_YUMMLY_REQUEST = 7;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LINK_YUMMLY_REQUEST) { //to link whr with yummly account
            // The dialog's result code is compared with BUTTON_NEGATIVE; a negative answer ends
            // the flow, and any other code continues.
            if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                return;
            }
            // When appInstalledOrNot() is true, the link request goes out at once; otherwise a
            // second dialog offers the store, and its answer comes back under PLAYSTORE_REQUEST.
            if (appInstalledOrNot()) {
                showProgressDialog(R.string.please_wait, true);
                mYummlyMercuryStore.linkWhrWithYummlyAccount();
            } else {
                String msg = getString(R.string.visit_the_appstore_body);
                WhirlpoolAlertDialogFragment dialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                        .setTitle(R.string.visit_the_appstore_title)
                        .setMessage(msg)
                        .setPositiveButtonTitle(R.string.ok_allow)
                        .setNegativeButtonTitle(R.string.dont_allow)
                        .build();
                dialog.setTargetFragment(this, PLAYSTORE_REQUEST);
                dialog.show(getFragmentManager(), LINK_PLAYSTORE_REQUEST);
            }
        } else if (requestCode == PLAYSTORE_REQUEST) {
            if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                return;
            }
            // The link request and the progress dialog start before the store opens; if no app
            // handles the market: URI, the ActivityNotFoundException falls back to the web page of
            // the store, and the link call is not repeated.
            try {
                showProgressDialog(R.string.please_wait, true);
                mYummlyMercuryStore.linkWhrWithYummlyAccount();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.yummly.android")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.yummly.android")));
            }
        } else if (requestCode == UNLINK_YUMMLY_REQUEST) {
            if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                return;
            }
            showProgressDialog(R.string.please_wait, true);
            mYummlyMercuryStore.unlinkWhrWithYummlyAccount();
        }
    }

    /**
     * Successful link response: hides the progress dialog shown in onActivityResult and finishes
     * the whole host activity, not just this fragment.
     */
    public void onEvent(YummlyLinkAccountResponseSuccessMessage message){
        dismissProgressDialog();
        getActivity().finish();
    }

    @OnItemClick(R.id.fragment_settings_listview)
    protected void onItemClick(int position) {
        // Reads the row type from whichever adapter is set now, so positions match the list built
        // by the latest getSettingTypes call.
        SettingsListAdapter adapter = (SettingsListAdapter) mListView.getAdapter();
        SettingType type = adapter.getItem(position);

        switch (type) {
            case ACCOUNT_SETTINGS:
                // Requests state/country and location data, then opens account settings straight
                // away without waiting on anything here.
                mMercuryStore.getStateCountry();
                mMercuryStore.getLocationWCloud();
                Intent accountSettingsIntent = AccountSettingsActivity.newIntent(getActivity(), AccountSettingsActivity.class);
                startActivity(accountSettingsIntent);
                break;
            case ABOUT:
                Intent aboutIntent = AboutActivity.newIntent(getActivity());
                startActivity(aboutIntent);
                break;
            case ADD_APPLIANCE:
                // Marks the add-appliance flow in the static WhirlpoolActivity flags and resets
                // its BLE data, then asks the activity to check runtime permissions; the cast
                // requires the host to be a WhirlpoolActivity.
                mIsAddApllianceClickEnable = true;
                com.ralrivia.android.smartgrid.analytics.AnalyticsHelper.logEvent("Settings", ADD_APPLIANCE, ADD_APPLIANCE, ADD_APPLIANCE + "_Clicked");
                WhirlpoolActivity.sIsS2CCalled=true;
                WhirlpoolActivity.sIsQrCodeScanned = false;
                WhirlpoolActivity.setDefaultBLEData();
                WhirlpoolActivity.isBLEFromSettings=true;
                ((com.ralrivia.android.smartgrid.controller.WhirlpoolActivity) getActivity()).checkRunTimePermission();

                break;
            case ENERGY_SETTING:
                Intent energySettingIntent = EnergySettingActivity.newIntent(getActivity());
                startActivity(energySettingIntent);
                break;
            case DATE_AND_TIME:
                Intent dateAndTimeIntent = DateTimeSettingsActivity.newIntent(getActivity());
                startActivity(dateAndTimeIntent);
                break;
            case NATIONAL_GRID:
                Intent gridSettingIntent = DiscountinueNationalGrid.newIntent(getActivity());
                startActivity(gridSettingIntent);
                break;
            case SIGN_OUT:

                // This progress dialog covers the sign-out chain until LogoutSuccessMessage,
                // LogoutFailureMessage or the offline branch below dismisses it.
                showProgressDialog(R.string.please_wait, false);
                editor.clear();
                // commit writes the cleared preferences synchronously, before the network step
                // starts.
                editor.commit();

                AnalyticsHelper.logEvent("SettingFragment", "Account", "button_pressed", "SignOut");
                // Online, the push token is unregistered and either outcome event leads on to
                // logoutWCloud; offline, nothing is sent and the no-internet dialog is shown with
                // from set to 2.
                if (ConnectivityUtils.isConnectedToInternet()) {
                    mMercuryStore.unRegisterDeviceForPush(mPreferenceManager.getGcmToken());
                } else {
                    dismissProgressDialog();
                    showLoginErroDialog(R.string.txt_title_firewall_connection_fail, R.string.txt_msg_no_internet, 2);
                }
                break;

            case WORKS_WITH_NEST:
                // Without a current location the tap is ignored and no loading dialog appears.
                if (mMercuryStore.getCurrentLocation() == null) {
                    return;
                }
                showProgressDialog(R.string.loading);
                // The result arrives as NestMultiHomeListSuccessMessage or
                // FetchNestStructureFailureMessage, and both handlers dismiss the loading dialog.
                mMercuryStore.fetchNestStructure();
                break;
            case AUTO_REPLENISHMENT:
                Intent intent = AmazonAutoReplenishSettingsActivity.newIntent(getActivity());
                startActivity(intent);
                break;
            case WHATS_NEW:
                Intent carouselIntent = CarouselActivity.newIntent(getActivity());
                startActivity(carouselIntent);
                break;
            case ULINK_YUMMLY:
                showConfirmationDialog();
                break;

            case CONNECT_WITH_YUMMLY:
                connectWithYummly();
                break;
            default:
                break;
        }
    }

    private void showConfirmationDialog() {
        // Does nothing when there is no primary member; otherwise the lower-cased email is bolded
        // through Html.fromHtml and formatted into the confirmation text.
        Member member = mAccountManager.getPrimaryMember();
        if (member != null) {
            String msg = getString(R.string.unlink_yummly_confirmation, Html.fromHtml("<b>" + member.getmEmail().toLowerCase() + "</b>"));
            WhirlpoolAlertDialogFragment dialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                    .setTitle(null)
                    .setMessage(msg)
                    .setPositiveButtonTitle(R.string.unlink_yummly_account)
                    .setNegativeButtonTitle(R.string.cancel)
                    .build();
            dialog.setTargetFragment(this, UNLINK_YUMMLY_REQUEST);
            dialog.show(getFragmentManager(), UNLINK_YUMMLY);
        }
    }

    private void connectWithYummly() {
        // Same member check as showConfirmationDialog, though the member does not appear in this
        // message; the answer returns under LINK_YUMMLY_REQUEST.
        Member member = mAccountManager.getPrimaryMember();
        if (member != null) {
            String msg = getString(R.string.link_yummly_confirmation);
            WhirlpoolAlertDialogFragment dialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                    .setTitle(R.string.connect_with_yummly_title)
                    .setMessage(msg)
                    .setPositiveButtonTitle(R.string.ok_allow)
                    .setNegativeButtonTitle(R.string.dont_allow)
                    .build();
            dialog.setTargetFragment(this, LINK_YUMMLY_REQUEST);
            dialog.show(getFragmentManager(), LINK_YUMMLY);
        }
    }

    @Override
    public void onEvent(UnRegisterMobileDeviceSuccessMessage message) {
        mMercuryStore.logoutWCloud();
    }

    @Override
    public void onEvent(UnRegisterMobileDeviceFailureMessage message) {
        mMercuryStore.logoutWCloud();
    }


    @Override
    public void onResume() {
        // Rebuilds the adapter so that changes to flags, enrolment or appliances made while away
        // show up; checkLocation is not read again, so the country stays as it was in
        // onCreateView.
        super.onResume();
        mAdapter = new SettingsListAdapter(getActivity(), getSettingTypes());
        mListView.setAdapter(mAdapter);
    }

    private List<SettingType> getSettingTypes() {
        // With no location the country stays empty; with a location, String.valueOf turns a null
        // country into the text "null".
        String county = "";
        if (checkLocation != null) {
            county = String.valueOf(checkLocation.getCountry());
        }

        // Canada and any country that isLARCounty accepts get the same five fixed rows with no
        // feature flags applied; Arrays.asList gives a fixed-size list.
        if (county.equalsIgnoreCase("Canada")) {
            return Arrays.asList(SettingType.ACCOUNT_SETTINGS, SettingType.TOUCH_ENABLE, SettingType.ADD_APPLIANCE, SettingType.ABOUT, SettingType.SIGN_OUT);

        } else if (Utility.isLARCounty(county)) {
            return Arrays.asList(SettingType.ACCOUNT_SETTINGS, SettingType.TOUCH_ENABLE, SettingType.ADD_APPLIANCE, SettingType.ABOUT, SettingType.SIGN_OUT);
        } else {
            // Enrolled primary members get the NATIONAL_GRID row. Each insert index counts rows
            // added before it: with all three flags the order is ACCOUNT_SETTINGS, TOUCH_ENABLE,
            // ADD_APPLIANCE, AUTO_REPLENISHMENT, DATE_AND_TIME, WORKS_WITH_NEST, ENERGY_SETTING,
            // NATIONAL_GRID, ABOUT, SIGN_OUT; with only nest.enabled, WORKS_WITH_NEST lands at
            // index 5, after NATIONAL_GRID.
            if (mMercuryStore.getPrimaryMember() != null && mMercuryStore.getPrimaryMember().isNational_Grid_Enrolled()) {
                List<SettingType> settingsList = new ArrayList<>(Arrays.asList(SettingType.ACCOUNT_SETTINGS, SettingType.TOUCH_ENABLE, SettingType.ADD_APPLIANCE, SettingType.ENERGY_SETTING, SettingType.NATIONAL_GRID, SettingType.ABOUT, SettingType.SIGN_OUT));
                // Each flag is cast to Boolean and unboxed, so getFeature must return a non-null
                // Boolean for these keys, or the unboxing throws.
                if ((Boolean) ConfigurationHelper.getFeature("hide_autoRecorderWlab.enabled")) {
                    settingsList.addAll(3, Arrays.asList(SettingType.AUTO_REPLENISHMENT));
                }
                if ((Boolean) ConfigurationHelper.getFeature("hide_dateTimeWlab.enabled")) {
                    settingsList.addAll(4, Arrays.asList(SettingType.DATE_AND_TIME));
                }
                if ((Boolean) ConfigurationHelper.getFeature("nest.enabled") ) {
                    settingsList.addAll(5, Arrays.asList(SettingType.WORKS_WITH_NEST));
                }
                return settingsList;
            } else if (mApplianceManager.getAppliances() != null && mApplianceManager.getAppliances().size() > 0) {
                if (county.equalsIgnoreCase("Canada")) {
                    List<SettingType> settingsList = new ArrayList<>(Arrays.asList(SettingType.ACCOUNT_SETTINGS, SettingType.TOUCH_ENABLE, SettingType.ADD_APPLIANCE, SettingType.ENERGY_SETTING, SettingType.ABOUT, SettingType.SIGN_OUT));
                    if ((Boolean) ConfigurationHelper.getFeature("hide_dateTimeWlab.enabled")) {
                        settingsList.addAll(3, Arrays.asList(SettingType.DATE_AND_TIME));
                    }
                    if ((Boolean) ConfigurationHelper.getFeature("hide_autoRecorderWlab.enabled")) {
                        settingsList.addAll(5, Arrays.asList(SettingType.AUTO_REPLENISHMENT));
                    }
                    if ((Boolean) ConfigurationHelper.getFeature("nest.enabled") ){
                        settingsList.addAll(4, Arrays.asList(SettingType.WORKS_WITH_NEST));
                    }
                    return settingsList;
                } else if (isJanusAppliance()) {
                    List<SettingType> settingsList = new ArrayList<>(Arrays.asList(SettingType.ACCOUNT_SETTINGS, SettingType.TOUCH_ENABLE, SettingType.ADD_APPLIANCE, SettingType.ENERGY_SETTING, SettingType.ABOUT, SettingType.SIGN_OUT));
                    if ((Boolean) ConfigurationHelper.getFeature("hide_autoRecorderWlab.enabled")) {
                        settingsList.addAll(2, Arrays.asList(SettingType.AUTO_REPLENISHMENT));
                    }

                    if ((Boolean) ConfigurationHelper.getFeature("hide_dateTimeWlab.enabled")) {
                        settingsList.addAll(4, Arrays.asList(SettingType.DATE_AND_TIME));
                    }

                    if ((Boolean) ConfigurationHelper.getFeature("whatsNew.enabled")) {
                        settingsList.addAll(3, Arrays.asList(SettingType.WHATS_NEW));
                    }
                    if ((Boolean) ConfigurationHelper.getFeature("nest.enabled")) {
                        settingsList.addAll(5, Arrays.asList(SettingType.WORKS_WITH_NEST));
                    }
                    return settingsList;
                }
                else {
                    // Every appliance is one of the excluded laundry models, so there is no
                    // ENERGY_SETTING row; with both flags the list becomes ACCOUNT_SETTINGS,
                    // TOUCH_ENABLE, ADD_APPLIANCE, WHATS_NEW, WORKS_WITH_NEST, ABOUT, SIGN_OUT.
                    List<SettingType> settingsList = new ArrayList<>(Arrays.asList(SettingType.ACCOUNT_SETTINGS, SettingType.TOUCH_ENABLE, SettingType.ADD_APPLIANCE, SettingType.ABOUT, SettingType.SIGN_OUT));
                    if ((Boolean) ConfigurationHelper.getFeature("whatsNew.enabled")) {
                        settingsList.addAll(3, Arrays.asList(SettingType.WHATS_NEW));
                    }
                    if ((Boolean) ConfigurationHelper.getFeature("nest.enabled")) {
                        settingsList.addAll(4, Arrays.asList(SettingType.WORKS_WITH_NEST));
                    }
                    return settingsList;
                }
            } else {
                // The appliance list is null or empty, yet ENERGY_SETTING is still listed. With
                // every flag the inserts give ACCOUNT_SETTINGS, TOUCH_ENABLE, ADD_APPLIANCE,
                // AUTO_REPLENISHMENT, WORKS_WITH_NEST, ENERGY_SETTING, DATE_AND_TIME, ABOUT,
                // SIGN_OUT.
                List<SettingType> settingsList = new ArrayList<>(Arrays.asList(SettingType.ACCOUNT_SETTINGS, SettingType.TOUCH_ENABLE, SettingType.ADD_APPLIANCE, SettingType.ENERGY_SETTING, SettingType.ABOUT, SettingType.SIGN_OUT));
                if ((Boolean) ConfigurationHelper.getFeature("hide_autoRecorderWlab.enabled")) {
                    settingsList.addAll(3, Arrays.asList(SettingType.AUTO_REPLENISHMENT));
                }

                if ((Boolean) ConfigurationHelper.getFeature("hide_dateTimeWlab.enabled")) {
                    settingsList.addAll(5, Arrays.asList(SettingType.DATE_AND_TIME));
                }

                if ((Boolean) ConfigurationHelper.getFeature("nest.enabled")) {
                    settingsList.addAll(4, Arrays.asList(SettingType.WORKS_WITH_NEST));
                }
                return settingsList;
            }
        }
    }

    /**
     * Returns true as soon as one appliance's model key contains neither excluded substring, and
     * false for a null store, a null or empty list, or only excluded models. It reads
     * mMercuryStore's appliances, not the mApplianceManager list that guards the branch calling
     * it, and a null model key throws.
     */
    public boolean isJanusAppliance() {
        if (mMercuryStore != null && mMercuryStore.getAppliances() != null) {
            for (Appliance appliance : mMercuryStore.getAppliances()) {
                if (appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER") || appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                    // VMAX20 washers and dryers don't count
                } else {
                    return true;
                }
            }
        }

        return false;
    }

    public void onEvent(NestMultiHomeListSuccessMessage message) {
        dismissProgressDialog();
        // A non-empty structure list opens the controls screen and a null list opens the welcome
        // screen; a non-null but empty list opens nothing and leaves the user here.
        if (message.getNestStructureList() != null && message.getNestStructureList().getStructureObject().size() > 0) {
            startActivity(NestControlsActivity.newIntent(getActivity(), message.getNestStructureList()));
        } else if (message.getNestStructureList() == null) {
            startActivity(NestWelcomeActivity.newIntent(getActivity()));
        }

    }

    public void onEvent(FetchNestStructureFailureMessage message) {
        // On a fetch failure the welcome screen opens, the same outcome as a null list.
        dismissProgressDialog();
        startActivity(NestWelcomeActivity.newIntent(getActivity()));
    }

    @Override
    public void onEventMainThread(final LogoutSuccessMessage message) {
        // End of the sign-out chain: the local logout runs only after the server logout has
        // succeeded, and then the login screen opens.
        dismissProgressDialog();
        mMercuryStore.logout();
        startActivity(LoginActivity.newIntent(getActivity()));
    }

    @Override
    public void onEventMainThread(final LogoutFailureMessage message) {
        // Only the progress dialog is dismissed and a toast shown; nothing is retried, and the
        // preferences cleared earlier stay cleared.
        dismissProgressDialog();
        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
    }


    /**
     * Shows a message with a single button whose callback dismisses the dialog itself only when
     * from is not 2, and the sign-out path passes 2. Any exception while building or showing it is
     * logged and swallowed.
     */
    private void showLoginErroDialog(int title, int content, final int from) {
        try {
            new WHPMaterialDialogBuilder(getActivity()).title(title).content(content).cancelable(false).positiveText(R.string.ok).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    if (from != 2) {
                        dialog.dismiss();
                    }
                }
            }).show();
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    /**
     * Builds rows from SettingsListItemView; the layout id 0 passed to super is never used,
     * because getView does not inflate from a resource.
     */
    protected class SettingsListAdapter extends ArrayAdapter<SettingType> {

        public SettingsListAdapter(Context context, List<SettingType> types) {
            super(context, 0, types);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SettingsListItemView view = (SettingsListItemView) convertView;
            // A recycled view is reused only while it still has children; a TOUCH_ENABLE row may
            // have had every child removed, so such an empty view is replaced rather than filled.
            if (view == null || view.getChildCount() == 0) {
                view = new SettingsListItemView(getContext());
            }
            SettingType type = getItem(position);
            view.setTitles(getContext().getString(type.getTitleResId()));
            // The touch row shows a switch instead of an arrow, checked from
            // isTouchLoggedInEnable.
            if(type == SettingType.TOUCH_ENABLE) {
                view.setArrowVisibility(false);
                SwitchCompat switchCompat = view.getTouchIdSwitch();

                switchCompat.setChecked(mMercuryStore.isTouchLoggedInEnable());
                if(mMercuryStore.isTouchLoggedInEnable() && mMercuryStore.isTouchLoggedInCredentials()) {
                    view.getTouchIdSwitch().setChecked(true);
                }

                // Every switch change writes the enable flag and the credentials flag to the same
                // value; the listener is attached after setChecked, so setting the starting state
                // through it here writes nothing.
                switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mMercuryStore.setTouchLoggedInEnable(isChecked);
                        mMercuryStore.setTouchLoggedInCredentials(isChecked);
                    }
                });
                // Without fingerprint support the row's children are removed, leaving an empty row
                // that getView will not recycle.
                if(!BiometricUtils.isFingerPrintSupported(getContext())) {
                    view.removeAllViews();
                }
            } else {
                 view.setArrowVisibility(true);
            }
            return view;
        }
    }

    /**
     * Each constant carries a title and a subtitle string resource; the adapter here reads only
     * the title.
     */
    public enum SettingType {
        ACCOUNT_SETTINGS(R.string.account_settings, R.string.update_info),
        TOUCH_ENABLE(R.string.fingerauth_enable_setting, R.string.fingerauth_enable_setting),
        ADD_APPLIANCE(R.string.add_appliance, R.string.add_new_appliance),
        WHATS_NEW(R.string.whats_new, R.string.whats_new),
        ULINK_YUMMLY(R.string.unlink_yummly, R.string.unlink_yummly),
        CONNECT_WITH_YUMMLY(R.string.connect_with_yummly, R.string.connect_with_yummly),
        ENERGY_SETTING(R.string.energy_setting, R.string.energy_setting),
        DATE_AND_TIME(R.string.date_and_time, R.string.date_and_time),
        NATIONAL_GRID(R.string.national_grid, R.string.national_grid),
        WORKS_WITH_NEST(R.string.works_with_nest, R.string.nest_subtitle),
        AUTO_REPLENISHMENT(R.string.auto_replenishment, R.string.amazon_manage_text),
        ABOUT(R.string.about, R.string.legal_info),
        SIGN_OUT(R.string.sign_out, R.string.sign_out_on_device);


        private int mTitleResId;
        private int mSubtitleResId;

        SettingType(int titleResId, int subTitleResId) {
            mTitleResId = titleResId;
            mSubtitleResId = subTitleResId;
        }

        public final int getTitleResId() {
            return mTitleResId;
        }

        public final int getSubtitleResId() {
            return mSubtitleResId;
        }

        /**
         * Ignores position and returns this constant.
         */
        private SettingType getType(int position) {
            return this;
        }

    }

    @Override
    public boolean registerForEvents() {
        return true;
    }


    @Override
    public boolean usesInjection() {
        return true;
    }


}
