/*
 * Implements a row that inflates its own layout into itself and exposes a label, an arrow image
 * and an info button. Both constructors that take attributes call init, and the one-argument
 * constructor delegates to the two-argument one, so each path inflates once and then binds the
 * fields. Callers set the label, attach click handlers to the label or arrow, read the label's
 * left compound drawable, or dim the row.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ModeDetailListItem extends RelativeLayout  {

    @InjectView(R.id.parent_layout)
    protected RelativeLayout mParentLayout;

    @InjectView(R.id.list_item_appliance_control_button_textview)
    protected TextView mTextView;

    @InjectView(R.id.list_item_appliance_imageview)
    protected ImageView applianceArrow;

    @InjectView(R.id.list_item_info_button)
    protected ImageButton mInfoButton;

    private CompoundButton.OnCheckedChangeListener mSwitchListener;

    public ModeDetailListItem(Context context) {
        this(context, null);
    }

    public ModeDetailListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init inflates into this view, so the children exist before any setter below is called.
        init();
    }

    public ModeDetailListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_mode_detail, this);
        // Binding is skipped in the layout editor preview, so there the four fields stay null and
        // any method using them would fail.
        if (!isInEditMode()) {
            ButterKnife.inject(this);
        }
    }


    public void setText(int stringResId) {
        this.mTextView.setText(stringResId);
    }


    public void setText(String string) {
        this.mTextView.setText(string);
    }

    /**
     * getCompoundDrawables returns the four slots in left, top, right, bottom order, so index 0 is
     * the left icon. The method returns that slot, or null when no left icon is set.
     */
    public Drawable getIconDrawable() {
        Drawable[] drawables = mTextView.getCompoundDrawables();
        // 0: Left Drawable
        if (drawables[0] == null) {
            return null;
        } else {
            return drawables[0];
        }
    }

    /**
     * Get the label text
     * @return label
     */
    public String getLabelText() {
        return this.mTextView.getText().toString();
    }

    public void setArrowOnClickListener(View.OnClickListener onClickListener){
        InstrumentationCallbacks.setOnClickListenerCalled(applianceArrow, onClickListener);
    }

    public void setTitleOnClickListener(View.OnClickListener onClickListener){
        InstrumentationCallbacks.setOnClickListenerCalled(mTextView, onClickListener);
    }

    public ImageButton getInfoButton() {
        return mInfoButton;
    }

    /**
     * Only the label and arrow drop to 30% opacity. The info button and parent layout keep their
     * alpha, and no method here restores it.
     */
    public void configureDisabledView() {
        float alpha = 0.3f;
        mTextView.setAlpha(alpha);
        applianceArrow.setAlpha(alpha);
    }

}
