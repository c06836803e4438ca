/*
 * Adapts a Kotlin callback to a Glide SimpleTarget. When a load finishes, the resource is cast to
 * Drawable and passed to the callback, and the transition argument is ignored.
 */
package app.glide.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawableTarget extends SimpleTarget {
    public final Function1<Drawable, Unit> resourceCallback;

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        this.resourceCallback.invoke(drawable);
    }

    public DrawableTarget(Function1<? super Drawable, Unit> resourceCallback) {
        this.resourceCallback = (Function1<Drawable, Unit>) resourceCallback;
    }
}
