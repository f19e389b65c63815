/*
 * Shows fault-code pages in a view pager, each page a FaultCodeWebFragment. newInstance stores the
 * launch values in the arguments bundle. onCreate injects the store, reads the values back and
 * resolves the appliance id to an Appliance. onCreateView inflates the pager layout, binds
 * mViewPager and sets the adapter. Injection must run before the store lookup, and view binding
 * before setupAdapter, or the fields they use are still null.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment that displays the contents of a fault code url
 */
public class FaultCodeInfoFragment extends WhirlpoolFragment {

    private static final String ARG_APPLIANCE = "FaultCodeInfoFragment.Appliance";
    private static final String ARG_FAULT_CODE = "FaultCodeInfoFragment.FaultCode";
    private static final String ARG_FAULT_CODE_TYPE = "FaultCodeInfoFragment.FaultCodeType";
    private static final String ARG_FAULT_DESCRIPTION = "FaultCodeInfoFragment.Description";
    public static final String ARG_URLS = "FaultCodeInfoFragment.URLS";

    @InjectView(R.id.fragment_view_pager_viewpager)
    ViewPager mViewPager;

    @Inject
    protected MercuryStore mMercuryStore;

    private Appliance mAppliance;
    private String mFaultCode;
    private String mFaultCodeType;
    private String mFaultDesc;

    private List<String> mUrls;

    public static FaultCodeInfoFragment newInstance(int applianceId, String faultCode, String faultCodeType, ArrayList<String> urls, String faultDesc) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putString(ARG_FAULT_CODE, faultCode);
        args.putString(ARG_FAULT_CODE_TYPE, faultCodeType);
        args.putString(ARG_FAULT_DESCRIPTION, faultDesc);
        args.putStringArrayList(ARG_URLS, urls);

        FaultCodeInfoFragment fragment = new FaultCodeInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the store lookup below, since mMercuryStore is null until injection
        // runs.
        InjectionUtils.injectClass(getActivity(), this);

        mUrls = getArguments().getStringArrayList(ARG_URLS);
        // The appliance is resolved once here; if the store returns null for this id,
        // mAppliance.getId() in getItem throws when a page is built.
        mAppliance = mMercuryStore.getApplianceById(getArguments().getInt(ARG_APPLIANCE));
        mFaultCode = getArguments().getString(ARG_FAULT_CODE);
        mFaultCodeType = getArguments().getString(ARG_FAULT_CODE_TYPE);
        mFaultDesc = getArguments().getString(ARG_FAULT_DESCRIPTION);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_pager, container, false);
        // Binds mViewPager from the inflated view; setupAdapter needs it set.
        ButterKnife.inject(this, view);

        setupAdapter();

        return view;
    }

    private void setupAdapter() {
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), mUrls);

        mViewPager.setAdapter(mSectionsPagerAdapter);
    }

    /**
     * An inner class so getItem can read the outer fragment's fault fields; it holds the same URL
     * list reference, which getCount uses.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<String> mUrls;

        public List<String> getMUrls() {
            return mUrls;
        }

        public SectionsPagerAdapter(FragmentManager fm, List<String> urls) {
            super(fm);
            mUrls = urls;
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a page from the outer fragment's fault code, type and description and the
            // resolved appliance's id.
            return FaultCodeWebFragment.newInstance(mFaultCode, mFaultCodeType, mAppliance.getId(), mFaultDesc);
        }

        @Override
        public int getCount() {
            // There is one page per URL, so 2 URLs give 2 pages, and one page when there is no
            // URL. The URL list must not be null.
            return Math.max(mUrls.size(), 1);
        }

    }

}
