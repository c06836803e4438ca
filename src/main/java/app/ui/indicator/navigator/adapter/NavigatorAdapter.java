/*
 * CommonNavigator asks for the count, then creates one indicator and one title per index at each
 * rebuild; it registers itself as an observer in setAdapter, so notifyDataSetChanged rebuilds it.
 */
package app.ui.indicator.navigator.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

import app.ui.indicator.navigator.PagerIndicator;
import app.ui.indicator.navigator.PagerTitleView;

/**
 * Supplies a CommonNavigator with its titles and its indicator.
 */
public abstract class NavigatorAdapter {
    /**
     * Holds the registered observers; notifyChanged calls each one's onChanged.
     */
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract PagerIndicator createIndicator(Context context);

    public abstract PagerTitleView createTitleView(Context context, int index);

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /** Makes the navigators showing this adapter rebuild their titles. */
    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
