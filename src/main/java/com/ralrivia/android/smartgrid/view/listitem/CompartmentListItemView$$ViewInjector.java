/*
 * Binds CompartmentListItemView's name and temperature TextViews to the views with ids
 * compartment_name and compartment_temperature found in source. Binding fails if either view is
 * missing or is not a TextView. reset nulls both fields. The view's init runs this binding after
 * inflating its layout.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class CompartmentListItemView$$ViewInjector<T extends CompartmentListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mCompartmentName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.compartment_name, "field 'mCompartmentName'"), R.id.compartment_name, "field 'mCompartmentName'");
    target.mCompartmentTemperature = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.compartment_temperature, "field 'mCompartmentTemperature'"), R.id.compartment_temperature, "field 'mCompartmentTemperature'");
  }

  @Override public void reset(T target) {
    target.mCompartmentName = null;
    target.mCompartmentTemperature = null;
  }
}
