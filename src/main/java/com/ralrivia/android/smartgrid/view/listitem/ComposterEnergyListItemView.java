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

/**
 * A LinearLayout that contains a TableLayout. The TableLayout is inflated
 * when the view is created.
 */
public class ComposterEnergyListItemView extends LinearLayout {

    /**
     * Bound in initView. Any layout passed as headerLayout must contain these three IDs, or
     * injection fails.
     */
    @InjectView(R.id.list_item_support_table)
    protected TableLayout mTableLayout;
    @InjectView(R.id.list_item_support_table_title_text_view)
    protected TextView    mTableTitleTextView;
    @InjectView(R.id.list_item_support_table_header_row)
    protected TableRow    mTableHeaderRowView;

    /**
     * Wraps mTableHeaderRowView. It is created only after injection, so the header row view
     * already exists.
     */
    private SupportTableRow    mHeaderRow;
    private LayoutInflater     mInflater;
    private int                mHeaderLayoutId;

    public TableLayout getTableLayout() {
        return mTableLayout;
    }

    public TextView getTableTitleTextView() {
        return mTableTitleTextView;
    }

    public SupportTableRow getHeaderRow() {
        return mHeaderRow;
    }

    /**
     * Uses the list_item_error_code_table layout with no attributes.
     */
    public ComposterEnergyListItemView(Context context) {
        this(context, null, R.layout.list_item_error_code_table);
    }

    /**
     * Creates the view using the given table layout.
     *
     * @param context
     *            The current context.
     * @param attrs
     *            The view attributes.
     * @param headerLayout
     *            The layout resource ID of the table to inflate.
     */
    public ComposterEnergyListItemView(Context context, AttributeSet attrs, int headerLayout) {
        super(context, attrs);
        mHeaderLayoutId = headerLayout;
        initView();
    }

    private void initView() {
        // Inflation must come first. The injection below looks up its IDs among the views that
        // were just attached to this layout.
        inflate(getContext(), mHeaderLayoutId, this);

        // Source and target are both this view. Fails if the inflated layout lacks any of the
        // three IDs.
        ButterKnife.inject(this, this);
        mInflater = LayoutInflater.from(getContext());
        // Needs mTableHeaderRowView from the injection above. The header row must also hold all
        // four column IDs that SupportTableRow binds.
        mHeaderRow = new SupportTableRow(mTableHeaderRowView);
    }

    /**
     * Sets the title text.
     *
     * @param title
     *            The text to display.
     */
    public void setTitle(String title) {
        getTableTitleTextView().setText(title);
    }

    /**
     * Sets the title text.
     *
     * @param titleId
     *            The string resource ID of the text to display.
     */
    public void setTitle(@StringRes int titleId) {
        setTitle(getResources().getString(titleId));
    }

    /**
     * Sets the table column header names.
     *
     * @param column1
     *            The first column header text.
     * @param column2
     *            The second column header text.
     * @param column3
     *            The third column header text.
     */
    public void setColumnHeaders(String column1, String column2, String column3) {
        // There is no fourth parameter, so the fourth column gets the same text as the third.
        getHeaderRow().getColumn0().setText(column1);
        getHeaderRow().getColumn1().setText(column2);
        getHeaderRow().getColumn2().setText(column3);
        getHeaderRow().getColumn3().setText(column3);
    }

    /**
     * Sets the table column header names.
     *
     * @param column1
     *            The string resource ID of the first column header text.
     * @param column2
     *            The string resource ID of the second column header text.
     * @param column3
     *            The string resource ID of the third column header text.
     */
    public void setColumnHeaders(@StringRes int column1, @StringRes int column2, @StringRes int column3) {
        setColumnHeaders(getResources().getString(column1),
                getResources().getString(column2),
                getResources().getString(column3));
    }

    /**
     * Add a row to the table indicating that there were no messages.
     *
     * @param emptyText
     *            The text to display.
     */
    public void addEmptyRow(String emptyText) {
        // A plain TextView, not a TableRow, with no tag. getEmptyRow finds it by type, and
        // getDataRow returns null for it.
        final TextView emptyTextView = new TextView(getContext());
        emptyTextView.setTextAppearance(getContext(), R.style.TableLayoutTextView);
        emptyTextView.setText(emptyText);
        emptyTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Appended after any existing rows. Call clearRows first to show only the empty text.
        mTableLayout.addView(emptyTextView);
    }

    /**
     * Adds a data row to the table.
     *
     * @param column0
     *            The first column value.
     * @param column1
     *            The second column value.
     * @param column2
     *            The third column value.
     */
    public void addDataRow(String column0, String column1, String column2, OnClickListener listener) {
        addDataRow(column0, column1, column2, listener, R.layout.list_item_support_table_row);
    }

    /**
     * Adds a data row to the table.
     *
     * @param column0
     *            The first column value.
     * @param column1
     *            The second column value.
     * @param column2
     *            The third column value.
     */
    public void addDataRow(String column0, String column1, String column2, OnClickListener listener, int rowXmlResId) {
        // attachToRoot is false, so the row takes the table's layout params but is added only
        // once, by addView below. The layout's root must be a TableRow, or the cast throws
        // ClassCastException.
        final TableRow rowElement = (TableRow) mInflater.inflate(rowXmlResId, mTableLayout, false);

        // The row layout must contain all four column IDs, or injection fails.
        final SupportTableRow rowWrapper = new SupportTableRow(rowElement);

        rowWrapper.getColumn0().setText(column0);
        rowWrapper.getColumn1().setText(column1);
        rowWrapper.getColumn2().setText(column2);
        // The fourth column repeats column2, the same as the header does.
        rowWrapper.getColumn3().setText(column2);

        // The wrapper is kept as the tag so the columns can be reached later without binding
        // again.
        rowElement.setTag(rowWrapper);
        mTableLayout.addView(rowElement);

        InstrumentationCallbacks.setOnClickListenerCalled(rowElement, listener);
    }

    /**
     * Fetch the data row wrapper object. The row index is determined by its
     * position in the table with the first row starting at index 0. Index 0 is
     * reserved for the table header row.
     *
     * @param rowIndex
     *            The index of the row whose wrapper object is being fetched.
     * @return The row wrapper object; null, if the index was invalid or the row
     *         wasn't instantiated with a wrapper object.
     */
    public SupportTableRow getDataRow(int rowIndex) {
        // The row index starts at 0 for the header so the data row index just
        // increases by 1.
        SupportTableRow value = null;
        // Child 0 is the header, so data row n is child n + 1. For example, rowIndex 0 reads child
        // 1. Indices past the last child give null.
        final View row = mTableLayout.getChildAt(rowIndex + 1);

        // Rows added by addEmptyRow carry no tag, so they yield null here.
        if ((row != null) && (row.getTag() instanceof SupportTableRow)) {
            value = (SupportTableRow) row.getTag();
        }

        return value;
    }

    /**
     * Fetch the empty row view. The row index is determined by its position in
     * the table with the first row starting at index 0. Index 0 is reserved for
     * the table header row.
     *
     * @param rowIndex
     *            The index of the row whose wrapper object is being fetched.
     * @return The row view; null, if the index was invalid or the row isn't
     *         empty.
     */
    public TextView getEmptyRow(int rowIndex) {
        // The row index starts at 0 for the header so the empty row index just
        // increases by 1.
        TextView value = null;
        final View row = mTableLayout.getChildAt(rowIndex + 1);

        // Data rows and the header are TableRows, not TextViews, so they yield null.
        if (row instanceof TextView) {
            value = (TextView) row;
        }

        return value;
    }

    /**
     * Clears rows from the TableLayout excluding the table header row.
     */
    public void clearRows() {
        // Skip the header in the table.
        mTableLayout.removeViews(1, mTableLayout.getChildCount() - 1);
    }

    /**
     * A wrapper class for a row in a TableLayout.
     *
     */
    public class SupportTableRow {
        /**
         * Each wrapped row, header included, must declare all four IDs.
         */
        @InjectView(R.id.list_item_support_table_column_0)
        TextView mColumn0;
        @InjectView(R.id.list_item_support_table_column_1)
        TextView mColumn1;
        @InjectView(R.id.list_item_support_table_column_2)
        TextView mColumn2;
        @InjectView(R.id.list_item_support_table_column_3)
        TextView mColumn3;

        private TableRow mView;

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

        /**
         * view must be the TableRow that contains the four column IDs. Binding happens here, once
         * per row.
         */
        public SupportTableRow(TableRow view) {
            mView = view;
            ButterKnife.inject(this, view);
            // Column 3 is forced visible on every wrapped row, whatever the row's layout XML sets.
            mColumn3.setVisibility(VISIBLE);
        }
    }
}
