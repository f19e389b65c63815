/*
 * Connects the views of the air-conditioner energy report layout to the fields of its fragment,
 * then clears them again. inject looks up each of thirteen view ids in the inflated source, casts
 * the view and stores it on the target, one field per id. reset sets the same thirteen fields back
 * to null. It works only with a layout that holds every one of these ids.
 */
package com.ralrivia.android.smartgrid.controller.energy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.ralrivia.android.smartgrid.view.bargraph.VerticalTextView;
import com.ralrivia.android.smartwp.R;

/**
 * Its generic bound lets one injector fill any subclass of the report fragment, because it writes
 * only fields declared on the base report class.
 */
public class EnergyReportFragmentAirConditioner$$ViewInjector<T extends EnergyReportFragmentAirConditioner> implements ButterKnife.Injector<T> {
    /**
     * Each pair of calls finds one view, then casts it to the type of the field it fills.
     * findRequiredView throws if the id is absent, and its message names the quoted field. Fields
     * set before a failing lookup therefore stay set, and the later ones stay null. The casts give
     * no compile-time check that the layout's view types match the fields. A mismatch shows up
     * only when the views are injected.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
        view = finder.findRequiredView(source, R.id.energy_chart_type_image, "field 'mEnergyChartType'");
      target.mEnergyChartType = finder.castView(view, R.id.energy_chart_type_image, "field 'mEnergyChartType'");
        view = finder.findRequiredView(source, R.id.barchart, "field 'barChart'");
      target.barChart = finder.castView(view, R.id.barchart, "field 'barChart'");
        view = finder.findRequiredView(source, R.id.linechart, "field 'linechart'");
      target.linechart = finder.castView(view, R.id.linechart, "field 'linechart'");
        view = finder.findRequiredView(source, R.id.chart, "field 'mEnergyChart'");
      target.mEnergyChart = finder.castView(view, R.id.chart, "field 'mEnergyChart'");
        view = finder.findRequiredView(source, R.id.text_tab_day, "field 'mTabDayTextView'");
      target.mTabDayTextView = finder.castView(view, R.id.text_tab_day, "field 'mTabDayTextView'");
        view = finder.findRequiredView(source, R.id.text_tab_week, "field 'mTabWeekTextView'");
      target.mTabWeekTextView = finder.castView(view, R.id.text_tab_week, "field 'mTabWeekTextView'");
        view = finder.findRequiredView(source, R.id.text_tab_month, "field 'mTabMonthTextView'");
      target.mTabMonthTextView = finder.castView(view, R.id.text_tab_month, "field 'mTabMonthTextView'");
        view = finder.findRequiredView(source, R.id.text_tab_year, "field 'mTabYearTextView'");
      target.mTabYearTextView = finder.castView(view, R.id.text_tab_year, "field 'mTabYearTextView'");
        view = finder.findRequiredView(source, R.id.energy_layout_tabview, "field 'mLinearLayoutTabView'");
      target.mLinearLayoutTabView = finder.castView(view, R.id.energy_layout_tabview, "field 'mLinearLayoutTabView'");
        view = finder.findRequiredView(source, R.id.compareLayout, "field 'compareRelativeLayout'");
      target.compareRelativeLayout = finder.castView(view, R.id.compareLayout, "field 'compareRelativeLayout'");
        view = finder.findRequiredView(source, R.id.compareCheckBox, "field 'mCompareCheckBox'");
      target.mCompareCheckBox = finder.castView(view, R.id.compareCheckBox, "field 'mCompareCheckBox'");
        view = finder.findRequiredView(source, R.id.compareTitle, "field 'mCompareTitle'");
      target.mCompareTitle = finder.castView(view, R.id.compareTitle, "field 'mCompareTitle'");
        view = finder.findRequiredView(source, R.id.vertical_y_label_text_view, "field 'mVerticalTextView'");
      target.mVerticalTextView = finder.castView(view, R.id.vertical_y_label_text_view, "field 'mVerticalTextView'");
    }
    /**
     * Clears the same thirteen fields that inject fills. After ButterKnife resets the target, the
     * fragment no longer keeps the old views alive. Any field added to inject must also be cleared
     * here.
     */
    @Override public void reset(T target) {
      target.mEnergyChartType = null;
      target.barChart = null;
      target.linechart = null;
      target.mEnergyChart = null;
      target.mTabDayTextView = null;
      target.mTabWeekTextView = null;
      target.mTabMonthTextView = null;
      target.mTabYearTextView = null;
      target.mLinearLayoutTabView = null;
      target.compareRelativeLayout = null;
      target.mCompareCheckBox = null;
      target.mCompareTitle = null;
      target.mVerticalTextView = null;
    }
  }
