/*
 * Shows a refrigerator's air filter status: the appliance id arrives in the arguments, and
 * onCreate looks it up in mMercuryStore both as an AirFilterAppliance and as a Refrigerator.
 * initView fills the header, tip, supply purchase row and reset control. Each event bus handler
 * below fetches the appliance from the store again, then refreshes the status button and the reset
 * control. A reset goes from a confirmation dialog to resetAirFilterStatus, which sends a tagged
 * command and shows a progress dialog that the success, failure and update handlers dismiss.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CommandSequenceAcksReceivedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AirFilterAppliance;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.AirFilterStatusButton;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

public class AirFilterStatusFragment extends ApplianceStatusFragment {

  /**
   * Only the appliance id is stored under this key; the appliance object itself is fetched from
   * the store in onCreate.
   */
  private static final String ARG_APPLIANCE = "AirFilterStatusFragment.Appliance";
  /**
   * Replaced by every event handler with a fresh store lookup, while mRefrigerator is assigned
   * only in onCreate.
   */
  private AirFilterAppliance mAirFilterAppliance;
  protected Refrigerator mRefrigerator;
  /**
   * Created at most once by setupSupplyView and never cleared, so later refreshes do not add a
   * second supply row.
   */
  private SupplyListItemView mSupplyListItemView;
  /**
   * Copied from the arguments so the success and failure handlers can refetch the appliance by
   * this field without reading an id from their messages.
   */
  int applianceId = 0;

  /**
   * Created lazily in getStatusButton; setupStatusResetView uses it, so it must exist before that
   * method runs.
   */
  private AirFilterStatusButton mStatusButton = null;

  public AirFilterStatusFragment() {
  }

  @Override public boolean usesInjection() {
    return true;
  }

  public static AirFilterStatusFragment newInstance(AirFilterAppliance appliance) {
    AirFilterStatusFragment fragment = new AirFilterStatusFragment();
    Bundle args = new Bundle();
    // The cast means the appliance passed in must also be an Appliance, so that its id can be
    // stored.
    args.putInt(ARG_APPLIANCE, ((Appliance) appliance).getId());
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Expects arguments set by newInstance; the default constructor alone leaves getArguments
    // without the id.
    applianceId = getArguments().getInt(ARG_APPLIANCE);
    // Both lookups use the same id, so the stored appliance must implement AirFilterAppliance and
    // also be a Refrigerator, or one of the casts fails.
    mAirFilterAppliance = (AirFilterAppliance) mMercuryStore.getApplianceById(applianceId);
    // Once supplies for this id are reported, the ApplianceSuppliesUpdatedMessage handler calls
    // setupSupplyView again.
    mMercuryStore.loadSupplies(((Appliance) mAirFilterAppliance).getId());
    mRefrigerator = (Refrigerator) mMercuryStore.getApplianceById(applianceId);
  }

  @Override
  protected void initView() {
    super.initView();
    mHeaderTitle.setText(R.string.air_filter);
    if (mRefrigerator.is3XRefrigerator()) {
      mTipTextView.setText(R.string.air_filter_tip_144);
    } else {
      mTipTextView.setText(R.string.air_filter_tip);
    }

    setupSupplyView();

    // setupStatusResetView uses mStatusButton without a null check in several branches, so
    // getStatusButton must have run before this point.
    setupStatusResetView();
  }

  @Override protected ApplianceStatusButton getStatusButton() {

    // Reuse the same button so later status changes update the view already shown.
    if(mStatusButton==null) {
      mStatusButton = new AirFilterStatusButton(getActivity(), null, mRefrigerator);
    }
    // Each call pushes the current filter status into the shared button, so the handlers below
    // call it only for this effect and ignore the returned value.
    mStatusButton.setAirFilterStatus(mAirFilterAppliance.getAirFilterStatus());
    return mStatusButton;
  }

  @SuppressWarnings("unused")  // event bus
  public void onEvent(ApplianceSuppliesUpdatedMessage message) {
    int applianceId = message.getApplianceId();
    // Supply updates for other appliances are ignored.
    if (applianceId == ((Appliance) mAirFilterAppliance).getId()) {
      // Need to explicitly pull the appliance out of the store again after getting the refresh, so
      // we don't keep the old appliance object.
      mAirFilterAppliance = (AirFilterAppliance) mMercuryStore.getApplianceById(applianceId);
      // The row is added only once, so after the first time this call only repeats setSuppliesNew
      // and the visibility setting.
      setupSupplyView();
    }
  }

  @SuppressWarnings("unused")  // event bus
  public void onEvent(ApplianceUpdatedMessage message) {
    int applianceId = message.getApplianceId();
    if (applianceId == ((Appliance) mAirFilterAppliance).getId()) {
      mAirFilterAppliance = (AirFilterAppliance) mMercuryStore.getApplianceById(applianceId);
      getStatusButton();
      setupStatusResetView();
      dismissProgressDialog();
    }
  }

  /**
   * The success and failure handlers do the same work: dismiss the progress dialog, then refetch
   * by the stored applianceId whatever appliance the message concerns.
   */
  @SuppressWarnings("unused")  // event bus
  public void onEvent(SendCommandSuccessMessage message) {
    dismissProgressDialog();
    mAirFilterAppliance = (AirFilterAppliance) mMercuryStore.getApplianceById(applianceId);
    getStatusButton();
    setupStatusResetView();
  }

  @SuppressWarnings("unused")  // event bus
  public void onEvent(SendCommandFailureMessage message) {
    dismissProgressDialog();
    mAirFilterAppliance = (AirFilterAppliance) mMercuryStore.getApplianceById(applianceId);
    getStatusButton();
    setupStatusResetView();
  }

  @Override
  @SuppressWarnings("unused")  // event bus
  public void onEvent(CommandSequenceAcksReceivedMessage message) {
    int applianceId = message.getApplianceId();
    if (applianceId == ((Appliance) mAirFilterAppliance).getId()) {
      // Only acknowledgements tagged SET_AIR_FILTER_STATUS, the tag that resetAirFilterStatus
      // sends, trigger a refresh.
      if (WhirlpoolFragment.hasCommandSequenceAckApplianceRequestTag(message,
        Appliance.ApplianceRequestTag.SET_AIR_FILTER_STATUS)) {
        mAirFilterAppliance = (AirFilterAppliance) mMercuryStore.getApplianceById(applianceId);
        getStatusButton();
        setupStatusResetView();
      }
    }
  }

  @SuppressWarnings("unused")  // event bus
  public void onEvent(AllAppliancesUpdatedMessage message) {
    // Looks up the appliance again by the current object's id, which is the same value as
    // applianceId.
    mAirFilterAppliance =
      (AirFilterAppliance) mMercuryStore.getApplianceById(((Appliance) mAirFilterAppliance).getId());
    getStatusButton();
    setupStatusResetView();
  }

  /**
   * setSuppliesNew and the visibility change run on every call. The row is built only when the
   * container exists and no row has been added yet. When the appliance has no air filter supply,
   * the method returns early and a later call can try again.
   */
  private void setupSupplyView() {
    mRelated_Product.setVisibility(View.VISIBLE);
    mRefrigerator.setSuppliesNew(getActivity());
    if (mSupplyContainer != null && mSupplyListItemView == null) {
      final SupplyItemLiteral airFilterSupply = mAirFilterAppliance.getAirFilterSupply();
      if (airFilterSupply == null) {
        return;
      }
      mSupplyListItemView = new SupplyListItemView(getActivity());
      mSupplyListItemView.setArrowVisiblity(View.INVISIBLE);
      mSupplyListItemView.setPurchaseBottonVisible();
      mSupplyListItemView.setSupply(airFilterSupply, new View.OnClickListener() {
        @Override public void onClick(View v) {
          onPurchaseButtonClick(airFilterSupply);
        }
      });
      mSupplyContainer.addView(mSupplyListItemView);
    }
  }

  private void resetAirFilterStatus() {
    // The value sent for Sys_OpSetAirFilter is the enum key that getEnumKeyFromDDM resolves for
    // AirFilterGood.
    ApplianceCommandRequest acr = mRefrigerator.setCommandRequest(
      "Sys_OpSetAirFilter", mRefrigerator.getEnumKeyFromDDM("Sys_OpSetAirFilter", "AirFilterGood"));
    mMercuryStore.sendCommand(mRefrigerator.getSaid(), acr,
      Appliance.ApplianceRequestTag.SET_AIR_FILTER_STATUS);
    // The progress dialog stays up until the success, failure or ApplianceUpdatedMessage handler
    // dismisses it.
    showProgressDialog(R.string.saving);
  }

  /**
   * Bound to the layout's reset button by the view injector; the reset command is sent only when
   * the user taps the positive dialog button.
   */
  @SuppressWarnings("unused")
  @OnClick(R.id.fragment_appliance_status_reset_button)
  public void onClickStatusReset(Button view) {
    new WHPMaterialDialogBuilder(getActivity()).title(R.string.filter_confirm_reset)
      .content(R.string.filter_confirm_reset_message)
      .negativeText(R.string.cancel)
      .positiveText(R.string.filter_reset_ok)
      .callback(new MaterialDialog.ButtonCallback() {
        @Override public void onPositive(MaterialDialog dialog) {
          super.onPositive(dialog);
          resetAirFilterStatus();
        }
      })
      .show();
  }

  /**
   * For models ending in "Z01", the reset control is hidden when the status is
   * AIR_FILTER_GOOD_BELLA_144 or the refrigerator is disabled, and shown otherwise. For all other
   * models it is hidden when the refrigerator is a Bella model, the status is GOOD, or the
   * refrigerator is disabled. For example, an enabled non-Z01 model whose status is GOOD hides it.
   */
  private void setupStatusResetView() {
    String stringTitle = getActivity().getResources().getString(R.string.filter_reset_text_title);
    String stringResetTrackerText = getActivity().getResources().getString(R.string.reset_tracker_text);
    if(mRefrigerator.getModelNumber().endsWith("Z01")){
      if(mAirFilterAppliance.getAirFilterStatus() == AirFilterAppliance.AirFilterStatus.AIR_FILTER_GOOD_BELLA_144 || ((Refrigerator) mAirFilterAppliance).isEnabled() == false){
        mStatusButton.setResetButton(false, stringTitle, stringResetTrackerText);
      }else if(mStatusButton!=null){
        mStatusButton.setResetButton(true, stringTitle, stringResetTrackerText);
        // This listener calls resetAirFilterStatus directly, with no confirmation dialog, unlike
        // the layout reset button.
        mStatusButton.resetOnclickListener((new View.OnClickListener() {
          @Override public void onClick(View v) {

            resetAirFilterStatus();

          }
        }));
      }
    }else if(mRefrigerator.isBellaRefrigerator() ||
            mAirFilterAppliance.getAirFilterStatus() == AirFilterAppliance.AirFilterStatus.GOOD || ((Refrigerator) mAirFilterAppliance).isEnabled() == false) {
      mStatusButton.setResetButton(false, stringTitle, stringResetTrackerText);
    } else if(mStatusButton!=null){
      mStatusButton.setResetButton(true, stringTitle, stringResetTrackerText);
      mStatusButton.resetOnclickListener((new View.OnClickListener() {
        @Override public void onClick(View v) {

          resetAirFilterStatus();

        }
      }));
    }
  }

  @Override public boolean registerForEvents() {
    return true;
  }


}
