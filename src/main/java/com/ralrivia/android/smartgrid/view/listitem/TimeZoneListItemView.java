package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

/**
 * List row showing a time zone name. It is meant to be created through getInstance from
 * list_item_timezone.
 */
public class TimeZoneListItemView
        extends LinearLayout {

  private String mEnergyProvider;
  private Context mContext;

  // View Elements
  @InjectView(R.id.list_item_timezone_name)
  protected TextView mTimeZoneTextView;

  /**
   * Creates a new instance using the specified {@linkplain Context}.
   *
   * @param context The Context to use to create the View.
   */
  public TimeZoneListItemView(Context context) {
    this(context, null);
  }

  /**
   * Creates a new instance using the specified {@linkplain Context} and {@linkplain AttributeSet}.
   *
   * @param context The Context to use to create the View.
   * @param attrs   An AttributeSet containing attributes.
   */
  public TimeZoneListItemView(Context context, AttributeSet attrs) {
    // No binding happens here. mTimeZoneTextView is set only in onFinishInflate, so instances
    // built directly with a constructor leave it null.
    super(context, attrs);
  }

  /**
   * Inflate the list item from XML, creating layout with parent.
   *
   * @param context The application's environment
   * @param parent  The container that will eventually hold this item
   *
   * @return The inflated list item.
   */
  public static TimeZoneListItemView getInstance(Context context, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // The cast requires the root of list_item_timezone to be this class. Passing false means
    // parent only supplies layout params and the view is not attached to it.
    TimeZoneListItemView view = (TimeZoneListItemView) inflater.inflate(R.layout.list_item_timezone,
            parent,
            false);
    return view;
  }

  public void setTimeZoneProvider(String energyProvider) {
    mEnergyProvider = energyProvider;
  }

  /**
   * Called after the view and view hierarchy has been inflated.  This allows views to be bound
   * through ButterKnife after they have been constructed.
   *
   * @see <a href="http://jakewharton.github.io/butterknife/">Butter Knife</a>
   */
  @Override
  protected void onFinishInflate() {
    // The framework call comes first, then binding, once all children exist.
    super.onFinishInflate();
    // Use Butter Knife to handle view injection
    ButterKnife.inject(this, this);
  }
}
