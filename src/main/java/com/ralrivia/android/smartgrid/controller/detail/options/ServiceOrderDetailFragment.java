/*
 * Shows one service order. newInstance stores the order as a serializable argument, onCreate reads
 * it back, and onCreateView wraps it in a ServiceOrderDetailView that is added to the inflated
 * frame. onCreate runs before onCreateView, so the order is already set when the view is built.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.model.appliance.service_orders.ServiceOrder;
import com.ralrivia.android.smartgrid.view.ServiceOrderDetailView;
import com.ralrivia.android.smartwp.R;

public class ServiceOrderDetailFragment extends WhirlpoolFragment {

    public static final String ARG_SERVICE_ORDER =
            "ServiceOrderDetailFragment.ServiceOrder";

    private ServiceOrder mServiceOrder;

    public static ServiceOrderDetailFragment newInstance(ServiceOrder serviceOrder) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_SERVICE_ORDER, serviceOrder);

        ServiceOrderDetailFragment fragment = new ServiceOrderDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the bundle that newInstance sets; a fragment created without it has no arguments
        // to read here.
        mServiceOrder = (ServiceOrder) getArguments().getSerializable(ARG_SERVICE_ORDER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a FrameLayout for this cast. The view is not attached to
        // container, because the fragment manager attaches it.
        FrameLayout fragmentView = (FrameLayout) inflater.inflate(R.layout.fragment_service_order_detail, container, false);
        ButterKnife.inject(this, fragmentView);

        ServiceOrderDetailView detailView = new ServiceOrderDetailView(getActivity());
        detailView.setServiceOrder(mServiceOrder);

        fragmentView.addView(detailView);

        return fragmentView;
    }

}
