/*
 * Builds the rating dialog from an Options instance and wires its three exits: the positive
 * button, the negative button and cancel. Each exit first reports to the Options listener with the
 * screen name and the event PreferenceHelper currently sees as pending. It then marks first launch
 * when the score is at least 100, and marks every pending event handled. The positive exit also
 * tries to start the store intent. The listener must run first, because once the pending flags are
 * cleared getCurrentEvent returns its not-found text.
 */
package com.android.apprating;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

/**
 * Helper class for {@link AppRatingDialog}
 */
final class DialogManager {

    private DialogManager() {
    }

    public static Dialog create(final Context context, final Options options, final String screen) {

        // The dialog is built on the caller's context, which AppRatingDialog passes as the
        // activity, so the dialog and the store launch run in that activity.
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.rating_dailog_view, null, false);

        // The no-title feature has to be requested before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(options.isCancelable());

        TextView txtMessage = (TextView) view.findViewById(R.id.txtMessage);
        txtMessage.setText(options.getMessageText(context));

        TextView btnPositive = (TextView) view.findViewById(R.id.btnPositive);
        btnPositive.setText(options.getPositiveText(context));

        TextView btnNegative = (TextView) view.findViewById(R.id.btnNegative);
        btnNegative.setText(options.getNegativeText(context));

        // When click on positive button
        InstrumentationCallbacks.setOnClickListenerCalled(btnPositive, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Call listener method
                if (options.getEventListener() != null)
                    options.getEventListener().onRateClicked(screen, PreferenceHelper.getCurrentEvent(context));

                // dismiss() does not run the cancel listener, so a button click reports only its
                // own callback and never onBackClicked as well.
                dialog.dismiss();

                setFirstLaunch(context);

                // Open Play Store
                try {
                    Intent intentAppRating = IntentHelper.createIntent(context);
                    context.startActivity(intentAppRating);
                } catch (ActivityNotFoundException error) {
                    // With no app to handle the intent the click still counts: the first-launch
                    // and event handling below run anyway.
                    Toast.makeText(context, "Play store not found", Toast.LENGTH_SHORT).show();
                }

                // Make false all events triggered
                PreferenceHelper.setEventCondition(context);
            }
        });

        // When click on negative button
        InstrumentationCallbacks.setOnClickListenerCalled(btnNegative, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Call listener method
                if (options.getEventListener() != null)
                    options.getEventListener().onCancelClicked(screen, PreferenceHelper.getCurrentEvent(context));

                dialog.dismiss();

                setFirstLaunch(context);

                // Make false all events triggered
                PreferenceHelper.setEventCondition(context);
            }
        });

        // Append dialog onCancel listener
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            // Runs only when the dialog is cancelled, for example by the back button, which
            // setCancelable(false) turns off; the dialog is already closing, so no dismiss call is
            // needed.
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                // Call listener method
                if (options.getEventListener() != null)
                    options.getEventListener().onBackClicked(screen, PreferenceHelper.getCurrentEvent(context));

                setFirstLaunch(context);

                // Make false all events triggered
                PreferenceHelper.setEventCondition(context);
            }
        });

        return dialog;
    }

    /**
     * This 100 is the same threshold as AppRatingDialog.MAX_SCORE. Once it is marked, the score
     * branch of isConditionMeet stays false, so only a pending event can bring the dialog back.
     * Below 100, for example a forced show at score 40, nothing is marked.
     */
    private static void setFirstLaunch(Context context) {

        // If score reached the maximum then mark first launch so the dialog is not shown again
        if (PreferenceHelper.getScore(context) >= 100) {
            PreferenceHelper.setFirstLaunch(context);
        }
    }
}
