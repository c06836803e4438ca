/*
 * Kotlin one-argument callback that receives a loaded Drawable. It shows the drawable in the main
 * image and makes that image visible, and it does the same for the thumbnail view when one was
 * given.
 */
package app.beautify.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageLoadCallback extends Lambda<Unit> implements Function1<Drawable, Unit> {
    public final ImageView image;

    public final ImageView thumbnail;

    @Override
    public Unit invoke(Drawable drawable) {
        image.setImageDrawable(drawable);
        image.setVisibility(android.view.View.VISIBLE);

        ImageView tb = thumbnail;
        // The thumbnail view may be null, in which case only the main image is updated.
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
        // The 1 passed to Lambda is the function's arity, matching Function1.
        super(1);
        image = img;
        thumbnail = thumbnailView;
    }

}
