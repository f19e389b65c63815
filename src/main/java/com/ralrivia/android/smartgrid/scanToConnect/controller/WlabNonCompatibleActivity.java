/*
 * Shows the message for an appliance that cannot be used, choosing the text from a boolean extra
 * of the launching intent. onCreate sets the theme, inflates the layout and binds the views in
 * initUi. Only then does it read the extra, because showText writes into the text view that initUi
 * looks up. The one button calls the inherited backToDashboard.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartwp.R;

/**
 * class displaying the non compatible appliance message, depending on whether the delete api succeeded
 *
 */
public class WlabNonCompatibleActivity extends WhirlpoolActivity {

    private TextView textMessage;
    private Button btnNavigate;
    private boolean deleteApil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is in place when the window is built.
        this.setTheme(R.style.WhirlpoolTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_compatible_appliance);
        initUi();
        getBundleData();
    }

    private void initUi() {
        textMessage = (TextView) findViewById(R.id.txt_title);
        btnNavigate = (Button) findViewById(R.id.btn_okay);

        btnNavigate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                backToDashboard();
            }
        });
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        // A missing key reads as false, which selects the error text instead of the HTML
        // description.
        deleteApil = bundle.getBoolean("DELETE_API_SUCCESS");
        showText(deleteApil);
    }

    private void showText(boolean textFlag) {
        if (textFlag) {
            // The two-argument fromHtml exists only from API 24, and flag 0 asks for the legacy
            // parsing mode.
            if (Build.VERSION.SDK_INT >= 24) {
                // for 24 api and more
                textMessage.setText(Html.fromHtml(getString(R.string.wlab_non_compatible_description), 0));
            } else {
                // or for older api
                textMessage.setText(Html.fromHtml(getString(R.string.wlab_non_compatible_description)));
            }

            // Lets links inside the HTML text be tapped; the plain error text in the other branch
            // has none to handle.
            textMessage.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textMessage.setText(getString(R.string.wlab_compatible_appliance_error));
        }
    }
}
