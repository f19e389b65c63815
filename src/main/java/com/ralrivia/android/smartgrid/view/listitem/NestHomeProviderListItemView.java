/*
 * Implements a row showing one Nest home provider's name. Unlike the other rows, it does not
 * inflate anything in its constructors. getInstance inflates a layout whose root element must be
 * this class, and onFinishInflate then binds the name view once the inflated children exist.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.NestStructure;
import com.ralrivia.android.smartwp.R;

public class NestHomeProviderListItemView extends LinearLayout {
    String stringArrayList;
    private Context mContext;

    @InjectView(R.id.list_item_nest_multi_home_provider_name)
    protected TextView mNestHomeProviderNameTextView;

    private NestStructure mNestHomeProvider;

    public NestHomeProviderListItemView(Context context) {
        this(context, null);
    }

    /**
     * Nothing is inflated or bound here, so an instance built directly in code keeps a null name
     * view and setmNestHomeProvider would fail.
     */
    public NestHomeProviderListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static NestHomeProviderListItemView getInstance(Context context, ViewGroup root) {
        // The cast holds only if the layout's root element is this class. Passing root with false
        // supplies its layout params without attaching the new view to it.
        NestHomeProviderListItemView instance = (NestHomeProviderListItemView) LayoutInflater.from(context).inflate(R.layout.list_item_nest_home_provider, root, false);
        return instance;
    }

    public void setmNestHomeProvider(String stringArrayList) {
        this.mNestHomeProviderNameTextView.setText(stringArrayList);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits until inflation has finished, because before that point the child views
        // cannot be found.
        ButterKnife.inject(this, this);
    }


}
