/*
 * Binds NestControlTemperatureDetailFragment's views from its inflated layout and wires its
 * create-rule button. inject looks up each id with findRequiredView, which fails with the given
 * description if the view is absent, then casts the view to the field's type and stores it. reset
 * nulls the same five fields so the fragment no longer holds its view references.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class NestControlTemperatureDetailFragment$$ViewInjector<T extends NestControlTemperatureDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_view_temperature_rules, "field 'mNestThermostateRuleList'");
    target.mNestThermostateRuleList = (ListView) finder.castView(view, R.id.list_view_temperature_rules, "field 'mNestThermostateRuleList'");
    view = (View) finder.findRequiredView(source, R.id.linear_existingRules, "field 'mLinear_existingRules'");
    target.mLinear_existingRules = (LinearLayout) finder.castView(view, R.id.linear_existingRules, "field 'mLinear_existingRules'");
    view = (View) finder.findRequiredView(source, R.id.no_rule_textView, "field 'mNo_rule_textView'");
    target.mNo_rule_textView = (TextView) finder.castView(view, R.id.no_rule_textView, "field 'mNo_rule_textView'");
    // This one view serves both a field and a click handler, so the description names both.
    view = (View) finder.findRequiredView(source, R.id.button_create_rule, "field 'mNestCreateThermostateRule' and method 'onNestCreateRuleClick'");
    target.mNestCreateThermostateRule = (Button) finder.castView(view, R.id.button_create_rule, "field 'mNestCreateThermostateRule'");
    // Clicks go through ButterKnife's DebouncingOnClickListener, which drops repeat clicks fired
    // in quick succession. The listener is handed to InstrumentationCallbacks together with the
    // button view, and each accepted click calls onNestCreateRuleClick.
    InstrumentationCallbacks.setOnClickListenerCalled(view,
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onNestCreateRuleClick();
        }
      });
    // The divider is kept as a plain View, so no cast is needed.
    view = (View) finder.findRequiredView(source, R.id.view_divider, "field 'ruleNameViewDivider'");
    target.ruleNameViewDivider = view;
  }

  @Override public void reset(T target) {
    target.mNestThermostateRuleList = null;
    target.mLinear_existingRules = null;
    target.mNo_rule_textView = null;
    target.mNestCreateThermostateRule = null;
    target.ruleNameViewDivider = null;
  }
}
