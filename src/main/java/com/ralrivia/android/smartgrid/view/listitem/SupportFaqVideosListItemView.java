/*
 * Compound list item that inflates its own layout into itself, binds a title text view and a
 * container, and lets callers fill the container with detail rows or a centered placeholder text.
 * Every constructor runs the same inflate-and-bind step, so the fields are set before other
 * methods are called; remove clears the container for refilling.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

public class SupportFaqVideosListItemView extends LinearLayout {

    @InjectView(R.id.list_item_support_faq_videos_title_text_view)
    protected TextView mInfoTitleTextView;

    @InjectView(R.id.list_view_faq_videos)
    protected LinearLayout mFaqVideosListView;

    public SupportFaqVideosListItemView(Context context) {
        super(context);
        initView();
    }

    public SupportFaqVideosListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SupportFaqVideosListItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Inflating with this as root attaches the layout's views as children so binding can find
     * them; in the layout editor preview binding is skipped and both fields stay null.
     */
    private void initView() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.list_item_support_faq_videos, this);
        if (!this.isInEditMode()) ButterKnife.inject(this, this);
    }

    public void setView(DishWasherDetailListItem item)
    {
        mFaqVideosListView.addView(item);
    }

    public void remove(){
        mFaqVideosListView.removeAllViews();
    }

    public void addEmptyRow(final String text) {
        final TextView valueTextView = new TextView(getContext());
        valueTextView.setTextAppearance(getContext(), R.style.TableLayoutTextView);
        valueTextView.setText(text);
        final LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Converts 20 dp to pixels with the display density and truncates, e.g. density 1.5 gives
        // 30 px above and below the text.
        final int twentyDp = (int) (20 * getResources().getDisplayMetrics().density);
        valueTextView.setPadding(0, twentyDp, 0, twentyDp);
        valueTextView.setBackgroundResource(R.drawable.list_item_selector);
        valueTextView.setLayoutParams(tvParams);
        valueTextView.setGravity(Gravity.CENTER);
        // This top padding is in raw pixels, not dp, and is set again on each call.
        mFaqVideosListView.setPadding(0,40,0,0);
        mFaqVideosListView.addView(valueTextView);
    }
}
