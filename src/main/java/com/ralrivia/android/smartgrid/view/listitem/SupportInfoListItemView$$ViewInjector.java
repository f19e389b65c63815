/*
 * Binds the sixteen annotated view fields of a SupportInfoListItemView to child views of its
 * inflated layout, and clears them again. ButterKnife.inject calls inject with a Finder that looks
 * each id up in the source object. The view's initView passes itself as both target and source, so
 * every lookup runs against its own children. reset nulls the same sixteen fields, so any field
 * added to or removed from the view must be changed in both methods.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Generic over T so one injector also serves subclasses of the view; the fields are protected,
 * which lets this class in the same package assign them directly.
 */
public class SupportInfoListItemView$$ViewInjector<T extends SupportInfoListItemView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each binding first looks the id up in source, failing with a message that names the
        // field when the layout lacks that view, then casts the result to the field's type through
        // castView, which reports the same field name if the cast fails.
        target.mInfoTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.list_item_support_info_title_text_view, "field 'mInfoTitleTextView'"), R.id.list_item_support_info_title_text_view,
                "field 'mInfoTitleTextView'");
        target.mPhoneTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.list_item_support_info_phone_title_text_view, "field 'mPhoneTitleTextView'"), R.id.list_item_support_info_phone_title_text_view,
                "field 'mPhoneTitleTextView'");
        target.mPhoneTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_support_info_phone_text_view,
                "field 'mPhoneTextView'"),
                R.id.list_item_support_info_phone_text_view, "field 'mPhoneTextView'");
        target.mPhoneTextView2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_support_info_phone_text_view_2,
                "field 'mPhoneTextView2'"),
                R.id.list_item_support_info_phone_text_view_2, "field 'mPhoneTextView2'");
        target.mHoursTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_support_info_hours_title_text_view,
                "field 'mHoursTitleTextView'"),
                R.id.list_item_support_info_hours_title_text_view, "field 'mHoursTitleTextView'");
        target.mHoursTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_support_info_hours_text_view,
                "field 'mHoursTextView'"),
                R.id.list_item_support_info_hours_text_view, "field 'mHoursTextView'");
        target.mMailTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_support_info_mail_text_view,
                "field 'mMailTextView'"),
                R.id.list_item_support_info_mail_text_view, "field 'mMailTextView'");
        // castView is not needed here because the field's declared type is View, so the found view
        // is stored unchanged.
        target.mTopDividerView = (View) finder.findRequiredView(source, R.id.list_item_support_info_top_view, "field 'mTopDividerView'");
        target.mPhoneTitleTextViewForEnglish = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.list_item_support_info_phone_title_text_view_for_english,
                        "field 'mPhoneTitleTextViewForEnglish'"), R.id.list_item_support_info_phone_title_text_view_for_english,
                        "field 'mPhoneTitleTextViewForEnglish'");
        target.mPhoneTextViewForEnglish = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.list_item_support_info_phone_text_view_for_english, "field 'mPhoneTextViewForEnglish'"),
                R.id.list_item_support_info_phone_text_view_for_english, "field 'mPhoneTextViewForEnglish'");
        target.mPhoneTitleTextViewForFrench = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.list_item_support_info_phone_title_text_view_for_french, "field 'mPhoneTitleTextViewForFrench'"),
                R.id.list_item_support_info_phone_title_text_view_for_french, "field 'mPhoneTitleTextViewForFrench'");
        target.mPhoneTextViewForFrench = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.list_item_support_info_phone_text_view_for_french, "field 'mPhoneTextViewForFrench'"),
                R.id.list_item_support_info_phone_text_view_for_french, "field 'mPhoneTextViewForFrench'");
        // The container rows are bound the same way but cast to LinearLayout; the inflated layout
        // must declare all four ids or injection fails at this point.
        target.mlinear_email = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_email, "field 'mlinear_email'"),
                R.id.linear_email, "field 'mlinear_email'");
        target.mlinearHour = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearHour, "field 'mlinearHour'"),
                R.id.linearHour, "field 'mlinearHour'");
        target.mLinear_sms = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_sms, "field 'mLinear_sms'"),
                R.id.linear_sms, "field 'mLinear_sms'");
        target.mlinear_main = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_main, "field 'mlinear_main'"),
                R.id.linear_main, "field 'mlinear_main'");

    }

    @Override
    public void reset(T target) {
        // Setting every field to null drops this object's references to the inflated views; any
        // later call on the view that touches these fields needs inject to run again first.
        target.mInfoTitleTextView = null;
        target.mPhoneTitleTextView = null;
        target.mPhoneTextView = null;
        target.mPhoneTextView2 = null;
        target.mHoursTitleTextView = null;
        target.mHoursTextView = null;
        target.mMailTextView = null;
        target.mTopDividerView = null;
        target.mPhoneTitleTextViewForEnglish = null;
        target.mPhoneTextViewForEnglish = null;
        target.mPhoneTitleTextViewForFrench = null;
        target.mPhoneTextViewForFrench = null;
        target.mlinear_email = null;
        target.mlinearHour = null;
        target.mLinear_sms = null;
        target.mlinear_main = null;
    }
}
