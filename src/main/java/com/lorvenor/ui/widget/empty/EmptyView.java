/*
 * Builds a centred vertical column of four TextViews, all hidden at first; setIcon, setTitle and
 * setDesc give each its text and show it. actionView has no setter, so callers who use it through
 * the public field must set its text and make it visible themselves.
 */
package com.lorvenor.ui.widget.empty;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.attrs.DensityUtils;

/**
 * Empty-state panel: an icon glyph, a title, a description and an action button (e.g. retry).
 * Parts without text stay hidden.
 */
public class EmptyView extends LinearLayout {
    public final TextView iconView;
    public final TextView titleView;
    public final TextView descView;
    public final TextView actionView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(context, 16);
        setPadding(padding, padding, padding, padding);
        // The icon is a TextView because it shows a glyph from a font, sized 48sp like large text.
        iconView = addText(context, 48, Color.GRAY);
        titleView = addText(context, 16, Color.DKGRAY);
        descView = addText(context, 14, Color.GRAY);
        actionView = addText(context, 14, Color.BLUE);
        // Padding of 16dp at the sides and 8dp above and below gives the action a larger tap area
        // than its text alone.
        actionView.setPadding(padding, padding / 2, padding, padding / 2);
    }

    private TextView addText(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setVisibility(View.GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Shows the icon glyph held in a string resource (an icon-font character). */
    public void setIcon(int glyphRes) {
        iconView.setText(glyphRes);
        iconView.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        show(titleView, title);
    }

    public void setDesc(String desc) {
        show(descView, desc);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // The text is set even when empty, so a later empty title clears the old one before hiding
        // it.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
