/*
 * Builds a bar at least 48dp tall in code, from three children layered in one FrameLayout: the
 * back icon at the start, the single-line title centred across the full width, and a row of action
 * views at the end. Actions are added later through addAction; each Action supplies its own view
 * and click behaviour.
 */
package com.lorvenor.ui.widget.actionbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iiitool.mhzs.R;

import app.ui.attrs.DensityUtils;

/**
 * Title bar: a back button on the left (it finishes the activity unless a listener replaces
 * that), a centred title (the title attribute or setTitle) and action buttons on the right.
 */
public class TitleBarView extends FrameLayout {
    public final ImageView leftView;
    public final TextView titleView;
    public final LinearLayout actionLayout;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = DensityUtils.dp2px(context, 48);
        int padding = DensityUtils.dp2px(context, 12);

        leftView = new ImageView(context);
        leftView.setImageResource(R.drawable.ic_title_back);
        leftView.setPadding(padding, padding, padding, padding);
        // The click looks up the hosting activity each time and calls onBackPressed on it, so the
        // activity's own back handling decides what happens.
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        addView(leftView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        // Centred in the whole bar rather than between the side views, so the title stays in the
        // middle whatever the widths on the left and right.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        actionLayout = new LinearLayout(context);
        actionLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(actionLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.END | Gravity.CENTER_VERTICAL));

        // With null attrs, as from the one-argument constructor, getString gives null and the
        // title is empty. recycle must come after the read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        titleView.setText(a.getString(R.styleable.TitleBarView_title));
        a.recycle();
        setMinimumHeight(size);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Adds a button on the right that runs the action when tapped. */
    public void addAction(final Action action) {
        // Each call appends one view to the end of the action row, so actions appear left to right
        // in the order they were added. The click listener set here replaces any listener the
        // Action's view had.
        View view = action.createView(getContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        actionLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private static Activity findActivity(Context context) {
        // Views may hold a wrapped context, e.g. a ContextThemeWrapper around the activity, so
        // wrappers are unwrapped until an Activity appears. A base context that is not a wrapper
        // ends the walk with null, and the back button then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A title bar button. */
    public abstract static class Action {
        /**
         * Package-private, so only classes in this package can supply the view; ImageAction and
         * TextAction do, leaving performAction to subclasses.
         */
        abstract View createView(Context context);

        public abstract void performAction(View view);
    }

    /** A button showing a drawable. */
    public abstract static class ImageAction extends Action {
        public final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        View createView(Context context) {
            ImageView view = new ImageView(context);
            int padding = DensityUtils.dp2px(context, 12);
            // 12dp on every side, like the back icon, so image actions line up with it.
            view.setPadding(padding, padding, padding, padding);
            view.setImageResource(drawable);
            return view;
        }
    }

    /** A button showing a text. */
    public abstract static class TextAction extends Action {
        public final String text;

        public TextAction(String text) {
            this.text = text;
        }

        @Override
        View createView(Context context) {
            TextView view = new TextView(context);
            int padding = DensityUtils.dp2px(context, 12);
            // Horizontal padding only: the view's height comes from the action row, which is the
            // bar's 48dp.
            view.setPadding(padding, 0, padding, 0);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.BLACK);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setText(text);
            return view;
        }
    }
}
