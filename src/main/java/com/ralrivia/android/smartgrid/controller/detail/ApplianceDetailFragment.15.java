package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailOptionsListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailScanToCookListItem;
import com.ralrivia.android.smartgrid.view.listitem.ModeDetailListItem;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public abstract class ApplianceDetailFragment extends WhirlpoolFragment implements TemperatureAndTimeInfoView.DelayListener, TemperatureAndTimeInfoViewMicrowave.DelayListener, YummlylistItem.DetailsOptionSelected, SocketListener {

    /**
     * One row of the detail list. The type selects the view builder, and the extra carries row
     * data such as the operation name that the mode rows compare against. Rows start enabled.
     */
    protected static class ApplianceItemElement {

        private ApplianceItemType mType;
        private Object mExtra;

        boolean mEnabled = true;

        public boolean isEnabled() {
            return mEnabled;
        }

        public void setEnabled(boolean enabled) {
            this.mEnabled = enabled;
        }

        ApplianceItemElement(ApplianceItemType type, Object extra) {
            this.mType = type;
            this.mExtra = extra;
        }

        public ApplianceItemType getType() {
            return mType;
        }

        ApplianceItemElement(ApplianceItemType type) {
            this(type, null);
        }

        public Object getExtra() {
            return mExtra;
        }

        @Override
        public boolean equals(Object other) {
            // Elements match on type plus extra, and a null extra matches only a null extra. A
            // non-element argument falls back to Object.equals.
            if (ApplianceItemElement.class.isInstance(other)) {
                ApplianceItemElement otherItem = (ApplianceItemElement) other;
                return mType.equals(otherItem.mType) && (mExtra == null ? otherItem.mExtra == null : mExtra.equals(otherItem.mExtra));
            }
            return super.equals(other);
        }

    }

    /**
     * Passed to every ToolsItemDetailsActivity intent opened from these rows.
     */
    protected int mApplianceId;
    /**
     * Static, so one value is shared by every fragment instance. It starts empty, which turns off
     * the Yummly check below.
     */
    public static String country = "";
    private LocationClass checkLocation;

    /**
     * Each builder reuses convertView when given and casts it to its own list item class. A
     * recycled view must therefore come from a row built by the same builder.
     */
    class ApplianceAdapter extends ArrayAdapter<ApplianceItemElement> {

        /**
         * Builds a mode row from the raw operation label and opens the tools description on click.
         * A new item is made even when convertView is supplied.
         */
        private View getModeeSelectionView(int position, View convertView, String CLEANCONNECT1, final ApplianceItemElement element) {
            String label = CLEANCONNECT1;
            ModeDetailListItem modeItem = new ModeDetailListItem(getActivity());

            if (convertView == null) {
                modeItem = new ModeDetailListItem(getContext());
            }

            // The label is appended into the translation key and also passed as the second
            // argument. Three known raw operation names are replaced by local strings, and any
            // other non-empty result is shown as is. An empty result falls back to the raw label.
            String VSIResponse = getAppliance().getTranslation("Appliance.VSI1.EntitiesAppliance.CLEANCONNECT1.Entities.Sys.Attributes." + label + ".Label", label);
            if (!TextUtils.isEmpty(VSIResponse)) {
                if (VSIResponse.equalsIgnoreCase("OperationSetControlLock")) {
                    VSIResponse = getString(R.string.lock_modes);
                } else if (VSIResponse.equalsIgnoreCase("OperationSetSabbathModeEnabled")) {
                    VSIResponse = getString(R.string.sabbath_mode);
                } else if (VSIResponse.equalsIgnoreCase("OperationSetPartyModeEnabled")) {
                    VSIResponse = getString(R.string.party_mode);
                }
                modeItem.setText(VSIResponse);
            } else {
                modeItem.setText(CLEANCONNECT1);
            }

            InstrumentationCallbacks.setOnClickListenerCalled(modeItem, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToolsDescription(element);
                }
            });
            // The info button is hidden, so the listener below runs only if something shows the
            // button again. An extra other than the three operation names leaves the title and
            // description null.
            modeItem.getInfoButton().setVisibility(View.GONE);
            InstrumentationCallbacks.setOnClickListenerCalled(modeItem.getInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    String viewTitle = null;
                    String viewDescription = null;

                    if (element.mExtra.equals("OperationSetSabbathModeEnabled")) {

                        viewTitle = getString(R.string.sabbath_mode);
                        viewDescription = getString(R.string.sabbath_mode_desc);

                    } else if (element.mExtra.equals("OperationSetPartyModeEnabled")) {

                        viewTitle = getString(R.string.party_mode);
                        viewDescription = getString(R.string.party_mode_desc);

                    } else if (element.mExtra.equals("OperationSetControlLock")) {

                        viewTitle = getString(R.string.lock_modes);
                        viewDescription = getString(R.string.control_lock_description);
                    }

                    intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, viewTitle, viewDescription);
                    startActivity(intent);
                }
            });

            // Set last, so an offline or running appliance shows the row disabled even though the
            // listeners above are attached.
            if(!getAppliance().isOnline()||getAppliance().isRunning()){
                modeItem.setEnabled(false);
                modeItem.configureDisabledView();
            }

            return modeItem;
        }

        /**
         * Builds the "select mode" row. Its text, alpha, header and enabled state depend on
         * category, cavity, location and run state.
         */
        private View getSelectModeView(final int position, View convertView, ViewGroup parent) {
            ApplianceDetailListItem detailItem = (ApplianceDetailListItem) convertView;
            if (convertView == null) {
                detailItem = new ApplianceDetailListItem(getContext());
            } else {
                detailItem = (ApplianceDetailListItem) convertView;
            }
            detailItem.setNextArrowVisible();
            String countryName;
            // The location is read on every bind. A null location counts as an empty country,
            // which is neither Canada nor a LAR country, so the header hides unless isMinervaOven
            // holds.
            checkLocation = mMercuryStore.getCurrentLocation();
            if (checkLocation == null) {
                countryName = "";
            } else {
                countryName = String.valueOf(checkLocation.getCountry());
            }
            // The extra header stays visible only for Canada, LAR countries or a Minerva oven. A
            // recycled row keeps whatever visibility it had before.
            if (!("Canada").equalsIgnoreCase(countryName) && !Utility.isLARCounty(countryName) &&
                    !getAppliance().isMinervaOven(getAppliance().getDateModelKey())) {
                detailItem.getlistItemExtraHeader().setVisibility(View.GONE);
            }
            InstrumentationCallbacks.setOnClickListenerCalled(detailItem, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSelectedMode(0);
                }
            });

            // The row is dimmed to 0.5 whenever checkOvenSetOnDisplayCycle() is true, unless this
            // is a Minerva combo with the microwave cavity selected. Otherwise the alpha is reset
            // to 1.0, so a recycled row never keeps an old dimming.
            if (checkOvenSetOnDisplayCycle() && (!getAppliance().isMinervaCombo() ||
                    getSelectedOvenCavity() != OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                detailItem.setAlpha(0.5f);
            } else {
                detailItem.setAlpha(1.0f);
            }
            // Both branches hide the info button. The microwave text set here is overwritten below
            // by modeText, which holds the same string for microwaves.
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                detailItem.getInfoButton().setVisibility(View.GONE);
                detailItem.setText(R.string.select_mode_micorwave);
            } else {
                detailItem.getInfoButton().setVisibility(View.GONE);
            }


            InstrumentationCallbacks.setOnClickListenerCalled(detailItem.getInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    String title = null;
                    String description = null;
                    // A null category leaves the title and description null when the activity is
                    // started.
                    if(getAppliance().getCategory() != null) {
                        if (getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)) {
                            if (((Oven) getAppliance()).isVestaOrVSI2Oven()) {
                                title = getString(R.string.set_oven);
                                description = title;
                            } else if (getAppliance().isMinervaCombo() && getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                                title = getString(R.string.select_mode_micorwave);
                                description = title;
                            } else {
                                title = getString(R.string.set_oven);
                                description = title;
                            }
                        } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE){
                            title = getString(R.string.select_mode_micorwave);
                            description = title;
                        }else {
                            title = getString(R.string.program_oven_to_begin);
                            description = title;
                        }
                    }
                    intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, title, description);
                    startActivity(intent);
                }
            });

            // All three states pick the text with the same rule. Vesta/VSI2 ovens and other ovens
            // get set_oven, and a Minerva combo with the microwave cavity selected gets the
            // microwave text. Microwaves get the microwave text, and every other category gets
            // program_oven_to_begin. The states differ only in enabling and listeners. An OVEN
            // category is cast to Oven, so it must be backed by an Oven instance.
            String modeText;
            if (getAppliance().isRunning()) {
                if(getAppliance().getCategory() != null && getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)){
                    if (((Oven) getAppliance()).isVestaOrVSI2Oven()){
                        modeText = getString(R.string.set_oven);
                    } else if (getAppliance().isMinervaCombo() && getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                        modeText = getString(R.string.select_mode_micorwave);
                    } else {
                        modeText = getString(R.string.set_oven);
                    }
                }else if(getAppliance().getCategory() != null && getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                    modeText = getString(R.string.select_mode_micorwave);
                }else {
                    modeText = getString(R.string.program_oven_to_begin);
                }
                // Marks the backing element enabled as well as the view, so the adapter data
                // matches what is shown.
                getItem(position).setEnabled(true);
                detailItem.getTextView().setEnabled(true);
                // Arrow clicks do nothing while the appliance is running
                InstrumentationCallbacks.setOnClickListenerCalled(detailItem.getNextArrow(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            } else if (!getAppliance().isOnline()) {
                if(getAppliance().getCategory() != null && getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)){
                    if (((Oven) getAppliance()).isVestaOrVSI2Oven()){
                        modeText = getString(R.string.set_oven);
                    } else if (getAppliance().isMinervaCombo() && getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                        modeText = getString(R.string.select_mode_micorwave);
                    } else {
                        modeText = getString(R.string.set_oven);
                    }
                }else if(getAppliance().getCategory() != null && getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                    modeText = getString(R.string.select_mode_micorwave);
                }else {
                    modeText = getString(R.string.program_oven_to_begin);
                }

            } else {
                if(getAppliance().getCategory() != null && getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)){
                    if (((Oven) getAppliance()).isVestaOrVSI2Oven()){
                        modeText = getString(R.string.set_oven);
                    } else if (getAppliance().isMinervaCombo() && getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                        modeText = getString(R.string.select_mode_micorwave);
                    } else {
                        modeText = getString(R.string.set_oven);
                    }
                }else if(getAppliance().getCategory() != null && getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                    modeText = getString(R.string.select_mode_micorwave);
                }else {
                    modeText = getString(R.string.program_oven_to_begin);
                }
                detailItem.setEnabled(true);
            }

            // This runs after the running/offline/online branches, so for ovens the sabbath state
            // decides enabled versus disabled whatever those branches set. The Yummly block below
            // can override it again.
            if(getAppliance().getCategory() != null && getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)) {
                if (getAppliance().isOvenSabbathModeEnabled()) {
                    detailItem.setEnabled(false);
                    detailItem.configureDisabledView();
                } else {
                    detailItem.setEnabled(true);
                    detailItem.configureEnabledView();
                }
            }

            detailItem.setText(modeText);

            // The Yummly lock applies only when the static country equals "United States",
            // ignoring case. Since country starts as "", this is skipped until something sets it.
            // Any exception is logged and leaves the row as configured above.
            try {
                if ("United States".equalsIgnoreCase(country) && getAppliance().ifRecipeIsFromYummly()
                        ) {
                    // When the recipe runs in the selected cavity, the row is disabled, dimmed to
                    // 0.3 and loses its click listener. A row for the other cavity stays enabled.
                    if ((getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP
                            && getAppliance().ifRecipeRunningInUpperCavity()) || (getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM
                            && getAppliance().ifRecipeRunningInLowerCavity())) {

                        detailItem.setEnabled(false);
                        detailItem.configureDisabledView();
                        detailItem.setClickable(false);
                        detailItem.configureItemViewClick(false);
                        detailItem.setAlpha(0.3f);
                        InstrumentationCallbacks.setOnClickListenerCalled(detailItem, null);

                    } else {
                        detailItem.setEnabled(true);
                        detailItem.configureEnabledView();
                    }
                }

            } catch (Exception e) {
                Timber.e("WhirlpoolFragment", e.getMessage());

            }
            return detailItem;
        }

        private View getSabathModeView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailListItem detailItem;
            if (convertView == null) {
                detailItem = new ApplianceDetailListItem(getContext());
            } else {
                detailItem = (ApplianceDetailListItem) convertView;
            }
            String label = getString(R.string.sabbath_mode);
            // Dishwashers show the kosher title, which also becomes the info title. The
            // description is always the sabbath one.
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.DISHWASHER) {
                label = getString(R.string.kosher_dialog_title);
            }
            // On microwaves the row is disabled, its click listener is cleared and the info button
            // is hidden.
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                detailItem.getInfoButton().setVisibility(View.GONE);
                InstrumentationCallbacks.setOnClickListenerCalled(detailItem, null);
                detailItem.setEnabled(false);
                detailItem.configureDisabledView();
            } else {
                detailItem.getInfoButton().setVisibility(View.VISIBLE);
            }
            detailItem.setText(label);
            detailItem.setNextArrowVisible();
            // Copied to a final local so the lambda can capture it.
            final String infoTitle = label;
            InstrumentationCallbacks.setOnClickListenerCalled(detailItem.getInfoButton(), v -> {
                Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, infoTitle, getString(R.string.sabbath_mode_description));
                startActivity(intent);

            });
            return detailItem;
        }

        private View getQuiteModeView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailListItem detailItem;
            if (convertView == null) {
                detailItem = new ApplianceDetailListItem(getContext());
            } else {
                detailItem = (ApplianceDetailListItem) convertView;
            }
            String label = getString(R.string.quiet_mode);
            detailItem.setText(label);
            detailItem.setNextArrowVisible();
            final String infoTitle = label;
            detailItem.getInfoButton().setVisibility(View.VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled(detailItem.getInfoButton(), v -> {
                Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, infoTitle, getString(R.string.quite_mode_description));
                startActivity(intent);

            });
            return detailItem;
        }

        private View getControlLockModeView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailListItem detailItem;
            if (convertView == null) {
                detailItem = new ApplianceDetailListItem(getContext());
            } else {
                detailItem = (ApplianceDetailListItem) convertView;
            }
            detailItem.setText(getString(R.string.control_lock));
            detailItem.setNextArrowVisible();
            // Only an offline LOKI appliance gets its action button, row and info button disabled.
            if (!getAppliance().isOnline() && getAppliance().getCategory().equals(Appliance.ApplianceCategory.LOKI)) {
                detailItem.setActionButtonEnable(false);
                detailItem.setEnabled(false);
                detailItem.getInfoButton().setClickable(false);
            }
            // The info button is hidden here, so the listener attached below stays idle unless it
            // is shown again.
            detailItem.setInfoButtonVisibility(false);
            detailItem.getInfoButton().setVisibility(View.GONE);
            InstrumentationCallbacks.setOnClickListenerCalled(detailItem.getInfoButton(), v -> {
                Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.control_lock), getString(R.string.control_lock_description));
                startActivity(intent);
            });
            return detailItem;
        }

        private View getVacationModeView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailListItem detailItem;
            if (convertView == null) {
                detailItem = new ApplianceDetailListItem(getContext());
            } else {
                detailItem = (ApplianceDetailListItem) convertView;
            }
            String label = getString(R.string.vacation_mode_title);

            detailItem.setText(label);
            detailItem.setNextArrowVisible();

            detailItem.getInfoButton().setVisibility(View.VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled(detailItem.getInfoButton(), v -> {
                // The info title uses vacation_mode, while the row text uses vacation_mode_title.
                Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.vacation_mode), getString(R.string.vacation_mode_tip));
                startActivity(intent);

            });

            return detailItem;
        }

        private View getPreferencesView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailOptionsListItem detailItem;
            if (convertView == null) {
                detailItem = new ApplianceDetailOptionsListItem(getContext());
            } else {
                detailItem = (ApplianceDetailOptionsListItem) convertView;
            }

            detailItem.setText(getString(R.string.preferences));
            return detailItem;
        }

        private View getProductsManualView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailOptionsListItem detailItem;
            if (convertView == null) {
                detailItem = new ApplianceDetailOptionsListItem(getContext());
            } else {
                detailItem = (ApplianceDetailOptionsListItem) convertView;
            }
            detailItem.setText(getString(R.string.product_manuals));
            return detailItem;
        }

        private View getServiceAndSupportView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailOptionsListItem detailItem;
            if (convertView == null) {
                detailItem = new ApplianceDetailOptionsListItem(getContext());
            } else {
                detailItem = (ApplianceDetailOptionsListItem) convertView;
            }
            detailItem.setText(getString(R.string.service_and_support));
            return detailItem;
        }

        private View getScanToCookView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailScanToCookListItem detailItem;
            if(convertView == null) {
                detailItem = new ApplianceDetailScanToCookListItem(getContext());
            } else {
                detailItem = (ApplianceDetailScanToCookListItem)convertView;
            }

            detailItem.setText(getString(R.string.scantocook));
            // Disabled and dimmed to 0.5 while the appliance runs or the control lock is on.
            // Otherwise it is fully restored.
            if (checkApplianceRunning() || getAppliance().getControlLockStatusBoolean()) {
                detailItem.setEnabled(false);
                detailItem.setClickable(false);
                detailItem.setAlpha(0.5f);
            } else {
                detailItem.setEnabled(true);
                detailItem.setClickable(true);
                detailItem.setAlpha(1.0f);

            }

            // A click listener is attached only when the row is enabled, so a disabled row gets no
            // new listener.
            if (detailItem.isEnabled()) {
                InstrumentationCallbacks.setOnClickListenerCalled(detailItem, v -> showScanToCookActivity());
            }
            return detailItem;
        }
    }

}
