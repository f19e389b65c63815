/*
 * Horizontal action bar for edit mode with a negative action, a positive action, an extra positive
 * "plus" action and a title, all TextViews inflated from one layout. The constructors inflate the
 * layout into this view and run ButterKnife injection, so every setter below relies on the fields
 * being set once construction ends. Title setters make their view visible and set its text. Click
 * setters pass the listener to the instrumentation helper for the matching TextView.
 * enablePositiveAction dims the positive action when it is disabled.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartgrid.util.TypefaceSpan;
import com.ralrivia.android.smartwp.R;

/**
 * LinearLayout based widget which injects the view_edit_mode_action_bar.xml file.
 */
public class EditModeActionBarView extends LinearLayout {

    @InjectView(R.id.view_edit_mode_action_bar_negative_text_view)
    protected TextView mNegativeTextView;

    @InjectView(R.id.view_edit_mode_action_bar_positive_text_view)
    protected TextView mPositiveTextView;

    @InjectView(R.id.view_edit_mode_action_bar_title_text_view)
    protected TextView mTitleTextView;

    @InjectView(R.id.view_edit_mode_action_bar_positive_text_view_plus)
    protected TextView mView_edit_mode_action_bar_positive_text_view_plus;

    public EditModeActionBarView(Context context) {
        this(context, null);
    }

    public EditModeActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, and injection must come after it so the @InjectView ids can be found.
        LayoutInflater.from(getContext()).inflate(R.layout.view_edit_mode_action_bar, this);
        ButterKnife.inject(this, this);
        setOrientation(HORIZONTAL);
    }

    public void setNegativeTitle(int resId) {
        setNegativeTitle(getContext().getString(resId));
    }

    public void setNegativeTitle(String text) {
        mNegativeTextView.setVisibility(View.VISIBLE);
        mNegativeTextView.setText(text);
        mNegativeTextView.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);

        // The plain text and bold face set above are replaced by this styled copy, whose span
        // covers the whole text with the bold font and header size; for example, "Cancel" is
        // spanned from 0 to 6.
        SpannableString s = new SpannableString(text);

        Typeface actionBarHeaderTypeFace = FontUtils.getBoldTypeface(getContext());

        // getDimension returns a float pixel size for the current density, and the cast drops the
        // fraction.
        int headerSize = (int) (getResources().getDimension(R.dimen.actionbar_Header_size));
        int length = s.length();
        if (length >= 0) {
            s.setSpan(new TypefaceSpan(actionBarHeaderTypeFace, headerSize), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mNegativeTextView.setText(s);
    }

    public void setNegativeOnClickListener(OnClickListener listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(mNegativeTextView, listener);
    }

    public void setPositiveTitle(int resId) {
        // A resource id of 0 is skipped, which leaves the positive view's text and visibility
        // unchanged, so callers can pass 0 for no title.
        if(resId != 0) {
            setPositiveTitle(getContext().getString(resId));
        }
    }

    public void setPlusTitle(int resId) {
        if(resId != 0) {
            setPlusTitle(getContext().getString(resId));
        }
    }

    public void setPositiveTitle(String text) {
        mPositiveTextView.setVisibility(View.VISIBLE);
        mPositiveTextView.setText(text);

    }

    public void setPlusTitle(String text) {
        mView_edit_mode_action_bar_positive_text_view_plus.setVisibility(View.VISIBLE);
        mView_edit_mode_action_bar_positive_text_view_plus.setText(text);
    }

    public void setPositiveOnClickListener(OnClickListener listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(mPositiveTextView, listener);
    }

    public void setPlusOnClickListener(OnClickListener listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(mView_edit_mode_action_bar_positive_text_view_plus, listener);
    }

    public void enablePositiveAction(boolean enable) {
        mPositiveTextView.setEnabled(enable);
        // Text stays white in both states, and only alpha marks the disabled state: 0.5 instead of
        // 1.0.
        mPositiveTextView.setTextColor(getResources().getColor(R.color.white));

        if (enable) {
            mPositiveTextView.setAlpha(1.0F);
        }
        else {
                     mPositiveTextView.setAlpha(0.5F);
        }
    }

    public void setTitle(String title) {
        // A null or empty title keeps whatever title is already shown.
        if(!TextUtils.isEmpty(title)) {
            mTitleTextView.setText(title);
        }
    }

    public void setTitleCombo(String title) {
        if(!TextUtils.isEmpty(title)) {
            mTitleTextView.setText(title);
        }
        // Unlike setTitle, this applies the bold face even when the title is empty.
        mTitleTextView.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
    }
}
