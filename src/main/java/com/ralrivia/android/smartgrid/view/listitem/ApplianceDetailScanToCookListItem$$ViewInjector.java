/*
 * Binds the textViewScanToCook view to the mTextView field of ApplianceDetailScanToCookListItem,
 * throwing an exception if the id is missing or is not a TextView. reset clears that field.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ApplianceDetailScanToCookListItem$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailScanToCookListItem> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textViewScanToCook, "field 'mTextView'");
        target.mTextView = (TextView) finder.castView(view, R.id.textViewScanToCook, "field 'mTextView'");
    }

    @Override public void reset(T target) {
        target.mTextView = null;
    }
}
