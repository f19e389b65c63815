/*
 * Favorite step row that inflates listitem_favorite_step into itself and wraps a title, a value
 * text and an info button. The constructors call init, which inflates the layout and, outside the
 * layout editor, binds the fields through ButterKnife. The getters hand out the bound widgets, so
 * callers can attach listeners or read them directly.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

public class FavoriteCreateListItemView extends LinearLayout {

    @InjectView(R.id.favorite_step_title)
    protected TextView mlistItemTitle;

    @InjectView(R.id.favorite_step_value)
    protected TextView mlistItemValue;

    @InjectView(R.id.list_item_info_button)
    protected ImageButton mInfoButton;

    @InjectView(R.id.favorite_step_layout)
    protected RelativeLayout mFavorite_step_layout;

    public FavoriteCreateListItemView(Context context) {
        this(context, null);
    }

    public FavoriteCreateListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FavoriteCreateListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Binding is skipped when isInEditMode is true, so in the layout preview the fields remain
     * null.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.listitem_favorite_step, this);
        if(!isInEditMode()){
            ButterKnife.inject(this);
        }
    }

    /**
     * Resource-id overload; setTextTitle(String) sets literal text on the same view.
     */
    public void setTextTitle(int strId) {
        mlistItemTitle.setText(strId);
    }

    public String getValue() {
        return mlistItemValue.getText().toString();
    }

    public TextView getTextTitle() {
        return mlistItemTitle;
    }

    public void setTextTitle(String title) {
        mlistItemTitle.setText(title);
    }

    public TextView getTextValue() {
        return mlistItemValue;
    }

    public void setTextValue(String title) {
        mlistItemValue.setText(title);
    }

    public ImageButton getInfoButton() {
        return mInfoButton;
    }

    /**
     * true gives the value view full opacity and makes it clickable; false sets alpha 0.5 and
     * turns clickability off. The title and info button are not touched.
     */
    public void setDisable(boolean isEnabled) {
        if(isEnabled){
            mlistItemValue.setAlpha(1.0f);
            mlistItemValue.setClickable(true);
        }else {
            mlistItemValue.setAlpha(0.5f);
            mlistItemValue.setClickable(false);
        }
    }

    /**
     * GONE removes the button from the layout as well as hiding it.
     */
    public void setInfoButtonVisibility(boolean isVisible) {
        if(isVisible){
            mInfoButton.setVisibility(VISIBLE);
        } else {
            mInfoButton.setVisibility(GONE);
        }
    }
}
