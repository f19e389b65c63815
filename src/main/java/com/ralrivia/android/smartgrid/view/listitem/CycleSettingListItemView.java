/*
 * Base row for one cycle setting: it holds the setting, a translator and the injected heading,
 * title and info-button views, and redraws them whenever a setting is assigned. setSetting stores
 * the setting and calls updateViews. updateViews decides heading visibility, translates the
 * section and the name, and renames two names through string resources. When the name matches one
 * of six known options, it shows the info button wired to a details screen. The translator and
 * isLoadPreference are read only during updateViews, so they must be set before setSetting to take
 * effect.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartwp.R;

public abstract class CycleSettingListItemView<T extends CycleSetting> extends LinearLayout
{
    public static final String TAG = "CycleSetting";

    public static final String UTF_8 = "UTF-8";

    public static final String ISO_8859_1 = "ISO-8859-1";

    /**
     * Read only in updateViews, where true makes the title bold; nothing in this class turns bold
     * off again.
     */
    public boolean isLoadPreference = false;

    @InjectView(R.id.list_item_cycle_settings_section_divider)
    protected View mSectionHeadingDividerView;

    @InjectView(R.id.list_item_cycle_settings_section_heading)
    protected TextView mSectionHeadingTextView;

    @InjectView(R.id.list_item_cycle_settings_title)
    protected TextView mTitleTextView;

    /**
     * Marked optional, so it stays null for layouts without this id; the info-button methods below
     * need a layout that has it.
     */
    @InjectView(R.id.list_item_info_button)
    @Optional
    protected ImageButton mInfoButton;

    private T mSetting;

    protected Translator mTranslator;

    /**
     * Kept from whichever constructor ran, and used in updateViews to load the replacement title
     * strings.
     */
    private Context mContext;

    public CycleSettingListItemView(Context context)
    {
        super(context);
        mContext = context;

    }

    public CycleSettingListItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;

    }

    public CycleSettingListItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mContext = context;

    }

    public Translator getTranslator()
    {
        return mTranslator;
    }

    public void setTranslator(Translator translator)
    {
        mTranslator = translator;
    }

    public TextView getTitleTextView()
    {
        return mTitleTextView;
    }

    protected abstract void init();

    public T getSetting()
    {
        return mSetting;
    }

    /**
     * Every assignment redraws at once. A null setting makes updateViews throw on its first read,
     * and its catch absorbs that, leaving the views as they were.
     */
    public void setSetting(T setting)
    {
        mSetting = setting;

        updateViews();
    }

    protected void updateViews()
    {

        try
        {
            // A null or empty section name hides the heading and its divider.
            if (getSetting().getSectionName() == null || TextUtils.isEmpty(getSetting().getSectionName()))
            {
                mSectionHeadingDividerView.setVisibility(View.GONE);
                mSectionHeadingTextView.setVisibility(View.GONE);

                // Options of type 4 have extra dividers that are hidden without a section
                if (mSetting.getOptionsType() == 4)
                {
                    // These extra dividers are not injected, so they are looked up by id each time
                    // and skipped in layouts that lack them.
                    if (findViewById(R.id.list_item_cycle_settings_section_divider_bottom) != null)
                    {
                        findViewById(R.id.list_item_cycle_settings_section_divider_bottom).setVisibility(View.GONE);
                    }

                    if (findViewById(R.id.list_item_cycle_settings_section_divider_left) != null)
                    {
                        findViewById(R.id.list_item_cycle_settings_section_divider_left).setVisibility(View.GONE);
                    }

                    if (findViewById(R.id.list_item_cycle_settings_section_divider_right) != null)
                    {
                        findViewById(R.id.list_item_cycle_settings_section_divider_right).setVisibility(View.GONE);
                    }
                }
            } else
            {
                // With a section name, isHeaderShow true still hides the heading and divider,
                // while false shows them.
                if (getSetting().isHeaderShow())
                {
                    mSectionHeadingTextView.setVisibility(View.GONE);
                    mSectionHeadingDividerView.setVisibility(View.GONE);
                } else
                {
                    mSectionHeadingDividerView.setVisibility(View.VISIBLE);
                    // This branch is only reached with a non-empty name, so the heading becomes
                    // visible.
                    mSectionHeadingTextView.setVisibility(getSetting().getSectionName().length() != 0 ? View.VISIBLE : View.GONE);
                }
            }
            if (isLoadPreference)
            {
                mTitleTextView.setTypeface(null, Typeface.BOLD);
            }
            // The heading text is set even when it was hidden above.
            mSectionHeadingTextView.setText(getTranslatedAttribute(getSetting().getSectionName()));

            // The name is translated first, and the two renames below compare the translated text.
            // They apply only when the result is exactly "High Temp" or "Turbo Zone", including
            // when no translation changes the name.
            String NameKey = (getTranslatedAttribute(getSetting().getName()));

            // A null name skips the title, but the info-tip calls below then throw on NameKey and
            // the catch ends the update there.
            if (NameKey != null)
			{

				if (NameKey.equals("High Temp")) {
					NameKey = mContext.getString(R.string.hi_temp_wash);
				}

				if (NameKey.equals("Turbo Zone")) {
					NameKey = mContext.getString(R.string.target_clean);
				}

				mTitleTextView.setText(NameKey);

			}


            // Each call compares NameKey, ignoring case, with a resource string or a literal and,
            // on a match, shows the info button with that title and description. For example, the
            // name "static guard" matches the "Static Guard" call, so a tap opens details titled
            // with R.string.ReduceStaticTitle. No call hides the button when nothing matches, so
            // it keeps its earlier visibility.
            SetRespectiveInfoTip(NameKey,getContext().getString(R.string.tumble_state),getContext().getString(R.string.tumbleFreshTitle), getContext().getString(R.string.tumbleFreshDescription));
            SetRespectiveInfoTip(NameKey,getContext().getString(R.string.steamCleanTitle),getContext().getString(R.string.steamCleanTitle), getContext().getString(R.string.steamCleanDescription));
            SetRespectiveInfoTip(NameKey,getContext().getString(R.string.FreshHoldTitle),getContext().getString(R.string.FreshHoldTitle), getContext().getString(R.string.FreshHoldDescription));
            SetRespectiveInfoTip(NameKey,"FanFresh",getContext().getString(R.string.tumble_state_janus), getContext().getString(R.string.tumble_state_janus_Description));
            SetRespectiveInfoTip(NameKey,getContext().getString(R.string.wrinkle_shield_withoutsymbol),getContext().getString(R.string.wrinkle_shield), getContext().getString(R.string.wrinkle_shieldDescription));
            SetRespectiveInfoTip(NameKey,"Static Guard",getContext().getString(R.string.ReduceStaticTitle), getContext().getString(R.string.ReduceStaticDescription));
        } catch (Exception e)
        {
            e.getMessage();
        }
    }

    /**
     * NameKey must be non-null. Showing the button also enables it, and each match replaces the
     * click listener, so the last matching call decides what opens. The details intent uses
     * appliance type 0 and the view's own context.
     */
    private void SetRespectiveInfoTip(String NameKey, String value, final String title, final String description) {

        if (NameKey.equalsIgnoreCase(value))
        {
            setInfoButtonVisibility(true);
            InstrumentationCallbacks.setOnClickListenerCalled(getInfoButton(), new OnClickListener()
            {
                @Override
                public void onClick(View arg0)
                {
                    Intent intent = ToolsItemDetailsActivity.newIntent(getContext(), 0, title, description);
                    getContext().startActivity(intent);
                }
            });


        }

    }

    /**
     * Looks the text up under the fixed category "CycleOptionsWHR" and falls back to the input
     * when there is no translator, when the lookup throws, or when it returns null. Only the outer
     * catch yields null. For example, with no translator set, "Steam Clean" comes back unchanged.
     */
    protected String getTranslatedAttribute(String tranlatorString)
    {
        try
        {
            if (getTranslator() != null)
            {
                String translated = null;
                try
                {
                    translated = getTranslator().getTranslatedAttribute(
                            "CycleOptionsWHR", tranlatorString);
                } catch (Exception e)
                {
                    e.getMessage();
                    return tranlatorString;
                }
                if (translated != null)
                {
                    return translated;
                }
                return tranlatorString;

            }
            return tranlatorString;
        } catch (Exception ex)
        {

            ex.getMessage();

        }
        return null;

    }

    /**
     * Follows the same fallback rules as the one-argument form, but the caller picks the category
     * and the translator's getTranslation is used.
     */
    protected String getTranslatedAttribute(String category,String tranlatorString)
    {
        try
        {
            if (getTranslator() != null)
            {
                String translated = null;
                try
                {
                    translated = getTranslator().getTranslation(category, tranlatorString);
                } catch (Exception e)
                {
                    e.getMessage();
                    return tranlatorString;
                }
                if (translated != null)
                {
                    return translated;
                }
                return tranlatorString;
            }
            return tranlatorString;
        } catch (Exception e)
        {
            e.getMessage();
        }
        return null;
    }

    /**
     * Translates an enum value of the current setting, using the setting's name as the attribute
     * under "CycleOptionsWHR". If no setting is assigned, reading the name throws inside the inner
     * try and the input is returned.
     */
    protected String getTranslatedEnum(String tranlatorString)
    {
        try
        {
            if (getTranslator() != null)
            {
                String translated = null;
                try
                {
                    translated = getTranslator().getTranslatedEnum("CycleOptionsWHR", getSetting().getName(), tranlatorString);

                } catch (Exception e)
                {
                    e.getMessage();
                    return tranlatorString;
                }
                if (translated != null)
                {
                    return translated;
                }
                return tranlatorString;

            }
            return tranlatorString;
        } catch (Exception ex)
        {

            ex.getMessage();

        }
        return null;

    }



    /**
     * The title and any control from getSelectedView follow the row's enabled state, so
     * mTitleTextView must already be injected.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        mTitleTextView.setEnabled(enabled);

        if (getSelectedView() != null)
        {
            getSelectedView().setEnabled(enabled);
        }
    }

    public ImageButton getInfoButton()
    {
        return mInfoButton;
    }

    /**
     * When true, the Info Button is visible.
     */
    public void setInfoButtonVisibility(boolean bVisibility)
    {
        // Showing the button also enables it and makes it clickable; hiding only changes
        // visibility and leaves those flags as they were.
        if (bVisibility)
        {
            mInfoButton.setVisibility(View.VISIBLE);
            setInfoButtonClickable(true);
        } else
        {
            mInfoButton.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the activity with the caller's context and appliance type, unlike the click listener
     * set in updateViews.
     */
    public void setInfoButtonContent(final int applianceType, final Context context,
                                     final String logoTitle, final String description)
    {
        // This touch listener runs on every touch event, and only the release opens the details.
        // Returning true consumes the event, so a click listener set on the button is not invoked.
        mInfoButton.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    Intent i = ToolsItemDetailsActivity.newIntent(context, applianceType, logoTitle,
                            description);
                    context.startActivity(i);
                }
                return true;
            }

        });
    }

    /**
     * When true, the Info Button is clickable.
     */
    public void setInfoButtonClickable(boolean bClick)
    {
        mInfoButton.setEnabled(bClick);
        mInfoButton.setClickable(bClick);
    }

    /**
     * Enable the view status, pass false as param and it is disabled.
     */
    public void enableViewStatus(boolean enabled)
    {
        // setEnabled here goes through this class's override, so the title and the selected
        // control follow it; alpha 0.5 dims the whole row while disabled.
        if (enabled)
        {
            this.setClickable(true);
            this.setEnabled(true);
            this.setAlpha((float) 1);
        } else
        {
            this.setClickable(false);
            this.setEnabled(false);
            this.setAlpha((float) 0.5);
        }
    }

    /**
     * Returns null here, so setEnabled only touches the title; a subclass with its own control can
     * return it to have it follow the enabled state.
     */
    public View getSelectedView()
    {
        return null;
    }
}
