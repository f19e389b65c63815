/*
 * Binds CarouselFragment's seven view fields from an inflated layout and clears them again. inject
 * looks up each id in source through the finder, which fails when a required view is missing, and
 * castView then casts the view to the field's declared type. The target fields must therefore be
 * non-private and match the layout's view types. reset sets every field back to null so the
 * fragment stops referencing the views after they are released.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.carousel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class CarouselFragment$$ViewInjector<T extends CarouselFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines repeats the same find-then-cast step, and the quoted text names the field
    // in the finder's error message if the id is absent.
    view = finder.findRequiredView(source, R.id.whatsNewTV, "field 'whatsNewTV'");
    target.whatsNewTV = finder.castView(view, R.id.whatsNewTV, "field 'whatsNewTV'");
    view = finder.findRequiredView(source, R.id.subNameTV, "field 'subNameTV'");
    target.subNameTV = finder.castView(view, R.id.subNameTV, "field 'subNameTV'");
    view = finder.findRequiredView(source, R.id.descriptionTV, "field 'descriptionTV'");
    target.descriptionTV = finder.castView(view, R.id.descriptionTV, "field 'descriptionTV'");
    view = finder.findRequiredView(source, R.id.supportedApplianceIV, "field 'supportedApplianceIV'");
    target.supportedApplianceIV = finder.castView(view, R.id.supportedApplianceIV, "field 'supportedApplianceIV'");
    view = finder.findRequiredView(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'");
    target.mainRelativeLayout = finder.castView(view, R.id.mainRelativeLayout, "field 'mainRelativeLayout'");
    view = finder.findRequiredView(source, R.id.smallBarCodeIV, "field 'smallBarCodeIV'");
    target.smallBarCodeIV = finder.castView(view, R.id.smallBarCodeIV, "field 'smallBarCodeIV'");
    view = finder.findRequiredView(source, R.id.supportedDescTV, "field 'supportedDescTV'");
    target.supportedDescTV = finder.castView(view, R.id.supportedDescTV, "field 'supportedDescTV'");
  }

  @Override public void reset(T target) {
    target.whatsNewTV = null;
    target.subNameTV = null;
    target.descriptionTV = null;
    target.supportedApplianceIV = null;
    target.mainRelativeLayout = null;
    target.smallBarCodeIV = null;
    target.supportedDescTV = null;
  }
}
