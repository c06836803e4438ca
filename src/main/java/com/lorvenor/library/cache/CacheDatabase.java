/*
 * A Room database with one table of cached entries, accessed through AttachmentStore. The static
 * instance is built once, when the class is first initialised.
 */
package com.lorvenor.library.cache;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.AttachmentStore;
import app.session.AppContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CacheDatabase extends RoomDatabase {

    public static final Companion companion = new Companion(null);
    public static CacheDatabase instance;

    public abstract AttachmentStore cacheDao();

    // Builds the single database instance with the Room database builder.
    static {
        // The application must already be set when this class is first used. Otherwise
        // checkNotNull throws, and class initialisation fails.
        Application application = AppContext.getApplication();
        Intrinsics.checkNotNull(application);
        Context context = application.getApplicationContext();
        // Room finds the concrete class by appending _Impl to this class's name. The database file
        // is named sm_cache.
        instance = Room.databaseBuilder(context, CacheDatabase.class, "sm_cache").build();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

}
