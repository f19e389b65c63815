/*
 * Shows a microwave hood fan's speed. setHoodFanStatus stores the status, picks a label and a
 * color resource for it, and paints the indicator with that color. The getter returns the stored
 * value.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveHoodFanAppliance;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

/**
 * Class of MicrowaveHoodFanStatusButton
 */
public class MicrowaveHoodFanStatusButton extends ApplianceStatusButton {

  /**
   * Hood Fan.
   */
  private MicrowaveHoodFanAppliance.HoodFanStatus mDetergentStatus;

  /**
   * {@inheritDoc}
   */
  public MicrowaveHoodFanStatusButton(Context context) {
    this(context, null);
  }

  /**
   * {@inheritDoc}
   */
  public MicrowaveHoodFanStatusButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    mTitleText.setText(R.string.hood_fan_status);
  }

  /**
   * Returns the last status passed to setHoodFanStatus, or null before the first call.
   */
  public MicrowaveHoodFanAppliance.HoodFanStatus getMicrowave_HoodFan_StatusButton() {
    return mDetergentStatus;
  }

  /**
   * Method setHoodFanStatus.
   * @param status HoodFanStatus
   */
  public void setHoodFanStatus(MicrowaveHoodFanAppliance.HoodFanStatus status) {
    mDetergentStatus = status;

    // The status must not be null, because switching on a null enum throws NullPointerException,
    // and the field is already overwritten by then. MEDIUMHIGH and MEDIUM share the medium label
    // and differ only in color: yellow versus light yellow. LOW uses the slow string.
    switch (mDetergentStatus) {
      case HIGH:
        mStatusText.setText(R.string.high);
        mStatusColorResourceId = R.color.status_green;
        break;
      case MEDIUMHIGH:
        mStatusText.setText(R.string.medium);
        mStatusColorResourceId = R.color.status_yellow;
        break;
      case MEDIUM:
        mStatusText.setText(R.string.medium);
        mStatusColorResourceId = R.color.status_light_yellow;
        break;
      case LOW:
        mStatusText.setText(R.string.slow);
        mStatusColorResourceId = R.color.status_red;
        break;
      case OFF:
        mStatusText.setText(R.string.off);
        mStatusColorResourceId = R.color.status_gray;
        break;
      // Unlisted values log and return, so the status text and the indicator color keep their
      // previous state.
      default:
        Timber.e("unknown button state : " + status.toString());
        return;
    }

    mColorIndicator.setBackgroundResource(mStatusColorResourceId);
  }

}
