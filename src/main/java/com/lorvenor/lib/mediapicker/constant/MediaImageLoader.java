package com.lorvenor.lib.mediapicker.constant;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

/**
 * How the picker draws a thumbnail or preview from a file path. It travels inside
 * MediaPickerConfig, so it is Parcelable; a loader keeps no state and writes nothing.
 */
public abstract class MediaImageLoader implements Parcelable {

    public MediaImageLoader() {
    }

    public abstract void displayImage(Context context, String path, ImageView imageView);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
