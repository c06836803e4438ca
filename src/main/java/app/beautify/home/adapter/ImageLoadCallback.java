package app.beautify.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a loaded drawable on the main image always, and on the thumbnail too when one was given.
 */
public final class ImageLoadCallback extends Lambda implements Function1 {
    public final ImageView image;

    public final ImageView thumbnail;

    @Override
    public Object invoke(Object o) {
        Drawable drawable = (Drawable) o;
        image.setImageDrawable(drawable);
        // Made visible only after the drawable is set.
        image.setVisibility(android.view.View.VISIBLE);

        ImageView tb = thumbnail;
        if (tb != null) {
            tb.setImageDrawable(drawable);
        }

        ImageView tb2show = thumbnail;
        if (tb2show != null) {
            tb2show.setVisibility(android.view.View.VISIBLE);
        }

        return Unit.INSTANCE;
    }

    public ImageLoadCallback(ImageView img, ImageView thumbnailView) {
        super(1);
        image = img;
        thumbnail = thumbnailView;
    }

}
