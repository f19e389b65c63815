package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

/**
 * Title list item used for the title of a "Fridge Mode" mode group.
 */
public class RefrigeratorTitleListItemView extends LinearLayout {

    @InjectView(R.id.modify_temperature_title_text_view)
    protected TextView mTitle;

    /**
     * Initializes new {@code RefrigeratorTitleListItemView} with a context.
     *
     * @param context
     */
    public RefrigeratorTitleListItemView(Context context) {
        this(context, null);
    }

    /**
     * Initializes new {@code RefrigeratorTitleListItemView} from XML.
     *
     * @param context
     * @param attrs
     */
    public RefrigeratorTitleListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Initializes this view and injects ButterKnife into the layout.
     */
    protected void init() {
        // Inflates into this view and binds mTitle at once, so it is set when construction
        // finishes.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_refrigerator_title, this);
        ButterKnife.inject(this, view);
    }

    /**
     * Returns the {@link TextView} used to display the title.
     *
     * @return {@link TextView}
     */
    public TextView getTitleView() {
        return mTitle;
    }

    /**
     * Sets the title of the view to use.
     *
     * @param Title
     */
    public void setTitle(String Title) {
        // A null Title shows empty text.
        mTitle.setText(Title);
    }


}
