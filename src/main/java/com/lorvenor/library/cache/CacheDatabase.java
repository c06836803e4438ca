package com.lorvenor.library.cache;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;

import d.r.j_2;
import d.r.m;
import d.t.a.g.c_2;

import app.data.AttachmentStore;
import app.session.AppContext;
import g.l.c.f_2;
import g.l.c.h_2;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The single instance is built in the static initializer when the class is first loaded. Any
 * exception there fails class initialization, and every later access to the class fails too.
 */
public abstract class CacheDatabase extends j_2 {

    public static final Companion companion = new Companion(null);
    public static CacheDatabase instance;

    public abstract AttachmentStore cacheDao();

    // Builds the single database instance the same way the Room database builder does.
    static {
        Application application = AppContext.getApplication();
        h_2.c(application);
        Context context = application.getApplicationContext();
        j_2.b migrationContainer = new j_2.b();
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor ioThreadExecutor = ArchTaskExecutor.getIOThreadExecutor();
        c_2 factory = new c_2();
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // 3 enables write-ahead logging, 2 keeps the truncate journal on low-RAM devices
        int journalMode = activityManager != null && !activityManager.isLowRamDevice() ? 3 : 2;
        d.r.c_2 configuration = new d.r.c_2(context, "sm_cache", factory, migrationContainer, null, false,
                journalMode, ioThreadExecutor, ioThreadExecutor, false, true, false,
                null, null, null, null, null);
        String packageName = CacheDatabase.class.getPackage().getName();
        String canonicalName = CacheDatabase.class.getCanonicalName();
        // Nested class names have dots replaced by underscores, and "_Impl" is appended. Here this
        // resolves to CacheDatabase_Impl in the same package.
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object implInstance;
        try {
            implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                    CacheDatabase.class.getClassLoader()).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + CacheDatabase.class.getCanonicalName()
                    + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + CacheDatabase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + CacheDatabase.class.getCanonicalName());
        }
        j_2 database = (j_2) implInstance;
        // The Impl builds the open helper. Its callback checks the existing cache table against
        // the expected schema.
        d.t.a.c_2 openHelper = database.c = database.d(configuration);
        m copyOpenHelper = database.l(m.class, openHelper);
        if (copyOpenHelper != null) {
            copyOpenHelper.g = configuration;
        }
        if ((d.r.b) database.l(d.r.b.class, database.c) != null) {
            Objects.requireNonNull(database.d_4);
            throw null;
        }
        // The journal mode chosen above also decides write-ahead logging, so the two always stay
        // consistent.
        boolean writeAheadLogging = journalMode == 3;
        database.c.setWriteAheadLoggingEnabled(writeAheadLogging);
        database.g_3 = null;
        database.b_3 = ioThreadExecutor;
        new ArrayDeque<>();
        database.e = false;
        database.f_4 = writeAheadLogging;
        Map requiredConverters = database.f();
        BitSet usedConverters = new BitSet();
        // Every converter class a DAO requires must match a configured converter. The search runs
        // from the end, so the last matching registration wins. Each match is marked as used.
        for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
            Class daoClass = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
                int index = configuration.e.size() - 1;
                while (true) {
                    if (index < 0) {
                        index = -1;
                        break;
                    }
                    if (converterClass.isAssignableFrom(configuration.e.get(index).getClass())) {
                        usedConverters.set(index);
                        break;
                    }
                    index--;
                }
                if (index < 0) {
                    throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                            + daoClass.getCanonicalName() + " is missing in the database configuration.");
                }
                database.k.put(converterClass, configuration.e.get(index));
            }
        }
        // Any configured converter that no DAO asked for is rejected.
        for (int index = configuration.e.size() - 1; index >= 0; index--) {
            if (!usedConverters.get(index)) {
                Object converter = configuration.e.get(index);
                throw new IllegalArgumentException("Unexpected type converter " + converter
                        + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
            }
        }
        // The instance is published only after every check above has passed.
        instance = (CacheDatabase) database;
    }

    public static final class Companion {
        public Companion(f_2 marker) {}
    }

}
