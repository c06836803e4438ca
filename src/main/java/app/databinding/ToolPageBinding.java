/*
 * Base binding for a tool page that stores nine views as final fields: a canvas, a title edit box,
 * two arrow images, a background image, a root layout, a tool RadioGroup, a sticker view and a
 * title bar. The constructor takes seventeen view arguments but keeps only nine of them. The extra
 * View, the first RelativeLayout, the RatioImageView, the FrameLayout, the RadiusImageView and the
 * three RadioButtons are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvenor.ui.widget.actionbar.TitleBarView;
import com.lorvenor.ui.widget.imageview.RadiusImageView;
import com.lorvenor.ui.widget.imageview.RatioImageView;
import com.lorvenor.ui.widget.sticker.StickerView;

public abstract class ToolPageBinding extends ViewDataBinding {
    public final RelativeLayout canvasLayout;
    public final EditText titleEdit;
    public final ImageView arrowLeft;
    public final ImageView arrowRight;
    public final ImageView background;
    public final LinearLayout rootLayout;
    public final RadioGroup toolGroup;
    public final StickerView stickerView;
    public final TitleBarView titleBar;

    public ToolPageBinding(Object obj, View view, int i, RelativeLayout relativeLayout,
            View view2, RatioImageView ratioImageView, RelativeLayout frameLayout, FrameLayout frameLayout2, EditText editText, ImageView imageView,
            ImageView imageView2, ImageView imageView3, RadiusImageView circleImageView,
            LinearLayout linearLayout, RadioGroup radioGroup, StickerView stickerView, RadioButton radioButton, RadioButton radioButton2,
            RadioButton radioButton3, TitleBarView titleBarView) {
        super(obj, view, i);
        // canvasLayout comes from the argument named frameLayout, which is typed RelativeLayout.
        // It does not come from the FrameLayout argument after it.
        this.canvasLayout = frameLayout;
        this.titleEdit = editText;
        this.arrowLeft = imageView;
        this.arrowRight = imageView2;
        this.background = imageView3;
        // rootLayout is set from the LinearLayout argument, and WhiteWrapBinding reads it right
        // after super() returns.
        this.rootLayout = linearLayout;
        this.toolGroup = radioGroup;
        this.stickerView = stickerView;
        this.titleBar = titleBarView;
    }
}
