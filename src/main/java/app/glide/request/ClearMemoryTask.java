package app.glide.request;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class ClearMemoryTask implements Runnable {
    @Override
    public final void run() {
        Glide.get(this.context).clearDiskCache();
    }

    public ClearMemoryTask(Context context) {
        this.context = context;
    }

    public final Context context;
}
