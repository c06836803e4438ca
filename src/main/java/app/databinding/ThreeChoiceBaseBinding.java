/*
 * Holds a three-way choice: left, center and right LinearLayouts, each paired with an ImageView
 * field (leftChoosed, centerChoosed, rightChoosed). All six fields are final and set once from the
 * constructor. Its parameters follow the field order, not left-center-right order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeChoiceBaseBinding extends ViewDataBinding {
    public final ImageView centerChoosed;
    public final LinearLayout layoutCenter;
    public final LinearLayout layoutLeft;
    public final LinearLayout layoutRight;
    public final ImageView leftChoosed;
    public final ImageView rightChoosed;

    public ThreeChoiceBaseBinding(Object obj, View view, int i, ImageView centerChoosedImageView, LinearLayout layoutCenterLinearLayout, LinearLayout layoutLeftLinearLayout, LinearLayout layoutRightLinearLayout, ImageView leftChoosedImageView, ImageView rightChoosedImageView) {
        super(obj, view, i);
        this.centerChoosed = centerChoosedImageView;
        this.layoutCenter = layoutCenterLinearLayout;
        this.layoutLeft = layoutLeftLinearLayout;
        this.layoutRight = layoutRightLinearLayout;
        this.leftChoosed = leftChoosedImageView;
        this.rightChoosed = rightChoosedImageView;
    }
}
