/*
 * Clears Glide's whole disk cache for the stored context when run; Glide requires this to happen
 * off the main thread.
 */
package app.glide.request;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class ClearDiskCacheTask implements Runnable {
    @Override
    public final void run() {
        Glide.get(this.context).clearDiskCache();
    }

    public ClearDiskCacheTask(Context context) {
        this.context = context;
    }

    public final Context context;
}
