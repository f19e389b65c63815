/*
 * Binds the fragment's ListView from the inflated layout into mListView, and clears it again on
 * reset.
 */
package com.ralrivia.android.smartgrid.controller.energy;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * View injection for "com.ralrivia.android.smartgrid.controller.energy.EnergyReportFragment".
 */
public class EnergyReportFragment$$ViewInjector<T extends EnergyReportFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if the layout lacks this id.
        view = finder.findRequiredView(source, R.id.fragment_energy_report_list, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.fragment_energy_report_list, "field 'mListView'");
    }

    @Override public void reset(T target) {
        // Drops the view reference so the fragment does not hold it after its view is torn down.
        target.mListView = null;
    }
}
