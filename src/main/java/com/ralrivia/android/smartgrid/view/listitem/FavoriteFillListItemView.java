/*
 * Selectable row that inflates list_item_my_creation into itself and shows a title, a measure line
 * and a radio button. Both constructors reach initView, which inflates the layout and binds the
 * fields; callers read or listen to the radio button through getSelectOptionView.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

public class FavoriteFillListItemView extends LinearLayout{


    @InjectView(R.id.list_item_my_creation_name)
    protected TextView mTitleTextView;
    @InjectView(R.id.list_item_my_creation_measure)
    protected TextView mMeasureTextView;
    @InjectView(R.id.radioButton)
    protected RadioButton mRadioSelectOption;

    public FavoriteFillListItemView(Context context) {
        this(context, null);
    }

    public FavoriteFillListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Binding here has no isInEditMode check, so it also runs in the layout editor; passing this
     * twice makes the view both the target and the source searched for the ids.
     */
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_my_creation, this);
        ButterKnife.inject(this, this);
    }

    public void setTitleText(String title) {
        mTitleTextView.setText(title);
    }

    /**
     * visibility goes straight to setVisibility and takes the View constants VISIBLE, INVISIBLE or
     * GONE, letting a caller set the text and hide the line in one call.
     */
    public void setMeasureText(String measure, int visibility) {
        mMeasureTextView.setText(measure);
        mMeasureTextView.setVisibility(visibility);
    }

    public RadioButton getSelectOptionView(){
        return mRadioSelectOption;
    }
}
