/*
 * A vertical, non-reversed linear layout manager whose layout pass swallows any exception instead
 * of letting it crash.
 */
package com.lorvenor.picture.beautify.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class MyLinearLayoutManager extends LinearLayoutManager {
    public MyLinearLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    /**
     * This is the constructor signature RecyclerView uses when it creates a layout manager named
     * in XML.
     */
    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any exception from the base layout is printed and dropped, so that pass may leave
        // children partly laid out.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
