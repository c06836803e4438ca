/*
 * Holds an icon above a 12 sp label and draws both from the checked flag; every setter that
 * changes colour, icon or state calls update, so the view always matches its fields whatever order
 * they are set in.
 */
package banner.nav.tab.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.attrs.DensityUtils;

/**
 * Bottom tab with an icon over a label; icon and text colour switch when checked.
 */
public class TabItemView extends TabItem {
    private final ImageView iconView;
    private final TextView textView;
    private Drawable normalIcon;
    private Drawable checkedIcon;
    /**
     * Grey unchecked and black checked until changed.
     */
    private int textDefaultColor = 0xFF666666;
    private int textCheckedColor = 0xFF000000;
    private boolean checked;

    public TabItemView(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int iconSize = DensityUtils.dp2px(context, 24);
        iconView = new ImageView(context);
        layout.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        layout.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Shows the unchecked state at once; the icon is empty until setNormalIcon.
        update();
    }

    public void setTextDefaultColor(int color) {
        textDefaultColor = color;
        update();
    }

    public void setTextCheckedColor(int color) {
        textCheckedColor = color;
        update();
    }

    public void setNormalIcon(Drawable drawable) {
        normalIcon = drawable;
        update();
    }

    public void setCheckedIcon(Drawable drawable) {
        checkedIcon = drawable;
        update();
    }

    /**
     * The colour is unaffected; it is set only by update.
     */
    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        update();
    }

    /**
     * The only place that applies the visual state; a null icon for the current state shows no
     * image.
     */
    private void update() {
        iconView.setImageDrawable(checked ? checkedIcon : normalIcon);
        textView.setTextColor(checked ? textCheckedColor : textDefaultColor);
    }
}
