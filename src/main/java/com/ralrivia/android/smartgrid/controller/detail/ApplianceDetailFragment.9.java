package com.ralrivia.android.smartgrid.controller.detail;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceHistoryCount;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsCreationsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.TemperatureHumidityRange;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.request.body.HistoryRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.listitem.DelayStartListItemView;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.ApplianceAttributeData;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public abstract class ApplianceDetailFragment extends WhirlpoolFragment implements TemperatureAndTimeInfoView.DelayListener, TemperatureAndTimeInfoViewMicrowave.DelayListener,
        YummlylistItem.DetailsOptionSelected, SocketListener {

    private static final Integer HISTORY_COUNT_ZERO = 0;
    private ProgressDialog progressDialog;
    List<ApplianceItemElement> items;
    private DelayStartListItemView delayView;
    JsonObject modeSettingList;
    private String sixSenseModeValue;
    private String selectedTemp;
    int maxHumidity, maxTemp, minHumidity, minTemp;
    private boolean sAssignTaskClick;

    protected abstract Appliance getAppliance();

    protected abstract void setAppliance(Appliance appliance);

    protected static class ApplianceItemElement {
        private ApplianceItemType mType;
        private Object mExtra;
        boolean mEnabled = true;

        ApplianceItemElement(ApplianceItemType type, Object extra) {
            mType = type;
            mExtra = extra;
        }

        public boolean isEnabled() {
            return mEnabled;
        }

        public void setEnabled(boolean enabled) {
            this.mEnabled = enabled;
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
        public boolean equals(Object object) {
            if (ApplianceItemElement.class.isInstance(object)) {
                ApplianceItemElement element = (ApplianceItemElement) object;
                return mType.equals(element.mType) && (mExtra == null ? element.mExtra == null : mExtra.equals(element.mExtra));
            } else {
                return super.equals(object);
            }
        }
    }


    protected abstract List<ApplianceItemElement> getApplianceItemElements();

    protected abstract View getApplianceItemView(ApplianceItemElement item, View v, ViewGroup parent);

    protected int mApplianceId;
    TemperatureHumidityRange temperatureHumidityRange;

    @Override
    public void updateApplianceDeviceShadow(Appliance mAppliance, ApplianceAttributeData applianceAttributeData) {
        try {
            if (!mMercuryStore.getAppliances().contains(mAppliance))
                return;
            boolean shouldUpdate = true;
            final Map<String, String> entities = applianceAttributeData.getEntities();

            String applianceSaid = applianceAttributeData.getApplianceSaid();
            if (mAppliance.getSaid().equals(applianceSaid)) {
                Iterator it = entities.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    AttributeValues attribute = (AttributeValues) mAppliance.getDeviceShadow().getAttributes().get(pair.getKey());
                    attribute.setValue((String) pair.getValue());
                    // real-time power updates do not refresh the appliance list
                    if (pair.getKey().toString().equalsIgnoreCase("XCat_PowerStatusRealTimePower"))
                        shouldUpdate = false;
                }
            }
            if (shouldUpdate) {
                mMercuryStore.updateAppliance(mAppliance);
                EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
            }
        } catch (Exception e) {
            Timber.e(WhirlpoolFragment.class.getSimpleName(), e.getMessage());
        }

    }

    public void onEvent(LoadApplianceRulesetResultsCreationsSuccessMessage message) {
        EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
    }

    /**
     * Handles the results of the Yummly connection dialog and the Play Store dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            if (resultCode != AlertDialog.BUTTON_NEGATIVE) {
                if (appInstalledOrNot()) {
                    showProgressDialog(R.string.please_wait, true);
                    mYummlyMercuryStore.linkWhrWithYummlyAccount();
                } else {
                    String message = getString(R.string.visit_the_appstore_body);
                    WhirlpoolAlertDialogFragment appStoreDialog = new WhirlpoolAlertDialogFragment.Builder(this.getActivity())
                            .setTitle(R.string.visit_the_appstore_title)
                            .setMessage(message)
                            .setPositiveButtonTitle(R.string.ok_allow)
                            .setNegativeButtonTitle(R.string.dont_allow)
                            .build();

                    appStoreDialog.setTargetFragment(this, 222);
                    appStoreDialog.show(getFragmentManager(), "playstore");
                }
            }
        } else if (requestCode == 222) {
            if (resultCode != AlertDialog.BUTTON_NEGATIVE) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.yummly.android&hl=en")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.yummly.android")));
                }
            }
        }
    }

    private void yummlyRecipesButtonClicked() {

        if (!mAccountManager.getLocalYummlyCollaborationStatus()) {

            if (mAccountManager.getPrimaryMember() != null) {
                String message = getString(R.string.link_yummly_confirmation);
                WhirlpoolAlertDialogFragment appStoreDialog = new WhirlpoolAlertDialogFragment.Builder(this.getActivity())
                        .setTitle(R.string.connect_with_yummly_title)
                        .setMessage(message)
                        .setPositiveButtonTitle(R.string.ok_allow)
                        .setNegativeButtonTitle(R.string.dont_allow)
                        .build();

                appStoreDialog.setTargetFragment(this, 111);
                appStoreDialog.show(getFragmentManager(), "link_yummly");
            }

        } else {
            if (appInstalledOrNot()) {

                deeplinkToYummly();

            } else {
                String message = getString(R.string.visit_the_appstore_body);
                WhirlpoolAlertDialogFragment appStoreDialog = new WhirlpoolAlertDialogFragment.Builder(this.getActivity())
                        .setTitle(R.string.visit_the_appstore_title)
                        .setMessage(message)
                        .setPositiveButtonTitle(R.string.ok_allow)
                        .setNegativeButtonTitle(R.string.dont_allow)
                        .build();

                appStoreDialog.setTargetFragment(this, 222);
                appStoreDialog.show(getFragmentManager(), "playstore");
            }
        }
    }

    private void deeplinkToYummly() {
        try {
            Member primaryMember = mAccountManager.getPrimaryMember();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("https");
            builder.authority("www.yummly.com");
            builder.appendPath("servicelogin");
            builder.appendQueryParameter("service", "whr-wcloud");
            builder.appendQueryParameter("username", primaryMember.getmEmail().toLowerCase());
            builder.appendQueryParameter("token", getToken());
            intent.setData(Uri.parse("https://cp7hr.app.goo.gl/?link=" + Uri.encode(builder.build().toString()) + "&apn=com.yummly.android&amv=111&utm_source=whrapp"));
            getActivity().startActivity(intent);

        } catch (Exception e) {
            Timber.e(WhirlpoolFragment.class.getSimpleName(), e.getMessage());
        }


    }

    protected String getToken() {
        String accessToken = null;
        try {
            accessToken = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.REFRESH);
            if (accessToken == null) {
                accessToken = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.CLIENT);
            }
            if (accessToken == null) {
                Timber.e("No access token found.");
                return null;
            }
        } catch (Exception e) {
            Timber.e(WhirlpoolFragment.class.getSimpleName(), e.getMessage());
        }
        return accessToken;
    }

    class ApplianceAdapter extends ArrayAdapter<ApplianceItemElement> {

        public ApplianceAdapter() {
            super(getActivity(), 0, items);
        }

        @Override
        public int getItemViewType(int position) {
            ApplianceItemElement elem = items.get(position);
            return elem.getType().ordinal();
        }

        @Override
        public int getViewTypeCount() {
            return ApplianceItemType.values().length;
        }

    }

    private void updateDishwasherDelayStartTime(int hoursDelayTime) {

        Appliance appliance = getAppliance();
        if (appliance != null) {
            int minDelayTime = hoursDelayTime * 60;
            if (delayView != null) {
                delayView.setTime(minDelayTime);
            }
            ApplianceCommandRequest command = getAppliance().setCommandRequest("Cavity_TimeSetDelayTime", minDelayTime);
            mMercuryStore.sendCommand(getAppliance().getSaid(), command, Appliance.ApplianceRequestTag.SET_DELAY_START);

            // update the delay start value right now, so that the UI
            // is updated immediately instead of waiting for the appliance to reflect the change
            getAppliance().setDishwasherDelayStartSeconds(minDelayTime);
            mMercuryStore.updateAppliance(appliance);
        } else {
            return;
        }


    }


    /**
     * This method set enum value for temperature and humidity.
     */

    private void setEnumValueForTempHumadity() {
        if (sixSenseModeValue != null && !sixSenseModeValue.isEmpty()) {
            if (selectedTemp != null && !selectedTemp.isEmpty()) {
                temperatureHumidityRange = WCloudUtils.getTempAndHumidityRange(getContext(),
                        getAppliance().getDateModelKey(), sixSenseModeValue, selectedTemp, modeSettingList);
            } else {
                if (getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetTargetTemp") != null) {
                    temperatureHumidityRange = WCloudUtils.getTempAndHumidityRange(getContext(),
                            getAppliance().getDateModelKey(), sixSenseModeValue, getAppliance().getShadowValueFromDDM(getAppliance(),
                                    "Sys_OpSetTargetTemp"), modeSettingList);
                }
            }
        } else {
            if (selectedTemp != null && !selectedTemp.isEmpty()) {
                temperatureHumidityRange = WCloudUtils.getTempAndHumidityRange(getContext(),
                        getAppliance().getDateModelKey(), getAppliance().getSelectedMode(), selectedTemp, modeSettingList);
            } else {
                if (getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetTargetTemp") != null) {
                    temperatureHumidityRange = WCloudUtils.getTempAndHumidityRange(getContext(),
                            getAppliance().getDateModelKey(), getAppliance().getSelectedMode(), getAppliance().getShadowValueFromDDM(getAppliance(),
                                    "Sys_OpSetTargetTemp"), modeSettingList);
                }
            }
        }
        if (temperatureHumidityRange != null) {
            if (temperatureHumidityRange.getMinHumidityRange() != null && temperatureHumidityRange.getMaxHumidityRange() != null) {
                minHumidity = Integer.parseInt(temperatureHumidityRange.getMinHumidityRange());
                maxHumidity = Integer.parseInt(temperatureHumidityRange.getMaxHumidityRange());
            }
            if (temperatureHumidityRange.getMinRange() != null && temperatureHumidityRange.getMaxRange() != null) {
                minTemp = Integer.parseInt(temperatureHumidityRange.getMinRange()) / 10;
                maxTemp = Integer.parseInt(temperatureHumidityRange.getMaxRange()) / 10;
            }
        }
    }

    private void callHistoryAPI() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(getActivity(), getString(R.string.loading),
                    getString(R.string.please_wait), true);
            progressDialog.setCancelable(true);

        }
        if (getAppliance() != null && getAppliance().getDdmResponse() != null && getAppliance().getDdmResponse().getPersonality() != null &&
                getAppliance().getDdmResponse().getPersonality().getRuleSet() != null && getAppliance().getDdmResponse().getPersonality().getRuleSet().size() > 0 && getAppliance().getDdmResponse().getPersonality().getRuleSet().get(0) != null) {

            HistoryRequestBody historyRequestBody = getAppliance().getDdmResponse().getPersonality().getRuleSet().get(0).getmCycleHistory();
            if (historyRequestBody != null) {
                historyRequestBody.setmApplianceId(getAppliance().getSaid());
                historyRequestBody.setmMaxRows("25");
                mMercuryStore.loadApplianceHistoryRulesetResults("cycle_history", mApplianceId, getAppliance().getSaid(), historyRequestBody, null);
            }
            showProgressDialog(R.string.loading);
        }
    }

    public void onEvent(LoadApplianceHistoryCount message) {
        if (sAssignTaskClick) {
            dismissProgressDialog();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            int count = message.getmCount();
            if (count == HISTORY_COUNT_ZERO) {
                if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                    showAssignDetailDialog(false, true);
                }
            } else {
                if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                    showAssignDetailDialog(true, false);
                }
            }
            if (getAppliance().isJanusDryer(getAppliance().getDateModelKey())) {
                showAssignDetailDialog(false, false);
                return;
            }
            if (getAppliance().isJanusWasher(getAppliance().getDateModelKey())) {
                showAssignDetailDialog(true, false);
                return;
            }
        }
    }

    public void onEvent(LoadApplianceRulesetResultsFailureMessage message) {

        dismissProgressDialog();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
            showAssignDetailDialog(false, true);
        } else if (getAppliance().isJanusDryer(getAppliance().getDateModelKey())) {
            showAssignDetailDialog(false, false);
            return;
        } else if (getAppliance().isJanusWasher(getAppliance().getDateModelKey())) {
            showAssignDetailDialog(true, false);
            return;
        }
    }

    public boolean isCompleteState() {
        if (getAppliance().getMachineState() != null && !TextUtils.isEmpty(getAppliance().getMachineState()) && getAppliance().getMachineState().equals("MachineStateComplete"))
            return true;
        else {
            return false;
        }
    }

    @Override
    public void webSocketConnectionFailed() {

    }

    abstract String getSmartTipTitleResId();

    abstract String getSmartTipResId();

}
