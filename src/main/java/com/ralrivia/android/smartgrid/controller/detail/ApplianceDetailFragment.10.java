package com.ralrivia.android.smartgrid.controller.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;

/**
 * Base fragment for appliance detail screens. It lists detail rows as typed elements and renders
 * them through its adapter. It also receives delay, recipe-option and socket callbacks.
 */
public abstract class ApplianceDetailFragment extends WhirlpoolFragment implements TemperatureAndTimeInfoView.DelayListener, TemperatureAndTimeInfoViewMicrowave.DelayListener, YummlylistItem.DetailsOptionSelected, SocketListener {
    /**
     * One row of the appliance detail list: a type that selects how it is drawn, plus an optional
     * extra value that some builders read.
     */
    protected static class ApplianceItemElement {
        private ApplianceItemType mType;
        private Object mExtra;
        /**
         * Rows start enabled. This is package-visible, so code in this package can change it
         * without the setter.
         */
        boolean mEnabled = true;

        public boolean isEnabled() {
            return mEnabled;
        }

        public void setEnabled(boolean enabled) {
            mEnabled = enabled;
        }

        public ApplianceItemType getType() {
            return mType;
        }

        /**
         * The extra may be null. The composter builders treat a null extra as "leave the row as
         * is".
         */
        ApplianceItemElement(ApplianceItemType type, Object extra) {
            mType = type;
            mExtra = extra;
        }


        ApplianceItemElement(ApplianceItemType type) {
            this(type, null);
        }

        public Object getExtra() {
            return mExtra;
        }

        /**
         * Two elements are equal when their types match and their extras are both null or equal.
         * Any other object is compared by identity, so it is never equal to an element.
         */
        @Override
        public boolean equals(Object o) {
            if (ApplianceItemElement.class.isInstance(o)) {
                ApplianceItemElement that = (ApplianceItemElement) o;
                // mType must not be null here, or this comparison throws. Neither constructor
                // checks it.
                return mType.equals(that.mType) && (mExtra == null ? that.mExtra == null : mExtra.equals(that.mExtra));
            }

            return super.equals(o);
        }
    }


    /**
     * Adapter that draws each ApplianceItemElement by dispatching on its type in getView.
     */
    class ApplianceAdapter extends ArrayAdapter<ApplianceItemElement> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ApplianceItemElement applianceItemElement = getItem(position);
            // Each item type maps to its own builder. Each builder gets the recycled convertView
            // and returns the view to display, which may be a fresh one.
            switch (applianceItemElement.getType()) {
                case INFO:
                    convertView = getApplianceInfoView(convertView);
                    break;

                case BUY_SUPPLIES:
                    convertView = getBuySuppliesView(convertView, parent);
                    break;
                case LIVE_LOOKIN_CTO:
                    convertView=getLiveLookInView(convertView);
                    break;
                case FEEDBACK_CTO:
                    convertView=giveFeedback(convertView);
                    break;
                case DELI_DRAWER:
                    convertView = getDeliDrawer(convertView, parent);
                    break;
                case FAVORITE_FILL:
                    convertView = getFavoriteFill(convertView, parent);
                    break;

                case STATUS:
                    convertView = getStatusButtonView(convertView, parent);
                    break;
                case SMART_TIP:
                    if (getSmartTipResId() != null && getSmartTipTitleResId() != null) {
                        convertView = getSmartTipView(convertView, parent);
                    } else {
                        // Without a smart tip the row falls back to the favorite-fill view
                        convertView = getFavoriteFill(convertView, parent);
                    }
                    break;
                case DELAY_START:
                    convertView = getDelayStartView(position, convertView, parent);

                    break;
                case START_COOK_TIMER:
                    convertView = getStartCookTimerView(position, convertView, parent);
                    break;
                case MEAT_PROBE:
                    convertView = getMeatProbeView(position, convertView, parent);
                    break;
                case KITCHEN_TIMER_RUNNING_VIEW:
                    convertView = getKitchenTimerRunningView(convertView, parent, position);
                    break;

                case KITCHEN_TIMER:
                    convertView = getKitchenTimerView(position, convertView, parent);
                    break;
                case PREFERENCES:
                    convertView = getPreferencesView(position, convertView, parent);
                    break;
                case PRODUCT_MANUAL:
                    convertView = getProductsManualView(position, convertView, parent);
                    break;
                case SERVICE_SUPPORT:
                    convertView = getServiceAndSupportView(position, convertView, parent);
                    break;
                case CYCLES:
                    convertView = getCycleSelectionView(position, convertView, parent);
                    break;

                case TREAT_A_STAIN:
                    convertView = getStainGuideView(position, convertView, parent);
                    break;

                case ASSIGN_A_TASk:
                    convertView = getAssignATaskView(position, convertView, parent);
                    break;
                case COMBO_CYLES:
                    convertView = getComboCycleSelectionView(position, convertView, parent);
                    break;
                case DISHWASHER_CYCLES:
                    convertView = getDishwasherCycleSelectionView(position, convertView, parent);
                    break;
                case AC_SETTINGS:

                    convertView = getAirConditionSettingsSelectionView(position, convertView, parent);
                    break;
                case MODE_DETAILS:
                    // A MODE_DETAILS element must carry a String or null as its extra, or this
                    // cast throws ClassCastException.
                    convertView = getModeeSelectionView(position, convertView, (String) getItem(position).mExtra,getItem(position));
                    break;

                case UTILITY_CYCLE:

                    convertView = getUtilityCycleSelectionView(convertView);

                    break;

                case TEMPHUMADITY:
                    convertView = getTempHumadityInfoView(convertView, parent, applianceItemElement);
                    break;
                case SCHEDULAR:
                    convertView = getSchedularSelectionView(position, convertView, parent);
                    break;
                case AC_FAN:
                    convertView = getAC_FanSelectionView(position, convertView, parent);

                    break;
                case AC_MODE:

                    convertView = getAC_ModeSelectionView(position, convertView, parent);

                    break;

                case SELECT_MODE:
                    convertView = getSelectModeView(position, convertView, parent);
                    break;
                case SABBATH_MODE:
                    convertView = getSabathModeView(position, convertView, parent);
                    break;
                case QUITE_MODE:
                    convertView = getQuiteModeView(position, convertView, parent);
                    break;
                case VACATION_MODE:
                    convertView = getVacationModeView(position, convertView, parent);
                    break;
                case CONTROL_LOCK:
                    convertView = getControlLockModeView(position, convertView, parent);
                    break;

                case LOCK_MODE:
                    convertView = getLockModeSwitchView(convertView, parent,
                            applianceItemElement);
                    break;
                case PARTY_MODE:
                    // The party-mode row shows as read-only text on ovens whose model key passes
                    // isMinervaOven. Other models get the switch row.
                    if (getAppliance().isMinervaOven(getAppliance().getDateModelKey()))
                        convertView = getPartyModeMinervaTextView(convertView, parent,
                                applianceItemElement);
                    else
                        convertView = getPartyModeSwitchView(convertView, parent,
                                applianceItemElement);
                    break;
                case COMPOSTER_INFO:
                    convertView = getComposterElementInfoView(convertView, parent,
                            applianceItemElement);
                    break;
                case COMPOSTER_CYCLE_INFO:
                    convertView = getComposterElementCycleInfoView(convertView, parent,
                            applianceItemElement);
                    break;

                case CONTROL_SWITCH:
                    convertView = getControlSwitchView(position, convertView, parent,
                            applianceItemElement);
                    break;

                case GIVE_FEEDBACK:
                    convertView = getFeedbackSwitchView(position, convertView, parent,
                            applianceItemElement);
                    break;
                case CONTROL_BUTTON:
                    convertView = getControlButtonView(convertView, parent,
                            applianceItemElement);
                    break;
                case GIVE_FEEDBACK_LABLE:
                    // The feedback label row is built by the same switch builder as GIVE_FEEDBACK.
                    convertView = getFeedbackSwitchView(position, convertView, parent,
                            applianceItemElement);
                    break;

                case BURNER_VIEW:
                    convertView = getBurnerView(convertView, parent, position);

                    break;

                case SCAN_TO_COOK:
                    convertView = getScanToCookView(position, convertView, parent);
                    break;

                case YUMMLY_RECIPES_SCAN_TO_COOK:
                    convertView = getNewYummlyParentView(position, convertView, parent,
                            applianceItemElement);
                    break;

                case BURNER_TIMER:
                    // A burner timer row reuses the cycle selection view, not a timer-specific
                    // one.
                    convertView = getCycleSelectionView(position, convertView, parent);
                    break;
                case DISHWASHER_DELAY_START:
                    convertView = getDishwasherDelayStartView(position, convertView,
                            parent);
                    break;

                case SCANTOCOOK:
                    // SCANTOCOOK and YUMMLY_RECIPES share one builder. The second argument, 0 or
                    // 1, selects which of the two rows it builds.
                    convertView = scanToCookYummlyView(convertView, 0);
                    break;
                case YUMMLY_RECIPES:
                    convertView = scanToCookYummlyView(convertView, 1);

                    break;

                case OVEN_LIGHT:
                    convertView = getOvenLightView(position, convertView, parent,
                            applianceItemElement);
                    break;


                case HOOD_LIGHT:
                    convertView = getHoodLightModeView(position, convertView, parent);
                    break;

                case HOOD_FAN:
                    // Fan controls depend on the hood model: models whose key passes isMHC76 get
                    // one layout, all others get the Indigo layout.
                    if (getAppliance().isMHC76(getAppliance().getDateModelKey()))
                        convertView = getHoodFanModeView(position, convertView, parent);
                    else
                        convertView = getHoodFanIndigoModeView(position, convertView,
                                parent);
                    break;
                case AMAZON_ORDER_MANAGE:
                    convertView = getAmazonOrderManageView(convertView, parent,
                            applianceItemElement);
                    break;
                case AMAZON_RESET:
                    convertView = getAmazonRestView(convertView, parent, applianceItemElement);
                    break;
                case AMAZON_SETUP:
                    convertView = getAmazonSetupView(convertView, parent,
                            applianceItemElement);
                    break;
                case DISPENSER_LIGHT:
                    convertView = getDispenserLight(position, convertView, parent);
                    break;
                case ENERGY_USAGE_OVEN:
                    convertView = getOvenEnergyUsageView(convertView, parent);
                    break;
                case ENERGY_USAGE:
                    convertView = getEnergyUsageView(convertView, parent);
                    break;
                case ESTIMATED_CYCLE:
                    convertView = getEstimatedCycleView(convertView, parent);
                    break;
                case POWER_USAGE:
                    convertView = getPowerUsageView(convertView, parent);
                    break;
                default:
                // Types without their own case fall back to the generic appliance row, which is
                // given the whole element.
                convertView = getApplianceItemView(applianceItemElement, convertView,
                        parent);
        }
        // The view returned by the chosen builder is handed back to the list unchanged.
        return convertView;
    }
        /**
         * Builds the composter notice row on the smart-tip layout. The text depends on the
         * element's extra.
         */
        protected View getComposterElementInfoView(View convertView, ViewGroup parent, ApplianceItemElement element) {
            if (convertView == null) {
                // A recycled convertView is reused as is, so it must already have been inflated
                // from this same layout for the lookups below to find their views.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_appliance_detail_smart_tip, parent, false);
            }
            TextView infoTextView = (TextView) convertView.findViewById(R.id.list_item_appliance_detail_smart_tip_detail);
            TextView titleTextView = (TextView) convertView.findViewById(R.id.list_item_appliance_detail_smart_tip_title);
            // When the extra is null nothing is set. A recycled row then keeps whatever text and
            // visibility it last had.
            if(element.mExtra != null) {
                // Only these two String extras pick a message. Any other non-null extra, including
                // a non-String one, gets the general care tips.
                if(element.mExtra.equals("OperationSetDoorInfo")) {
                    // The door and lid-lock notices are shown without a title.
                    titleTextView.setVisibility(View.GONE);
                    infoTextView.setText( getString(R.string.txt_notify_text_start_operation));
                    // Every branch makes the row visible again, in case the recycled view was
                    // hidden.
                    convertView.setVisibility(View.VISIBLE);
                }
                else if(element.mExtra.equals("OperationSetLidLockInfo")){
                    titleTextView.setVisibility(View.GONE);
                    infoTextView.setText( getString(R.string.txt_notify_text_cancel_operation));
                    convertView.setVisibility(View.VISIBLE);
                }
                else {
                    titleTextView.setText(getString(R.string.every_day_care));
                    infoTextView.setText( getString(R.string.composter_care_tips_details));
                    convertView.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }

        /**
         * Builds the composter cycle notice row. It has a single text view and no title, and
         * otherwise uses the same extra values as the info row.
         */
        protected View getComposterElementCycleInfoView(View convertView, ViewGroup parent, ApplianceItemElement element) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_appliance_composter_cycle_info_tip, parent, false);

            }

            TextView infoTextView = (TextView) convertView.findViewById(R.id.list_item_appliance_detail_cycle_info);

            // As in the info row, a null extra leaves a recycled row's text and visibility
            // untouched.
            if(element.mExtra != null)
              {
                if(element.mExtra.equals("OperationSetDoorInfo"))
                {
                    infoTextView.setText( getString(R.string.txt_notify_text_start_operation));
                    convertView.setVisibility(View.VISIBLE);
                }
                else if(element.mExtra.equals("OperationSetLidLockInfo")){
                    infoTextView.setText( getString(R.string.txt_notify_text_cancel_operation));
                    convertView.setVisibility(View.VISIBLE);
                }
                else{
                    infoTextView.setText( getString(R.string.composter_care_tips_details));
                    convertView.setVisibility(View.VISIBLE);
                }
              }

            return convertView;
        }

    }
}
