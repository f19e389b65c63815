/*
 * Shows a dryer's air flow status. Janus and Janus Vmax dryers get a content-managed smart tip and
 * Janus-style status text; other dryers get a fixed tip and the standard status text.
 * getStatusButton builds a new button on every call, and both it and the tip read the appliance
 * that onCreate looked up once by the argument id.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
import android.view.View;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Dryer;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AirFlowAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.button.AirFlowStatusButton;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;

public class AirFlowStatusFragment extends ApplianceStatusFragment {

  private static final String ARG_APPLIANCE = "AirFlowStatusFragment.Appliance";
  private AirFlowAppliance mAirFlowAppliance;
  private Dryer mDryer;

  public AirFlowStatusFragment() {
  }

  @Override public boolean usesInjection() {
    return true;
  }

  public static AirFlowStatusFragment newInstance(Dryer appliance) {
    AirFlowStatusFragment fragment = new AirFlowStatusFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_APPLIANCE, appliance.getId());
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int applianceId = getArguments().getInt(ARG_APPLIANCE);
    // The same id is looked up twice, so the stored appliance must be a Dryer and must also
    // implement AirFlowAppliance.
    mDryer = (Dryer) mMercuryStore.getApplianceById(applianceId);
    mAirFlowAppliance = (AirFlowAppliance) mMercuryStore.getApplianceById(applianceId);
  }

  @Override
  protected void initView() {
    super.initView();
    mTipTextView.setVisibility(View.VISIBLE);
    if (mDryer.isJanusDryer(mDryer.getDateModelKey()) || mDryer.isJanusVmaxDryer(mDryer.getDateModelKey())) {
      // The smart tip is looked up with the key "DryCavity_CycleStatusAirFlowStatus.SmartTip" and
      // the dryer's model key.
      mTipTextView.setText(setAirFlowSmartTip("DryCavity_CycleStatusAirFlowStatus", mDryer));
    } else {
      mTipTextView.setText(R.string.air_flow_tip);
    }
    mjanusaffreshLayout.setVisibility(View.GONE);
    setDetailPagePadding();
  }

  @Override protected ApplianceStatusButton getStatusButton() {
    AirFlowStatusButton button =
      new AirFlowStatusButton(getActivity(), mDryer);
    if (mDryer.isJanusDryer(mDryer.getDateModelKey())
        || mDryer.isJanusVmaxDryer(mDryer.getDateModelKey())) {
      button.setAirFlowStatusJanus(mAirFlowAppliance.getAirflowStatus(),
        new Translator((Appliance)mAirFlowAppliance));
    } else {
      button.setAirFlowStatus(mAirFlowAppliance.getAirflowStatus(),
        new Translator((Appliance)mAirFlowAppliance));
    }
    return button;
  }

  /**
   * Fetches the tip for the dryer's model key under modulesKey plus ".SmartTip" and converts it to
   * display text. It then treats each char as an ISO-8859-1 byte and decodes those bytes as UTF-8.
   * If that conversion throws, it prints the stack trace and returns the display text unchanged.
   */
  public String setAirFlowSmartTip(String modulesKey, Dryer mDryer) {
    String mProfilecategoryTips =
      WCloudUtils.getCMSValueFromKey(getContext(), mDryer.getDateModelKey(),
        modulesKey + ".SmartTip", modulesKey);
    mProfilecategoryTips = WCloudUtils.getDisplayString(mProfilecategoryTips);
    // Re-decode text whose UTF-8 bytes were read as ISO-8859-1.
    try {
      mProfilecategoryTips = new String(mProfilecategoryTips.getBytes("ISO-8859-1"),"UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return mProfilecategoryTips;
  }
}
