/*
 * Shows the level of the second bulk detergent dispenser. Each overload of
 * setRadiantDetergentStatus2Level stores the status and looks up a CMS label under a
 * BulkDispense2Level enum key for the appliance's model key. It then sets the text and a color
 * resource, and paints the indicator. The Combo and Washer overloads differ in which object
 * supplies the key and in EMPTY's color. The constructors set the radiant_detergent_two title.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrivia.android.smartgrid.data.model.appliance.Combo;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DetergentAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public class RadiantLevel2Button extends ApplianceStatusButton {

  /**
   * Detergent Status two.
   */
  private DetergentAppliance.RadiantDetergentStatus2Level mRadiantDetergentStatus2Level;

  /**
   * {@inheritDoc}
   */
  public RadiantLevel2Button(Context context) {
    this(context, null);
  }

  /**
   * {@inheritDoc}
   */
  public RadiantLevel2Button(Context context, AttributeSet attrs) {
    super(context, attrs);
    mTitleText.setText(R.string.radiant_detergent_two);
  }

  /**
   * Method setRadiantDetergentStatus2Level.
   *
   * @param status RadiantDetergentStatus2Level
   */
  public void setRadiantDetergentStatus2Level(DetergentAppliance.RadiantDetergentStatus2Level status,
                                              Combo combo) {
    mRadiantDetergentStatus2Level = status;

    // The status must not be null, since switching on a null enum throws NullPointerException.
    // combo is dereferenced in every listed case. For example, EMPTY resolves the
    // BulkDispenseLevelEmpty label and selects status_red, the same color as LOW.
    switch (mRadiantDetergentStatus2Level) {
      case FULL:
        // Every lookup in both overloads passes WashCavity_OpStatusBulkDispense1Level as the last
        // argument, while the label key names the 2Level enum.
        String label = WCloudUtils.getCMSValueFromKey(
            getContext(), combo.getDateModelKey(),
            "WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelFull.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        // Green
        mStatusColorResourceId = R.color.status_green;
        break;
      case LOW:
        label = WCloudUtils.getCMSValueFromKey(
            getContext(), combo.getDateModelKey(),
            "WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelLow.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        // Red
        mStatusColorResourceId = R.color.status_red;
        break;
      case EMPTY:
        label = WCloudUtils.getCMSValueFromKey(
            getContext(), combo.getDateModelKey(),
            "WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelEmpty.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        // Red
        mStatusColorResourceId = R.color.status_red;
        break;
      // DISABLED shows its looked-up label with a gray indicator in both overloads.
      case DISABLED:
        label = WCloudUtils.getCMSValueFromKey(
            getContext(), combo.getDateModelKey(),
            "WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelDisabled.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        mStatusColorResourceId = R.color.status_gray;
        break;
      // Unlisted values log and return before repainting, so the indicator keeps its prior color
      // while the field already holds the new status.
      default:
        Timber.e("unknown button state : " + status.toString());
        return;
    }

    mColorIndicator.setBackgroundResource(mStatusColorResourceId);
  }

  /**
   * Washer overload that takes its model key from washer.getDateModelKey(). The cases appear in a
   * different order, but the label keys match the Combo overload.
   */
  public void setRadiantDetergentStatus2Level(DetergentAppliance.RadiantDetergentStatus2Level status,
                                              Washer washer) {
    mRadiantDetergentStatus2Level = status;

    switch (mRadiantDetergentStatus2Level) {
      case LOW:
        String label = WCloudUtils.getCMSValueFromKey(
            getContext(), washer.getDateModelKey(),
            "WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelLow.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        // Red
        mStatusColorResourceId = R.color.status_red;
        break;
      // Unlike the Combo overload, EMPTY is yellow here, so it differs in color from LOW's red.
      case EMPTY:
        label = WCloudUtils.getCMSValueFromKey(
            getContext(), washer.getDateModelKey(),
            "WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelEmpty.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        // Yellow
        mStatusColorResourceId = R.color.status_yellow;
        break;
      case DISABLED:
        label = WCloudUtils.getCMSValueFromKey(
            getContext(), washer.getDateModelKey(),
            "WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelDisabled.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        mStatusColorResourceId = R.color.status_gray;
        break;
      case FULL:
        label = WCloudUtils.getCMSValueFromKey(
            getContext(), washer.getDateModelKey(),
            "WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelFull.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        mStatusColorResourceId = R.color.status_green;
        break;
      // An unlisted value logs and returns without touching the indicator, leaving the previous
      // color in place.
      default:
        Timber.e("unknown button state : " + status.toString());
        return;
    }

    mColorIndicator.setBackgroundResource(mStatusColorResourceId);
  }

}
