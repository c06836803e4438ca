/*
 * Locates the EditText under a touch by scanning a view tree's shown children and testing the
 * event's x and y against each child's on-screen bounds. The class also serves as a global layout
 * listener.
 */
package app.util.keyboard;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import java.util.HashMap;

public class EditTextFinder implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final int UNSET;

    static {
        UNSET = 0;
        new HashMap<>();
    }

    /**
     * Scans children in index order; the first touched EditText is returned, and a touched
     * ViewGroup is searched recursively with its result, even null, returned at once, so later
     * siblings are skipped.
     */
    public static View findTouchedEditText(ViewGroup viewGroup, MotionEvent motionEvent) {
        if (viewGroup == null) {
            return null;
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt != null && childAt.isShown()) {
                boolean touched = false;
                // With a null event no child counts as touched, so the result is null.
                if (motionEvent != null) {
                    int[] location = new int[2];
                    childAt.getLocationOnScreen(location);
                    int left = location[0];
                    int top = location[1];
                    // Bounds are inclusive; with left 10 and width 100, x from 10 to 110 counts.
                    int measuredWidth = childAt.getMeasuredWidth() + left;
                    int measuredHeight = childAt.getMeasuredHeight() + top;
                    if ((motionEvent.getY() >= ((float) top)) && (motionEvent.getY() <= ((float) measuredHeight)) && (motionEvent.getX() >= ((float) left)) && (motionEvent.getX() <= ((float) measuredWidth))) {
                        touched = true;
                    }
                }
                // A touched child that is neither EditText nor ViewGroup is passed over.
                if (touched) {
                    if (childAt instanceof EditText) {
                        return childAt;
                    }
                    if (childAt instanceof ViewGroup) {
                        return findTouchedEditText((ViewGroup) childAt, motionEvent);
                    }
                }
            }
        }
        return null;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Layout changes are not handled here
    }
}
