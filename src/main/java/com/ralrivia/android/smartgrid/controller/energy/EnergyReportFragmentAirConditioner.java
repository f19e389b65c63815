/*
 * Shows an air conditioner's energy history as a bar or line chart covering a day, a week, a month
 * or a year, optionally next to the previous period. Tab clicks, the chart-type icon and the
 * compare checkbox each change state and then rebuild the chart. The shared state is the mode
 * field, barMode and the static isLast. Each rebuild requests history for the chosen period
 * through callEnergyAPI. It then runs generateChart at once on whatever static history list is
 * present; onEvent replaces that list. The Show*GroupByResponse methods average the records per
 * hour, weekday, day of month or month, and scale the result through intToString and
 * convertFirstFourNumberToInteger. generateChart then draws an average limit line across the
 * chart.
 */
package com.ralrivia.android.smartgrid.controller.energy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.EnergyHistoryUpdateMessage;
import com.ralrivia.android.smartgrid.data.model.EnergyHistory;
import com.ralrivia.android.smartgrid.data.webservice.response.HistoryModeResponse;
import com.ralrivia.android.smartgrid.view.airconditionergraph.ACTypes;
import com.ralrivia.android.smartgrid.view.airconditionergraph.EnergyConsumptionParameters;
import com.ralrivia.android.smartgrid.view.airconditionergraph.ScreenUtils;
import com.ralrivia.android.smartgrid.view.bargraph.VerticalTextView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * The fragment keeps one bar chart and one line chart view from its layout. At any moment one is
 * visible and attached to the container, and mCurrentChart points at it.
 */
public class EnergyReportFragmentAirConditioner extends WhirlpoolFragment {

    /**
     * Created eagerly when the class loads. This single instance is separate from the objects that
     * newInstance builds.
     */
    private static final EnergyReportFragmentAirConditioner ourInstance = new EnergyReportFragmentAirConditioner();


    /**
     * Returns the eagerly created shared instance. That instance gets its history and appliance id
     * only from the static fields that newInstance or onEvent set.
     */
    public static EnergyReportFragmentAirConditioner getInstance() {
        return ourInstance;
    }

    @InjectView(R.id.energy_chart_type_image)
    protected ImageView mEnergyChartType;

    @InjectView(R.id.barchart)
    protected BarChart barChart;
    @InjectView(R.id.linechart)
    LineChart linechart;
    @InjectView(R.id.chart)
    LinearLayout mEnergyChart;

    @InjectView(R.id.text_tab_day)
    TextView mTabDayTextView;
    @InjectView(R.id.text_tab_week)
    TextView mTabWeekTextView;
    @InjectView(R.id.text_tab_month)
    TextView mTabMonthTextView;
    @InjectView(R.id.text_tab_year)
    TextView mTabYearTextView;

    @InjectView(R.id.energy_layout_tabview)
    LinearLayout mLinearLayoutTabView;

    @InjectView(R.id.compareLayout)
    RelativeLayout compareRelativeLayout;
    @InjectView(R.id.compareCheckBox)
    CheckBox mCompareCheckBox;
    @InjectView(R.id.compareTitle)
    TextView mCompareTitle;
    /**
     * Scratch string shared by every aggregation loop. It holds the zero-padded average that
     * convertFirstFourNumberToInteger reads next, and it starts as "0".
     */
    String convertedConsumption="0";

    /**
     * The chart last built by generateChart. The chart-type click handler invalidates it, so a
     * chart must already exist before that handler can run.
     */
    private Chart mCurrentChart;
    /**
     * Current period selection. It is read through getEnergyMode by generateChart and
     * getParameters, so it must be set before either runs, or their switch receives null.
     */
    private ACTypes.EnergyModeItem energyMode;

    private View.OnClickListener mCancelOnClickListener;

    /**
     * Created empty in each onCreateView.
     */
    private LinkedHashMap<String, ArrayList<ArrayList>> mHashMapHrList;

    private HashMap MapDayList;
    /**
     * Static, so every instance of this fragment reads the same history. newInstance sets it, and
     * each EnergyHistoryUpdateMessage replaces it.
     */
    private static List<EnergyHistory> mEnergyHistoryList;
    private HashMap MapYearList;
    private HashMap MapMonthList;
    /**
     * Static appliance id used for the history request and the action bar title. Whichever
     * newInstance call came last decides it for all instances.
     */
    private static String mApplianceID;
    /**
     * True draws the bar chart and false draws the line chart. The chart-type icon flips it.
     */
    private boolean barMode = true;
    /**
     * Static flag set by the compare checkbox. When true, the charts include the previous period's
     * data set and the history request starts one period earlier.
     */
    private static Boolean isLast = false;
    /**
     * Weekday of the last record grouped by getOneDayDataOfWeek. The value -1 means no record has
     * been seen yet.
     */
    private int mDay = -1;
    /**
     * Running value shared by getOneDayDataOfDay, getOneDayDataOfWeek and
     * getBarValuesForCurrentData. generateChart does not reset it, so it carries over from one
     * rebuild to the next.
     */
    private int mOneDayDataOfWeek = 0;
    private Date mDdate;
    private HistoryModeResponse dummyEnergyList = new HistoryModeResponse();
    /**
     * Number of records folded into mOneDayDataOfWeek. It is reset to zero in onCreateView and at
     * the start of each generateChart.
     */
    private int noOfSampleCounts = 0;
    /**
     * Hour of the last record grouped by getOneDayDataOfDay. The value -1 means no record has been
     * seen yet.
     */
    private int mHour = -1;
    @InjectView(R.id.vertical_y_label_text_view)
    VerticalTextView mVerticalTextView;


    /**
     * Use this factory method to create a new instance of
     * this fragment
     *
     * @param energyHistoryList
     * @return A new instance of this fragment.
     */
    public static EnergyReportFragmentAirConditioner newInstance(ArrayList<EnergyHistory> energyHistoryList, String applianceID) {
        new Bundle();
        EnergyReportFragmentAirConditioner fragment = new EnergyReportFragmentAirConditioner();
        // The list and id go into static fields rather than into the Bundle, so they apply to
        // every instance, including getInstance's.
        EnergyReportFragmentAirConditioner.mApplianceID = applianceID;
        mEnergyHistoryList = energyHistoryList;
        return fragment;
    }

    /**
     * Returns midnight at the start of the same day, in the zone of the given DateTime. For
     * example, 14:35:10.250 becomes 00:00:00.000. getParameters uses it so that week, month and
     * year windows start on day boundaries.
     */
    public static DateTime resetHoursMinutesSeconds(DateTime dateTime) {
        return dateTime
                .withHourOfDay(0)
                .withMinuteOfHour(0)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The third argument is false, so the layout is not attached here; the fragment framework
        // attaches the returned view itself.
        final View v = inflater.inflate(R.layout.fragment_energy_report_list, container, false);
        // Must run before any view field is touched, because every later step in this method uses
        // the injected views.
        ButterKnife.inject(this, v);
        // Created fresh for each new view.
        mHashMapHrList = new LinkedHashMap<>();
        MapDayList = new HashMap<>();
        MapYearList = new HashMap<>();
        MapMonthList = new HashMap<>();
        noOfSampleCounts = 0;
        // Passed as the cancel action of the action bar. It closes the whole activity, not just
        // this fragment.
        mCancelOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        };
        // Listeners are wired before the first chart is drawn, so a user can interact as soon as
        // the view appears.
        setAllComponentsClickable();
        onCompareButtonChecked();
        onGraphImageViewClicked();
        setOnClickListenerForEnergyTab();
        // Initial icon for the chart-type toggle. createBarChart and createLineChart overwrite it
        // to show the other chart type.
        mEnergyChartType.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_ic_chart_line));
        // Sets the mode to day, requests today's or yesterday's history and draws the first chart.
        setDefaultGraphAsDay();
        // Builds the bar chart a second time. It relies on setDefaultGraphAsDay having already set
        // the mode.
        generateChart(true, getEnergyMode(), isLast);
        // Titles the action bar with the appliance's name, looked up by the static appliance id.
        setActionBarTitle();
        return v;
    }

    /**
     * Sets up the same state as a click on the day tab: the day mode, the history request, the
     * compare title, a chart rebuild, tab colours and the day tab's margin.
     */
    private void setDefaultGraphAsDay() {
        // The mode is set before generateChart, because that method reads it back through
        // getEnergyMode.
        setEnergyMode(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_DAY);
        callEnergyAPI(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_DAY, isLast);

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        // Only the selected tab gets this 5-pixel bottom margin, since setMargins takes pixels.
        // resetLayoutParams gives every tab a zero margin first.
        params.setMargins(0, 0, 0, 5);
        params.weight = 1.0f;
        // Clears any earlier selection margin from all four tabs before the day tab gets its own
        // parameters.
        resetLayoutParams();
        mCompareTitle.setText(getResources().getString(R.string.day_compare_title));
        generateChart(barMode, getEnergyMode(), isLast);
        mTabDayTextView.setTextColor(getResources().getColor(R.color.white));
        mTabWeekTextView.setTextColor(getResources().getColor(R.color.wp_gray));
        mTabMonthTextView.setTextColor(getResources().getColor(R.color.wp_gray));
        mTabYearTextView.setTextColor(getResources().getColor(R.color.wp_gray));
        mTabDayTextView.setLayoutParams(params);
    }

    /**
     * Works out the start of the period chosen by energyMode in the device's default zone, one
     * period earlier when isLast is true. It then asks the inherited store to load history for the
     * appliance from that start time. The start time is passed as a decimal string of epoch
     * milliseconds. The loaded data is not returned here: the charts read the static
     * mEnergyHistoryList, which onEvent replaces.
     */
    private void callEnergyAPI(ACTypes.EnergyModeItem energyMode, boolean isLast) {
        Calendar c = new GregorianCalendar();
        DateTime dateTime;
        switch (energyMode) {
            case KEY_TYPE_ENERGY_MODE_DAY:
                // For example, 15:20 on a Thursday becomes midnight that Thursday, or midnight on
                // Wednesday when isLast is true.
                dateTime = new DateTime(c.getTimeInMillis()).withTimeAtStartOfDay();
                if (isLast) {
                    dateTime = dateTime.minusDays(1);
                }

                // The appliance is looked up by the static id to get its internal id. Both ids and
                // the start time are sent along with fixed literal arguments.
                mMercuryStore.loadApplianceHistoryRulesetResults_Ac("energy_history", mMercuryStore.getApplianceBySaid(String.valueOf(mApplianceID )).getId(),
                        String.valueOf(mApplianceID),
                        "XCat_PowerStatusRealTimePower",
                        String.valueOf(dateTime.getMillis()));
                break;

            case KEY_TYPE_ENERGY_MODE_WEEK:
                dateTime = new DateTime(c.getTimeInMillis()).withTimeAtStartOfDay();
                // Joda numbers Monday as 1 and Sunday as 7. On a Thursday (4), 3 days are
                // subtracted; on a Sunday, 6. Either way the result is that week's Monday at
                // midnight.
                DateTime firstDayOfTheWeek = dateTime.minusDays(dateTime.getDayOfWeek() - 1);
                dateTime = firstDayOfTheWeek;

                if (isLast) {
                    dateTime = firstDayOfTheWeek.minusWeeks(1);
                }

                mMercuryStore.loadApplianceHistoryRulesetResults_Ac("energy_history", mMercuryStore.getApplianceBySaid(String.valueOf(mApplianceID)).getId(),
                        String.valueOf(mApplianceID),
                        "XCat_PowerStatusRealTimePower",
                        String.valueOf(dateTime.getMillis()));
                break;

            case KEY_TYPE_ENERGY_MODE_MONTH:
                dateTime = new DateTime(c.getTimeInMillis()).withTimeAtStartOfDay();
                // For example, the 17th minus 16 days gives the 1st of the same month.
                // minusMonths(1) then moves to the 1st of the month before.
                DateTime firstDayOfTheMonth = dateTime.minusDays(dateTime.getDayOfMonth() - 1);
                dateTime = firstDayOfTheMonth;

                if (isLast) {
                    dateTime = firstDayOfTheMonth.minusMonths(1);
                }
                mMercuryStore.loadApplianceHistoryRulesetResults_Ac("energy_history", mMercuryStore.getApplianceBySaid(String.valueOf(mApplianceID)).getId(),
                        String.valueOf(mApplianceID),
                        "XCat_PowerStatusRealTimePower",
                        String.valueOf(dateTime.getMillis()));
                break;

            case KEY_TYPE_ENERGY_MODE_YEAR:
                dateTime = new DateTime(c.getTimeInMillis()).withTimeAtStartOfDay();
                // For example, 17 May: minus 4 months gives 17 January, and withDayOfMonth(1)
                // gives 1 January. minusYears(1) then gives 1 January of the previous year.
                DateTime firstMonthOfTheYear = dateTime.minusMonths(dateTime.getMonthOfYear() - 1).withDayOfMonth(1);
                dateTime = firstMonthOfTheYear;

                if (isLast) {
                    dateTime = firstMonthOfTheYear.minusYears(1);
                }
                mMercuryStore.loadApplianceHistoryRulesetResults_Ac("energy_history", mMercuryStore.getApplianceBySaid(String.valueOf(mApplianceID)).getId(),
                        String.valueOf(mApplianceID),
                        "XCat_PowerStatusRealTimePower",
                        String.valueOf(dateTime.getMillis()));
                break;
        }


    }

    /**
     * The icon click flips barMode and rebuilds the chart in the other style for the same mode and
     * compare setting. It does not request new history.
     */
    private void onGraphImageViewClicked() {
        mEnergyChartType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                barMode = !barMode;
                // mCurrentChart was set during onCreateView, so it is non-null by the time a click
                // arrives.
                mCurrentChart.invalidate();
                generateChart(barMode, getEnergyMode(), isLast);
            }
        });

    }

    /**
     * Toggling the compare checkbox stores its state in the static isLast. It then re-requests
     * history for the shifted period and redraws at once from the list already held.
     */
    private void onCompareButtonChecked() {
        mCompareCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    isLast = true;
                } else {
                    isLast = false;
                }
                // Both calls read the freshly assigned isLast, so the assignment above must come
                // first.
                callEnergyAPI(getEnergyMode(), isLast);
                generateChart(barMode, getEnergyMode(), isLast);
            }
        });
    }

    /**
     * Makes the four tabs, the chart-type icon and the checkbox respond to the click listeners
     * attached below.
     */
    private void setAllComponentsClickable() {
        mTabDayTextView.setClickable(true);
        mTabWeekTextView.setClickable(true);
        mTabMonthTextView.setClickable(true);
        mTabYearTextView.setClickable(true);

        mEnergyChartType.setClickable(true);
        mEnergyChartType.setFocusable(true);
        mCompareCheckBox.setClickable(true);
    }


    /**
     * One LayoutParams object, with a 5-pixel bottom margin and weight 1, is shared by whichever
     * tab is selected last.
     */
    private void setOnClickListenerForEnergyTab() {
        final LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 5);
        params.weight = 1.0f;

        mTabDayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tab handler runs the same steps: clear the margins, request history, set
                // the compare title, set the mode, rebuild the chart, recolour the tabs and mark
                // the selected tab.
                resetLayoutParams();
                callEnergyAPI(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_DAY, isLast);
                mCompareTitle.setText(getResources().
                        getString(R.string.day_compare_title));
                // callEnergyAPI takes its mode as an argument, but generateChart reads the field.
                // The mode therefore has to be stored before the rebuild.
                setEnergyMode(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_DAY);
                generateChart(barMode, getEnergyMode(), isLast);
                mTabDayTextView.setTextColor(getResources().getColor(R.color.white));
                mTabWeekTextView.setTextColor(getResources().getColor(R.color.wp_gray));
                mTabMonthTextView.setTextColor(getResources().getColor(R.color.wp_gray));
                mTabYearTextView.setTextColor(getResources().getColor(R.color.wp_gray));

                mTabDayTextView.setLayoutParams(params);
            }
        });

        mTabWeekTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetLayoutParams();
                callEnergyAPI(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_WEEK, isLast);
                mCompareTitle.setText(getResources().
                        getString(R.string.week_compare_title));
                setEnergyMode(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_WEEK);
                generateChart(barMode, getEnergyMode(), isLast);
                mTabWeekTextView.setTextColor(getResources().getColor(R.color.white));
                mTabMonthTextView.setTextColor(getResources().getColor(R.color.wp_gray));
                mTabDayTextView.setTextColor(getResources().getColor(R.color.wp_gray));
                mTabYearTextView.setTextColor(getResources().getColor(R.color.wp_gray));
                mTabWeekTextView.setLayoutParams(params);
            }
        });

        mTabMonthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetLayoutParams();
                callEnergyAPI(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_MONTH, isLast);
                mCompareTitle.setText(getResources().
                        getString(R.string.month_compare_title));
                setEnergyMode(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_MONTH);
                generateChart(barMode, getEnergyMode(), isLast);
                mTabMonthTextView.setTextColor(getResources().getColor(R.color.white));
                mTabWeekTextView.setTextColor(getResources().getColor(R.color.wp_gray));
                mTabDayTextView.setTextColor(getResources().getColor(R.color.wp_gray));
                mTabYearTextView.setTextColor(getResources().getColor(R.color.wp_gray));
                mTabMonthTextView.setLayoutParams(params);
            }
        });

        mTabYearTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetLayoutParams();
                callEnergyAPI(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_YEAR, isLast);
                mCompareTitle.setText(getResources().
                        getString(R.string.year_compare_title));
                setEnergyMode(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_YEAR);
                generateChart(barMode, getEnergyMode(), isLast);
                mTabYearTextView.setTextColor(getResources().getColor(R.color.white));
                mTabWeekTextView.setTextColor(getResources().getColor(R.color.wp_gray));
                mTabDayTextView.setTextColor(getResources().getColor(R.color.wp_gray));
                mTabMonthTextView.setTextColor(getResources().getColor(R.color.wp_gray));
                mTabYearTextView.setLayoutParams(params);
            }
        });
    }

    /**
     * Gives all four tabs one shared zero-margin parameters object with weight 1, so they split
     * the parent's space evenly. This removes the selection margin from whichever tab held it.
     */
    private void resetLayoutParams() {
        final LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        params.weight = 1.0f;

        mTabYearTextView.setLayoutParams(params);
        mTabWeekTextView.setLayoutParams(params);
        mTabDayTextView.setLayoutParams(params);
        mTabMonthTextView.setLayoutParams(params);
    }


    /**
     * The appliance found by the static id supplies the title text. mCancelOnClickListener must
     * already exist, so this runs last in onCreateView.
     */
    private void setActionBarTitle() {
        setupActionBarEditMode(mMercuryStore.getApplianceBySaid(mApplianceID).getName(), 0, mCancelOnClickListener, null);
    }


    /*
    This is the main method to generate graph. All data dynamic entry and fill work on this graph
     */
    private void generateChart(boolean viewPerspective, ACTypes.EnergyModeItem energyMode, boolean isLast) {

        // The chart views are re-added on every rebuild. Removing all children first means the
        // container holds only the chart about to be drawn.
        mEnergyChart.removeAllViews();
        // Resets the record counter used by getYValue's helpers before any aggregation for this
        // chart.
        noOfSampleCounts = 0;
        // false selects the line chart; anything else selects the bar chart. Each builder attaches
        // its chart to mEnergyChart and returns it.
        if (viewPerspective == false) {
            mCurrentChart = createLineChart(energyMode, isLast);
        } else {
            mCurrentChart = createBarChart(energyMode, isLast);
        }

        float sum = 0;
        // Turns off value labels on every data set, including the previous-period set when isLast
        // is true.
        for (Object sets : mCurrentChart.getData().getDataSets())
            ((IDataSet) sets).setDrawValues(false);
        // Totals the y values of every entry in every data set.
        for (Object sets : mCurrentChart.getData().getDataSets()) {
            IDataSet dataSet = (IDataSet) sets;
            for (int y = 0; y < dataSet.getEntryCount(); y++) {
                sum += dataSet.getEntryForIndex(y).getY();
            }
        }
        // The divisor is the first set's entry count times the number of sets, which assumes each
        // set has as many entries as the first. For example, two sets of 24 entries whose y values
        // total 96 give 96 / (24 × 2) = 2.
        float yVal = sum / (((IDataSet) mCurrentChart.getData().getDataSets().get(0)).getEntryCount() * mCurrentChart.getData().getDataSets().size());

        // The average becomes a horizontal limit line on the left axis. Earlier limit lines are
        // removed first, because the same chart objects are reused on every rebuild and would
        // otherwise collect lines.
        LimitLine l1 = new LimitLine(yVal);
        l1.setLineColor(getResources().getColor(R.color.AC_ChartLimitLine));
        l1.setLineWidth(ScreenUtils.dpToPx(1));
        ((BarLineChartBase) mCurrentChart).getAxisLeft().removeAllLimitLines();
        ((BarLineChartBase) mCurrentChart).getAxisLeft().addLimitLine(l1);
    }

    /*
    This method is used to generate LinceChart
    param: energyMode
    param:isLast
     */
    private Chart createLineChart(ACTypes.EnergyModeItem energyMode, boolean isLast) {
        // Shows the line chart and hides the bar chart, builds both period entry lists, and
        // configures the axes. It sets the y range from the data's maximum, then adds the chart to
        // the container.
        linechart.setVisibility(View.VISIBLE);
        barChart.setVisibility(View.GONE);
        // The icon shows the chart type the next click will switch to, here the bar chart.
        mEnergyChartType.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_ic_chart_bars));
        ArrayList<Entry> valueEntryArrayList = new ArrayList<>();
        ArrayList<Entry> valueEntryArrayList1 = new ArrayList<>();
        ShowCurrentLinegroupByResponse(energyMode, valueEntryArrayList);
        ShowPreviousLinegroupByResponse(energyMode, valueEntryArrayList1);
        
        // MPAndroidChart line data sets expect their entries in ascending x order. The aggregation
        // loops append placeholders and averages separately, so both lists are sorted here.
        Collections.sort(valueEntryArrayList, new EntryXComparator());
        Collections.sort(valueEntryArrayList1, new EntryXComparator());

        // In the line chart, set1 is the current period in orange and set2 is the previous period
        // in blue. createBarChart uses the opposite naming.
        LineDataSet set1 = new LineDataSet(valueEntryArrayList, getXMainLabel(energyMode, false));
        set1.setColor(getResources().getColor(R.color.AC_ChartOrangeBar));
        set1.setDrawValues(false);
        set1.setDrawCircles(false);

        LineDataSet set2 = new LineDataSet(valueEntryArrayList1, getXMainLabel(energyMode, true));
        set2.setColor(getResources().getColor(R.color.AC_ChartBlueBar));
        set2.setDrawValues(false);
        set2.setDrawCircles(false);

        LineData data;
        // With compare on, the previous period's set comes first. generateChart's divisor
        // therefore uses the previous set's entry count.
        if (isLast == true) {
            data = new LineData(set2, set1);
        } else {
            data = new LineData(set1);
        }
        linechart.setData(data);
        linechart.getDescription().setEnabled(false);
        XAxis xAxis = linechart.getXAxis();

        // IndexAxisValueFormatter labels an x value by using it as an index into the array. Slot 0
        // is blank, so x = 1 shows the array's second element.
        IAxisValueFormatter formatter = new IndexAxisValueFormatter(getLabelArray(energyMode, isLast));
        xAxis.setValueFormatter(formatter);

        // These settings apply only when the previous set is present. Centred labels and a label
        // count of one less than the sample count then apply to the compare view alone.
        if (data.getDataSetCount() > 1) {
            xAxis.setCenterAxisLabels(true);
            xAxis.setDrawGridLines(false);
            xAxis.setAxisMinValue(0f);
            xAxis.setLabelCount(getSampleCount(energyMode) - 1);
        }
        xAxis.setDrawGridLines(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis rightAxis = linechart.getAxisRight();
        YAxis leftAxis = linechart.getAxisLeft();

        // Both y axes start at zero, so zero readings sit on the baseline.
        rightAxis.setAxisMinValue(0f);
        leftAxis.setAxisMinValue(0f);

        //Right Axis line
        rightAxis.setDrawAxisLine(false);
        rightAxis.setEnabled(false);

        //Left Axis line
        leftAxis.setDrawGridLines(false);
        leftAxis.enableGridDashedLine(50f, 5000f, 0f);
        leftAxis.setGridDashedLine(leftAxis.getGridDashPathEffect());
        leftAxis.setDrawZeroLine(false);

        //Left Axis seperate label
        boolean zeroValueAfterThreshold = true;
        // If every value is zero or less, the left axis hides its labels rather than showing a
        // range of zeros.
        if (linechart.getYMax() <= 0) {
            zeroValueAfterThreshold = false;
        }
        leftAxis.setDrawLabels(zeroValueAfterThreshold);

        // The second argument forces exactly three evenly spaced labels between the axis minimum
        // and maximum.
        leftAxis.setLabelCount(3, true);
        leftAxis.setAxisMinimum(0f);
        // getYMax reads the data set by setData above, so the top of the axis matches the highest
        // point plotted.
        leftAxis.setAxisMaximum(linechart.getYMax());
        // generateChart removed this view from the container first, so adding it here does not
        // attach it twice.
        mEnergyChart.addView(linechart);
        return linechart;
    }

    /*
    This method is used to generate barGraph
    param: energyMode
    param: isLast
     */
    private Chart createBarChart(ACTypes.EnergyModeItem energyMode, boolean isLast) {
        // Shows the bar chart and hides the line chart. It builds the current set, plus the
        // previous set when isLast is true, and configures the axes like the line chart. Unlike
        // the line path, the entries are not sorted.
        mEnergyChart.invalidate();
        barChart.setVisibility(View.VISIBLE);
        linechart.setVisibility(View.GONE);
        mEnergyChartType.setImageDrawable(this.getResources().getDrawable(R.drawable.ac_ic_chart_line));
        ArrayList<BarEntry> valueEntryArrayList = new ArrayList<>();
        ShowCurrentBargroupByResponse(energyMode, valueEntryArrayList);
        ArrayList<BarEntry> valueEntryArrayList1 = new ArrayList<>();
        ShowPreviousBargroupByResponse(energyMode, valueEntryArrayList1);
        // Here set1 is the previous period in blue and set2 the current period in orange. With
        // compare on, set2 goes first in BarData.
        BarDataSet set1 = new BarDataSet(valueEntryArrayList1, getXMainLabel(energyMode, true));
        set1.setColor(this.getResources().getColor(R.color.AC_ChartBlueBar));
        BarDataSet set2 = new BarDataSet(valueEntryArrayList, getXMainLabel(energyMode, false));
        set2.setColor(this.getResources().getColor(R.color.AC_ChartOrangeBar));
        BarData data;
        // The previous-period list is filled even when isLast is false, but it is only added to
        // the data when isLast is true.
        if (isLast == true) {
            data = new BarData(set2, set1);
        } else {
            data = new BarData(set2);
        }
        barChart.setData(data);
        barChart.getDescription().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        // Uses the same index-based labels as the line chart, from getLabelArray for the current
        // mode.
        IAxisValueFormatter formatter = new IndexAxisValueFormatter(getLabelArray(energyMode, isLast));
        xAxis.setValueFormatter(formatter);
        xAxis.setAxisMinValue(0f);
        xAxis.setDrawGridLines(false);

        xAxis.setCenterAxisLabels(false);
        // For the day mode the sample count is 24, so 23 labels are requested; week asks for 6,
        // month 29 and year 11.
        xAxis.setLabelCount(getSampleCount(energyMode)-1);
        xAxis.setDrawGridLines(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setCenterAxisLabels(true);
        rightAxis.setDrawTopYLabelEntry(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        // getAxisRight returns the chart's one right axis, so rightAxis1 is the same object as
        // rightAxis. That axis ends up disabled.
        YAxis rightAxis1 = barChart.getAxisRight();
        YAxis leftAxis = barChart.getAxisLeft();

        rightAxis1.setAxisMinValue(0f);
        leftAxis.setAxisMinValue(0f);

        //Right Axis line
        rightAxis1.setDrawAxisLine(false);
        rightAxis1.setEnabled(false);

        //Left Axis line
        leftAxis.setDrawGridLines(false);
        leftAxis.enableGridDashedLine(50f, 5000f, 0f);
        leftAxis.setGridDashedLine(leftAxis.getGridDashPathEffect());
        leftAxis.setDrawZeroLine(false);

        //Left Axis seperate label
        boolean zeroValueAfterThreshold = true;
        // As in the line chart, an all-zero data set hides the left axis labels.
        if (barChart.getYMax() <= 0) {
            zeroValueAfterThreshold = false;
        }
        leftAxis.setDrawLabels(zeroValueAfterThreshold);

        leftAxis.setAxisMinimum(0f);
        // The y range runs from zero to the largest bar value in the data set by setData above.
        leftAxis.setAxisMaximum(barChart.getYMax());
        mEnergyChart.addView(barChart);
        return barChart;
    }

    /**
     * Number of buckets per period: 24 hours, 7 weekdays, 30 days or 12 months. The aggregation
     * loops, the placeholder loops, the axis label counts and getParameters all depend on these
     * values.
     */
    private int getSampleCount(ACTypes.EnergyModeItem energyMode) {
        int sampleCount = 0;
        switch (energyMode) {
            case KEY_TYPE_ENERGY_MODE_DAY:
                sampleCount = 24;
                break;
            case KEY_TYPE_ENERGY_MODE_WEEK:
                sampleCount = 7;
                break;
            case KEY_TYPE_ENERGY_MODE_MONTH:
                sampleCount = 30;
                break;
            case KEY_TYPE_ENERGY_MODE_YEAR:
                sampleCount = 12;
                break;
        }
        return sampleCount;
    }

    /**
     * Axis label text indexed by x value, with a blank entry at index 0. Day gives 25 entries and
     * week 8. Month has a day number on every fifth slot and blanks between them to keep the axis
     * readable.
     */
    public String[] getLabelArray(ACTypes.EnergyModeItem energyMode, boolean isLast) {
        String[] labelArray = new String[0];
        switch (energyMode) {
            case KEY_TYPE_ENERGY_MODE_DAY:
                labelArray = new String[]{"", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};
                break;
            case KEY_TYPE_ENERGY_MODE_WEEK:
                labelArray = new String[]{"", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                break;
            case KEY_TYPE_ENERGY_MODE_MONTH:
                labelArray = new String[]{"", "1", " ", " ", " ", " ", "5", " ", " ", " ", " ", "9", " ", " ", " ", " ", "13", " ", " ", " ", " ", "17", " ", " ", " ", " ", "21", " ", " ", " ", " ", "25", " ", " ", " ", " ", "29", " ", " ", " "};
                break;
            case KEY_TYPE_ENERGY_MODE_YEAR:
                labelArray = new String[]{"", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept", "Oct", "Nov", "Dec"};
                break;
        }
        return labelArray;
    }

    /**
     * Legend text for a data set, chosen by the mode and by whether the set is the previous
     * period.
     */
    public String getXMainLabel(ACTypes.EnergyModeItem energyMode, boolean isLast) {
        String xMainLabel = "";
        switch (energyMode) {
            case KEY_TYPE_ENERGY_MODE_DAY:
                xMainLabel = isLast ? "Yesterday " : "Today";
                break;
            case KEY_TYPE_ENERGY_MODE_WEEK:
                xMainLabel = isLast ? "Previous Week" : "This Week";
                break;
            case KEY_TYPE_ENERGY_MODE_MONTH:
                xMainLabel = isLast ? "Previous Month" : "This Month";
                break;
            case KEY_TYPE_ENERGY_MODE_YEAR:
                xMainLabel = isLast ? "Previous Year" : "This Year";
                break;
        }
        return xMainLabel;
    }

    public ACTypes.EnergyModeItem getEnergyMode() {
        return energyMode;
    }

    public void setEnergyMode(ACTypes.EnergyModeItem energyMode) {
        this.energyMode = energyMode;
    }

    /**
     * Feeds record index response into the running per-bucket state. The day mode groups by hour;
     * the week, month and year modes all group by weekday through getOneDayDataOfWeek.
     */
    public float getYValue(ACTypes.EnergyModeItem energyMode, int response) {
        float yValue = 0;
        switch (energyMode) {
            case KEY_TYPE_ENERGY_MODE_DAY:
                yValue = getOneDayDataOfDay(response);
                break;

            case KEY_TYPE_ENERGY_MODE_WEEK:
                yValue = getOneDayDataOfWeek(response);
                break;
            case KEY_TYPE_ENERGY_MODE_MONTH:
                yValue = getOneDayDataOfWeek(response);
                break;
            case KEY_TYPE_ENERGY_MODE_YEAR:
                yValue = getOneDayDataOfWeek(response);
                break;
        }
        return yValue;
    }

    /**
     * Adds a record's usage to the running value only when its hour matches the last hour seen, or
     * when no hour has been seen yet. It then divides the running value by the sample count.
     * Trace: usage 10 at 14:00 gives 10/1 = 10. Usage 30 at 14:00 gives (10 + 30)/2 = 20. A record
     * at 15:00 only moves mHour to 15 and leaves 20/2 = 10.
     */
    public int getOneDayDataOfDay(int response) {
        mDdate = new Date(mEnergyHistoryList.get(response).getmTime());
        if (mHour == mDdate.getHours()) {
            mOneDayDataOfWeek += (mEnergyHistoryList.get(response).getCycleEnergyUsage());
            noOfSampleCounts++;
        } else {
            if (mHour == -1)
            {
                mOneDayDataOfWeek += (mEnergyHistoryList.get(response).getCycleEnergyUsage());
                noOfSampleCounts++;
            }
            mHour = mDdate.getHours();
        }
        // Integer division truncates. With no samples, the running value is set to 1 rather than
        // left as it was.
        if (noOfSampleCounts!=0)
            mOneDayDataOfWeek = mOneDayDataOfWeek / noOfSampleCounts;
        else mOneDayDataOfWeek=1;
        return mOneDayDataOfWeek;
    }


    /**
     * Works like getOneDayDataOfDay but groups by weekday through mDay. When there are no samples,
     * the running value is returned unchanged instead of being set to 1.
     */
    public int getOneDayDataOfWeek(int response) {
        mDdate = new Date(mEnergyHistoryList.get(response).getmTime());
        // java.util.Date.getDay numbers Sunday as 0 through Saturday as 6, in the default time
        // zone.
        if (mDay == mDdate.getDay()) {
            mOneDayDataOfWeek += (mEnergyHistoryList.get(response).getCycleEnergyUsage());
            noOfSampleCounts++;
        } else {
            if (mDay == -1)
            {
                mOneDayDataOfWeek += (mEnergyHistoryList.get(response).getCycleEnergyUsage());
                noOfSampleCounts++;
            }
            mDay = mDdate.getDay();
        }
        if (noOfSampleCounts!=0)
            mOneDayDataOfWeek = mOneDayDataOfWeek / noOfSampleCounts;
        return mOneDayDataOfWeek;
    }


    /**
     * Builds a time window ending now, using the mode field rather than a parameter. Its duration
     * is one period of the mode's sample count, with one sample period per step. The start lies
     * sampleCount − 1 units back when isLast is true and 2 × sampleCount − 1 units back otherwise.
     */
    public EnergyConsumptionParameters getParameters(boolean isLast) {
        EnergyConsumptionParameters params = new EnergyConsumptionParameters();

        Date now = new Date();
        DateTime startDate = new DateTime(now);
        int duration = 0;

        switch (energyMode) {
            case KEY_TYPE_ENERGY_MODE_DAY: {
                // For the day mode: 23 hours back when isLast is true, otherwise 47. The duration
                // is 24 hours in one-hour steps. The day start is not reset to midnight, unlike
                // the other modes.
                duration = isLast ? getSampleCount(energyMode) - 1 : 2 * getSampleCount(energyMode) - 1;
                startDate = startDate.minusHours(duration);
                params.setDuration(TimeUnit.HOURS.toMillis(getSampleCount(energyMode)));
                params.setPeriod(TimeUnit.HOURS.toMillis(1));
                params.setScale(2);

            }
            break;

            case KEY_TYPE_ENERGY_MODE_WEEK: {
                duration = isLast ? getSampleCount(energyMode) - 1 : 2 * getSampleCount(energyMode) - 1;
                startDate = resetHoursMinutesSeconds(startDate);
                startDate = startDate.minusDays(duration);
                params.setDuration(TimeUnit.DAYS.toMillis(getSampleCount(energyMode)));
                params.setPeriod(TimeUnit.DAYS.toMillis(1));
                params.setScale(2);
                // Only the week mode records the day of the month its window starts on.
                params.setDayValue(startDate.getDayOfMonth());
            }
            break;

            case KEY_TYPE_ENERGY_MODE_MONTH: {
                duration = isLast ? getSampleCount(energyMode) - 1 : 2 * getSampleCount(energyMode) - 1;
                startDate = resetHoursMinutesSeconds(startDate);
                startDate = startDate.minusDays(duration);
                params.setDuration(TimeUnit.DAYS.toMillis(getSampleCount(energyMode)));
                params.setPeriod(TimeUnit.DAYS.toMillis(1));
                params.setScale(2);
            }
            break;

            case KEY_TYPE_ENERGY_MODE_YEAR: {
                duration = isLast ? getSampleCount(energyMode) - 1 : 2 * getSampleCount(energyMode) - 1;
                startDate = resetHoursMinutesSeconds(startDate);
                startDate = startDate.minusMonths(duration);
                // The year mode counts 11 or 23 months back from midnight today. Its duration and
                // step are fixed at 365 and 30 days.
                params.setDuration(TimeUnit.DAYS.toMillis(365));
                params.setPeriod(TimeUnit.DAYS.toMillis(30));
                params.setScale(2);
            }
            break;
        }
        // The start is stored as epoch milliseconds.
        params.setStartTime(startDate.getMillis());

        return params;
    }

    /**
     * Replaces the static history list with the one carried in the message. The chart is not
     * redrawn here; the next generateChart uses the new list.
     */
    public void onEvent(EnergyHistoryUpdateMessage energyHistoryUpdateMessage) {
        mEnergyHistoryList = energyHistoryUpdateMessage.getmEnergyHistoryList();
    }

    /**
     * Returns true; the base class acts on this flag, which lets onEvent receive history updates.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Returns true to tell the base class that this fragment uses view injection.
     */
    @Override
    public boolean usesInjection() {
        return true;
    }

    /*
     A method getBarValuesForCurrentData to get current mode data
    */
    private ArrayList<BarEntry> getBarValuesForCurrentData(ACTypes.EnergyModeItem energyMode) {
        // Builds entries for x from 0 up to the sample count inclusive, so 25 entries for the day
        // mode. For each x it feeds every record through getYValue, which changes the shared
        // running state. Each bar takes the shared field mOneDayDataOfWeek as its height, not the
        // local y.
        ArrayList<BarEntry> entries = new ArrayList<>();

        for (int x = 0; x <= getSampleCount(energyMode); x++) {
            for (int j = 0; j < mEnergyHistoryList.size(); j++) {
                float y = getYValue(energyMode, j);
            }

            entries.add(new BarEntry(x, mOneDayDataOfWeek));
        }
        return entries;
    }

    /*
     A method ShowPreviousBargroupByResponse to get previous period mode data
    */
    private void ShowPreviousBargroupByResponse(ACTypes.EnergyModeItem energyMode, ArrayList<BarEntry> valueEntryArrayList1) {
        // Fills the previous-period bar list. It holds zero placeholders when isLast is true, then
        // one scaled average per bucket for the mode.
        Date date = new Date();
        DateTime endDate = new DateTime(date);
        int hrConsumption = 0;
        // With compare on, x = 0 to sampleCount − 1 start with zero-height bars.
        if (isLast) {
            for (int i = 0; i < getSampleCount(energyMode); i++) {
                valueEntryArrayList1.add(new BarEntry(i, 0));
            }
        }
        switch (energyMode) {
            case KEY_TYPE_ENERGY_MODE_DAY: {
                // Covers hours 0 up to the hour before now. At 09:30, for example, that is hours 0
                // to 8, which is nine buckets.
                for (int i = 0; i < endDate.getHourOfDay(); i++) {
                    int count = 0;
                    int sum = 0;
                    // Every record in the list whose hour of day equals i is averaged. Records are
                    // not filtered by date in this mode.
                    for (int index = 0; index < mEnergyHistoryList.size(); index++) {
                        Date dateFromRes = new Date(mEnergyHistoryList.get(index).getmTime());
                        DateTime dateTimeFromRes = new DateTime(dateFromRes);
                        if (dateTimeFromRes.getHourOfDay() == i) {
                            count++;
                            hrConsumption = mEnergyHistoryList.get(index).getCycleEnergyUsage();
                            sum = sum + hrConsumption;
                        }
                    }
                    // A bucket with no records gets a zero bar. Otherwise the integer average goes
                    // through the padding and scaling helpers: an average of 30000 becomes
                    // "00030000", then 3.
                    if (count != 0) {
                        hrConsumption = sum / count;
                        if(String.valueOf(hrConsumption).length()<8){
                            convertedConsumption = intToString(hrConsumption,8-String.valueOf(hrConsumption).length());
                        }
                        int numberFirstFourDigits=convertFirstFourNumberToInteger(convertedConsumption);
                        valueEntryArrayList1.add(new BarEntry(i, numberFirstFourDigits));
                    } else {
                        valueEntryArrayList1.add(new BarEntry(i, 0));
                    }
                }
            }
            break;
            case KEY_TYPE_ENERGY_MODE_WEEK: {
                // Runs i from 0 through 7, matched against Date.getDay, which ranges from 0 to 6,
                // so bucket 7 always averages to zero. An empty bucket's sum of 0 is used as its
                // value.
                for (int i = 0; i <= getSampleCount(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_WEEK); i++) {
                    int count = 0;
                    int sum = 0;

                    for (int index = 0; index < mEnergyHistoryList.size(); index++) {
                        Date dateFromRes = new Date(mEnergyHistoryList.get(index).getmTime());
                        DateTime dateTimeFromRes = new DateTime(dateFromRes);
                        if (dateFromRes.getDay() == i) {
                            count++;
                            hrConsumption = mEnergyHistoryList.get(index).getCycleEnergyUsage();
                            sum = sum + hrConsumption;
                        }
                    }
                    hrConsumption = sum;
                    if (count != 0) {
                        hrConsumption = sum / count;
                    }
                    if(String.valueOf(hrConsumption).length()<8){
                        convertedConsumption = intToString(hrConsumption,8-String.valueOf(hrConsumption).length());
                    }
                    int numberFirstFourDigits=convertFirstFourNumberToInteger(convertedConsumption);

                    valueEntryArrayList1.add(new BarEntry(i, numberFirstFourDigits));
                }
            }
            break;
            case KEY_TYPE_ENERGY_MODE_MONTH: {
                for (int i = 0; i <=getSampleCount(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_MONTH); i++) {
                    int count = 0;
                    int sum = 0;

                    for (int index = 0; index < mEnergyHistoryList.size(); index++) {
                        Date dateFromRes = new Date(mEnergyHistoryList.get(index).getmTime());
                        DateTime dateTimeFromRes = new DateTime(dateFromRes);
                        // Only records from last calendar month count, grouped by day of month
                        // from 0 to 30. Joda days start at 1, so bucket 0 stays zero.
                        if (dateTimeFromRes.getMonthOfYear()==
                                endDate.minusMonths(1).getMonthOfYear()) {
                            if (dateTimeFromRes.getDayOfMonth() == i) {

                                count++;
                                hrConsumption = mEnergyHistoryList.get(index).getCycleEnergyUsage();
                                sum = sum + hrConsumption;
                            }
                        }
                    }
                    hrConsumption = sum;
                    if (count != 0) {
                        hrConsumption = sum / count;
                    }
                    if(String.valueOf(hrConsumption).length()<8){
                        convertedConsumption = intToString(hrConsumption,8-String.valueOf(hrConsumption).length());
                    }
                    int numberFirstFourDigits=convertFirstFourNumberToInteger(convertedConsumption);

                    valueEntryArrayList1.add(new BarEntry(i, numberFirstFourDigits));
                }
            }
            break;
            case KEY_TYPE_ENERGY_MODE_YEAR: {
                for (int i = 0; i <=getSampleCount(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_YEAR); i++) {
                    int count = 0;
                    int sum = 0;

                    for (int index = 0; index < mEnergyHistoryList.size(); index++) {
                        Date dateFromRes = new Date(mEnergyHistoryList.get(index).getmTime());
                        DateTime dateTimeFromRes = new DateTime(dateFromRes);
                        // Only records from last calendar year count, grouped by month from 0 to
                        // 12. Joda months start at 1, so bucket 0 stays zero.
                        if (dateTimeFromRes.getYear() == endDate.minusYears(1).getYear()) {
                            if (dateTimeFromRes.getMonthOfYear() == i) {
                                count++;
                                hrConsumption = mEnergyHistoryList.get(index).getCycleEnergyUsage();
                                sum = sum + hrConsumption;
                            }
                        }
                    }
                    hrConsumption = sum;
                    if (count != 0) {
                        hrConsumption = sum / count;
                    }
                    if(String.valueOf(hrConsumption).length()<8){
                        convertedConsumption = intToString(hrConsumption,8-String.valueOf(hrConsumption).length());
                    }

                    int numberFirstFourDigits=convertFirstFourNumberToInteger(convertedConsumption);
                    valueEntryArrayList1.add(new BarEntry(i, numberFirstFourDigits));
                }
            }
            break;
        }
    }
    /*
     A method ShowCurrentBargroupByResponse to get current period mode data
    */
    private void ShowCurrentBargroupByResponse(ACTypes.EnergyModeItem energyMode, ArrayList<BarEntry> valueEntryArrayList) {
        // Fills the current-period bar list with the same per-bucket averaging as the
        // previous-period method. The month and year buckets here are not limited to a particular
        // month or year.
        Date date = new Date();
        DateTime endDate = new DateTime(date);
        int hrConsumption = 0;

        // With compare off, x = 0 to sampleCount − 1 start with zero-height bars before the
        // averages are appended.
        if (!isLast) {
            for (int i = 0; i < getSampleCount(energyMode); i++) {
                valueEntryArrayList.add(new BarEntry(i, 0));
            }
        }
        switch (energyMode) {
            case KEY_TYPE_ENERGY_MODE_DAY: {
                // Hours 0 up to the hour before now. At midnight the loop does not run and only
                // the placeholders remain.
                for (int i = 0; i < endDate.getHourOfDay(); i++) {
                    int count = 0;
                    int sum = 0;

                    for (int index = 0; index < mEnergyHistoryList.size(); index++) {
                        Date dateFromRes = new Date(mEnergyHistoryList.get(index).getmTime());
                        DateTime dateTimeFromRes = new DateTime(dateFromRes);
                        if (dateTimeFromRes.getHourOfDay() == i) {
                            count++;
                            hrConsumption = mEnergyHistoryList.get(index).getCycleEnergyUsage();
                            sum = sum + hrConsumption;
                        }
                    }
                    if (count != 0) {
                        hrConsumption = sum / count;
                        if(String.valueOf(hrConsumption).length()<8){
                            convertedConsumption = intToString(hrConsumption,8-String.valueOf(hrConsumption).length());
                        }
                        int numberFirstFourDigits=convertFirstFourNumberToInteger(convertedConsumption);

                        valueEntryArrayList.add(new BarEntry(i, numberFirstFourDigits));
                    } else {
                        valueEntryArrayList.add(new BarEntry(i, 0));
                    }
                }
            }
            break;
            case KEY_TYPE_ENERGY_MODE_WEEK: {
                // Same weekday bucketing as the previous-period version, i from 0 to 7 against
                // getDay values 0 to 6.
                for (int i = 0; i <=getSampleCount(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_WEEK); i++) {
                    int count = 0;
                    int sum = 0;

                    for (int index = 0; index < mEnergyHistoryList.size(); index++) {
                        Date dateFromRes = new Date(mEnergyHistoryList.get(index).getmTime());
                        DateTime dateTimeFromRes = new DateTime(dateFromRes);
                        if (dateFromRes.getDay() == i) {
                            count++;
                            hrConsumption = mEnergyHistoryList.get(index).getCycleEnergyUsage();
                            sum = sum + hrConsumption;
                        }
                    }
                    hrConsumption = sum;
                    if (count != 0) {
                        hrConsumption = sum / count;
                    }
                    if(String.valueOf(hrConsumption).length()<8){
                        convertedConsumption = intToString(hrConsumption,8-String.valueOf(hrConsumption).length());
                    }
                    int numberFirstFourDigits=convertFirstFourNumberToInteger(convertedConsumption);

                    valueEntryArrayList.add(new BarEntry(i, numberFirstFourDigits));
                }
            }
            break;
            case KEY_TYPE_ENERGY_MODE_MONTH: {
                for (int i = 0; i<=getSampleCount(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_MONTH); i++) {
                    int count = 0;
                    int sum = 0;

                    for (int index = 0; index < mEnergyHistoryList.size(); index++) {
                        Date dateFromRes = new Date(mEnergyHistoryList.get(index).getmTime());
                        DateTime dateTimeFromRes = new DateTime(dateFromRes);
                        // Every record whose day of month equals i counts, whatever its month.
                        if (dateTimeFromRes.getDayOfMonth() == i) {
                            count++;
                            hrConsumption = mEnergyHistoryList.get(index).getCycleEnergyUsage();
                            sum = sum + hrConsumption;
                        }
                    }
                    hrConsumption = sum;
                    if (count != 0) {
                        hrConsumption = sum / count;
                    }
                    if(String.valueOf(hrConsumption).length()<8){
                        convertedConsumption = intToString(hrConsumption,8-String.valueOf(hrConsumption).length());
                    }
                    int numberFirstFourDigits=convertFirstFourNumberToInteger(convertedConsumption);

                    valueEntryArrayList.add(new BarEntry(i, numberFirstFourDigits));
                }
            }
            break;
            case KEY_TYPE_ENERGY_MODE_YEAR: {
                for (int i = 0; i <=getSampleCount(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_YEAR); i++) {
                    int count = 0;
                    int sum = 0;

                    for (int index = 0; index < mEnergyHistoryList.size(); index++) {
                        Date dateFromRes = new Date(mEnergyHistoryList.get(index).getmTime());
                        DateTime dateTimeFromRes = new DateTime(dateFromRes);
                        // Every record whose month equals i counts, whatever its year.
                        if (dateTimeFromRes.getMonthOfYear() == i) {
                            count++;
                            hrConsumption = mEnergyHistoryList.get(index).getCycleEnergyUsage();
                            sum = sum + hrConsumption;
                        }
                    }
                    hrConsumption = sum;
                    if (count != 0) {
                        hrConsumption = sum / count;
                    }
                    if(String.valueOf(hrConsumption).length()<8){
                        convertedConsumption = intToString(hrConsumption,8-String.valueOf(hrConsumption).length());
                    }
                    int numberFirstFourDigits=convertFirstFourNumberToInteger(convertedConsumption);

                    valueEntryArrayList.add(new BarEntry(i, numberFirstFourDigits));
                }
            }
            break;
        }
    }

    /*
     A method ShowPreviousLinegroupByResponse to get Previous line graph data from Response and fill it in valueEntryArrayList1
    */
    private void ShowPreviousLinegroupByResponse(ACTypes.EnergyModeItem energyMode, ArrayList<Entry> valueEntryArrayList1) {
        // Fills the previous-period line list the same way as the bar version, with zero
        // placeholders when isLast is true and per-bucket scaled averages after them.
        Date date = new Date();
        DateTime endDate = new DateTime(date);
        int hrConsumption = 0;
        if (isLast) {
            for (int i = 0; i < getSampleCount(energyMode); i++) {
                valueEntryArrayList1.add(new Entry(i, 0));
            }
        }
        switch (energyMode) {
            case KEY_TYPE_ENERGY_MODE_DAY: {
                // minusDays keeps the time of day, so the loop still runs from hour 0 to the hour
                // before the current one.
                DateTime previousDate = endDate.minusDays(1);
                for (int i = 0; i < previousDate.getHourOfDay(); i++) {
                    int count = 0;
                    int sum = 0;

                    for (int index = 0; index < mEnergyHistoryList.size(); index++) {
                        Date dateFromRes = new Date(mEnergyHistoryList.get(index).getmTime());
                        DateTime dateTimeFromRes = new DateTime(dateFromRes);

                        if (dateTimeFromRes.getHourOfDay() == i) {
                            count++;
                            hrConsumption = mEnergyHistoryList.get(index).getCycleEnergyUsage();
                            sum = sum + hrConsumption;
                        }
                    }
                    if (count != 0) {
                        hrConsumption = sum / count;
                        if(String.valueOf(hrConsumption).length()<8){
                            convertedConsumption = intToString(hrConsumption,8-String.valueOf(hrConsumption).length());
                        }
                        int numberFirstFourDigits=convertFirstFourNumberToInteger(convertedConsumption);
                        valueEntryArrayList1.add(new Entry(i, numberFirstFourDigits));
                    } else {
                        valueEntryArrayList1.add(new Entry(i, 0));
                    }
                }
            }
            break;
            case KEY_TYPE_ENERGY_MODE_WEEK: {
                DateTime previousWeek = endDate.minusWeeks(1);
                for (int i = 0; i <=getSampleCount(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_WEEK); i++) {
                    int count = 0;
                    int sum = 0;

                    for (int index = 0; index < mEnergyHistoryList.size(); index++) {
                        Date dateFromRes = new Date(mEnergyHistoryList.get(index).getmTime());
                        DateTime dateTimeFromRes = new DateTime(dateFromRes);
                        if (dateFromRes.getDay() == i) {
                            count++;
                            hrConsumption = mEnergyHistoryList.get(index).getCycleEnergyUsage();
                            sum = sum + hrConsumption;
                        }
                    }
                    hrConsumption = sum;
                    if (count != 0) {
                        hrConsumption = sum / count;
                    }
                    if(String.valueOf(hrConsumption).length()<8){
                        convertedConsumption = intToString(hrConsumption,8-String.valueOf(hrConsumption).length());
                    }
                    int numberFirstFourDigits=convertFirstFourNumberToInteger(convertedConsumption);

                    valueEntryArrayList1.add(new Entry(i, numberFirstFourDigits));
                }
            }
            break;
            case KEY_TYPE_ENERGY_MODE_MONTH: {
                // Restricts records to the month before the current one, then buckets them by day
                // of month from 0 to 30.
                DateTime previousMonth = endDate.minusMonths(1);
                for (int i = 0; i <=getSampleCount(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_MONTH); i++) {
                    int count = 0;
                    int sum = 0;

                    for (int index = 0; index < mEnergyHistoryList.size(); index++) {
                        Date dateFromRes = new Date(mEnergyHistoryList.get(index).getmTime());
                        DateTime dateTimeFromRes = new DateTime(dateFromRes);
                        if (dateTimeFromRes.getMonthOfYear()==previousMonth.getMonthOfYear()) {
                            if (dateTimeFromRes.getDayOfMonth() == i) {
                                count++;
                                hrConsumption = mEnergyHistoryList.get(index).getCycleEnergyUsage();
                                sum = sum + hrConsumption;
                            }
                        }
                    }
                    hrConsumption = sum;
                    if (count != 0) {
                        hrConsumption = sum / count;
                    }
                    if(String.valueOf(hrConsumption).length()<8){
                        convertedConsumption = intToString(hrConsumption,8-String.valueOf(hrConsumption).length());
                    }
                    int numberFirstFourDigits=convertFirstFourNumberToInteger(convertedConsumption);
                    valueEntryArrayList1.add(new Entry(i, numberFirstFourDigits));
                }
            }
            break;
            case KEY_TYPE_ENERGY_MODE_YEAR: {
                // Restricts records to the previous calendar year, then buckets them by month from
                // 0 to 12.
                DateTime previousYear = endDate.minusYears(1);
                for (int i = 0; i <=getSampleCount(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_YEAR); i++) {
                    int count = 0;
                    int sum = 0;

                    for (int index = 0; index < mEnergyHistoryList.size(); index++) {
                        Date dateFromRes = new Date(mEnergyHistoryList.get(index).getmTime());
                        DateTime dateTimeFromRes = new DateTime(dateFromRes);
                        if (dateTimeFromRes.getYear() == previousYear.getYear()) {
                            if (dateTimeFromRes.getMonthOfYear() == i) {
                                count++;
                                hrConsumption = mEnergyHistoryList.get(index).getCycleEnergyUsage();
                                sum = sum + hrConsumption;
                            }
                        }
                    }
                    hrConsumption = sum;
                    if (count != 0) {
                        hrConsumption = sum / count;
                    }
                    if(String.valueOf(hrConsumption).length()<8){
                        convertedConsumption = intToString(hrConsumption,8-String.valueOf(hrConsumption).length());
                    }
                    int numberFirstFourDigits=convertFirstFourNumberToInteger(convertedConsumption);

                    valueEntryArrayList1.add(new Entry(i, numberFirstFourDigits));
                }
            }
            break;
        }

    }

    /*
     A method ShowCurrentLinegroupByResponse to get current line graph data from Response and fill it in valueEntryArrayList
    */
    private void ShowCurrentLinegroupByResponse(ACTypes.EnergyModeItem energyMode, ArrayList<Entry> valueEntryArrayList) {
        // Fills the current-period line list from the same averages as
        // ShowCurrentBargroupByResponse, after zero placeholders when compare is off.
        Date date = new Date();
        DateTime endDate = new DateTime(date);
        int hrConsumption = 0;
        // Unlike the bar version, the placeholders run up to the sample count inclusive, so the
        // day mode gets 25 zero entries at x = 0 to 24.
        if (!isLast) {
            for (int i = 0; i <=getSampleCount(energyMode); i++) {
                valueEntryArrayList.add(new Entry(i, 0));
            }
        }
        switch (energyMode) {
            case KEY_TYPE_ENERGY_MODE_DAY: {
                // At 09:30, for example, hours 0 to 8 each get the average of every record stamped
                // in that hour, whatever its date.
                for (int i = 0; i < endDate.getHourOfDay(); i++) {

                    // Get value Using Hr for X=Hr, and Y=consumption according to that Hour
                    // Average
                    int count = 0;
                    int sum = 0;

                    for (int index = 0; index < mEnergyHistoryList.size(); index++) {
                        Date dateFromRes = new Date(mEnergyHistoryList.get(index).getmTime());
                        DateTime dateTimeFromRes = new DateTime(dateFromRes);
                        if (dateTimeFromRes.getHourOfDay() == i) {
                            count++;
                            hrConsumption = mEnergyHistoryList.get(index).getCycleEnergyUsage();
                            sum = sum + hrConsumption;
                        }
                    }
                    if (count != 0) {
                        hrConsumption = sum / count;
                        if(String.valueOf(hrConsumption).length()<8){
                            convertedConsumption = intToString(hrConsumption,8-String.valueOf(hrConsumption).length());
                        }
                        int numberFirstFourDigits=convertFirstFourNumberToInteger(convertedConsumption);

                        valueEntryArrayList.add(new Entry(i, numberFirstFourDigits));
                    } else {
                        valueEntryArrayList.add(new Entry(i, 0));
                    }
                }
            }
            break;
            case KEY_TYPE_ENERGY_MODE_WEEK: {
                // Bucket 7 never matches a getDay value, so it always plots zero.
                for (int i = 0; i <=getSampleCount(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_WEEK); i++) {

                    // Average consumption for the day of week
                    int count = 0;
                    int sum = 0;

                    for (int index = 0; index < mEnergyHistoryList.size(); index++) {
                        Date dateFromRes = new Date(mEnergyHistoryList.get(index).getmTime());
                        DateTime dateTimeFromRes = new DateTime(dateFromRes);
                        if (dateFromRes.getDay() == i) {
                            count++;
                            hrConsumption = mEnergyHistoryList.get(index).getCycleEnergyUsage();
                            sum = sum + hrConsumption;
                        }
                    }
                    hrConsumption = sum;
                    if (count != 0) {
                        hrConsumption = sum / count;
                    }
                    if(String.valueOf(hrConsumption).length()<8){
                        convertedConsumption = intToString(hrConsumption,8-String.valueOf(hrConsumption).length());
                    }
                    int numberFirstFourDigits=convertFirstFourNumberToInteger(convertedConsumption);

                    valueEntryArrayList.add(new Entry(i, numberFirstFourDigits));
                }
            }
            break;
            case KEY_TYPE_ENERGY_MODE_MONTH: {
                // Bucket 0 never matches a Joda day of month, so it always plots zero.
                for (int i = 0; i <=getSampleCount(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_MONTH); i++) {
                    int count = 0;
                    int sum = 0;

                    for (int index = 0; index < mEnergyHistoryList.size(); index++) {
                        Date dateFromRes = new Date(mEnergyHistoryList.get(index).getmTime());
                        DateTime dateTimeFromRes = new DateTime(dateFromRes);
                        if (dateTimeFromRes.getDayOfMonth() == i) {
                            count++;
                            hrConsumption = mEnergyHistoryList.get(index).getCycleEnergyUsage();
                            sum = sum + hrConsumption;
                        }
                    }
                    hrConsumption = sum;
                    if (count != 0) {
                        hrConsumption = sum / count;
                    }
                    if(String.valueOf(hrConsumption).length()<8){
                        convertedConsumption = intToString(hrConsumption,8-String.valueOf(hrConsumption).length());
                    }
                    int numberFirstFourDigits=convertFirstFourNumberToInteger(convertedConsumption);

                    valueEntryArrayList.add(new Entry(i, numberFirstFourDigits));
                }
            }
            break;
            case KEY_TYPE_ENERGY_MODE_YEAR: {
                // Bucket 0 never matches a Joda month, so it always plots zero.
                for (int i = 0; i <=getSampleCount(ACTypes.EnergyModeItem.KEY_TYPE_ENERGY_MODE_YEAR); i++) {
                    int count = 0;
                    int sum = 0;

                    for (int index = 0; index < mEnergyHistoryList.size(); index++) {
                        Date dateFromRes = new Date(mEnergyHistoryList.get(index).getmTime());
                        DateTime dateTimeFromRes = new DateTime(dateFromRes);
                        if (dateTimeFromRes.getMonthOfYear() == i) {
                            count++;
                            hrConsumption = mEnergyHistoryList.get(index).getCycleEnergyUsage();
                            sum = sum + hrConsumption;
                        }
                    }
                    hrConsumption = sum;
                    if (count != 0) {
                        hrConsumption = sum / count;
                    }
                    if(String.valueOf(hrConsumption).length()<8){
                        convertedConsumption = intToString(hrConsumption,8-String.valueOf(hrConsumption).length());
                    }

                    int numberFirstFourDigits=convertFirstFourNumberToInteger(convertedConsumption);
                    valueEntryArrayList.add(new Entry(i, numberFirstFourDigits));
                }
            }
            break;
        }
    }

    /*
     Prepends the given number of zeros to num
    */
    public String intToString(int num,int digits) {
        // Callers pass 8 minus the number's digit count, which pads the value to eight characters.
        // For example, 45000 with 3 becomes "00045000". A negative count adds nothing.
        String output = Integer.toString(num);
        // A negative num keeps its minus sign after the added zeros, for example "00-5".
        for (int i = 0; i < digits; i++) output = "0".concat(output);
        return output;
    }

    /**
     * Parses the first four characters of number as an integer. Strings shorter than four
     * characters give 0. For an eight-character padded value this is the value divided by 10000
     * and truncated: "01234567" gives 123.
     */
    public int convertFirstFourNumberToInteger(String number) {
        int result = 0;
        int num = number.length();

        // Integer.parseInt throws if any of the first four characters is not a digit or sign.
        if (num >= 4) {
            result = Integer.parseInt(number.substring(0, 4));
            // A four-digit prefix of 1000 or more is divided by 1000. For example, "56789" gives
            // 5678, which becomes 5. Padded eight-digit strings start with zero, so their prefix
            // stays below 1000.
            if((result>=1000)){
                result /= 1000;
            }
        }
        return result;
    }



}
