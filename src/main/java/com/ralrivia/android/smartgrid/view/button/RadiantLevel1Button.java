/*
 * Shows the level of a bulk detergent dispenser for a combo or a washer. Each setter stores its
 * status and resolves a display label from CMS content through WCloudUtils, keyed by an appliance
 * identifier and an enum label key. It then sets the status text and a color resource, and finally
 * paints the indicator with that color. The two setRadiantDetergentStatus1Level overloads differ
 * in the object giving the model key, in EMPTY's color and in the DISABLED text.
 * setVmaxDetergentStatus2Level keys its lookups by the washer's DDM response id instead. The
 * constructors set no title text.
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

/**
 * Class of RadiantLevel1Button.
 */
public class RadiantLevel1Button extends ApplianceStatusButton {
  /**
   * Radiant Detergent One Level.
   */
  private DetergentAppliance.RadiantDetergentStatus1Level mRadiantDetergentStatus1Level;

  /**
   * Holds the last status passed to setVmaxDetergentStatus2Level.
   */
  private DetergentAppliance.VmaxDetergentStatus2Level mVmaxDetergentStatus2Level;

  private DetergentAppliance.RadiantDetergentStatus2Level mRadiantDetergentStatus2Level;
  /**
   * Detergent Status.
   */
  private DetergentAppliance.DetergentStatus mDetergentStatus;

  /**
   * Prefix for the unknown-status messages built in the setters.
   */
  private static final String UNKNOW_BUTTON = "unknown button state : ";

  /**
   * {@inheritDoc}
   */
  public RadiantLevel1Button(Context context) {
    this(context, null);
  }

  /**
   * {@inheritDoc}
   */
  public RadiantLevel1Button(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Method setRadiantDetergentStatus1Level.
   *
   * @param status RadiantDetergentStatus1Level
   */
  public void setRadiantDetergentStatus1Level(DetergentAppliance.RadiantDetergentStatus1Level status,
                                              Combo combo) {
    mRadiantDetergentStatus1Level = status;

    // The status must not be null, since switching on a null enum throws NullPointerException.
    // combo is dereferenced in every listed case. For example, LOW looks up the
    // BulkDispenseLevelLow label for combo.getDateModelKey(), shows it, and selects status_red.
    switch (mRadiantDetergentStatus1Level) {
      case FULL:
        String label = WCloudUtils.getCMSValueFromKey(
            getContext(), combo.getDateModelKey(),
            "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelFull.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        // Green
        mStatusColorResourceId = R.color.status_green;
        break;
      case LOW:
        label = WCloudUtils.getCMSValueFromKey(
            getContext(), combo.getDateModelKey(),
            "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelLow.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        // Red
        mStatusColorResourceId = R.color.status_red;
        break;
      // EMPTY is yellow in this overload but red in the Washer one.
      case EMPTY:
        label = WCloudUtils.getCMSValueFromKey(
            getContext(), combo.getDateModelKey(),
            "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelEmpty.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        // Yellow
        mStatusColorResourceId = R.color.status_yellow;
        break;
      case DISABLED:
        // Here DISABLED shows its looked-up label in gray. The Washer overload shows a fixed
        // string instead.
        label = WCloudUtils.getCMSValueFromKey(
            getContext(), combo.getDateModelKey(),
            "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelDisabled.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        mStatusColorResourceId = R.color.status_gray;
        break;
      // Unlisted values are logged, and the method returns before repainting. The indicator keeps
      // its previous color, while mRadiantDetergentStatus1Level already holds the new value.
      default:
        Timber.e(UNKNOW_BUTTON + status.toString());
        return;
    }

    mColorIndicator.setBackgroundResource(mStatusColorResourceId);
  }
  /**
   * Washer overload using the same enum label keys, with washer.getDateModelKey() as the model
   * key. FULL is green and LOW is red, as in the Combo overload.
   */
  public void setRadiantDetergentStatus1Level(DetergentAppliance.RadiantDetergentStatus1Level status,
                                              Washer washer) {
    mRadiantDetergentStatus1Level = status;
    switch (mRadiantDetergentStatus1Level) {
      case FULL:
        String label = WCloudUtils.getCMSValueFromKey(
            getContext(), washer.getDateModelKey(),
            "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelFull.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        mStatusColorResourceId = R.color.status_green;
        break;
      case LOW:
        label = WCloudUtils.getCMSValueFromKey(
            getContext(), washer.getDateModelKey(),
            "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelLow.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        mStatusColorResourceId = R.color.status_red;
        break;
      // LOW and EMPTY are both red here, so only the looked-up label tells them apart.
      case EMPTY:
        label = WCloudUtils.getCMSValueFromKey(
            getContext(), washer.getDateModelKey(),
            "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelEmpty.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        mStatusColorResourceId = R.color.status_red;
        break;
      case DISABLED:
         label = WCloudUtils.getCMSValueFromKey(
            getContext(), washer.getDateModelKey(),
            "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelDisabled.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        // DISABLED displays the fixed dispenser_disable_for_one string and a gray indicator.
        mStatusText.setText(getContext().getString(R.string.dispenser_disable_for_one));
        mStatusColorResourceId = R.color.status_gray;
        break;
      default:
        Timber.e(UNKNOW_BUTTON + status.toString());
        return;
    }
    mColorIndicator.setBackgroundResource(mStatusColorResourceId);
  }

  /**
   * Handles five fill levels plus DISABLED. Every lookup uses washer.getDdmResponse().getId() as
   * the key, together with the BulkDispense1Level enum label keys. For example, MID resolves the
   * BulkDispenseLevelMid label and shows it in green.
   */
  public void setVmaxDetergentStatus2Level(DetergentAppliance.VmaxDetergentStatus2Level status,
                                           Washer washer) {
    mVmaxDetergentStatus2Level = status;
    // A null status throws NullPointerException here. washer is dereferenced in every listed case
    // except DISABLED.
    switch (mVmaxDetergentStatus2Level) {
      case FULL:
        String label = WCloudUtils.getCMSValueFromKey(
            getContext(), washer.getDdmResponse().getId(),
            "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelFull.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        mStatusColorResourceId = R.color.status_green;
        break;
      case LOW:
        label = WCloudUtils.getCMSValueFromKey(
            getContext(), washer.getDdmResponse().getId(),
            "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelLow.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        // Red
        mStatusColorResourceId = R.color.status_red;
        break;
      case EMPTY:
        label = WCloudUtils.getCMSValueFromKey(
            getContext(), washer.getDdmResponse().getId(),
            "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelEmpty.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        // Red
        mStatusColorResourceId = R.color.status_red;
        break;
      // MID and HIGH share FULL's green, so the three upper levels differ only in their labels.
      case MID:
        label = WCloudUtils.getCMSValueFromKey(
            getContext(), washer.getDdmResponse().getId(),
            "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelMid.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        // Green
        mStatusColorResourceId = R.color.status_green;
        break;
      case HIGH:
        label = WCloudUtils.getCMSValueFromKey(
            getContext(), washer.getDdmResponse().getId(),
            "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelHigh.Label",
            "WashCavity_OpStatusBulkDispense1Level");
        mStatusText.setText(label);
        // Green
        mStatusColorResourceId = R.color.status_green;
        break;
      case DISABLED:
        // DISABLED shows the fixed string and a gray indicator.
        mStatusText.setText(getContext().getString(R.string.dispenser_disable_for_one));
        mStatusColorResourceId = R.color.status_gray;
        break;
      // An unlisted value returns before the indicator update, leaving the text and the color as
      // they were.
      default:
        new StringBuilder(UNKNOW_BUTTON).append(status.toString());
        return;
    }
    mColorIndicator.setBackgroundResource(mStatusColorResourceId);
  }

}
