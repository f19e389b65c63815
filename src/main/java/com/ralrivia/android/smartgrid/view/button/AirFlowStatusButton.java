/*
 * Shows an air flow status row whose title, status text and indicator color depend on the
 * appliance. At construction, an appliance whose model key passes one of three Janus checks gets a
 * Translator and a title from the first of two DryCavity labels that resolves; any other appliance
 * gets a string resource. setAirFlowStatus maps each status through the Translator's Compartment
 * AirFlowStatus enum. setAirFlowStatusJanus maps by ordinal to CMS labels read through
 * setAirFlowSmartTip, which also re-decodes their characters. setAirFlowStatus needs a non-null
 * translator argument, and setAirFlowStatusJanus needs the appliance passed at construction.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AirFlowAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;

import timber.log.Timber;

/**
 * Air flow status button representation
 */
public class AirFlowStatusButton extends ApplianceStatusButton {

    AirFlowAppliance.AirflowStatus mAirFlowStatus;
    private Translator mTranslator;
    private Appliance mAppliance;

    /**
     * Constuctor
     *
     * @param context   the context
     * @param attrs     any attributes
     * @param appliance the appliance this button belongs to
     */

    public AirFlowStatusButton(Context context, AttributeSet attrs, Appliance appliance) {
        super(context, attrs);
        mAppliance = appliance;
        // The same model key is tested by all three checks; a null appliance skips them and takes
        // the resource title.
        if (AirFlowStatusButton.this.mAppliance != null && (AirFlowStatusButton.this.mAppliance.isJanusVmaxDryer(
                AirFlowStatusButton.this.mAppliance.getDateModelKey())
                || AirFlowStatusButton.this.mAppliance.isJanusDryer(
                AirFlowStatusButton.this.mAppliance.getDateModelKey())
                || AirFlowStatusButton.this.mAppliance.isJanusCombo(
                AirFlowStatusButton.this.mAppliance.getDateModelKey()))) {
            mTranslator = new Translator(mAppliance);
            // A label equal, ignoring case, to its own key counts as untranslated, so the next
            // label is tried. When neither resolves, this constructor sets no title.
            if (getTranslatedLabelJanus(mTranslator, "DryCavity_CycleStatusAirFlowStatus") != null
                    && !getTranslatedLabelJanus(mTranslator,
                    "DryCavity_CycleStatusAirFlowStatus")
                    .equalsIgnoreCase("DryCavity_CycleStatusAirFlowStatus")) {
                mTitleText.setText(getTranslatedLabelJanus(mTranslator,
                        "DryCavity_CycleStatusAirFlowStatus"));
            } else if (getTranslatedLabel(mTranslator, "DryCavity_ChangeStatusAirFlowStatus") != null
                    && !getTranslatedLabel(mTranslator,
                    "DryCavity_ChangeStatusAirFlowStatus")
                    .equalsIgnoreCase("DryCavity_ChangeStatusAirFlowStatus")) {
                mTitleText.setText(getTranslatedLabel(mTranslator,
                        "DryCavity_ChangeStatusAirFlowStatus"));
            }


        } else {
            // sets the text
            mTitleText.setText(R.string.air_flow_status);
        }
    }

    /**
     * Constuctor
     *
     * @param context
     */
    public AirFlowStatusButton(Context context, Appliance appliance) {
        // A null appliance here leads to the resource title.
        this(context, null, appliance);
    }

    /**
     * Constuctor
     *
     * @param context the context
     */
    public AirFlowStatusButton(Context context) {
        // Resolves to the Context, Appliance constructor with a null appliance.
        this(context, null);
    }

    /**
     * Set the status to be displayed by this button.
     *
     * @param airflowStatus the status that will alter the text and color of the button
     */
    public void setAirFlowStatus(AirFlowAppliance.AirflowStatus airflowStatus, Translator translator) {
        mAirFlowStatus = airflowStatus;
        String fetchedStatus = "";

        // UNKNOWN, DETECTING and CHECK are shown with the good text and green; only the three poor
        // statuses turn red. Unmatched statuses change neither text nor color.
        switch (mAirFlowStatus) {
            case UNKNOWN:
            case DETECTING:
            case GOOD:
            case CHECK:
            case AIRFLOWSTATUSUNKNOWN:
            case AIRFLOWSTATUSDETECTING:
            case AIRFLOWSTATUSGOOD:
            case AIRFLOWGOOD:
                // The text always comes from GOOD's server value, not from the status received.
                fetchedStatus = getTranslatedStatusText(AirFlowAppliance.AirflowStatus.GOOD, translator);
                mStatusColorResourceId = R.color.status_green;
                break;
            case POOR:
            case AIRFLOWSTATUSPOOR:
            case AIRFLOWBAD:
                fetchedStatus = getTranslatedStatusText(AirFlowAppliance.AirflowStatus.POOR, translator);
                mStatusColorResourceId = R.color.status_red;
                break;
            default:
                Timber.e("unknown button state: " + mAirFlowStatus.getServerValue());
                return;
        }

        mStatusText.setText(fetchedStatus);
        mColorIndicator.setBackgroundResource(mStatusColorResourceId);
    }

    public void setAirFlowStatusJanus(AirFlowAppliance.AirflowStatus airflowStatus, Translator translator) {
        mAirFlowStatus = airflowStatus;
        String fetchedStatus = "";

        // cases are ordinals of AirflowStatus
        switch (mAirFlowStatus.ordinal()) {
            // Matching on ordinals ties the mapping to the declaration order of AirflowStatus, so
            // reordering its constants changes which CMS key each status reads. Case 4 reaches the
            // shared setText below; cases 5 to 7 set the same views themselves and return.
            case 4:
                // Reads DryCavity_CycleStatusAirFlowStatus.EnumValues.AirFlowGood.Label, with the
                // label name itself as the fallback.
                fetchedStatus = setAirFlowSmartTip("AirFlowGood", "DryCavity_CycleStatusAirFlowStatus", mAppliance);
                mStatusColorResourceId = R.color.status_green;
                break;
            case 5:
                fetchedStatus = setAirFlowSmartTip("AirFlowBad", "DryCavity_CycleStatusAirFlowStatus", mAppliance);
                mStatusColorResourceId = R.color.status_red;
                mStatusText.setText(fetchedStatus);
                mColorIndicator.setBackgroundResource(mStatusColorResourceId);
                return;
            case 6:
                // Detecting and unknown are shown green, like good.
                fetchedStatus = setAirFlowSmartTip("AirFlowDetecting", "DryCavity_CycleStatusAirFlowStatus", mAppliance);
                mStatusColorResourceId = R.color.status_green;
                mStatusText.setText(fetchedStatus);
                mColorIndicator.setBackgroundResource(mStatusColorResourceId);
                return;
            case 7:
                fetchedStatus = setAirFlowSmartTip("AirFlowUnknown", "DryCavity_CycleStatusAirFlowStatus", mAppliance);
                mStatusColorResourceId = R.color.status_green;
                mStatusText.setText(fetchedStatus);
                mColorIndicator.setBackgroundResource(mStatusColorResourceId);
                return;
            default:
                Timber.e("unknown button state: " + mAirFlowStatus.getServerValue());
                return;
        }

        mStatusText.setText(fetchedStatus);
        mColorIndicator.setBackgroundResource(mStatusColorResourceId);
    }

    /**
     * Gets the properly translated status text
     *
     * @param airFlowStatus air flow status to translate
     * @return language specific text to display
     */
    private String getTranslatedStatusText(AirFlowAppliance.AirflowStatus airFlowStatus, Translator translator) {
        // The status's server value names the enum entry to translate.
        return translator.getTranslatedEnum(
                "Compartment",
                "AirFlowStatus",
                airFlowStatus.getServerValue()
        );
    }

    private String getTranslatedLabel(Translator translator, String key) {
        // The key argument does not reach the lookup; DryCavity_ChangeStatusAirFlowStatus is
        // always used.
        return translator.getTranslatedLabel(
                "DryCavity_ChangeStatusAirFlowStatus"
        );
    }

    private String getTranslatedLabelJanus(Translator translator, String key) {
        // Likewise always looks up DryCavity_CycleStatusAirFlowStatus, whatever key is passed.
        return translator.getTranslatedLabel(
                "DryCavity_CycleStatusAirFlowStatus"
        );
    }

    public String setAirFlowSmartTip(String airFlowKey, String cycleStatusLabel, Appliance appliance) {
        // appliance must be non-null since its model key is read; the label name is the value used
        // when the CMS has no entry.
        String sentence = WCloudUtils.getCMSValueFromKey(this.getContext(), appliance.getDateModelKey(),
                cycleStatusLabel + ".EnumValues." + airFlowKey + ".Label", cycleStatusLabel);
        String data = WCloudUtils.getDisplayString(sentence);
        String correctStatus = data;
        try {
            // Reverses text whose UTF-8 bytes were read as ISO-8859-1: "Ã©" encodes to bytes C3
            // A9, which decode as UTF-8 to "é". Characters outside ISO-8859-1 become '?' when
            // encoded.
            correctStatus = new String(data.getBytes("ISO-8859-1"), "UTF-8");
        }
        catch (UnsupportedEncodingException exe) {
            // Both charsets are required on every Java platform, so this path does not run in
            // practice; if it did, correctStatus would keep the unconverted text.
            exe.printStackTrace();
        }

        return correctStatus;
    }
}
