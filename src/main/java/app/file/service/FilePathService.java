package app.file.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FilePathService extends Service {

    public interface BindCallback {
    }

    public String filePath;

    public BindCallback listener;

    public LocalBinder binder;

    public FilePathService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A null intent or a missing "filePath" extra makes checkNotNull throw below.
        String url = intent == null ? null : intent.getStringExtra("url");
        this.filePath = intent == null ? null : intent.getStringExtra("filePath");
        Intrinsics.checkNotNull(filePath);
        new File(filePath);
        // binder is created in onCreate, which runs before onBind.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder();
    }

    public final class LocalBinder extends Binder {
        /**
         * Gives in-process clients the bound service instance.
         */
        public final FilePathService service = FilePathService.this;
    }
}
