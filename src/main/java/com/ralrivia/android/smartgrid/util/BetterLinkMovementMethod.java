/*
 * Tracks one press per instance. ACTION_DOWN records the span under the finger and the time, and
 * ACTION_UP acts only if it lands on that same span. It then picks tap or long press from the
 * elapsed time, hands the span's URL to the matching listener, and falls back to the span's own
 * onClick. One instance can be shared by several TextViews, so they share this pressed state too.
 */
package com.ralrivia.android.smartgrid.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * A link movement method that hands each tapped (or long-pressed) link of a TextView's text to a
 * listener first; a link the listener does not handle opens as usual.
 */
public class BetterLinkMovementMethod extends LinkMovementMethod {

    /** Told of a tapped link; returns true when it handled it. */
    public interface OnLinkClickListener {
        boolean onClick(TextView textView, String url);
    }

    /** Told of a long-pressed link; returns true when it handled it. */
    public interface OnLinkLongClickListener {
        boolean onLongClick(TextView textView, String url);
    }

    private OnLinkClickListener onLinkClickListener;
    private OnLinkLongClickListener onLinkLongClickListener;
    /**
     * Holds the span found at ACTION_DOWN. Every ACTION_UP and ACTION_CANCEL clears it, so a stale
     * press never triggers a later tap.
     */
    private ClickableSpan pressedSpan;
    private long pressedAt;

    /**
     * Makes the links already in the views' (HTML) text react through a new instance.
     */
    public static BetterLinkMovementMethod linkifyHtml(TextView... textViews) {
        final BetterLinkMovementMethod movementMethod = new BetterLinkMovementMethod();
        for (TextView textView : textViews) {
            textView.setMovementMethod(movementMethod);
        }
        return movementMethod;
    }

    public BetterLinkMovementMethod setOnLinkClickListener(OnLinkClickListener listener) {
        this.onLinkClickListener = listener;
        return this;
    }

    public BetterLinkMovementMethod setOnLinkLongClickListener(OnLinkLongClickListener listener) {
        this.onLinkLongClickListener = listener;
        return this;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpan(widget, buffer, event);
            pressedAt = event.getEventTime();
            // Claiming the down event when it hits a link keeps the rest of the gesture coming to
            // this method; otherwise the base class decides.
            return pressedSpan != null || super.onTouchEvent(widget, buffer, event);
        }
        if (action == MotionEvent.ACTION_UP) {
            final ClickableSpan span = findSpan(widget, buffer, event);
            if (span != null && span == pressedSpan) {
                // Long press is measured on release, not by a timer. With a 500 ms timeout, a down
                // at 1000 and an up at 1600 give 600, so the long-click listener is used.
                final boolean longPress = event.getEventTime() - pressedAt >= ViewConfiguration.getLongPressTimeout();
                dispatch(widget, span, longPress);
                pressedSpan = null;
                return true;
            }
            pressedSpan = null;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            pressedSpan = null;
        }
        // Moves, cancels and releases over a different span than the pressed one all fall through
        // to LinkMovementMethod's own handling.
        return super.onTouchEvent(widget, buffer, event);
    }

    private void dispatch(TextView widget, ClickableSpan span, boolean longPress) {
        // Only a URLSpan carries a URL, so any other ClickableSpan reaches the listener with null.
        final String url = span instanceof URLSpan ? ((URLSpan) span).getURL() : null;
        boolean handled = false;
        if (longPress && onLinkLongClickListener != null) {
            handled = onLinkLongClickListener.onLongClick(widget, url);
        } else if (!longPress && onLinkClickListener != null) {
            handled = onLinkClickListener.onClick(widget, url);
        }
        // When no listener is set for this kind of press, or the listener returns false, the span
        // clicks itself as it would without this class.
        if (!handled) {
            span.onClick(widget);
        }
    }

    private static ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        // Turns view coordinates into layout coordinates by removing the padding and adding the
        // scroll, since the text layout starts inside the padding.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        final Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        final int line = layout.getLineForVertical(y);
        // Rejects touches in the blank space beside a short line, where getOffsetForHorizontal
        // would otherwise snap to the nearest character and could hit a link at the line's end.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        final int offset = layout.getOffsetForHorizontal(line, x);
        final ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // A zero-width range returns the spans covering that offset, and when several overlap the
        // first one returned is used.
        return spans.length > 0 ? spans[0] : null;
    }
}
