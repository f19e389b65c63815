/*
 * Binds and clears the two views that DateTimeSettingsFragment uses. inject finds each required
 * view by id in the source and casts it into the target's field. reset sets both fields to null so
 * the fragment no longer holds them.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DateTimeSettingsFragment$$ViewInjector<T extends DateTimeSettingsFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails and names the quoted field when the id is missing, so a layout
        // without these ids breaks at injection and not later.
        view = (View) finder.findRequiredView(source, R.id.date_time_listview, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.date_time_listview, "field 'mListView'");
        view = (View) finder.findRequiredView(source, R.id.location_name, "field 'mApplianceLocation'");
        target.mApplianceLocation = (TextView) finder.castView(view, R.id.location_name, "field 'mApplianceLocation'");
    }

    @Override
    public void reset(T target) {
        target.mListView = null;
        target.mApplianceLocation = null;
    }
}
