package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.glide.target.DrawableTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

/**
 * Loads the picture at url with Glide into this view, or, when onReady is given, hands the loaded
 * drawable to onReady instead, which shows it.
 */
fun ImageView.loadImage(url: String, onReady: ((Drawable) -> Unit)? = null) {
    val request = Glide.with(this).load(url)
    if (onReady == null) {
        request.into(this)
    } else {
        @Suppress("UNCHECKED_CAST")
        request.into(DrawableTarget(onReady) as Target<Drawable>)
    }
}
