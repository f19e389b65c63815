package com.ralrivia.android.smartgrid.controller.detail;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.ApplianceOptionsActivity;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.listitem.KitchenTimerRunningView;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;

public abstract class ApplianceDetailFragment extends WhirlpoolFragment
        implements TemperatureAndTimeInfoView.DelayListener, TemperatureAndTimeInfoViewMicrowave.DelayListener, YummlylistItem.DetailsOptionSelected, SocketListener {

    private KitchenTimerRunningView mKitchenTimerRunningView;
    private int mKitchenTimeSeconds; // mirror of getAppliance().getKitchenTimeRemaining()

    protected int mApplianceId;

    /**
     * When non-empty, this mode is used instead of the appliance's selected mode for the target
     * temperature and humidity checks. It must be non-null before the view is bound.
     */
    private String sixSenseModeValue;

    JsonObject modeSettingList;

    //layout
    LinearLayout minfo_layout_temperature_based_appliance_layout_top;
    /**
     * Temperature bounds are in whole displayed degrees, and humidity bounds are in displayed
     * percent. updatedTemp is shared scratch space for both the temperature and the humidity
     * handlers.
     */
    int maxTemp, minTemp, maxHumidity, minHumidity,updatedTemp;
    private String selectedTemp;

    /**
     * List element identified by its type plus an optional extra; the enabled flag does not take
     * part in equality.
     */
    protected static class ApplianceItemElement {
        private ApplianceItemType mType;
        boolean mEnabled=true;
        private Object mExtra;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }



    public ApplianceItemType getType() {
            return mType;
        }

        ApplianceItemElement(ApplianceItemType type) {
            this(type,  null);
        }

        ApplianceItemElement(ApplianceItemType type, Object extra) {
            mType = type;
            mExtra = extra;

        }

        public Object getExtra() {
            return mExtra;
        }

        /**
         * Two elements are equal when their types are equal and their extras are both null or
         * equal. Anything that is not an ApplianceItemElement, including null, falls back to
         * identity and so compares unequal.
         */
        public boolean equals(Object object) {
            if (ApplianceItemElement.class.isInstance(object)) {
                ApplianceItemElement elt = (ApplianceItemElement) object;
                return (mType.equals(elt.mType) && (mExtra == null ? elt.mExtra == null : mExtra.equals(elt.mExtra)));
            }
            return super.equals(object);
        }
    }

    class ApplianceAdapter extends ArrayAdapter<ApplianceItemElement> {

        /**
         * Binds the air conditioner temperature/humidity row, reusing the recycled view when one
         * is passed. Click listeners are set again on every bind, so they always read the current
         * text views.
         */
        protected View  getTempHumadityInfoView(View view, ViewGroup parent, ApplianceItemElement item) {

            View infoView;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());


                infoView = inflater.inflate(R.layout.list_item_appliance_air_conditioner_temp_humadity, parent, false);
            } else {
                infoView = view;
            }

            final TextView mInfo_layout_temperature_temp_value_text_view = (TextView) infoView.findViewById(R.id.info_layout_temperature_temp_value_text_view);
            minfo_layout_temperature_based_appliance_layout_top=(LinearLayout) infoView.findViewById(R.id.info_layout_temperature_based_appliance_layout_top);
            TextView currentTempText = (TextView) infoView.findViewById(R.id.info_layout_temperature_current_temp_value_text_view);

            final TextView mInfo_layout_temperature_humadity_value_text_view = (TextView) infoView.findViewById(R.id.info_layout_temperature_humadity_value_text_view);
            TextView currentHumadityText = (TextView) infoView.findViewById(R.id.info_layout_temperature_current_humadity_value_text_view);
            TextView tempSymbolText = (TextView) infoView.findViewById(R.id.list_item_temperature_appliance_humadity_temp_symbol_textview);

            final ImageView icPlusTemp=(ImageView)infoView.findViewById(R.id.info_layout_images_temp_plus_imageview);
            final ImageView icPlusHum=(ImageView)infoView.findViewById(R.id.info_layout_images_humadity_plus_imageview);
            final  ImageView icMinusTemp=(ImageView)infoView.findViewById(R.id.info_layout_images_temp_minus_imageview);
            final  ImageView icMinusHum=(ImageView)infoView.findViewById(R.id.info_layout_images_humadity_minus_imageview);

            infoView.findViewById(R.id.info_layout_temperature_based_appliance_temp_container);
            infoView.findViewById(R.id.info_layout_temperature_based_appliance_humadity_container);

            // An offline or powered-off appliance gets all four buttons dimmed and disabled, and
            // no compatibility checks run.
            if (!getAppliance().isOnline() || !getAppliance().isPowerOn()) {

                infoView.setClickable(false);
                icPlusTemp.setAlpha(0.5f);
                icMinusTemp.setAlpha(0.5f);
                icPlusHum.setAlpha(0.5f);
                icMinusHum.setAlpha(0.5f);
                icPlusTemp.setEnabled(false);
                icMinusTemp.setEnabled(false);
                icPlusHum.setEnabled(false);
                icMinusHum.setEnabled(false);
            } else {
                // Starts dimmed. The compatibility checks below decide whether each pair is
                // brightened and enabled again.
                icPlusTemp.setAlpha(0.5f);
                icMinusTemp.setAlpha(0.5f);
                icPlusHum.setAlpha(0.5f);
                icMinusHum.setAlpha(0.5f);
                infoView.setClickable(true);

                boolean tempIncompatible = false;

                // An empty six-sense value means the appliance's selected mode is checked instead.
                if (!sixSenseModeValue.isEmpty()){
                    tempIncompatible = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getDateModelKey(),
                            sixSenseModeValue, getAppliance(), "Sys_OpSetTargetTemp", modeSettingList);
                }else{
                    tempIncompatible = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getDateModelKey(),
                            getAppliance().getSelectedMode(), getAppliance(), "Sys_OpSetTargetTemp", modeSettingList);
                }

                if (tempIncompatible){
                    icPlusTemp.setAlpha(0.5f);
                    icMinusTemp.setAlpha(0.5f);
                    icPlusTemp.setEnabled(false);
                    icMinusTemp.setEnabled(false);
                }else {
                    // The turbo submode is only consulted when the mode itself allows a target
                    // temperature. Its result sets the final enabled state of the temperature
                    // buttons unless eco disables them below.
                    String mSubMode = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpSetTurboMode");

                    if( WCloudUtils.checkIncompitableForSubmodes(getContext(),getAppliance().getSaid(),
                            getAppliance().getSelectedMode(), getAppliance(), "Sys_OpSetTargetTemp", mSubMode, modeSettingList)){
                        icPlusTemp.setAlpha(0.5f);
                        icMinusTemp.setAlpha(0.5f);
                        icPlusTemp.setEnabled(false);
                        icMinusTemp.setEnabled(false);
                    }
                    else{
                        icPlusTemp.setAlpha(1.0f);
                        icMinusTemp.setAlpha(1.0f);
                        icPlusTemp.setEnabled(true);
                        icMinusTemp.setEnabled(true);
                    }


                    /**
                     * Eco submode incompatibility
                     */

                    mSubMode = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetEcoModeEnabled");

                    // The eco check runs after the turbo check and can only disable, never
                    // re-enable. Eco counts as on only for the value "1".
                    if(null != mSubMode && mSubMode.equalsIgnoreCase("1")) {
                        if (WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(),
                                getAppliance().getSelectedMode(), getAppliance(), "Sys_OpSetTargetTemp", mSubMode, modeSettingList)) {
                            icPlusTemp.setAlpha(0.5f);
                            icMinusTemp.setAlpha(0.5f);
                            icPlusTemp.setEnabled(false);
                            icMinusTemp.setEnabled(false);
                        }
                    }
                }


                // Humidity compatibility depends only on the mode; no submode check applies to it.
                boolean HumIncompatible = false;
                if (!sixSenseModeValue.isEmpty()){
                    HumIncompatible= WCloudUtils.checkIncompitableForAttr(getContext(),getAppliance().getDateModelKey(),
                            sixSenseModeValue, getAppliance(),"Sys_OpSetTargetHumidity",modeSettingList);
                }
                else {
                    HumIncompatible = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getDateModelKey(),
                            getAppliance().getSelectedMode(), getAppliance(), "Sys_OpSetTargetHumidity", modeSettingList);
                }



                if (HumIncompatible){
                    icPlusHum.setAlpha(0.5f);
                    icMinusHum.setAlpha(0.5f);
                    icPlusHum.setEnabled(false);
                    icMinusHum.setEnabled(false);
                }else {
                    icPlusHum.setAlpha(1.0f);
                    icMinusHum.setAlpha(1.0f);
                    icPlusHum.setEnabled(true);
                    icMinusHum.setEnabled(true);
                }
            }

            if (getAppliance().hasValidTemperatureHumadity()) {
                mInfo_layout_temperature_humadity_value_text_view.setText(String.valueOf(getAppliance().getTemperatureCurrentHumadity()));
            } else {
                // With no valid humidity the symbol next to it is cleared, so the dashes show
                // alone.
                mInfo_layout_temperature_humadity_value_text_view.setText(getResources().getString(R.string.double_dash));
                tempSymbolText.setText("");
            }

            if (getAppliance().hasValidTemperatureAirConditioner()) {
                int temp = getAppliance().getSystemTemperatureCurrentAirConditioner();
                // selectedTemp changes only when a valid temperature is shown; otherwise it keeps
                // its previous value.
                selectedTemp= String.valueOf(temp);
                mInfo_layout_temperature_temp_value_text_view.setText(getResources().getString(R.string.degrees_format, temp));
            } else {
                mInfo_layout_temperature_temp_value_text_view.setText(""+ getResources().getString(R.string.double_dash));
            }

            if(getAppliance().hasValidTDisplayemperatureAirConditioner()){
                currentTempText.setText("Current Temp: "+ getAppliance().getSystemDisplayTemperatureCurrentAirConditioner()+getResources().getString(R.string.degrees_symbol)+ " C" );
            }
            if(getAppliance().hasValidDisplayTemperatureHumadity()){
                currentHumadityText.setText("Current Humidity: "+ getAppliance().getSystemDisplayTemperatureCurrentHumadity()+"%");
            }



            icPlusTemp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shown text comes from degrees_format, and the last character is dropped
                    // before parsing. For example, "24°" parses as 24. This relies on the format
                    // ending in exactly one character after the number.
                    updatedTemp= Integer.parseInt(mInfo_layout_temperature_temp_value_text_view.getText().toString().substring(0, mInfo_layout_temperature_temp_value_text_view.getText().toString().length() - 1) );
                    // The check uses the value before the step, so a one-degree step never passes
                    // maxTemp.
                    if(updatedTemp<maxTemp){
                        updatedTemp++;
                        selectedTemp= String.valueOf(updatedTemp);
                        mInfo_layout_temperature_temp_value_text_view.setText(getResources().getString(R.string.degrees_format,updatedTemp));
                         // The appliance takes the target in tenths of a degree, so 25 is sent as
                         // 250.
                         request=  getAppliance().setCommandRequest("Sys_OpSetTargetTemp",updatedTemp*10);
                        mMercuryStore.sendCommand(getAppliance().getSaid(),request, Appliance.ApplianceRequestTag.SET_TEMP );

                    }
                }
            });

            icMinusTemp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updatedTemp= Integer.parseInt(mInfo_layout_temperature_temp_value_text_view.getText().toString().substring(0, mInfo_layout_temperature_temp_value_text_view.getText().toString().length() - 1) );
                    if(updatedTemp>minTemp){
                        updatedTemp--;
                        selectedTemp= String.valueOf(updatedTemp);
                        mInfo_layout_temperature_temp_value_text_view.setText(getResources().getString(R.string.degrees_format,updatedTemp));
                        request=  getAppliance().setCommandRequest("Sys_OpSetTargetTemp",updatedTemp*10);
                        mMercuryStore.sendCommand(getAppliance().getSaid(),request, Appliance.ApplianceRequestTag.SET_TEMP );

                    }
                }
            });

            icPlusHum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Humidity text has no suffix, so it is parsed whole.
                    updatedTemp= Integer.parseInt(mInfo_layout_temperature_humadity_value_text_view.getText().toString());
                    if(updatedTemp<maxHumidity){
                        // Humidity moves in steps of 5 and is sent as a plain percentage with no
                        // scaling, so 45 becomes 50. The bound is checked before the step, so the
                        // sent value lands within one step of the bound.
                        updatedTemp= updatedTemp+5;
                        mInfo_layout_temperature_humadity_value_text_view.setText(""+updatedTemp);

                        request=  getAppliance().setCommandRequest("Sys_OpSetTargetHumidity",updatedTemp);
                        mMercuryStore.sendCommand(getAppliance().getSaid(),request, Appliance.ApplianceRequestTag.SET_HUMADITY );

                    }
                }
            });

            icMinusHum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updatedTemp= Integer.parseInt(mInfo_layout_temperature_humadity_value_text_view.getText().toString());
                    if(updatedTemp>minHumidity){
                        updatedTemp= updatedTemp-5;
                        mInfo_layout_temperature_humadity_value_text_view.setText(""+updatedTemp);

                        request=  getAppliance().setCommandRequest("Sys_OpSetTargetHumidity",updatedTemp);
                        mMercuryStore.sendCommand(getAppliance().getSaid(),request, Appliance.ApplianceRequestTag.SET_HUMADITY );

                    }
                }
            });

            return infoView;
        }


        /* Get the KITCHEN TIMER view from the cache, create it if necessary */
        private View getKitchenTimerRunningView(View view, ViewGroup parent, int i) {
            // One timer view is cached for the whole fragment and returned for every position; the
            // recycled view passed in is ignored.
            if (mKitchenTimerRunningView == null) {
                mKitchenTimerRunningView = new KitchenTimerRunningView(getContext());
            }

            // Keeps mKitchenTimeSeconds matching the appliance on every bind.
            mKitchenTimeSeconds = getAppliance().getKitchenTimeRemaining();
            mKitchenTimerRunningView.setKitchenTimerTextview(mKitchenTimeSeconds);

            // The info button is hidden, but its listener is still attached in case it is shown
            // again.
            mKitchenTimerRunningView.getInfoButton().setVisibility(View.GONE);
            mKitchenTimerRunningView.getInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(),
                            mApplianceId, getString(R.string.kitchen_timer), getString(R.string.kitchen_timer));
                    startActivity(intent);
                }
            });

            mKitchenTimerRunningView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = ApplianceOptionsActivity.newIntent(getActivity(),
                            mApplianceId, ApplianceOptionsActivity.ApplianceOptionsViewType.KITCHEN_TIMER);
                    startActivity(intent);
                }
            });

            // The list item is always marked enabled, so it keeps receiving clicks. Whether the
            // timer actually responds is decided by the view's own enabled state below.
            getItem(i).setEnabled(true);
            boolean isKitchenTimerEnabled = isKitchenTimerEnabled();
            mKitchenTimerRunningView.setEnabled(isKitchenTimerEnabled);
            // The disabled styling is applied only when the timer is disabled. Nothing here undoes
            // it when the timer becomes enabled again.
            if(!isKitchenTimerEnabled) {
                mKitchenTimerRunningView.configureDisabledView();
            }

            return mKitchenTimerRunningView;
        }

    }




}
