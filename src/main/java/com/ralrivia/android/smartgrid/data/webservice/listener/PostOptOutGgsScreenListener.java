package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.webservice.response.model.GgsOptOutScreen;
import com.ralrivia.android.smartgrid.util.InjectionUtils;

/**
 * Handles GGS successful opt out welcome screen response
 */
public class PostOptOutGgsScreenListener extends SmartSuccessListener<GgsOptOutScreen> {

    /**
     * Creates a new {@code PostOptOutGgsScreenListener} with the given context.
     *
     * @param context   The context to use.
     */
    public PostOptOutGgsScreenListener(Context context) {
        // Uses the no-argument super constructor and injects members itself with the given
        // context.
        super();
        InjectionUtils.injectClass(context,this);
    }

    @Override
    public void onSmartResponse(GgsOptOutScreen response) {
        super.onSmartResponse(response);
        // Opted out sets the GGS welcome flag; otherwise the plain welcome flag is cleared. The
        // response itself is posted.
        if(response.ismOptOutStatus()) {
            mPreferenceManager.setIsShowGGSWelcomeScreen(true);
        } else {
            mPreferenceManager.setIsShowWelcomeScreen(false);
        }

        EventBusHelper.postMessage(response);

    }
}
