package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.view.NumberPicker;
import com.ralrivia.android.smartwp.R;

/**
 * Number picker that is presented to the user to change the temperature of the smart refrigerator.
 */
public class RefrigeratorPickerListItemView extends LinearLayout {

    @InjectView(R.id.modify_temperature_picker)
    protected NumberPicker mPicker;

    @InjectView(R.id.modify_temperature_current_title_text_view)
    protected TextView mTitleTextView;

    /**
     * Initializes a new {@code RefrigeratorPickerListItemView} with just a {@link android.content.Context}.
     *
     * @param context
     */
    public RefrigeratorPickerListItemView(Context context) {
        this(context, null);
    }

    /**
     * Initializes a new {@code RefrigeratorPickerListItemView} from XML.
     *
     * @param context
     * @param attrs
     */
    public RefrigeratorPickerListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Initializes this view and injects {@link ButterKnife} into the layout.
     */
    protected void init() {
        // Only this subtree is inflated with the Holo theme, whatever theme the hosting context
        // uses.
        Context themes = new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo);
        LayoutInflater inflater = LayoutInflater.from(getContext()).cloneInContext(themes);
        // Inflating with a root returns that root, so injection searches this whole view.
        ButterKnife.inject(this, inflater.inflate(R.layout.list_item_refrigerator_picker, this));
    }

    /**
     * Returns the {@link TextView} containing the title of the current selection for the temperature.
     *
     * @return {@link TextView} containing title
     */
    public TextView getTitleTextView() {
        // Never null after construction, since the required binding runs in the constructor.
        return mTitleTextView;
    }

    /**
     * Returns the {@link com.ralrivia.android.smartgrid.view.NumberPicker} where the user can select the temperature
     * of the refrigerator.
     *
     * @return {@link com.ralrivia.android.smartgrid.view.NumberPicker} for selection temperature
     */
    public NumberPicker getPicker() {
        return mPicker;
    }

}
