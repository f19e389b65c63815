package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.NumericSetting;
import com.ralrivia.android.smartwp.R;

import org.joda.time.Period;

/**
 * Shows a NumericSetting whose selected value is treated as minutes and displayed as HH:MM.
 */
public class TimeSettingListItemView
        extends CycleSettingListItemView<NumericSetting> {

  private static final String TAG = "TimeSettingListItemView";

  // View elements
  @InjectView(R.id.list_item_cycle_settings_selected_button)
  protected Button mSelectedView;

  /**
   * {@inheritDoc}
   */
  @Override
  public Button getSelectedView() {
    return mSelectedView;
  }

  /**
   * Creates a new instance using the specified {@linkplain Context}.
   *
   * @param context The Context to use to create the View.
   */
  public TimeSettingListItemView(Context context) {
    super(context);

    // Initialize view
    init();
  }

  /**
   * Creates a new instance using the specified {@linkplain Context} and {@linkplain AttributeSet}.
   *
   * @param context The Context to use to create the View.
   * @param attrs   An AttributeSet containing attributes.
   */
  public TimeSettingListItemView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Initialize view
    init();
  }

  /**
   * Creates a new instance using the specified {@linkplain Context}, {@linkplain AttributeSet}, and
   * style resource.
   *
   * @param context  The Context to use to create the View.
   * @param attrs    An AttributeSet containing attributes.
   * @param styleRes The style resource to apply.
   */
  public TimeSettingListItemView(Context context, AttributeSet attrs, int styleRes) {
    super(context, attrs, styleRes);

    // Initialize view
    init();
  }

  /**
   * Initialize the view as part of construction
   */
  @Override
  protected void init() {
    // Inflate the layout for this object
    inflate(getContext(), R.layout.list_item_setting_numeric, this);

    // Enable butter knife view injection
    if (!isInEditMode()) {
      // Skipped in the layout editor preview, where mSelectedView stays null.
      ButterKnife.inject(this);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void updateViews() {
    // Base class views are updated first, then the selected value text.
    super.updateViews();

    Integer selected = getSetting().getSelected();
    if (selected == null) {
      mSelectedView.setText(getResources().getString(R.string.please_select));
    } else {
      // Minutes to milliseconds in int arithmetic, exact only up to 35,791 minutes. For example,
      // 90 gives 5,400,000 ms, which shows as 01:30.
      Period p = new Period(selected * 60 * 1000);
      
      // Get hour and minute and display formatted for time.
      int hour = p.getHours();
      int minute = p.getMinutes();
      // Zero-pads to two digits. Hours of 100 or more print with more digits.
      mSelectedView.setText(String.format("%02d:%02d", hour, minute));
    }
  }
}
