/*
 * Callback for a preference toggle, reporting the view, its position, the checked state, the
 * preference string and the preference list.
 */
package com.ralrivia.android.smartgrid.util;

import android.view.View;

import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;

import java.util.List;

public interface NestUserPreferenceToggleListener {
    void onToggleListner(View view, int pos, boolean isCheck, String userPref,
                         List<UserNestPreferencesResponse.SaidPreference> saidPreferences);
}
