/*
 * Shows a food composter's filter status. onCreate loads the composter by the id passed through
 * newInstance and sets ComposterDetailFragment's static back-navigation flag. getStatusButton
 * builds or reuses one status button, takes its title and status text from CMS values keyed by the
 * DDM filter value, and picks a tip text for the filter status. setupSupplyView adds one
 * purchasable filter row, and the onEvent handlers re-fetch mComposterAppliance from the store
 * when messages for this appliance arrive. The reset button asks for confirmation, then tells the
 * store to mark the filter good and shows a saving dialog that the next ApplianceUpdatedMessage
 * for this appliance dismisses.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.ComposterDetailFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CommandSequenceAcksReceivedMessage;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Composter;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterAlertFilterStatusAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterLidAlertAppliances;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.ComposterAlertFilterStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

public class ComposterFilterAlertStatusFragment extends ApplianceStatusFragment {
    private final static String ARG_APPLIANCE = "ComposterLidAlertStatusFragment.Appliance";
    private Composter mComposterAppliance;
    private SupplyListItemView mSupplyListItemView;
    /**
     * Created lazily and then reused, so repeated getStatusButton calls update the same button.
     */
    private ComposterAlertFilterStatusButton mStatusButton = null;

    public static ComposterFilterAlertStatusFragment newInstance(final Appliance appliance) {
        final ComposterFilterAlertStatusFragment f = new ComposterFilterAlertStatusFragment();
        final Bundle args = new Bundle();
        // The cast means passing any other appliance type throws here, before the fragment is
        // built.
        args.putInt(ARG_APPLIANCE, ((Composter)appliance).getId());
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int applianceId = getArguments().getInt(ARG_APPLIANCE);

        mComposterAppliance = (Composter) mMercuryStore.getApplianceById(applianceId);
        // Static flag read by ComposterDetailFragment; it is set as soon as this screen is
        // created.
        ComposterDetailFragment.backFromSubDetailsScreen = true;
    }

    @Override
    protected void initView() {
        super.initView();
        mHeaderTitle.setVisibility(View.VISIBLE);
        mHeaderTitle.setText(R.string.txt_composter_filter_status_header);
        setDetailPagePadding();
        setupSupplyView();
    }

    @Override
    protected ApplianceStatusButton getStatusButton() {
        if(mStatusButton == null)
            mStatusButton = new ComposterAlertFilterStatusButton(getActivity());

        mStatusButton.setFilterStatus(mComposterAppliance.getFilterStatus());

        // Stays empty when there is no date model key, and an empty value selects the
        // string-resource title.
        String shadowLabelKey = "";
        if(mComposterAppliance.getDateModelKey() != null)
        {
            shadowLabelKey = "Sys_AlertStatusFilterStatus.Label";
            shadowLabelKey = WCloudUtils.getCMSValueFromKey(getContext(), mComposterAppliance.getDateModelKey(), shadowLabelKey, "Sys_AlertStatusFilterStatus");
        }

        String title = shadowLabelKey.isEmpty() ? getString(R.string.filter_status) : shadowLabelKey;
        mStatusButton.setTitleText(title);

        // The raw DDM value selects the CMS enum label. For a raw value X the key is
        // Sys_AlertStatusFilterStatus.EnumValues.X.Label, and X itself is the fallback.
        String shadoweKey = mComposterAppliance.getShadowValueFromDDM(mComposterAppliance, "Sys_AlertStatusFilterStatus");
        String shadowVal = "";

        if(mComposterAppliance.getDateModelKey() != null)
            shadowVal = WCloudUtils.getCMSValueFromKey(getContext(), mComposterAppliance.getDateModelKey(), "Sys_AlertStatusFilterStatus.EnumValues." + shadoweKey + ".Label", shadoweKey);
        // An empty label, as when there is no date model key, shows Good; otherwise the label is
        // shown and also stored on the composter.
        if(shadowVal.isEmpty())
            mStatusButton.setStatusText("Good");
        else {
            mComposterAppliance.setFilterStatusValue(shadowVal);
            mStatusButton.setStatusText(shadowVal);
        }

        mStatusButton.setWhiteBackground(true);

        // Each filter status gets its own HTML tip. FILTERREPLACE adds a red, bold line, and any
        // status not listed gets the plain text.
        if(mComposterAppliance.getFilterStatus().equals(ComposterAlertFilterStatusAppliance.ComposterAlertFilterStatus.GOOD))
        {
            mTipTextView.setVisibility(View.VISIBLE);
            mTipTextView.setText(Html.fromHtml("<p>Get the most from your Zera&#8482; food recycler with required air filters that help to " +
                "minimize kitchen waste without odors. Disposable to easy cleanup.</p>"));
        }
        else if(mComposterAppliance.getFilterStatus().equals(ComposterAlertFilterStatusAppliance.ComposterAlertFilterStatus.FILTERORDER))
        {
            mTipTextView.setText(Html.fromHtml("<p>Get the most from your Zera&#8482; food recycler with required air filters that help to " +
                "minimize kitchen waste without odors. Disposable to easy cleanup. We suggest your order one soon.</p>"));
            mTipTextView.setVisibility(View.VISIBLE);
        }
        else if(mComposterAppliance.getFilterStatus().equals(ComposterAlertFilterStatusAppliance.ComposterAlertFilterStatus.FILTERREPLACE))
        {
            mTipTextView.setText(Html.fromHtml("<p>Get the most from your Zera&#8482; food recycler with required air filters that help to " +
                "minimize kitchen waste without odors. Disposable to easy cleanup.<br><br>Your filter has <font color=#b40000><b>is ready to be " +
                "replaced</b></font> for all systems to run optimaly. We suggest your order one soon for a healthy device.</p>"));
            mTipTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            mTipTextView.setText(Html.fromHtml("<p>Get the most from your Zera\u2122 food recycler with required air filters that help to minimize kitchen waste without odors." +
                " Disposable to easy cleanup.</p>"));
            mTipTextView.setVisibility(View.VISIBLE);
        }
        return mStatusButton;
    }

    /**
     * Supply updates re-fetch the composter and call setupSupplyView, which adds a row only if
     * none exists yet.
     */
    public void onEvent(ApplianceSuppliesUpdatedMessage message) {
        int applianceId = message.getApplianceId();
        if (applianceId == mComposterAppliance.getId()) {
            mComposterAppliance = (Composter) mMercuryStore.getApplianceById(applianceId);
            setupSupplyView();
        }
    }

    /**
     * Any update for this appliance ends the saving dialog opened by resetWaterFilterStatus.
     */
    public void onEvent(ApplianceUpdatedMessage message) {
        int applianceId = message.getApplianceId();
        if (applianceId == mComposterAppliance.getId()) {
            mComposterAppliance = (Composter) mMercuryStore.getApplianceById(applianceId);
            dismissProgressDialog();
        }
    }

    @Override
    public void onEvent(CommandSequenceAcksReceivedMessage message) {
        int applianceId = message.getApplianceId();
        if (applianceId == mComposterAppliance.getId()) {
            // Only acks tagged SET_WATER_FILTER_STATUS refresh the reference; other acks for this
            // appliance are ignored.
            if (WhirlpoolFragment.hasCommandSequenceAckApplianceRequestTag(message, Appliance.ApplianceRequestTag.SET_WATER_FILTER_STATUS)) {
                mComposterAppliance = (Composter) mMercuryStore.getApplianceById(applianceId);
            }
        }
    }

    /**
     * Looks the composter up again by its current id, so the field points at the store's current
     * object after a full refresh.
     */
    public void onEvent(AllAppliancesUpdatedMessage message) {
        mComposterAppliance = (Composter) mMercuryStore.getApplianceById(mComposterAppliance.getId());
    }

    private void setupSupplyView() {
        // Supplies are reloaded before the early return, so the composter's supply data is
        // refreshed even when the row already exists.
        mComposterAppliance.setSuppliesNew(getActivity());
        if (mSupplyContainer == null || mSupplyListItemView != null)
            return;
        // A composter with no filter supply leaves the container untouched and the related-product
        // text unchanged.
        SupplyItemLiteral ds = mComposterAppliance.getFilterSupply();
        final SupplyItemLiteral supplyLite = ds;
        if(supplyLite == null){
            return;
        }

        setTextProductRelated(true);
        mSupplyListItemView = new SupplyListItemView(getActivity());
        mSupplyListItemView.setSupply(supplyLite, view -> onPurchaseButtonClick(supplyLite));
        mSupplyListItemView.setPurchaseBottonVisible();
        mSupplyListItemView.setArrowVisiblity(View.GONE);
        // The same display string of the supply name is handed to the row as the title for its
        // detail screen.
        String supplyName=WCloudUtils.getDisplayString(supplyLite.getName());
        mSupplyListItemView.setDetailFragmentTitle(supplyName);

        mSupplyContainer.addView(mSupplyListItemView);
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    /**
     * Enabled only when the lid status is not CLOSE and the composter is online, though the button
     * is hidden in every case.
     */
    private void setupStatusResetButton() {
        if(mStatusResetButton == null)
            return;

        boolean isEnabled = (mComposterAppliance.getLidOpenAlertStatus() != ComposterLidAlertAppliances.ComposterLidAlertStatus.CLOSE) && mComposterAppliance.isOnline();
        mStatusResetButton.setEnabled(isEnabled);
        mStatusResetButton.setVisibility(View.GONE);
    }

    /**
     * The progress dialog stays up until an ApplianceUpdatedMessage for this composter arrives.
     */
    private void resetWaterFilterStatus(){
        mMercuryStore.setWaterFilterStatusGood(mComposterAppliance.getId());
        showProgressDialog(R.string.saving);
    }

    /**
     * Nothing is sent until the positive button is pressed; cancel only closes the dialog.
     */
    @OnClick(R.id.fragment_appliance_status_reset_button)
    public void onClickStatusReset(Button view) {
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.filter_confirm_reset)
                .content(R.string.filter_confirm_reset_message)
                .negativeText(R.string.cancel)
                .positiveText(R.string.filter_reset_ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        resetWaterFilterStatus();
                    }
                }).show();
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }
}
