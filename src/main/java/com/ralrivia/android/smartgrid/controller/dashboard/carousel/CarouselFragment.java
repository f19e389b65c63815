/*
 * Shows one page of the carousel by reading the shared list of CarouselModel entries from its
 * arguments and filling its text views and images from the entry at fragPos. onCreateView restores
 * fragPos, binds the views and then calls setData and setListeners, in that order, because setData
 * reads fragPos and the bound views. Tapping the what's-new text opens a yes/no dialog whose
 * result comes back through onActivityResult, which starts a browser view only on a non-cancel
 * result.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.carousel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

/**
 * A simple {@link WhirlpoolFragment} subclass.
 */
public class CarouselFragment extends WhirlpoolFragment implements View.OnClickListener {

    private static final String TAG = CarouselFragment.class.getName();
    protected static final String WARN_LEAVING_APP_DIALOG_FRAGMENT = "CarouselFragment";
    @InjectView(R.id.descriptionTV)
    public TextView descriptionTV;
    @InjectView(R.id.whatsNewTV)
    public TextView whatsNewTV;
    @InjectView(R.id.subNameTV)
    public TextView subNameTV;
    @InjectView(R.id.supportedApplianceIV)
    public ImageView supportedApplianceIV;
    @InjectView(R.id.mainRelativeLayout)
    public RelativeLayout mainRelativeLayout;
    @InjectView(R.id.smallBarCodeIV)
    public ImageView smallBarCodeIV;
    @InjectView(R.id.supportedDescTV)
    public TextView supportedDescTV;

    /**
     * Index of this page within the carousel list and the three resource-name arrays. It stays 0
     * unless the position constructor or the saved state sets it.
     */
    private int fragPos = 0;

    /**
     * Saved instance state key for fragPos.
     */
    private static final String STATE_FRAG_POS = "fragPos";

    protected static final int REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT = 1;

    public CarouselFragment() {
        // Required empty public constructor
    }

    /**
     * The framework recreates fragments through the no-argument constructor, so fragPos is kept
     * in the saved instance state.
     */
    @SuppressLint("ValidFragment")
    public CarouselFragment(int fragPosition) {
        super();
        fragPos = fragPosition;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results equal to Dialog.BUTTON_NEGATIVE or Activity.RESULT_CANCELED end here, and any
        // other result code for request code 1 goes on to open the web page.
        switch (resultCode) {
            case Dialog.BUTTON_NEGATIVE:
            case Activity.RESULT_CANCELED:
                return;
            default:
                switch (requestCode) {

                    case REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT:
                        try {

                            // If starting the activity fails, for instance when nothing handles
                            // the VIEW intent, the exception is caught and nothing else happens.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.appliance-maker.example/")));
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carousel, container, false);
        if (savedInstanceState != null) {
            // Falls back to the current fragPos when the key is absent, so a fresh instance keeps
            // the value passed to its constructor.
            fragPos = savedInstanceState.getInt(STATE_FRAG_POS, fragPos);
        }
        ButterKnife.inject(this, view);
        setData();
        setListeners();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the page shows the same entry after the framework recreates it.
        outState.putInt(STATE_FRAG_POS, fragPos);
    }

    /**
     * Only the what's-new text is made clickable, and onClick dispatches on its id.
     */
    private void setListeners() {
        whatsNewTV.setOnClickListener(this);
    }

    /**
     * Indexes the list and the three string arrays with the same fragPos. For fragPos 2 it uses
     * the third model and the third name in carousel_bg_image_array, carousel_icon_image_array and
     * carousel_supported_image_array. Any exception, such as missing arguments or an index past an
     * array's end, is caught and the remaining steps are skipped.
     */
    private void setData() {
        try {
            subNameTV.setTypeface(FontUtils.getBoldTypeface(getActivity()), Typeface.BOLD);
            whatsNewTV.setTypeface(FontUtils.getItalicTypeface(getActivity()), Typeface.BOLD);
            supportedDescTV.setTypeface(FontUtils.getBoldTypeface(getActivity()), Typeface.BOLD);
            ArrayList<CarouselModel> modelList = getArguments().getParcelableArrayList("CarouselData");
            if (modelList != null) {
                supportedDescTV.setText(modelList.get(fragPos).supportedDescTv);
                whatsNewTV.setText(modelList.get(fragPos).whatsNew);
                descriptionTV.setText(modelList.get(fragPos).description);
                subNameTV.setText(modelList.get(fragPos).subName);

                StringBuilder sb = new StringBuilder().append(fragPos);

                // Adds the underline flag while keeping the existing paint flags.
                whatsNewTV.setPaintFlags(whatsNewTV.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // getIdentifier turns the name string into a drawable id by looking it up in this
                // package, and an unknown name gives 0.
                int idbg = getActivity().getResources().getIdentifier(getActivity().getResources().getStringArray(R.array.carousel_bg_image_array)[fragPos], "drawable", getActivity().getPackageName());
                mainRelativeLayout.setBackgroundResource(idbg);

                int id = getActivity().getResources().getIdentifier(getActivity().getResources().getStringArray(R.array.carousel_icon_image_array)[fragPos], "drawable", getActivity().getPackageName());
                smallBarCodeIV.setImageResource(id);

                int colimage = getActivity().getResources().getIdentifier(getActivity().getResources().getStringArray(R.array.carousel_supported_image_array)[fragPos], "drawable", getActivity().getPackageName());
                supportedApplianceIV.setImageResource(colimage);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.whatsNewTV:
                WhirlpoolAlertDialogFragment dialogFragment =
                        new WhirlpoolAlertDialogFragment.Builder(getActivity()).setTitle(
                                R.string.launch_browser).setMessage(R.string.exit_app_warning).setPositiveButtonTitle(
                                R.string.yes_string).setNegativeButtonTitle(R.string.no_string).build();
                // The target fragment and request code tie the dialog's outcome back to this
                // fragment's onActivityResult with requestCode 1.
                dialogFragment.setTargetFragment(this, REQUEST_WARN_LEAVING_APP_DIALOG_FRAGMENT);
                dialogFragment.show(getFragmentManager(), WARN_LEAVING_APP_DIALOG_FRAGMENT);
                break;
        }
    }
}
