/*
 * Abstract LinearLayout base for appliance list rows. Its constructors only pass through to
 * LinearLayout, leaving each subclass to supply its setup in init.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class ApplianceListItemView extends LinearLayout
{
    public ApplianceListItemView(final Context context) {
        this(context, null);
    }
    
    public ApplianceListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    
    public ApplianceListItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * Subclasses put their view setup here, and nothing in this class calls it.
     */
    protected abstract void init();
}
