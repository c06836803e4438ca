/*
 * The concrete Room database for schema version 1, with one table, cache: a non-null text primary
 * key and a nullable blob. createOpenHelper plugs a delegate that creates, drops and validates
 * that table into the framework SQLite helper. On open, the delegate hands the database to Room's
 * invalidation tracker, which watches the cache table. cacheDao lazily creates one
 * AttachmentStoreImpl bound to this database.
 */
package com.lorvenor.library.cache;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.data.AttachmentStore;
import app.core.library.data.AttachmentStoreImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheDatabase_Impl extends CacheDatabase {
    public static final int DEFAULT_VALUE;
    /**
     * volatile, so a store published by one thread is seen fully built by others in the unlocked
     * check.
     */
    public volatile AttachmentStore _cacheDao;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) is the schema version. The two trailing strings are identity hashes, which
        // Room compares with the hash stored in the database to detect a changed schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS makes a repeated run harmless.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`key` TEXT NOT NULL, `data` BLOB, PRIMARY KEY(`key`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `cache`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database must be stored before the tracker starts, since the tracker works
                // through it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The arguments are name, type, not-null, primary-key position (1 for key, 0 for
                // none), default, and created-from.
                final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<String, TableInfo.Column>(2);
                _columnsCache.put("key", new TableInfo.Column("key", "TEXT", true, 1, null,
                    1));
                _columnsCache.put("data", new TableInfo.Column("data", "BLOB", false, 0, null,
                    1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCache = new HashSet<TableInfo.Index>(0);

                final TableInfo _infoCache = new TableInfo("cache", _columnsCache, _foreignKeysCache, _indicesCache);

                final TableInfo _existingCache = TableInfo.read(_db, "cache");
                // Any difference, such as the data column being NOT NULL on disk, fails
                // validation. The message lists the expected and found schemas, and Room treats
                // the failure as an open error.
                if (!_infoCache.equals(_existingCache)) {

                    return new RoomOpenHelper.ValidationResult(false, "cache(com.lorvenor.library.cache.Cache).\n"
                            + " Expected:\n" + _infoCache + "\n"
                            + " Found:\n" + _existingCache);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "58c4b2bd530170b56b7bc3b006fa4355", "c3d1ebc56392ad9a451f22d51c9bb259");
        Context _context = config.context;
        String _name = config.name;
        // The configuration needs a non-null context.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured open helper factory must be the framework one
        FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) config.sqliteOpenHelperFactory;
        // The helper takes its name from the configuration; a null name gives an in-memory
        // database.
        return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views, so only the cache table is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cache");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // AttachmentStore needs no type converters.
        final HashMap _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AttachmentStore.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // Checks the calling thread before deleting every row; the table itself stays.
        super.assertNotMainThread();
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `cache`");
    }

    @Override
    public AttachmentStore cacheDao() {
        // The fast path reads without locking. The second check under the lock ensures that
        // concurrent first calls create only one store.
        if (_cacheDao != null) {
            return _cacheDao;
        } else {
            synchronized(this) {
                if(_cacheDao == null) {
                    _cacheDao = new AttachmentStoreImpl(this);
                }
                return _cacheDao;
            }
        }
    }
}
