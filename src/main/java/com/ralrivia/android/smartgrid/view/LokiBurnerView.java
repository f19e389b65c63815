/*
 * Shows a cooktop's burner activity from its device shadow. setAppliance reads the comma-separated
 * power list and restores every burner painted earlier to its saved look. Then, if the appliance
 * reports online, it writes a running count and highlights each burner whose entry is not "0". The
 * first time a burner is highlighted, its original background and label are stored in mIdleState,
 * and resetBurners replays them on the next update, so that map is the only record of the idle
 * look. Six burner slots are drawn; entries past the sixth are counted but not shown.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LokiBurnerView extends ApplianceInfoView {

    protected TextView mStateBurnerActivityTitle;
    protected TextView mBurnerState;
    protected TextView mBurner1Title;
    protected TextView mBurner2Title;
    protected TextView mBurner3Title;
    protected TextView mBurner4Title;
    protected TextView mBurner5Title;
    protected TextView mBurner6Title;
    protected RelativeLayout mLokiApplianceBurner1;
    protected RelativeLayout mLokiApplianceBurner2;
    protected RelativeLayout mLokiApplianceBurner3;
    protected RelativeLayout mLokiApplianceBurner4;
    protected RelativeLayout mLokiApplianceBurner5;
    protected RelativeLayout mLokiApplianceBurner6;
    /**
     * Keyed by view. Holds a Drawable for each burner layout and the CharSequence text for each
     * burner label. Entries are added once and never removed, and resetBurners relies on this type
     * split to cast the values back.
     */
    private final Map<View, Object> mIdleState = new HashMap<>();

    public LokiBurnerView(Context context) {
        super(context);
    }

    public LokiBurnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LokiBurnerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        // Inflates with this view as root, so the layout's children become children of this view.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.loki_burner_all_idle_view, this);
        // ButterKnife.inject is skipped in the layout editor, so the view fields stay null there.
        if (!isInEditMode()) {
            ButterKnife.inject(LokiBurnerView.this, v);
        }
    }

    @Override
    public void setAppliance(Appliance appliance) {
        try {
            // Splits on commas and absorbs spaces around them, e.g. "0, 3 ,0" gives ["0","3","0"].
            // Whitespace at the very start or end of the whole value is kept, so such an entry
            // will not equal "0".
            String delims = "\\s*,\\s*";
            List<String> burnerList;
            burnerList = Arrays.asList(appliance.getDeviceShadow().getAttributes().get("Cooktop_CycleSetCookElementPower").getValue().split(delims));
            // Burners are restored before the online check, so an offline appliance also loses any
            // earlier highlight. Because the split runs first, a failure reading the power
            // attribute leaves the old display untouched.
            resetBurners();
            if (appliance.getDeviceShadow().getAttributes().get("Online").getValue().equals("1")) {
                setBurnerState(burnerList);
                setBurnerPowerLevels(burnerList);
            } else {
                mBurnerState.setText(R.string.offline);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setBurnerPowerLevels(List<String> burnerList) {
        // Collects the zero-based positions of entries that are not exactly "0".
        ArrayList<Integer> mTurnOnBurners = new ArrayList<>();
        for (int i = 0; i < burnerList.size(); i++) {
            if (!(burnerList.get(i).equals("0"))) {
                mTurnOnBurners.add(i);
            }
        }
        for (Integer burner : mTurnOnBurners) {
            // Each position picks its own label and layout, and positions above 5 match no case.
            // The label receives the position itself, e.g. "0,4,0" gives position 1, so
            // mBurner2Title shows "1".
            switch (burner) {
                case 0:
                    setBurnerDrawable(burner, mBurner1Title, mLokiApplianceBurner1);
                    break;
                case 1:
                    setBurnerDrawable(burner, mBurner2Title, mLokiApplianceBurner2);
                    break;
                case 2:
                    setBurnerDrawable(burner, mBurner3Title, mLokiApplianceBurner3);
                    break;
                case 3:
                    setBurnerDrawable(burner, mBurner4Title, mLokiApplianceBurner4);
                    break;
                case 4:
                    setBurnerDrawable(burner, mBurner5Title, mLokiApplianceBurner5);
                    break;
                case 5:
                    setBurnerDrawable(burner, mBurner6Title, mLokiApplianceBurner6);
                    break;
            }
        }
    }

    private void setBurnerDrawable(Integer burnerNumber, TextView burnerName, RelativeLayout burnerPlacement) {
        // The idle look is captured only on a layout's first highlight; later calls would
        // otherwise save the yellow background as the idle one. Label and layout are always stored
        // together, so checking the layout is enough.
        if (!mIdleState.containsKey(burnerPlacement)) {
            mIdleState.put(burnerPlacement, burnerPlacement.getBackground());
            mIdleState.put(burnerName, burnerName.getText());
        }
        burnerName.setText((String.valueOf(burnerNumber)));
        burnerPlacement.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_background_yellow));
    }

    private void resetBurners() {
        // Only views highlighted at some earlier update are in the map, and the others were never
        // changed. Labels get their text back and layouts their background.
        for (Map.Entry<View, Object> entry : mIdleState.entrySet()) {
            if (entry.getKey() instanceof TextView) {
                ((TextView) entry.getKey()).setText((CharSequence) entry.getValue());
            } else {
                entry.getKey().setBackgroundDrawable((Drawable) entry.getValue());
            }
        }
    }


    private void setBurnerState(List<String> burners) {
        // Counts every entry not exactly "0", including any past the sixth. For "0,3,0,5" the
        // count is 2 and the label reads "2 " followed by the running string.
        int numberOfRunningBurners = 0;
        for (String burner : burners) {
            if (!(burner.equals("0"))) {
                numberOfRunningBurners++;
            }
        }
        if(numberOfRunningBurners == 0) {
            mBurnerState.setText(R.string.idle);
        } else {
            mBurnerState.setText(numberOfRunningBurners + " " + getResources().getString(R.string.running));
        }
    }
}
