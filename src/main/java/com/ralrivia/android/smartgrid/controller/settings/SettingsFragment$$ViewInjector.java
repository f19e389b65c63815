/*
 * Binds the settings list view into a SettingsFragment and routes its row taps: inject looks up
 * the required view, stores it in mListView and installs a click listener through
 * InstrumentationCallbacks, and reset clears the field again.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class SettingsFragment$$ViewInjector<T extends SettingsFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_settings_listview, "field 'mListView' and method 'onItemClick'");
        target.mListView = finder.castView(view, R.id.fragment_settings_listview, "field 'mListView'");
        // The parent, view and id arguments are dropped, so target.onItemClick receives only the
        // position of the tapped row in the adapter.
        InstrumentationCallbacks.setOnItemClickListenerCalled((AdapterView) view,
                new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(
                            AdapterView<?> parent,
                            View itemView,
                            int position,
                            long id
                    ) {
                        target.onItemClick(position);
                    }
                });
    }

    @Override public void reset(T target) {
        target.mListView = null;
    }
}
