/*
 * Ends the app's process: exitApplication starts this activity in a new task that replaces the
 * caller's task stack, and onCreate finishes it and kills the process straight away.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ExitActivity extends Activity {

    public static void exitApplication(Context context) {
        final Intent intent = new Intent(context, ExitActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task stack, and EXCLUDE_FROM_RECENTS keeps
        // this brief screen out of the recent apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                Intent.FLAG_ACTIVITY_NO_ANIMATION |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        super.onDestroy();
    }
}
