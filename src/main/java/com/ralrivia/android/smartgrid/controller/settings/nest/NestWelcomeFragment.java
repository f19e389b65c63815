/*
 * Shows the "works with Nest" welcome screen and sends the user on to the Nest login activity.
 * Before inflating, it may force English: this happens when the registration country recorded by
 * NestWelcomeActivity is the United States and the system locale language is French. The resources
 * then update before the layout and strings are loaded.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartwp.R;

import java.util.Locale;

public class NestWelcomeFragment extends WhirlpoolFragment {

    @InjectView(R.id.fragment_nest_welcome_header_textview)
    protected TextView mHeaderTextView;

    @InjectView(R.id.fragment_nest_welcome_continue_button)
    protected Button mContinueButton;

    protected TextView mBenefitsTitleTextView;

    protected TextView mBenefitsDescriptionTextView;


    public static NestWelcomeFragment newInstance() {
        return new NestWelcomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // to check default language of the device
        String deviceDefaultLanguage = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);
        // The comparison ignores case, and a null country never matches. For example, country
        // "United States" with system locale "fr_CA" gives the prefix "fr", so the screen switches
        // to English.
        if ("United States".equalsIgnoreCase(NestWelcomeActivity.registrationCountry) && deviceDefaultLanguage.equalsIgnoreCase("fr")) {
            Locale locale = new Locale("en");
            // Both the JVM default locale and the base context resources are updated before
            // inflation. This way both the layout text and the getString call in setupUI resolve
            // to English.
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getActivity().getBaseContext().getResources().updateConfiguration(configuration, getActivity().getBaseContext().getResources().getDisplayMetrics());
        }

        View v = inflater.inflate(R.layout.fragment_nest_welcome, container, false);
        ButterKnife.inject(this, v);
        setupUI();

        return v;
    }

    private void setupUI() {
        mHeaderTextView.setText(getString(R.string.works_with_nest));
    }

    @OnClick(R.id.fragment_nest_welcome_continue_button)
    protected void onContinueClick() {
        // Starts the login activity without finishing this one, so back returns to the welcome
        // screen.
        startActivity(NestLoginActivity.newIntent(getActivity()));
    }
}
