/*
 * Shows an update prompt built from an AppUpdateDetails that newInstance serializes into the
 * fragment arguments. onCreate reads it back, so the details are present again whenever the
 * fragment is rebuilt from those arguments. onCreateView inflates the layout and hides the host's
 * action bar when the host is a WhirlpoolActivity. onViewCreated picks the French or English
 * message from the default locale and hooks up the button. A click on that button opens the
 * details' store link.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.model.AppUpdateDetails;
import com.ralrivia.android.smartwp.R;

import java.util.Locale;

public class AppUpdateFragment extends WhirlpoolFragment implements View.OnClickListener {

    /**
     * Key under which newInstance stores the details and onCreate reads them back; both sides must
     * use this same string.
     */
    private static final String PARAM_APP_UPDATE_DETAILS = "PARAM_APP_UPDATE_DETAILS";

    public static final String FRENCH = "french";
    public static final String FRANCE = "français";

    private AppUpdateDetails appUpdateDetails;

    public AppUpdateFragment() {

    }

    public static AppUpdateFragment newInstance(AppUpdateDetails appUpdateDetails) {
        AppUpdateFragment fragment = new AppUpdateFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_APP_UPDATE_DETAILS, appUpdateDetails);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment has no arguments, appUpdateDetails keeps its default null.
        if (getArguments() != null) {
            appUpdateDetails = (AppUpdateDetails) getArguments().getSerializable(PARAM_APP_UPDATE_DETAILS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_update, container, false);
        if (getActivity() instanceof WhirlpoolActivity) {
            ((WhirlpoolActivity) getActivity()).hideActionBar();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView appUpdateMessage = (TextView) view.findViewById(R.id.appUpdateMessage);
        Button buttonPlayStore = (Button) view.findViewById(R.id.playStoreButton);

        // getDisplayLanguage names the language in the display locale itself, so a fr-FR device
        // yields "français", which matches FRANCE case-insensitively; any other name falls through
        // to the English message.
        String deviceLocalLanguageName = Locale.getDefault().getDisplayLanguage();
        boolean isFrenchDefaultLanguage = FRENCH.equalsIgnoreCase(deviceLocalLanguageName) || FRANCE.equalsIgnoreCase(deviceLocalLanguageName);

        if (isFrenchDefaultLanguage) {
            appUpdateMessage.setText(appUpdateDetails.getUpdateMessageInFrench());
        } else {
            appUpdateMessage.setText(appUpdateDetails.getUpdateMessageInEnglish());
        }

        // Registers this fragment as the button's click listener through the monitoring library,
        // so taps reach onClick below.
        InstrumentationCallbacks.setOnClickListenerCalled(buttonPlayStore, this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            // Only the store button is handled; any other view id falls to the empty default
            // branch.
            case R.id.playStoreButton:
                // ACTION_VIEW on the parsed link lets whichever installed app handles that URI
                // open it.
                startActivity(new Intent(new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdateDetails.getPlayStoreLink()))));
                break;

            default:
                break;
        }
    }
}
