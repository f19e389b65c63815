/*
 * Binds four views from the cycle results layout onto a DishwasherCycleResultsFragment and routes
 * send-button clicks to its onSendCycleButtonClick, while reset sets the same four fields back to
 * null. The fragment's onCreateView reaches this class through ButterKnife.inject(this, view), so
 * its layout must carry all four ids.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class DishwasherCycleResultsFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.cycles.DishwasherCycleResultsFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted text only
        // feeds that error message. castView then converts the found view to the field's declared
        // type.
        view = finder.findRequiredView(source, R.id.fragment_cycle_results_expandable_list_view, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.fragment_cycle_results_expandable_list_view, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.no_cycles_text_view, "field 'mNo_Cyles_Show_Text_View'");
        target.mNo_Cyles_Show_Text_View = finder.castView(view, R.id.no_cycles_text_view,
                "field 'mNo_Cyles_Show_Text_View'");
        view = finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
        target.mButtonSendCycle = finder.castView(view, R.id.send_button, "field 'mButtonSendCycle'");
        // The listener extends DebouncingOnClickListener, so rapid repeat taps collapse into a
        // single doClick call.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendCycleButtonClick();
            }
        });
        // The create-favourite button gets no click binding here; the fragment only hides it.
        view = finder.findRequiredView(source, R.id.create_fav_button, "field 'mButtonCreateFavourite'");
        target.mButtonCreateFavourite = finder.castView(view, R.id.create_fav_button, "field 'mButtonCreateFavourite'");
    }

    @Override
    public void reset(T target) {
        target.mListView = null;
        target.mNo_Cyles_Show_Text_View = null;
        target.mButtonSendCycle = null;
        target.mButtonCreateFavourite = null;
    }
}
