/*
 * Media picker image loader that draws each path with Glide and can travel inside a Parcel; it
 * holds no state, so CREATOR rebuilds it as a fresh instance and newArray returns GlideImageLoader
 * arrays typed as MediaImageLoader[].
 */
package app.media.loader;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorvenor.lib.mediapicker.constant.MediaImageLoader;

public final class GlideImageLoader extends MediaImageLoader implements Parcelable {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    public static final Parcelable.Creator<MediaImageLoader> CREATOR = new Parcelable.Creator<MediaImageLoader>() {
        @Override
        public MediaImageLoader createFromParcel(Parcel parcel) {
            return new GlideImageLoader();
        }

        @Override
        public MediaImageLoader[] newArray(int size) {
            return new GlideImageLoader[size];
        }
    };
}
