/*
 * Shows a burner layout for one cooktop model and lets the user pick one burner at a time.
 * newInstance packs the layout resource, a power-values string and the model into the arguments,
 * and onCreate unpacks them. onViewCreated binds burners 1 to 4, plus burner 5 or burner 6
 * depending on the model. At start, burner 1 is marked yellow and reported. On each tap, every
 * bound burner first turns gray, then the tapped one is marked yellow and its number is posted,
 * with the power values, to the static handler of BurnerEducationFragment.
 */
package com.ralrivia.android.smartgrid.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.burnerEducation.BurnerEducationFragment;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

public class BurnerViewFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument keys: param1 holds the layout resource id, param2 the power-values string and
     * param3 the model number, as newInstance writes them and onCreate reads them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * Held per instance, so each fragment reads the model passed to it.
     */
    private String mModelNo;

    /**
     * Passed unchanged as the message object with every burner selection sent to
     * BurnerEducationFragment's handler; this class does not parse it.
     */
    private String mPowerValues;

    protected TextView mBurner1Title;
    protected TextView mBurner2Title;
    protected TextView mBurner3Title;
    protected TextView mBurner4Title;
    protected TextView mBurner5Title;
    protected TextView mBurner6Title;
    protected TextView mBurnerState;
    /**
     * The layout that onCreateView inflates; onCreate replaces it with the resource argument
     * whenever arguments exist.
     */
    private int mResource = R.layout.burner_model_wce97us0h_view_layout;

    protected RelativeLayout mLokiApplianceBurner1;
    protected RelativeLayout mLokiApplianceBurner2;
    protected RelativeLayout mLokiApplianceBurner3;
    protected RelativeLayout mLokiApplianceBurner4;
    protected RelativeLayout mLokiApplianceBurner5;
    protected RelativeLayout mLokiApplianceBurner6;

    /**
     * The resource is unboxed by putInt, so a null resource throws NullPointerException here
     * rather than later.
     */
    public static BurnerViewFragment newInstance (final Integer resource, final String data, String model) {
        final BurnerViewFragment fragment = new BurnerViewFragment();
        final Bundle args = new Bundle();
        args.putInt (ARG_PARAM1, resource);
        args.putString (ARG_PARAM2, data);
        args.putString (ARG_PARAM3, model);
        fragment.setArguments (args);
        return fragment;
    }

    /**
     * The framework recreates fragments through an empty public constructor, so all state has to
     * arrive through setArguments, as newInstance does.
     */
    public BurnerViewFragment() {

    }

    @Override
    public void onCreate (final Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // Without arguments, mResource keeps its default, and mPowerValues and mModelNo stay
        // null.
        if (getArguments() != null) {
            mResource = getArguments().getInt (ARG_PARAM1);
            mModelNo = getArguments().getString (ARG_PARAM3);
            mPowerValues = getArguments().getString (ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView (final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Inflated with no parent; the fragment framework attaches the returned view to the
        // container itself.
        final View rootView = inflater.inflate (mResource, null);

        return rootView;
    }

    @SuppressWarnings ("deprecation")
    @Override
    public void onViewCreated (View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);
        // Hides the burner activity and burner state views of this layout, so this screen shows
        // the burner circles and titles without them.
        view.findViewById (R.id.burner_activity).setVisibility (View.GONE);
        view.findViewById (R.id.burner_state).setVisibility (View.GONE);
        mBurner1Title = (TextView) view.findViewById (R.id.tv_burner1);
        mBurner2Title = (TextView) view.findViewById (R.id.tv_burner2);
        mBurner3Title = (TextView) view.findViewById (R.id.tv_burner3);
        mBurner4Title = (TextView) view.findViewById (R.id.tv_burner4);
        mLokiApplianceBurner1 = (RelativeLayout) view.findViewById (R.id.loki_appliance_burner1);
        mLokiApplianceBurner2 = (RelativeLayout) view.findViewById (R.id.loki_appliance_burner2);
        mLokiApplianceBurner3 = (RelativeLayout) view.findViewById (R.id.loki_appliance_burner3);
        mLokiApplianceBurner4 = (RelativeLayout) view.findViewById (R.id.loki_appliance_burner4);
        // Each burner container passes its taps to onClick through InstrumentationCallbacks, with
        // this fragment as the listener.
        InstrumentationCallbacks.setOnClickListenerCalled (mLokiApplianceBurner1, this);
        InstrumentationCallbacks.setOnClickListenerCalled (mLokiApplianceBurner2, this);
        InstrumentationCallbacks.setOnClickListenerCalled (mLokiApplianceBurner3, this);
        InstrumentationCallbacks.setOnClickListenerCalled (mLokiApplianceBurner4, this);
        // Models containing "WCE97US0" bind burner 5 and all others bind burner 6, so only one of
        // the two pairs of fields is set; updateUI repeats this test, and onClick only receives
        // taps from bound burners.
        if (mModelNo.contains ("WCE97US0")) {
            mBurner5Title = (TextView) view.findViewById (R.id.tv_burner5);
            mLokiApplianceBurner5 = (RelativeLayout) view.findViewById (R.id.loki_appliance_burner5);
            InstrumentationCallbacks.setOnClickListenerCalled (mLokiApplianceBurner5, this);
        }
        else {
            mBurner6Title = (TextView) view.findViewById (R.id.tv_burner6);
            mLokiApplianceBurner6 = (RelativeLayout) view.findViewById (R.id.loki_appliance_burner6);
            InstrumentationCallbacks.setOnClickListenerCalled (mLokiApplianceBurner6, this);
        }
        // Burner 1 starts selected: it is painted yellow and the handler gets the same message a
        // tap on it would send, but without the gray reset that onClick does first.
        mLokiApplianceBurner1.setBackgroundDrawable (getResources().getDrawable (R.drawable.circle_background_yellow));
        // obtainMessage(what, arg1, arg2, obj): what is 0, arg1 is the burner number counted from
        // 1 and obj is the power-values string; sendToTarget queues the message on that handler's
        // thread.
        BurnerEducationFragment.mHandler.obtainMessage (0, 1, 0, mPowerValues).sendToTarget();
    }

    /**
     * Maps power levels to burners by position, from index 0 for burner 1 to index 5 for burner 6.
     * For example, ["3", "0", "5"] shows 3 on burner 1, leaves burner 2 unchanged and shows 5 on
     * burner 3. Entries past index 5 are parsed but match no case.
     */
    private void setBurnerPowerLevels (final List<String> burnerValues) {

        // The ids are just 0 to size minus 1, one per list entry, so an empty list draws nothing.
        final ArrayList<Integer> burnerIds = new ArrayList<Integer>();
        for (int iCount = 0; iCount < burnerValues.size(); iCount++) {
            burnerIds.add (iCount);
        }

        for (Integer id : burnerIds) {
            // Integer.parseInt throws NumberFormatException on a non-numeric entry, which stops
            // the loop at that burner.
            int power = Integer.parseInt (burnerValues.get (id));
            switch (id) {
                case 0:
                    setBurnerDrawable (power, mBurner1Title, mLokiApplianceBurner1);
                    break;
                case 1:
                    setBurnerDrawable (power, mBurner2Title, mLokiApplianceBurner2);
                    break;
                case 2:
                    setBurnerDrawable (power, mBurner3Title, mLokiApplianceBurner3);
                    break;
                case 3:
                    setBurnerDrawable (power, mBurner4Title, mLokiApplianceBurner4);
                    break;
                case 4:
                    // Index 4 is drawn unless the model contains "6H", and index 5 unless it
                    // contains "0H".
                    if (!mModelNo.contains ("6H")) {
                        setBurnerDrawable (power, mBurner5Title, mLokiApplianceBurner5);
                    }
                    break;
                case 5:
                    if (!mModelNo.contains ("0H")) {
                        setBurnerDrawable (power, mBurner6Title, mLokiApplianceBurner6);
                    }
                    break;
            }
        }
    }

    /**
     * A power of zero or below leaves both the title text and the background as they were; nothing
     * is reset to gray here.
     */
    @SuppressWarnings ("deprecation")
    private void setBurnerDrawable (Integer power, TextView burnerTitle, RelativeLayout burner) {

        // A burner with a power level above zero gets its value and the yellow circle
        if (power > 0) {
            burnerTitle.setText (String.valueOf (power));
            burner.setBackgroundDrawable (getResources().getDrawable (R.drawable.circle_background_yellow));
        }
    }

    @SuppressWarnings ("deprecation")
    @Override
    public void onClick (View param) {
        // updateUI runs first so that every bound burner turns gray before the tapped one is
        // painted yellow; in the reverse order the new selection would be grayed out as well.
        updateUI();
        // The view id picks the burner, and the number sent as arg1 runs from 1 to 6 in step with
        // it; an id not listed here leaves all burners gray.
        switch (param.getId()) {
            case R.id.loki_appliance_burner1:
                mLokiApplianceBurner1.setBackgroundDrawable (getResources().getDrawable (R.drawable.circle_background_yellow));
                BurnerEducationFragment.mHandler.obtainMessage (0, 1, 0, mPowerValues).sendToTarget();
                break;
            case R.id.loki_appliance_burner2:
                mLokiApplianceBurner2.setBackgroundDrawable (getResources().getDrawable (R.drawable.circle_background_yellow));
                BurnerEducationFragment.mHandler.obtainMessage (0, 2, 0, mPowerValues).sendToTarget();
                break;
            case R.id.loki_appliance_burner3:
                mLokiApplianceBurner3.setBackgroundDrawable (getResources().getDrawable (R.drawable.circle_background_yellow));
                BurnerEducationFragment.mHandler.obtainMessage (0, 3, 0, mPowerValues).sendToTarget();
                break;
            case R.id.loki_appliance_burner4:
                mLokiApplianceBurner4.setBackgroundDrawable (getResources().getDrawable (R.drawable.circle_background_yellow));
                BurnerEducationFragment.mHandler.obtainMessage (0, 4, 0, mPowerValues).sendToTarget();
                break;
            case R.id.loki_appliance_burner5:
                mLokiApplianceBurner5.setBackgroundDrawable (getResources().getDrawable (R.drawable.circle_background_yellow));
                BurnerEducationFragment.mHandler.obtainMessage (0, 5, 0, mPowerValues).sendToTarget();
                break;
            case R.id.loki_appliance_burner6:
                mLokiApplianceBurner6.setBackgroundDrawable (getResources().getDrawable (R.drawable.circle_background_yellow));
                BurnerEducationFragment.mHandler.obtainMessage (0, 6, 0, mPowerValues).sendToTarget();
                break;
        }
    }

    /**
     * Resets burners 1 to 4, and whichever of burner 5 or 6 onViewCreated bound, using the same
     * model test so that it only touches the bound field.
     */
    @SuppressWarnings ("deprecation")
    private void updateUI() {
        // sets all the drawables to a gray color
        mLokiApplianceBurner1.setBackgroundDrawable (getResources().getDrawable (R.drawable.circle_background_gray));
        mLokiApplianceBurner2.setBackgroundDrawable (getResources().getDrawable (R.drawable.circle_background_gray));
        mLokiApplianceBurner3.setBackgroundDrawable (getResources().getDrawable (R.drawable.circle_background_gray));
        mLokiApplianceBurner4.setBackgroundDrawable (getResources().getDrawable (R.drawable.circle_background_gray));

        if (mModelNo.contains ("WCE97US0")) {
            mLokiApplianceBurner5.setBackgroundDrawable (getResources().getDrawable (R.drawable.circle_background_gray));
        }
        else {
            mLokiApplianceBurner6.setBackgroundDrawable (getResources().getDrawable (R.drawable.circle_background_gray));
        }
    }
}
