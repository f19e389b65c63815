/*
 * Builds a titled table for a list item. The constructor inflates the given layout into this
 * LinearLayout, binds the table, title and header row, and wraps the header row in a
 * SupportTableRow. Callers then set the title and headers and append either data rows, which are
 * inflated from a row layout and tagged with their wrapper, or plain centered text rows. Rows are
 * read back by position, where position 0 is the table's second child, because clearRows keeps the
 * first child and removes the rest.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

@SuppressWarnings("unused")
public class DishWasherEnergyListItemView extends LinearLayout {

    /**
     * Set in initView and reused by every addDataRow call.
     */
    private LayoutInflater mInflater;
    private SupportTableRow mHeaderRow;
    /**
     * The layout to inflate must contain the three ids bound below, or injection throws during
     * construction.
     */
    private int mHeaderLayoutId;

    @InjectView(R.id.list_item_support_table)
    protected TableLayout mTableLayout;
    @InjectView(R.id.list_item_support_table_title_text_view)
    protected TextView mTableTitleTextView;
    @InjectView(R.id.list_item_support_table_header_row)
    protected TableRow mTableHeaderRowView;

    public TableLayout getTableLayout() {
        return mTableLayout;
    }

    public TextView getTableTitleTextView() {
        return mTableTitleTextView;
    }

    public SupportTableRow getHeaderRow() {
        return mHeaderRow;
    }

    public DishWasherEnergyListItemView(Context context) {
        this(context, null, R.layout.list_item_error_code_table);
    }

    public DishWasherEnergyListItemView(Context context, AttributeSet attrs, int headerRowResId) {
        super(context, attrs);
        mHeaderLayoutId = headerRowResId;
        initView();
    }

    /**
     * Inflation comes first so ButterKnife can find the views, and the header wrapper comes last
     * because it needs mTableHeaderRowView to be injected already.
     */
    private void initView() {
        inflate(getContext(), mHeaderLayoutId, this);
        ButterKnife.inject(this, this);
        mInflater = LayoutInflater.from(getContext());
        mHeaderRow = new SupportTableRow(mTableHeaderRowView);
    }

    public void setTitle(String title) {
        getTableTitleTextView().setText(title);
    }

    public void setTitle(@StringRes int titleTextResId) {
        setTitle(getResources().getString(titleTextResId));
    }

    public void setColumnHeaders(String title0, String title1, String title2) {
        getHeaderRow().getColumn0().setText(title0);
        getHeaderRow().getColumn1().setText(title1);
        getHeaderRow().getColumn2().setText(title2);
        getHeaderRow().getColumn3().setText(title2);
    }

    public void setColumnHeaders(@StringRes int title0ResId, @StringRes int title1ResId, @StringRes int title2ResId) {
        setColumnHeaders(
                getResources().getString(title0ResId),
                getResources().getString(title1ResId),
                getResources().getString(title2ResId)
        );
    }

    /**
     * The text view is added without a tag, so getDataRow returns null for its position and
     * getEmptyRow returns it.
     */
    public void addEmptyRow(String text) {
        TextView textView = new TextView(getContext());
        textView.setTextAppearance(getContext(), R.style.TableLayoutTextView);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        mTableLayout.addView(textView);
    }

    public void addDataRow(String column0, String column1, String column2, View.OnClickListener onClickListener) {
        addDataRow(column0, column1, column2, onClickListener, R.layout.list_item_support_table_row);
    }

    public void addDataRow(String column0, String column1, String column2, View.OnClickListener onClickListener, int tableRowResId) {
        // With attachToRoot false the inflater returns the row itself, so it can be filled and
        // tagged before addView adds it exactly once.
        TableRow row = (TableRow) mInflater.inflate(tableRowResId, mTableLayout, false);
        SupportTableRow supportRow = new SupportTableRow(row);
        supportRow.getColumn0().setText(column0);
        supportRow.getColumn1().setText(column1);
        supportRow.getColumn2().setText(column2);
        supportRow.getColumn3().setText(column2);
        row.setTag(supportRow);
        mTableLayout.addView(row);
        InstrumentationCallbacks.setOnClickListenerCalled(row, onClickListener);
    }

    public SupportTableRow getDataRow(int index) {
        // The position maps to child index + 1, so getDataRow(0) reads child 1. An index past the
        // end gives a null child and this returns null.
        View tableRow = mTableLayout.getChildAt(index + 1);

        if (tableRow != null && tableRow.getTag() instanceof SupportTableRow) {
            return (SupportTableRow) tableRow.getTag();

        } else {
            return null;
        }
    }

    public TextView getEmptyRow(int index) {
        View tableRow = mTableLayout.getChildAt(index + 1);

        // A data row is a TableRow, which is not a TextView, so this returns null for data rows
        // and the view only for rows added by addEmptyRow.
        if (tableRow instanceof TextView) {
            return (TextView) tableRow;

        } else {
            return null;
        }
    }

    public void clearRows() {
        // Removes every child after child 0. With 4 children it removes 3 starting at index 1, and
        // with exactly 1 child it removes none.
        mTableLayout.removeViews(1, mTableLayout.getChildCount() - 1);
    }

    /**
     * Wraps one row view and exposes its four column text views. It is used for the header row and
     * for each data row.
     */
    public class SupportTableRow {

        private TableRow mView;

        @InjectView(R.id.list_item_support_table_column_0)
        TextView mColumn0;
        @InjectView(R.id.list_item_support_table_column_1)
        TextView mColumn1;
        @InjectView(R.id.list_item_support_table_column_2)
        TextView mColumn2;
        @InjectView(R.id.list_item_support_table_column_3)
        TextView mColumn3;

        public TextView getColumn0() {
            return mColumn0;
        }

        public TextView getColumn1() {
            return mColumn1;
        }

        public TextView getColumn2() {
            return mColumn2;
        }

        public TextView getColumn3() {
            return mColumn3;
        }

        public TableRow getView() {
            return mView;
        }

        public SupportTableRow(TableRow view) {
            mView = view;
            ButterKnife.inject(this, view);
            getColumn3().setVisibility(VISIBLE);
        }
    }
}
