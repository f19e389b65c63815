/*
 * Hosts a two-page scheduler for one appliance. A view pager shows SchedulerCalendarFragment on
 * the first page and CreateSchedulerEventFragment on the second, and a tab strip labels them
 * calendar and list. The appliance id and the starting tab come from intent extras, and
 * getFragment re-reads the id each time the adapter builds a page. The shared selectedTab field,
 * set by the page listener, decides in getItemPosition whether pages are rebuilt. The activity
 * also takes web socket shadow updates, writes them into the store and posts an
 * AllAppliancesUpdatedMessage.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.schedular.CreateSchedulerEventFragment;
import com.ralrivia.android.smartgrid.controller.schedular.SchedulerCalendarFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartgrid.web_socket.ApplianceAttributeData;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;

import java.util.Map;

public class SchedulerActivity extends WhirlpoolActivity implements SocketListener {
    public static final String EXTRA_SELECTED_TAB = "CycleSelectionActivity.SelectedTab";
    protected static final int TAB_CALENDER = 0;
    protected static final int TAB_LIST = 1;
    private static final String PARENTACTIVITY = "ParentActivtyClass";
    @InjectView(R.id.activity_schedule_fragment_container)
    FrameLayout mFrameLayout;
    int selectedTab = TAB_CALENDER;
    @InjectView(R.id.scheduler_view_selection_tab_strip)
    protected PagerSlidingTabStrip mTabStrip;
    @InjectView(R.id.scheduler_selection_view_pager)
    protected ViewPager mViewPager;
    TabPagerAdapter tabPagerAdapter;
    int applianceId=-1;
    /**
     * Builds the launch intent with the appliance id and a parent class name; the two-argument
     * overload below leaves the parent extra out.
     */
    public static Intent newIntent(Context context, int applianceId,String parentActivtyClass) {
        Intent i = new Intent(context, SchedulerActivity.class);
        i.putExtra("ApplianceDetailActivity.Appliance", applianceId);
        i.putExtra(PARENTACTIVITY, parentActivtyClass);
        return i;
    }
    public static Intent newIntent(Context context, int applianceId) {
        Intent i = new Intent(context, SchedulerActivity.class);
        i.putExtra("ApplianceDetailActivity.Appliance", applianceId);

        return i;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_scheduler);
        ButterKnife.inject(this);
        // Defaults to -1 when the extra is missing, and that is then the id the fragments receive.
        applianceId = getIntent().getIntExtra("ApplianceDetailActivity.Appliance", -1);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The adapter has to be on the pager before setViewPager, because the tab strip builds its
        // tabs from that adapter and rejects a pager without one.
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(tabPagerAdapter);

        mTabStrip.setTypeface(FontUtils.getRegularTypeface(getApplicationContext()), Typeface.BOLD);
        mTabStrip.setTextSize((int) getResources().getDimension(R.dimen.text_size_mlarge));
        mTabStrip.setViewPager(mViewPager);
        // The listener is added only after this call, so the starting tab does not run
        // onPageSelected. ViewPager clamps an out-of-range index, e.g. 5 opens page 1.
        selectedTab = getIntent().getIntExtra(SchedulerActivity.EXTRA_SELECTED_TAB, TAB_CALENDER);
        mViewPager.setCurrentItem(selectedTab);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mViewPager.setCurrentItem(position);
                tabPagerAdapter.notifyDataSetChanged();
                selectedTab =position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Returns a new calendar fragment when isFrag is true; otherwise returns a new event-creation
     * fragment that is also handed this activity's frame container and tab strip.
     */
    protected Fragment getFragment(boolean isFrag) {
        applianceId = getIntent().getIntExtra("ApplianceDetailActivity.Appliance", -1);
        if(isFrag)
            return SchedulerCalendarFragment.newInstance(applianceId);
        else {
            return CreateSchedulerEventFragment.newInstance(applianceId, mFrameLayout, mTabStrip);
        }
    }
    @Override
    public Intent getNavParentActivityIntent() {
        // Puts the appliance id, or -1 if absent, onto the parent intent from the base class under
        // the same key this activity reads.
        int  applianceId = getIntent().getIntExtra("ApplianceDetailActivity.Appliance", -1);
        Intent intent = super.getNavParentActivityIntent();
        intent.putExtra("ApplianceDetailActivity.Appliance", applianceId);
        return intent;
    }

    @Override
    public String getActionBarTitle(){
        return getString(R.string.scheduler);
    }
    public MercuryStore getMercuryStoreObject() {
        return mMercuryStore;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public int getActionBarElevation() {
        return 0;
    }

    /**
     * Two fixed pages; titles and fragments are chosen by position, and any position other than 1
     * falls back to the calendar.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title;

            switch (position) {
                case 0:
                    title = getString(R.string.calendar);
                    break;
                case 1:
                    title = getString(R.string.list);
                    break;
                default:
                    title = getString(R.string.calendar);
            }

            return title;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            switch (position) {
                case TAB_CALENDER:
                    fragment = getFragment(true);;
                    break;
                case TAB_LIST:
                    fragment = getFragment(false);;
                    break;
                default:
                    fragment = getFragment(true);;
            }

            return fragment;
        }
        @Override
        public int getItemPosition(Object object) {
           if(selectedTab==1)
            return POSITION_NONE;
           else return POSITION_UNCHANGED;
        }
        @Override
        public int getCount() {
            return 2;
        }
    }



    @Override
    public void webSocketConnectionFailed() {

    }

    @Override
    public void updateApplianceDeviceShadow(Appliance appliance, ApplianceAttributeData data) {
        try {
            if (!mMercuryStore.getAppliances().contains(appliance)) {
                return;
            }
            Map<String, String> updatedAttribute = data.getEntities();

            if (appliance.getSaid().equals(data.getApplianceSaid())) {
                for (Map.Entry<String, String> entry : updatedAttribute.entrySet()) {
                    AttributeValues values = appliance.getDeviceShadow().getAttributes().get(entry.getKey());
                    if (values != null) {
                        values.setValue(entry.getValue());
                    }
                }
            }

            mMercuryStore.updateAppliance(appliance);
            EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
}
