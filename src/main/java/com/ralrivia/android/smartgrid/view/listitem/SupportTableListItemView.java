/*
 * Shows a titled three-column table as a list item. Construction inflates a caller-chosen layout
 * into this view, binds the table, title and header row, and wraps the header row in a
 * SupportTableRow. Callers then set the title and headers, and append rows of two kinds: data
 * rows, each inflated from a row layout, tagged with its own SupportTableRow and given a click
 * listener, or plain text rows. Rows are read back by index. Child 0 of the table is treated as
 * the header row, so row indexes are shifted by one and clearRows keeps the first child.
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
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

public class SupportTableListItemView
        extends LinearLayout {

  // View elements
  @InjectView(R.id.list_item_support_table_header_row)
  protected TableRow mTableHeaderRowView;

  @InjectView(R.id.list_item_support_table)
  protected TableLayout mTableLayout;

  @InjectView(R.id.list_item_support_table_title_text_view)
  protected TextView mTableTitleTextView;

  /**
   * Layout inflated into this view by initView. It must contain the table, title and header-row
   * ids that the injector requires.
   */
  private int mHeaderLayoutId;

  private SupportTableRow mHeaderRow;

  private LayoutInflater mInflater;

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
   * Creates a new instance using the specified {@linkplain Context}.
   *
   * @param context The Context to use to create the View.
   */
  public SupportTableListItemView(Context context) {
    // With no layout id given, the error-code table layout is used.
    this(context, null, R.layout.list_item_error_code_table);
  }

  /**
   * Creates a new instance using the specified {@linkplain Context} and {@linkplain AttributeSet}.
   *
   * @param context        The Context to use to create the View.
   * @param attrs          An AttributeSet containing attributes.
   * @param headerLayoutId The layout to inflate into this view.
   */
  public SupportTableListItemView(Context context, AttributeSet attrs, int headerLayoutId) {
    super(context, attrs);

    // Must be stored before initView runs, because initView reads it to choose the layout.
    mHeaderLayoutId = headerLayoutId;
    initView();
  }

  /**
   * Order matters here. The layout must be inflated before injection can find its views, and
   * injection must run before the header row is wrapped, because SupportTableRow binds its columns
   * inside mTableHeaderRowView.
   */
  private void initView() {
    // inflate the layout and enable view injection
    inflate(getContext(), mHeaderLayoutId, this);
    ButterKnife.inject(this, this);

    // initialize layout inflater
    mInflater = LayoutInflater.from(getContext());

    // initialize header row
    mHeaderRow = new SupportTableRow(mTableHeaderRowView);
  }

  public void setTitle(String title) {
    getTableTitleTextView().setText(title);
  }

  public void setTitle(@StringRes int resource) {
    setTitle(getResources().getString(resource));
  }

  public void setColumnHeaders(String col0, String col1, String col2) {
    getHeaderRow().getColumn0().setText(col0);
    getHeaderRow().getColumn1().setText(col1);
    getHeaderRow().getColumn2().setText(col2);
  }

  /**
   * Sets only the first two header columns; column 2 keeps whatever text it already had.
   */
  public void setColumnHeadersCC(String col0, String col1) {
    getHeaderRow().getColumn0().setText(col0);
    getHeaderRow().getColumn1().setText(col1);
  }

  public void setColumnHeaders(@StringRes int col0, @StringRes int col1, @StringRes int col2) {
    setColumnHeaders(getResources().getString(col0),
            getResources().getString(col1),
            getResources().getString(col2));
  }

  public void setColumnHeadersCC(@StringRes int col0, @StringRes int col1) {
    setColumnHeadersCC(getResources().getString(col0),
            getResources().getString(col1));
  }

  public void addEmptyRow(String text) {
    TextView textView = new TextView(getContext());
    textView.setTextAppearance(getContext(), R.style.TableLayoutTextView);
    textView.setText(text);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    // Converts 20 dp to pixels. At a density of 2.0, the top and bottom padding is each 40 px.
    float density = getResources().getDisplayMetrics().density;
    int paddingTopBottom = (int) (density * 20.0F);
    textView.setPadding(0, paddingTopBottom, 0, paddingTopBottom);
    textView.setBackgroundResource(R.drawable.list_item_selector);
    textView.setLayoutParams(params);
    textView.setGravity(Gravity.CENTER);
    // The table's top padding is a raw 40 px, not scaled by density. It is set again on each call
    // and is not undone by clearRows.
    mTableLayout.setPadding(0, 40, 0, 0);
    mTableLayout.addView(textView);
  }

  public void addDataRow(String col0, String col1, String col2,
                         OnClickListener onClickListener) {
    addDataRow(col0,
            col1,
            col2,
            onClickListener,
            R.layout.list_item_support_table_row);
  }

  public void addDataRow(String col0, String col1, String col2,
                         OnClickListener onClickListener,
                         int layoutId) {
    // add a row to the table
    TableRow row = (TableRow) mInflater.inflate(layoutId,
            mTableLayout,
            false);

    // fill out column data
    SupportTableRow rowTag = new SupportTableRow(row);
    rowTag.getColumn0().setText(col0);
    rowTag.getColumn1().setText(col1);

    // Only the third column passes through WCloudUtils.getDisplayString before it is shown.
    rowTag.getColumn2().setText(WCloudUtils.getDisplayString(col2));

    // tag row and register click listener
    row.setTag(rowTag);
    mTableLayout.addView(row);
    InstrumentationCallbacks.setOnClickListenerCalled(row, onClickListener);
  }

  public SupportTableRow getDataRow(int index) {
    // row 0 is the header row in the table
    View childView = mTableLayout.getChildAt(index + 1);

    // Index 0 reads child 1, which is the first row added after the header. The method returns
    // null past the end, and also for a text row from addEmptyRow, because that child carries no
    // SupportTableRow tag.
    if (childView != null && childView.getTag() instanceof SupportTableRow) {
      return (SupportTableRow) childView.getTag();
    } else {
      return null;
    }
  }

  public TextView getEmptyRow(int index) {
    // row 0 is the header row in the table
    View childView = mTableLayout.getChildAt(index + 1);

    // A data row is a TableRow, not a TextView, so this returns null for data rows and finds only
    // rows added by addEmptyRow.
    if (childView instanceof TextView) {
      return (TextView) childView;
    } else {
      return null;
    }
  }

  public void clearRows() {
    // Removes every child after index 0. When only the header is present the count is 0, so
    // nothing is removed.
    mTableLayout.removeViews(1, mTableLayout.getChildCount() - 1);
  }

  /**
   * Only the header row's visibility changes; data rows and the title are left as they are.
   */
  public void setTableVisible() {
    mTableHeaderRowView.setVisibility(VISIBLE);
  }

  public void setTableVisibleGone() {
    mTableHeaderRowView.setVisibility(GONE);
  }

  /**
   * Holds the three column TextViews of one table row, bound from that row. It is used both for
   * the header row and as the tag on each data row.
   */
  public class SupportTableRow {
    @InjectView(R.id.list_item_support_table_column_0)
    TextView mColumn0;

    @InjectView(R.id.list_item_support_table_column_1)
    TextView mColumn1;

    @InjectView(R.id.list_item_support_table_column_2)
    TextView mColumn2;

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

    public TableRow getView() {
      return mView;
    }

    public SupportTableRow(TableRow view) {
      mView = view;
      ButterKnife.inject(this, view);
    }
  }
}
