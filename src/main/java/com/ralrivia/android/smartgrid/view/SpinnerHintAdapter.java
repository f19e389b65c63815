/*
 * Keeps an optional hint as the first spinner item, draws it in the theme's hint color and hides
 * it from the drop-down, so the closed spinner shows a prompt users cannot pick. setHint edits the
 * caller's list, which the ArrayAdapter superclass also reads, then refreshes.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.List;

public class SpinnerHintAdapter extends ArrayAdapter<CharSequence> implements SpinnerAdapter {

    private final List<CharSequence> mObjects;
    private final int mTextColor;
    private final int mHintColor;
    private CharSequence mHint;

    public CharSequence getHint() {
        return mHint;
    }

    public SpinnerHintAdapter(Context context, int textViewResourceId, List<CharSequence> objects) {
        super(context, textViewResourceId, objects);

        mObjects = objects;

        // Both colors come from the current theme; an attribute the theme lacks yields 0.
        TypedArray a = context.obtainStyledAttributes(new int[] { android.R.attr.textColorHint, android.R.attr.editTextColor });
        mHintColor = a.getColor(0, 0);
        mTextColor = a.getColor(1, 0);
        a.recycle();

    }

    /**
     * The list must be modifiable. The old hint is removed by equality and the new one put at
     * index 0; on the first call mHint is null, so nothing is removed.
     */
    public void setHint(CharSequence hint) {
        if (mObjects.contains(mHint)) {
            mObjects.remove(mHint);
        }

        mObjects.add(0, hint);
        mHint = hint;

        notifyDataSetChanged();
    }

    public void setHint(@StringRes int resId) {
        setHint(getContext().getResources().getString(resId));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = super.getView(position, convertView, parent);

        CharSequence item = getItem(position);

        // Matching is by text, so any real item equal to the hint is also drawn in the hint color.
        if (item.equals(mHint)) { // hint
            ((TextView) v).setTextColor(mHintColor);
        } else {
            ((TextView) v).setTextColor(mTextColor);
        }

        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View v = super.getDropDownView(position, convertView, parent);

        CharSequence item = getItem(position);

        // The hint stays in the adapter but takes no space in the drop-down.
        if (item.equals(mHint)) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }

        return v;
    }
}
