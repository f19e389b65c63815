/*
 * A status button for an oven meat probe. It inflates its own layout, binds a temperature label,
 * and turns a probe status into status text, an indicator color and, when off, an empty
 * temperature. Callers push state through setOvenMeatProbeStatus and setTemperature, and the
 * status is kept for getMeatProbeStatus.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.statusinterfaces.OvenMeatProbeAppliance;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public class MeatProbeStatusButton extends ApplianceStatusButton {

  @InjectView(R.id.status_button_temperature_text)
  protected TextView mTemperatureText;

  private OvenMeatProbeAppliance.MeatProbeStatus mMeatProbeStatus;

  public MeatProbeStatusButton(Context context) {
    super(context);
    mTitleText.setText(R.string.oven_meat_probe_status);
  }

  public MeatProbeStatusButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    mTitleText.setText(R.string.oven_meat_probe_status);
  }

  @Override
  protected void init() {
    // The layout is inflated into this view itself. Binding is skipped in the layout editor, so
    // mTemperatureText stays null there.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.view_meat_status_button, this);
    if (!isInEditMode()) {
      ButterKnife.inject(this, view);
    }
  }

  public OvenMeatProbeAppliance.MeatProbeStatus getMeatProbeStatus() {
    return mMeatProbeStatus;
  }

  public void setOvenMeatProbeStatus(OvenMeatProbeAppliance.MeatProbeStatus status) {
    mMeatProbeStatus = status;

    // A null status shows the off text with a red indicator. OFF shows the same text in gray and
    // blanks the temperature. Any other value logs and returns before the indicator is repainted.
    if (mMeatProbeStatus != null) {
      switch (mMeatProbeStatus) {
        case ON:
          mStatusText.setText(R.string.on);
          mStatusColorResourceId = R.color.status_green;
          break;
        case OFF:
          mStatusText.setText(R.string.off);
          mStatusColorResourceId = R.color.gray;
          mTemperatureText.setText("");
          break;
        default:
          Timber.e("unknown button state: " + status.toString());
          return;
      }
    } else {
      mStatusText.setText(R.string.off);
      mStatusColorResourceId = R.color.status_red;
    }

    mColorIndicator.setBackgroundResource(mStatusColorResourceId);
  }

  public void setTemperature(String s) {
    mTemperatureText.setText(s);
  }
}
