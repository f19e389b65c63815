/*
 * Shows the state of a five-burner cooktop from its device shadow. setAppliance hands the
 * appliance to setBurnerState. When the appliance is online, it reads the cook state and the
 * comma-separated power list, and setBurnerPowerLevels grays all five burners, then paints in
 * yellow each one with a non-"0" level while the cook state is "2". The label then reads idle,
 * running or a running count. An offline appliance gets every burner grayed and the offline text.
 * Each update that reaches the power list or the offline branch repaints all five burners from
 * scratch, so nothing carries over between updates.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LokiBurnerWCE97US0HView extends ApplianceInfoView {

    /**
     * Each id must exist in the layout inflated by init, since the injector requires all twelve.
     */
    @InjectView(R.id.burner_activity)
    protected TextView mStateBurnerActivityTitle;
    @InjectView(R.id.burner_state)
    protected TextView mBurnerState;
    @InjectView(R.id.tv_burner1)
    protected TextView mBurner1Title;
    @InjectView(R.id.tv_burner2)
    protected TextView mBurner2Title;
    @InjectView(R.id.tv_burner3)
    protected TextView mBurner3Title;
    @InjectView(R.id.tv_burner4)
    protected TextView mBurner4Title;
    @InjectView(R.id.tv_burner5)
    protected TextView mBurner5Title;
    @InjectView(R.id.loki_appliance_burner1)
    protected RelativeLayout mLokiApplianceBurner1;
    @InjectView(R.id.loki_appliance_burner2)
    protected RelativeLayout mLokiApplianceBurner2;
    @InjectView(R.id.loki_appliance_burner3)
    protected RelativeLayout mLokiApplianceBurner3;
    @InjectView(R.id.loki_appliance_burner4)
    protected RelativeLayout mLokiApplianceBurner4;
    @InjectView(R.id.loki_appliance_burner5)
    protected RelativeLayout mLokiApplianceBurner5;

    public LokiBurnerWCE97US0HView(Context context) {
        super(context);
    }

    public LokiBurnerWCE97US0HView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LokiBurnerWCE97US0HView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        // Inflates with this view as root so the burners appear inside it. Injection is skipped in
        // the layout editor, so the fields stay null there.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.burner_model_wce97us0h_view_layout, this);
        if (!isInEditMode()) {
            ButterKnife.inject(LokiBurnerWCE97US0HView.this, v);
        }
    }

    @Override
    public void setAppliance(Appliance appliance) {
        // If a non-zero entry is not a number, Integer.valueOf throws before the burners are
        // reset, leaving the previous display in place.
        try {
            setBurnerState(appliance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBurnerState(Appliance appliance) {
        // Only an Online value of exactly "1" counts as online; any other value takes the offline
        // branch.
        if (appliance.getDeviceShadow().getAttributes().get("Online").getValue().equals("1")) {
            String delims = "\\s*,\\s*";

            String mCookState = appliance.getDeviceShadow().getAttributes().get("Cooktop_OperationStatusState").getValue();
            List<String> burnerList = Arrays.asList(appliance.getDeviceShadow().getAttributes().get("Cooktop_CycleSetCookElementPower").getValue().split(delims));
            // Burners are painted before the count and the label, so a parse failure there leaves
            // the label unchanged too.
            setBurnerPowerLevels(burnerList, mCookState);
            int mBunrnerPowerLevelCount = 0;
            // Counts every entry not exactly "0", including any past the fifth, which is not
            // drawn.
            for (String powerLevelCount : burnerList) {
                if (!(powerLevelCount.equals("0"))) {
                    mBunrnerPowerLevelCount++;
                }
            }
            String runing = getResources().getString(R.string.running);

            // Cook state "2" alone decides running. With no powered burner the label is just the
            // running text; with some it is the count, e.g. "0,6,0,0,3" gives "2 " followed by the
            // running string. Any other state shows idle even when levels are non-zero.
            if (mBunrnerPowerLevelCount == 0 && mCookState.equals("2")) {
                mBurnerState.setText(R.string.running);
            } else if (!(mBunrnerPowerLevelCount == 0) && mCookState.equals("2")) {
                mBurnerState.setText(mBunrnerPowerLevelCount + " " + runing);
            } else {
                mBurnerState.setText(R.string.idle);
            }
        } else {
            // Grays all five burners first, so no highlight from an online update survives.
            updateUI();
            mBurnerState.setText(R.string.offline);
        }
    }

    private void setBurnerPowerLevels(List<String> burnerList, String mCookState) {
        ArrayList<Integer> mTurnOnBurners = new ArrayList<>();
        ArrayList<Integer> mTurnofBurners = new ArrayList<>();

        // Sorts positions by whether the entry is exactly "0".
        for (int i = 0; i < burnerList.size(); i++) {
            if (!(burnerList.get(i).equals("0"))) {
                mTurnOnBurners.add(i);
            } else {
                mTurnofBurners.add(i);
            }
        }
        // Power levels that will be painted are parsed before any burner changes, so a bad entry
        // throws while the previous display is still in place.
        if (mCookState.equals("2")) {
            for (Integer burner : mTurnOnBurners) {
                // Only positions 0 to 4 are checked, matching the cases BurnerRuuningstate
                // handles; later entries are neither checked nor drawn.
                if (burner <= 4) {
                    Integer.valueOf(burnerList.get(burner));
                }
            }
        }
        // Every burner goes gray and blank here, so a burner switched off since the last update
        // loses its highlight. When the cook state is not "2", all five stay that way.
        updateUI();
        if (mCookState.equals("2")) {
            BurnerRuuningstate(burnerList, mTurnOnBurners);
        }
    }

    private void BurnerRuuningstate(List<String> burnerList, ArrayList<Integer> mTurnOnBurners) {
        for (Integer burner : mTurnOnBurners) {
            // The label shows the parsed power level, not the position, e.g. "07" parses to 7 and
            // shows "7". Positions above 4 match no case.
            switch (burner) {
                case 0:
                    setBurnerDrawable(Integer.valueOf(burnerList.get(burner)), mBurner1Title, mLokiApplianceBurner1);
                    break;
                case 1:
                    setBurnerDrawable(Integer.valueOf(burnerList.get(burner)), mBurner2Title, mLokiApplianceBurner2);
                    break;
                case 2:
                    setBurnerDrawable(Integer.valueOf(burnerList.get(burner)), mBurner3Title, mLokiApplianceBurner3);
                    break;
                case 3:
                    setBurnerDrawable(Integer.valueOf(burnerList.get(burner)), mBurner4Title, mLokiApplianceBurner4);
                    break;
                case 4:
                    setBurnerDrawable(Integer.valueOf(burnerList.get(burner)), mBurner5Title, mLokiApplianceBurner5);
                    break;
            }
        }
    }

    private void updateUI() {
        // Used both before repainting and in the offline branch, and it is the only place burners
        // are reset.
        setBurnerDrawableOff(mBurner1Title, mLokiApplianceBurner1);
        setBurnerDrawableOff(mBurner2Title, mLokiApplianceBurner2);
        setBurnerDrawableOff(mBurner3Title, mLokiApplianceBurner3);
        setBurnerDrawableOff(mBurner4Title, mLokiApplianceBurner4);
        setBurnerDrawableOff(mBurner5Title, mLokiApplianceBurner5);
    }

    private void setBurnerDrawable(Integer burnerNumber, TextView burnerName, RelativeLayout burnerPlacement) {
        // Look of a powered burner: its level as text on a yellow circle.
        burnerName.setText((String.valueOf(burnerNumber)));
        burnerPlacement.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_background_yellow));
    }

    private void setBurnerDrawableOff(TextView burnerName, RelativeLayout burnerPlacement) {
        // Look of an off burner: an empty label on a gray circle.
        burnerName.setText("");
        burnerPlacement.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_background_gray));
    }

}
