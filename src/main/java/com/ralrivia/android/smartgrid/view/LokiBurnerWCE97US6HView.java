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
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Class LokiBurnerWCE97US6HView.
 */
public class LokiBurnerWCE97US6HView extends ApplianceInfoView {

	/** The m burner state. */
	@InjectView(R.id.burner_state)
	protected TextView mBurnerState;

	/** The m state burner activity title. */
	@InjectView(R.id.burner_activity)
	protected TextView mStateBurnerActivityTitle;

	/** The m burner1 title. */
	@InjectView(R.id.tv_burner1)
	protected TextView mBurner1Title;

	/** The m burner2 title. */
	@InjectView(R.id.tv_burner2)
	protected TextView mBurner2Title;

	/** The m burner3 title. */
	@InjectView(R.id.tv_burner3)
	protected TextView mBurner3Title;

	/** The m burner4 title. */
	@InjectView(R.id.tv_burner4)
	protected TextView mBurner4Title;

	/** The m burner6 title. */
	@InjectView(R.id.tv_burner6)
	protected TextView mBurner6Title;

	/** The m loki appliance burner1. */
	@InjectView(R.id.loki_appliance_burner1)
	protected RelativeLayout mLokiApplianceBurner1;

	/** The m loki appliance burner2. */
	@InjectView(R.id.loki_appliance_burner2)
	protected RelativeLayout mLokiApplianceBurner2;

	/** The m loki appliance burner3. */
	@InjectView(R.id.loki_appliance_burner3)
	protected RelativeLayout mLokiApplianceBurner3;

	/** The m loki appliance burner4. */
	@InjectView(R.id.loki_appliance_burner4)
	protected RelativeLayout mLokiApplianceBurner4;

	/** The m loki appliance burner6. */
	@InjectView(R.id.loki_appliance_burner6)
	protected RelativeLayout mLokiApplianceBurner6;

	/**
	 * Instantiates a new loki burner wc e97 us6 h view.
	 *
	 * @param context
	 *            the context
	 */
	public LokiBurnerWCE97US6HView(Context context) {
		super(context);
	}

	/**
	 * Instantiates a new loki burner wce97us6h view.
	 *
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public LokiBurnerWCE97US6HView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Instantiates a new loki burner wc e97 us6 h view.
	 *
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 * @param defStyle
	 *            the def style
	 */
	public LokiBurnerWCE97US6HView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs);
	}

	/**
	 * Inflates into this view itself, so root is this view. Injection is skipped in the layout
	 * editor, which leaves the fields null there.
	 */
	@Override
	protected void init() {
		View root = LayoutInflater.from(getContext()).inflate(
				R.layout.burner_model_wce97us6h_view_layout, this);
		if (!isInEditMode())
			ButterKnife.inject(this, root);
	}

	/**
	 * Any failure while reading the attributes is printed and swallowed, leaving the previous
	 * display in place. That covers a missing attribute (NullPointerException) and a non-numeric
	 * power entry (NumberFormatException).
	 */
	@Override
	public void setAppliance(Appliance aAppliance) {
		try {
			setBurnerState(aAppliance);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method used to set state of burner.
	 *
	 * @param aBurnerStates
	 *            the burner states
	 * @param aOperatingState
	 *            the a operating state
	 */
	private void setBurnerPowerLevels(List<String> aBurnerStates,
			String aOperatingState) {
		ArrayList<Integer> silentList = new ArrayList<Integer>();
		ArrayList<Integer> silentSpec = new ArrayList<Integer>();
		// Splits the indices into nonzero and zero power entries. Only the nonzero list decides
		// which circles light up.
		for (int i = 0; i < aBurnerStates.size(); i++) {
			if (!aBurnerStates.get(i).equals("0")) {
				silentList.add(i);
			} else {
				silentSpec.add(i);
			}
		}
		// Power levels that will be painted are parsed before any circle changes, so a bad
		// entry throws while the previous display is still in place.
		if (aOperatingState.equals("2")) {
			for (Integer burners : silentList) {
				if (burners <= 5 && burners != 4) {
					Integer.valueOf(aBurnerStates.get(burners));
				}
			}
		}
		// All circles are reset to gray first, so a burner that went to "0" does not stay yellow
		// from the last update.
		updateUI();

		// Burners are painted only in operating state "2". Any other state leaves every circle
		// gray and blank.
		if (aOperatingState.equals("2")) {
			BurnerRuuningstate(aBurnerStates, silentList);
		}
	}

	/**
	 * Method used to update UI.
	 */
	private void updateUI() {
		setBurnerDrawableOff(mBurner1Title, mLokiApplianceBurner1);
		setBurnerDrawableOff(mBurner2Title, mLokiApplianceBurner2);
		setBurnerDrawableOff(mBurner3Title, mLokiApplianceBurner3);
		setBurnerDrawableOff(mBurner4Title, mLokiApplianceBurner4);
		setBurnerDrawableOff(mBurner6Title, mLokiApplianceBurner6);

	}

	/**
	 * Burner ruuningstate.
	 *
	 * @param aBurnerStates
	 *            the a burner states
	 * @param aSilentList
	 *            the a silent list
	 */
	private void BurnerRuuningstate(List<String> aBurnerStates,
			ArrayList<Integer> aSilentList) {
		for (Integer burners : aSilentList) {
			// Indices map to the five burner views. Index 4 has no view and is skipped, and index
			// 5 maps to burner 6. Entries past index 5 are ignored.
			switch (burners) {
			case 0:
				setBurnerDrawable(Integer.valueOf(aBurnerStates.get(burners)),
						mBurner1Title, mLokiApplianceBurner1);
				break;
			case 1:
				setBurnerDrawable(Integer.valueOf(aBurnerStates.get(burners)),
						mBurner2Title, mLokiApplianceBurner2);
				break;
			case 2:
				setBurnerDrawable(Integer.valueOf(aBurnerStates.get(burners)),
						mBurner3Title, mLokiApplianceBurner3);
				break;
			case 3:
				setBurnerDrawable(Integer.valueOf(aBurnerStates.get(burners)),
						mBurner4Title, mLokiApplianceBurner4);
				break;
			case 5:
				setBurnerDrawable(Integer.valueOf(aBurnerStates.get(burners)),
						mBurner6Title, mLokiApplianceBurner6);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Method used to set description of each burner.
	 *
	 * @param aAppliance
	 *            the a appliance
	 */
	private void setBurnerState(Appliance aAppliance) {

		// Each attribute lookup must find a value. A missing key throws and is caught in
		// setAppliance.
		if (aAppliance.getDeviceShadow().getAttributes()
				.get("Online").getValue().equals("1")) {
			String mOponstate = aAppliance
					.getDeviceShadow().getAttributes()
					.get("Cooktop_OperationStatusState").getValue();
			// The split trims spaces around commas, so "0, 3,0 ,0,0,5" becomes six entries with
			// two nonzero values.
			List<String> burnerStates = Arrays.asList(aAppliance
					.getDeviceShadow().getAttributes()
					.get("Cooktop_CycleSetCookElementPower").getValue()
					.split("\\s*,\\s*"));
			setBurnerPowerLevels(burnerStates, mOponstate);
			// Counts every nonzero entry, including index 4, even though that one has no view.
			int mCount = 0;
			for (String str : burnerStates) {
				if (!str.equals("0")) {
					mCount++;
				}
			}
			String sRunning = getResources().getString(R.string.running);
			// State "2" with no powered burner shows the plain running label. With two powered
			// burners it shows "2 " followed by the running string.
			if (mCount == 0 && mOponstate.equals("2")) {
				mBurnerState.setText(R.string.running);
			} else if (mCount != 0 && mOponstate.equals("2")) {
				mBurnerState.setText(mCount + " " + sRunning);
			} else {
				mBurnerState.setText(R.string.idle);
			}
		} else {
			// When offline, every burner is cleared and the status reads offline.
			updateUI();
			mBurnerState.setText(R.string.offline);
		}

	}

	/**
	 * Sets the burner drawable.
	 *
	 * @param aBurnerValue
	 *            the a burner value
	 * @param aTextView
	 *            the a text view
	 * @param aRelativeLayout
	 *            the a relative layout
	 */
	private void setBurnerDrawable(Integer aBurnerValue, TextView aTextView,
			RelativeLayout aRelativeLayout) {
		// Shows the numeric power level inside the circle and marks it yellow.
		aTextView.setText(String.valueOf(aBurnerValue));
		aRelativeLayout.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.circle_background_yellow));
	}

	/**
	 * Sets the burner drawable off.
	 *
	 * @param aTextView
	 *            the a text view
	 * @param aRelativeLayout
	 *            the a relative layout
	 */
	private void setBurnerDrawableOff(TextView aTextView,
			RelativeLayout aRelativeLayout) {
		aTextView.setText("");
		aRelativeLayout.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.circle_background_gray));
	}
}
