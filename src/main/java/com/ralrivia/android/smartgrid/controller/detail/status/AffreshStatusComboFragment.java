/*
 * Shows and resets the clean-reminder status of one appliance, which is either a Dishwasher or a
 * Combo. newInstance stores only the appliance id, and onCreate reloads the appliance from
 * mMercuryStore into mAffreshAppliance, the state every other method reads. initView picks the
 * layout by appliance type: the reset counter, the CMS-driven description and the supply item each
 * depend on the type or the model key. reset sends a command and shows a progress dialog, and the
 * onEvent handlers close that dialog and update the local status. The null checks on
 * mAffreshStatusResetView and mSupplyListItemView keep each of those views from being built twice.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.controller.cycles.UtilitySelectionActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ResetAffreshStatusFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Combo;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AffreshAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.AffreshStatusResetView;
import com.ralrivia.android.smartgrid.view.ApplianceStatusButtonsContainer;
import com.ralrivia.android.smartgrid.view.button.AffreshStatusComboButton;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An implementation of ApplianceStatusFragment for an appliance.
 */
public class AffreshStatusComboFragment  extends ApplianceStatusFragment {

    /**
     * Argument key for the appliance id; the appliance object itself is never put in the bundle.
     */
    private static final String EXTRA_APPLIANCE = "AffreshStatusFragment.Appliance";
    private int mApplianceId;
    private AffreshAppliance mAffreshAppliance;
    private AffreshStatusResetView mAffreshStatusResetView;
    private SupplyListItemView mSupplyListItemView;
    /**
     * Set only when the appliance is a Combo, otherwise null; it is passed to the status button
     * even when null.
     */
    private Combo mRadiant;
    /**
     * Charset names used to re-decode the CMS description in initView.
     */
    public static final String ISO_8859_1 = "ISO-8859-1";
    public static final String UTF_8="UTF-8";

    /**
     * The argument must be an Appliance as well as an AffreshAppliance, or the cast throws
     * ClassCastException.
     */
    public static AffreshStatusComboFragment newInstance(AffreshAppliance appliance) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_APPLIANCE, ((Appliance) appliance).getId());
        AffreshStatusComboFragment fragment = new AffreshStatusComboFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        mApplianceId = getArguments().getInt(EXTRA_APPLIANCE);
        mAffreshAppliance = (AffreshAppliance) mMercuryStore.getApplianceById(mApplianceId);
        if (mAffreshAppliance instanceof Combo) {
            mRadiant = (Combo) mAffreshAppliance;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setupActionBarEditMode(0, 0, null, null,
                getString(R.string.clean_washer_status));
        // Dishwasher path: it always gets the tip and the reset counter, but the supply view only
        // when the truncated model number starts with WDT99.
        if (mAffreshAppliance instanceof Dishwasher) {
            mTipTextView.setText(getString(R.string.dishwasher_affresh_tip));
            setupResetCounterView();
            Appliance appliance = mMercuryStore.getApplianceById(mApplianceId);
            if (appliance.getTruncatedModelNumber().startsWith("WDT99")) {
                setupSupplyView();
            }
        } else if (mAffreshAppliance instanceof Combo) {
			Appliance appliance = mMercuryStore.getApplianceById(mApplianceId);
			// Only these two model keys get the Combo layout; any other Combo keeps the base view
			// with just the action bar title.
			if(appliance.getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO")||appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")) {
				String key = "WashCavity_CycleStatusCleanReminder";
				mTipTextView.setVisibility(View.GONE);
				mjanusaffreshLayout.setVisibility(View.VISIBLE);
				mHeaderTitle.setVisibility(View.GONE);
				// The key itself is the fallback, so the key text is what appears when the CMS has
				// no description.
				String desc= WCloudUtils.getCMSValueFromKey(getActivity(), mApplianceManager.getCurrentApplianceId(), key+".Description","WashCavity_CycleStatusCleanReminder");
				// Re-decode the CMS text as UTF-8
				try
				{
					// Repairs UTF-8 text that was read as Latin-1: "Ã©" becomes its two bytes 0xC3
					// 0xA9 again, and those decode as "é".
					desc=new String(desc.getBytes(ISO_8859_1),UTF_8);
				}
				catch (UnsupportedEncodingException e)
				{
					String s=e.getMessage();
				}
				affreshstatusDesc.setText(desc);
				mRelated_Product.setVisibility(View.VISIBLE);
				mCleanWasherView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Opens the cycle utility screen for this appliance id.
						Intent intent = UtilitySelectionActivity.newIntent(getActivity(), mApplianceId, true);
						startActivity(intent);
					}
				});
				setupSupplyView();
			}
        }
    }
    /**
     * Looks up a literal in the appliance's CMS file.
     *
     * @param key the literal key
     * @param value the value returned when the key is not found
     * @return the CMS literal, or the given value
     */
    public String getCMSFeature(Appliance appliance, String key, String value) {
        // Reads the CMS file again on every call; when it yields null, the caller's default comes
        // back unchanged.
        CMSModel cmsModel = WCloudUtils.readCMSFile(getActivity(), appliance.getDateModelKey());
        Map<String, String> cmsAllFiltersMap = new HashMap<String, String>();
        if (cmsModel != null) {
            Gson gson = new Gson();
            Type typeToken = new TypeToken<HashMap<String, String>>() {
            }.getType();
            cmsAllFiltersMap = cmsModel.getdDMLiterals();
            if (cmsAllFiltersMap.containsKey(key)) {
                value = cmsAllFiltersMap.get(key);
            }
        }
        return value;
    }

    @Override
    protected ApplianceStatusButton getStatusButton() {
        ApplianceStatusButton statusButton;
        statusButton = new AffreshStatusComboButton(getActivity());
        String key="WashCavity_CycleStatusCleanReminder.Label";
        // When the CMS has no label, the localized resource string is kept.
        String labelValue=getCMSFeature((Appliance) mAffreshAppliance,key,null);
        String translatedLabelValue=getString(R.string.affresh_status);
        // The CMS label, re-decoded as UTF-8, replaces the string resource. If the literal is
        // absent, the localized resource string stays.
        if (labelValue != null) {
            translatedLabelValue=WCloudUtils.getDisplayString(labelValue);
        }
        statusButton.setTitleText(translatedLabelValue);
        ((AffreshStatusComboButton) statusButton).setAffreshStatus(mAffreshAppliance.getAffreshStatusCombo(),mRadiant);
        return statusButton;
    }

    public void onEvent(ApplianceSuppliesUpdatedMessage message) {
        int applianceId = message.getApplianceId();
        // Messages about other appliances are ignored.
        if (applianceId == mApplianceId) {
            mAffreshAppliance = (AffreshAppliance) mMercuryStore.getApplianceById(applianceId);
            Appliance appliance = mMercuryStore.getApplianceById(applianceId);
            // Only WDT99 dishwashers react here. Once mSupplyListItemView exists, setupSupplyView
            // refreshes only mSuppliesList and does not rebuild the shown item.
            if (appliance.getCategory().equals("DISHWASHER") && appliance.getTruncatedModelNumber().startsWith("WDT99")) {
                setupSupplyView();
            }
        }
    }

/**
 * This marks the local status GOOD once this appliance's reset command succeeds. Only a Dishwasher
 * rebuilds its view here from that value.
 */
public void onEvent(SendCommandSuccessMessage message) {
	// Skips success messages for other commands, and those for other appliances, matched by SAID.
	if (message.getTag() != Appliance.ApplianceRequestTag.SET_AFFRESH_NEEDED
			|| !((Appliance) mAffreshAppliance).getSaid().equals(message.getSaid()))
		return;
	dismissProgressDialog();
	Toast.makeText(getActivity(), getString(R.string.reset_affresh_success_text), Toast.LENGTH_SHORT).show();
	// Updates only the local model; a Combo's screen is not rebuilt from this value.
	mAffreshAppliance.setAffreshStatus(AffreshAppliance.AffreshStatus.GOOD);

    if (mAffreshAppliance instanceof Dishwasher) {
            refreshView();
        }


        }
/**
 * Builds a fresh status button from the current model and puts it in place of child 0 of
 * mMainLayout; the reset view is created here only if no earlier call created it.
 */
public void refreshView()
{
	ApplianceStatusButton button = getStatusButton();
	if (button != null)
	{
		button.setStatusContainerInfoLayout();
		button.hideInfoButton();
		mHeaderTitle.setText(button.getTitleText());
		ApplianceStatusButtonsContainer buttonsContainer = new ApplianceStatusButtonsContainer(getActivity());
		buttonsContainer.setStatusButton(button);
		// Index 0 holds the status container from an earlier call; on an empty layout the
		// container is just inserted.
		if (mMainLayout != null && mMainLayout.getChildCount() > 0)
		{
			mMainLayout.removeViewAt(0);
		}
		mMainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		mMainLayout.addView(buttonsContainer, 0);
	}
	if (mAffreshStatusResetView == null)
	{
		mAffreshStatusResetView = new AffreshStatusResetView(getActivity());
		mFilterResetContainer.addView(mAffreshStatusResetView);
		mAffreshStatusResetView.setButtonAction(view -> reset());
	}
	// The reset button is enabled only while a reset is needed, and its view is dimmed to half
	// opacity when it is not.
	mAffreshStatusResetView.setButtonEnabled(mAffreshAppliance.isAffreshNeededCombo());
	if(!mAffreshAppliance.isAffreshNeededCombo()) {

		mAffreshStatusResetView.setAlpha(0.5f);
	}
}
    public void onEvent(ResetAffreshStatusFailureMessage message) {
        // The dialog is dismissed before the id check, so a failure for any appliance closes it.
        dismissProgressDialog();
        if (message.getApplianceId() == mApplianceId) {
            // The toast appears only when handleConnectivityOrAuthenticationFailure returns false.
            if (!handleConnectivityOrAuthenticationFailure(message)) {
                Toast.makeText(getActivity(), getString(R.string.reset_affresh_failure_text),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Parses the supply JSON from the CMS mobile literals into a LinkedHashMap, which keeps the
     * CMS order, then shows the last remaining entry as one purchasable item.
     */
    private void setupSupplyView() {
        Appliance appliance = mMercuryStore.getApplianceById(mApplianceId);
        CMSModel cmsModel = WCloudUtils.readCMSFile(getActivity(), appliance.getDateModelKey());
        Map<String, SupplyItemLiteral> cmsAllFiltersMap = new LinkedHashMap<String, SupplyItemLiteral>();

        if (cmsModel != null) {
            Gson gson = new Gson();
            Type typeToken = new TypeToken<LinkedHashMap<String, SupplyItemLiteral>>() {
            }.getType();
            cmsAllFiltersMap = gson.fromJson(cmsModel.getMobileLiterals().getSupplyItem(), typeToken);
            if (cmsAllFiltersMap != null) {
                // These four warranty and service entries are dropped so they are not shown as
                // supplies.
                if (cmsAllFiltersMap.containsKey("ExtendedWarranty")) {
                    cmsAllFiltersMap.remove("ExtendedWarranty");
                }
                if (cmsAllFiltersMap.containsKey("ScheduleService")) {
                    cmsAllFiltersMap.remove("ScheduleService");
                }
                if (cmsAllFiltersMap.containsKey("Warranty")) {
                    cmsAllFiltersMap.remove("Warranty");
                }
                if (cmsAllFiltersMap.containsKey("ExtendedServicePlan")) {
                    cmsAllFiltersMap.remove("ExtendedServicePlan");
                }
                // Replaced only when parsing yields a map; otherwise the earlier mSuppliesList
                // stays.
                mSuppliesList = new ArrayList<SupplyItemLiteral>(cmsAllFiltersMap.values());
            }

        }

        // The item view is built at most once, and only when the container exists.
        if (mSupplyContainer == null || mSupplyListItemView != null) {
            return;
        }

        // Use the last supply item in the list
        SupplyItemLiteral supply = null;
        if (mSuppliesList != null) {
            // Entries A, B, Warranty become A, B after removal, so B is chosen.
            for (SupplyItemLiteral s : mSuppliesList) {
                supply = s;
            }
        }
        // With no supplies left, the container is left untouched.
        if (supply == null) {
            return;
        }

        // A separate final copy is needed because the lambda cannot capture supply, which the loop
        // reassigns.
        final SupplyItemLiteral purchaseButtonItem = supply;
        mSupplyListItemView = new SupplyListItemView(getActivity());
        mSupplyListItemView.setSupply(supply, view -> onPurchaseButtonClick(purchaseButtonItem), appliance);
        // Clears the container so the supply item is its first child.
        mSupplyContainer.removeAllViews();
        mSupplyListItemView.setPurchaseBottonVisible();
        mSupplyListItemView.setArrowVisiblity(View.GONE);
        mSupplyContainer.addView(mSupplyListItemView);
        // The FAQ link is added for every model except the two Combo keys used in initView.
        if(!appliance.getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO")&&!appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL"))
		{
			TextView faqTextView = new TextView(getActivity());
			faqTextView.setText(R.string.faq_videos);
			faqTextView.setPaintFlags(faqTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			faqTextView.setGravity(Gravity.CENTER_HORIZONTAL);
			mSupplyContainer.addView(faqTextView);
		}
    }

    /**
     * Builds the reset view once; refreshView builds it instead when it runs first, and both leave
     * it in the same enabled and dimmed state.
     */
    private void setupResetCounterView() {
        if (mFilterResetContainer == null || mAffreshStatusResetView != null) {
            return;
        }
        mAffreshStatusResetView = new AffreshStatusResetView(getActivity());
        mFilterResetContainer.addView(mAffreshStatusResetView);
        mAffreshStatusResetView.setButtonEnabled(mAffreshAppliance.isAffreshNeededCombo());
		if(!mAffreshAppliance.isAffreshNeededCombo())
		{
			mAffreshStatusResetView.setAlpha(0.5f);
		}
        mAffreshStatusResetView.setButtonAction(view -> reset());
    }

    private void reset() {
        Appliance appliance = mMercuryStore.getApplianceById(mApplianceId);
        // Sets AffreshNeeded to 0; the command tag lets the success handler match the reply to
        // this request.
        ApplianceCommandRequest request = appliance.setCommandRequest("AffreshNeeded", 0);
        mMercuryStore.sendCommand(appliance.getSaid(), request, Appliance.ApplianceRequestTag.SET_AFFRESH_NEEDED);
        // The dialog stays open until one of the onEvent handlers dismisses it.
        showProgressDialog(R.string.resetting);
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
