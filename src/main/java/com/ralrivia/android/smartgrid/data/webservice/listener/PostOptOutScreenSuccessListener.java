package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.model.cook.OptOutScreen;
import com.ralrivia.android.smartgrid.util.InjectionUtils;

/**
 * Handles successful opt out welcome screen response
 */
public class PostOptOutScreenSuccessListener extends SmartSuccessListener<OptOutScreen> {

    /**
     * Creates a new {@code PostOptOutScreenSuccessListener} with the given context.
     *
     * @param context   The context to use.
     */
    public PostOptOutScreenSuccessListener(Context context) {
        // Uses the no-argument super constructor and injects members itself with the given
        // context.
        super();
        InjectionUtils.injectClass(context,this);
    }

    @Override
    public void onSmartResponse(OptOutScreen response) {
        super.onSmartResponse(response);
        // A non-null MySuite welcome sets the GGS welcome flag; otherwise the plain welcome flag
        // is set. The response itself is posted.
        if(response.getMySuiteWelcome() != null) {
            mPreferenceManager.setIsShowGGSWelcomeScreen(true);
        } else {
            mPreferenceManager.setIsShowWelcomeScreen(true);
        }

        EventBusHelper.postMessage(response);
    }
}
