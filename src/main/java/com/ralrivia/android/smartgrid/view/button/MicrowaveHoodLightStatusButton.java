/*
 * Shows a microwave hood light's level. setHoodLightStatus stores the status, chooses a label and
 * a color resource (high green, low red, off gray) and applies the color to the indicator.
 * getHoodLightStatus hands back the stored value.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveHoodLightAppliance;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

/**
 * Class of MicrowaveHoodLightStatusButton
 */
public class MicrowaveHoodLightStatusButton extends ApplianceStatusButton {

  /**
   * Hood Light Status.
   */
  private MicrowaveHoodLightAppliance.HoodLightStatus mDetergentStatus;

  /**
   * {@inheritDoc}
   */
  public MicrowaveHoodLightStatusButton(Context context) {
    this(context, null);
  }

  /**
   * {@inheritDoc}
   */
  public MicrowaveHoodLightStatusButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    mTitleText.setText(R.string.hood_light_status);
  }

  /**
   * Null until setHoodLightStatus is first called.
   */
  public MicrowaveHoodLightAppliance.HoodLightStatus getHoodLightStatus() {
    return mDetergentStatus;
  }

  /**
   * Method setHoodLightStatus.
   * @param status HoodLightStatus
   */
  public void setHoodLightStatus(MicrowaveHoodLightAppliance.HoodLightStatus status) {
    mDetergentStatus = status;

    // A null status throws NullPointerException here, before any view changes, though the field
    // already holds the null.
    switch (mDetergentStatus) {
      case HIGH:
        mStatusText.setText(R.string.high);
        // Green
        mStatusColorResourceId = R.color.status_green;
        break;
      case LOW:
        mStatusText.setText(R.string.low);
        // Red
        mStatusColorResourceId = R.color.status_red;
        break;
      case OFF:
        mStatusText.setText(R.string.off);
        // Gray
        mStatusColorResourceId = R.color.status_gray;
        break;
      // An unlisted value logs and returns, so the text and the indicator keep their previous
      // state.
      default:
        Timber.e("unknown button state : " + status.toString());
        return;
    }

    mColorIndicator.setBackgroundResource(mStatusColorResourceId);
  }

}
