package app.beautify.edittext;

import android.content.Context;
import android.graphics.Typeface;

public class BoldTabTextView extends f.e.h.d.g.e.i.b {
    public float changePercent = 0.5f;

    public float getChangePercent() {
        return this.changePercent;
    }

    public void setChangePercent(float f) {
        this.changePercent = f;
    }

    public BoldTabTextView(Context context) {
        super(context);
    }

    @Override
    public void a(int index, int totalCount) {
        setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    }

    @Override
    public void e(int index, int totalCount) {
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }

    @Override
    public void f(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(leavePercent >= changePercent ? getNormalColor() : getSelectedColor());
    }

    @Override
    public void g(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= changePercent ? getSelectedColor() : getNormalColor());
    }
}
