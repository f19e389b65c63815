package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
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
 * Custom action bar with a title and negative / positive actions.
 */
public class CustomActionBarView extends LinearLayout {

    @InjectView(R.id.view_custom_action_bar_negative_text_view)
    protected TextView mNegativeTextView;

    @InjectView(R.id.view_custom_action_bar_positive_text_view)
    protected TextView mPositiveTextView;

    @InjectView(R.id.view_custom_action_bar_title_text_view)
    protected TextView mTitleTextView;

    public CustomActionBarView(Context context) {
        this(context, null);
    }

    public CustomActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating and binding in the constructor lets every setter be called right after
        // construction.
        initView();
    }

    /**
     * Initializes this view.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_custom_action_bar, this);

        // Binding must follow inflation into this view. Calling initView again inflates a second
        // copy of the layout.
        ButterKnife.inject(this, this);
    }

    /**
     * Sets the given negative title.
     *
     * @param titleResId The title String-res-id to set.
     */
    public void setNegativeTitle(int titleResId) {
        // Only this overload applies the bold span and header size; setNegativeTitle(String) sets
        // plain text.
        String negativeTitle = getContext().getString(titleResId);
        SpannableString spanString = new SpannableString(negativeTitle);

        // The negative title is shown in the bold typeface
        Typeface font = FontUtils.getBoldTypeface(getContext());

        int spanLength = spanString.length();
        // getDimension returns pixels as a float, and the cast truncates it, so 18.75 becomes 18.
        int dimensionPixelSize = (int) getResources().getDimension(R.dimen.actionbar_Header_size);

        if (spanLength >= 0) {
            // The span covers the whole title. SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading to
            // text inserted at either end.
            spanString.setSpan(new TypefaceSpan(font, dimensionPixelSize), 0, spanLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mNegativeTextView.setText(spanString);
    }

    /**
     * Sets the given negative title.
     *
     * @param title The title String to set.
     */
    public void setNegativeTitle(String title) {
        mNegativeTextView.setText(title);
    }

    /**
     * Sets the listener for when the negative title text is clicked.
     *
     * @param onClickListener The listener to set.
     */
    public void setNegativeOnClickListener(final View.OnClickListener onClickListener) {
        InstrumentationCallbacks.setOnClickListenerCalled(mNegativeTextView, onClickListener);
    }

    /**
     * Sets the given positive title.
     *
     * @param titleResId The title String-res-id to set.
     */
    public void setPositiveTitle(int titleResId) {
        setPositiveTitle(getContext().getString(titleResId));
    }

    /**
     * Sets the given positive title.
     *
     * @param title The title String to set.
     */
    public void setPositiveTitle(String title) {
        mPositiveTextView.setText(title);
    }

    /**
     * Sets the listener for when the positive title text is clicked.
     *
     * @param onClickListener The listener to set.
     */
    public void setPositiveOnClickListener(final View.OnClickListener onClickListener) {
        InstrumentationCallbacks.setOnClickListenerCalled(mPositiveTextView, onClickListener);
    }

    /**
     * Sets the title.
     *
     * @param titleResId The title String-res-id to set.
     */
    public void setTitle(int titleResId) {
        setTitle(getContext().getString(titleResId));
    }

    /**
     * Sets the title.
     *
     * @param title The title String to set.
     */
    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    /**
     * Sets the positive action button enabled / disabled.
     *
     * @param enable True to enable the button, false to disable.
     */
    public void enablePositiveAction(boolean enable) {
        // The listener stays attached, but a disabled TextView does not deliver clicks.
        mPositiveTextView.setEnabled(enable);
    }

}
