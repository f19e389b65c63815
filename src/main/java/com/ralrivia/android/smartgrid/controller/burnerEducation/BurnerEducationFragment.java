/*
 * Shows a cooktop burner picture and, when a burner is picked, that burner's description. onCreate
 * reads the model number and power values from the arguments. onViewCreated binds the text views,
 * creates a main-thread Handler in the static mHandler, and adds a BurnerViewFragment whose layout
 * is chosen from the model number. A message posted to mHandler with what 0 and a String obj runs
 * burnerSelection, which parses the JSON, picks the Burner-N object and shows its Description.
 */
package com.ralrivia.android.smartgrid.controller.burnerEducation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.view.BurnerViewFragment;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class BurnerEducationFragment extends WhirlpoolFragment{

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private static final String ARG_PARAM3 = "param3";

	/**
	 * Static, so other classes can post to it without a reference to the fragment. It is replaced
	 * each time this fragment's view is created.
	 */
	public static Handler mHandler;
	TextView mDescriptionView;
	TextView mDescriptionTitleView;
	private String mModelNo;
	private String mPowerValues;

	public BurnerEducationFragment() {
		// Required empty public constructor
	}

	public static BurnerEducationFragment newInstance(String modelNumber, String applianceId, String powerValues) {
		BurnerEducationFragment fragment = new BurnerEducationFragment();
		Bundle args = new Bundle();
		// Written with putSerializable but read with getString. A String comes back correctly
		// either way.
		args.putSerializable(ARG_PARAM1, modelNumber);
		args.putString(ARG_PARAM2, applianceId);
		args.putString(ARG_PARAM3, powerValues);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, mModelNo stays null and initBurnerView adds no burner view.
		if (getArguments() != null) {
			mModelNo = getArguments().getString(ARG_PARAM1);
			mPowerValues = getArguments().getString(ARG_PARAM3);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_burner_education, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mDescriptionView = (TextView) view.findViewById(R.id.burner_description);
		mDescriptionTitleView = (TextView) view.findViewById(R.id.burner_description_title);

		// Receives burner selections: arg1 is the burner number, obj the JSON description data
		mHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Messages with any other what value, or with an obj that is not a String, are
				// ignored.
				if (msg.what == 0) {
					if (msg.obj instanceof String) {
						int burnerNumber = msg.arg1;
						burnerSelection(burnerNumber, (String) msg.obj);
					}
				}
			}
		};
		initBurnerView();
	}
	private void initBurnerView() {
		if (mModelNo == null)
			return;
		// A comma-separated value keeps only its first entry, so "X1,X2" becomes "X1".
		if (mModelNo.contains(",")) {
			String[] modelNo = mModelNo.split(",");
			mModelNo = modelNo[0];
		}
		BurnerViewFragment burnerViewFragment;
		// The layout is chosen by substring. A model containing WCE97US6 or WCE97US0 gets its own
		// layout, and any other model falls back to loki_burner_all_idle_view.
		burnerViewFragment = BurnerViewFragment.newInstance((mModelNo.contains("WCE97US6")) ? R.layout.burner_model_wce97us6h_view_layout :
				(mModelNo.contains("WCE97US0")) ? R.layout.burner_model_wce97us0h_view_layout : R.layout.loki_burner_all_idle_view, mPowerValues, mModelNo);
		getFragmentManager().beginTransaction()
				.add(R.id.burner_container, burnerViewFragment)
				.commit();
	}

	private void burnerSelection(int burnerNumber, String message){

		// Both views are made visible before parsing, so they show even if the JSON turns out to
		// be invalid.
		mDescriptionTitleView.setVisibility(View.VISIBLE);
		mDescriptionView.setVisibility(View.VISIBLE);

		try {
			JSONObject responseObject = new JSONObject(message);
			JSONObject childObject = null;
			// Burner numbers 1 to 6 map to the keys Burner-1 to Burner-6, and any other number
			// falls back to Burner-1. A missing key throws JSONException, which leaves the
			// description text unchanged.
			switch (burnerNumber) {
				case 1:
					childObject = responseObject.getJSONObject("Burner-1");
					break;
				case 2:
					childObject = responseObject.getJSONObject("Burner-2");
					break;
				case 3:
					childObject = responseObject.getJSONObject("Burner-3");
					break;
				case 4:
					childObject = responseObject.getJSONObject("Burner-4");
					break;
				case 5:
					childObject = responseObject.getJSONObject("Burner-5");
					break;
				case 6:
					childObject = responseObject.getJSONObject("Burner-6");
					break;
				default:
					childObject = responseObject.getJSONObject("Burner-1");
			}

			String description = childObject.getString("Description");
			String result="";

			// Re-decode text that was read as ISO-8859-1 but holds UTF-8 bytes
			try{
				// For example, the UTF-8 bytes C3 A9 for é, when read as ISO-8859-1, become the
				// two characters Ã©; this step turns them back into é.
				result=new String(description.getBytes("ISO-8859-1"), "UTF-8");
			}catch(UnsupportedEncodingException e){
				e.getMessage();
			}
			// If decoding failed, result is still empty and the description is cleared.
			mDescriptionView.setText(result);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
