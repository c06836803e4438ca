package com.lorvenor.library.cache;

import android.content.Context;
import android.database.Cursor;

import d.r.i_2;
import d.r.k_2;
import d.t.a.c_2;

import app.data.AttachmentStore;
import app.core.library.data.AttachmentStoreImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation for a single table "cache". It has a non-null TEXT column "key" as the only
 * primary-key column and a nullable BLOB column "data".
 */
public final class CacheDatabase_Impl extends CacheDatabase {
    public static final int DEFAULT_VALUE;
    public volatile AttachmentStore _cacheDao;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public c_2 d(d.r.c_2 config) {
        final k_2 _openCallback = new k_2(config, new k_2.a(1) {
            @Override
            public k_2.b a(d.t.a.b _db) {
                // This is the expected schema. Key is not null at primary-key position 1. Data is
                // nullable and outside the key. No foreign keys and no indices are expected.
                final HashMap<String, d.r.p.c_2.a> _columnsCache = new HashMap<String, d.r.p.c_2.a>(2);
                _columnsCache.put("key", new d.r.p.c_2.a("key", "TEXT", true, 1, null,
                    1));
                _columnsCache.put("data", new d.r.p.c_2.a("data", "BLOB", false, 0, null,
                    1));
                final HashSet<d.r.p.c_2.b> _foreignKeysCache = new HashSet<d.r.p.c_2.b>(0);
                final HashSet<d.r.p.c_2.d_2> _indicesCache = new HashSet<d.r.p.c_2.d_2>(0);

                final d.r.p.c_2 _infoCache = new d.r.p.c_2("cache", _columnsCache, _foreignKeysCache, _indicesCache);

                // Read the columns of the existing table
                Cursor _columnCursor = _db.Z("PRAGMA table_info(`cache`)");
                HashMap<String, d.r.p.c_2.a> _existingColumns = new HashMap<>();
                try {
                    // A missing table yields no rows. The map stays empty and the comparison below
                    // fails.
                    if (_columnCursor.getColumnCount() > 0) {
                        int nameColumn = _columnCursor.getColumnIndex("name");
                        int typeColumn = _columnCursor.getColumnIndex("type");
                        int notNullColumn = _columnCursor.getColumnIndex("notnull");
                        int primaryKeyColumn = _columnCursor.getColumnIndex("pk");
                        int defaultValueColumn = _columnCursor.getColumnIndex("dflt_value");
                        while (_columnCursor.moveToNext()) {
                            String name = _columnCursor.getString(nameColumn);
                            String type = _columnCursor.getString(typeColumn);
                            boolean notNull = _columnCursor.getInt(notNullColumn) != 0;
                            int primaryKeyPosition = _columnCursor.getInt(primaryKeyColumn);
                            String defaultValue = _columnCursor.getString(defaultValueColumn);
                            _existingColumns.put(name,
                                new d.r.p.c_2.a(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                        }
                    }
                } finally {
                    _columnCursor.close();
                }

                // Read the foreign keys of the existing table
                HashSet<d.r.p.c_2.b> _existingForeignKeys = new HashSet<>();
                Cursor _foreignKeyCursor = _db.Z("PRAGMA foreign_key_list(`cache`)");
                try {
                    int idColumn = _foreignKeyCursor.getColumnIndex("id");
                    int seqColumn = _foreignKeyCursor.getColumnIndex("seq");
                    int tableColumn = _foreignKeyCursor.getColumnIndex("table");
                    int onDeleteColumn = _foreignKeyCursor.getColumnIndex("on_delete");
                    int onUpdateColumn = _foreignKeyCursor.getColumnIndex("on_update");
                    List<d.r.p.c_2.c_3> mappings = d.r.p.c_2.a(_foreignKeyCursor);
                    int count = _foreignKeyCursor.getCount();
                    for (int position = 0; position < count; position++) {
                        _foreignKeyCursor.moveToPosition(position);
                        if (_foreignKeyCursor.getInt(seqColumn) == 0) {
                            int id = _foreignKeyCursor.getInt(idColumn);
                            ArrayList<String> fromColumns = new ArrayList<>();
                            ArrayList<String> toColumns = new ArrayList<>();
                            for (d.r.p.c_2.c_3 mapping : mappings) {
                                if (mapping.a == id) {
                                    fromColumns.add(mapping.c);
                                    toColumns.add(mapping.d);
                                }
                            }
                            _existingForeignKeys.add(new d.r.p.c_2.b(_foreignKeyCursor.getString(tableColumn),
                                    _foreignKeyCursor.getString(onDeleteColumn),
                                    _foreignKeyCursor.getString(onUpdateColumn), fromColumns, toColumns));
                        }
                    }
                } finally {
                    _foreignKeyCursor.close();
                }

                // Read the indices of the existing table; null when they cannot be read
                Cursor _indexCursor = _db.Z("PRAGMA index_list(`cache`)");
                HashSet<d.r.p.c_2.d_2> _existingIndices = null;
                try {
                    int nameColumn = _indexCursor.getColumnIndex("name");
                    int originColumn = _indexCursor.getColumnIndex("origin");
                    int uniqueColumn = _indexCursor.getColumnIndex("unique");
                    if (nameColumn != -1 && originColumn != -1 && uniqueColumn != -1) {
                        HashSet<d.r.p.c_2.d_2> indices = new HashSet<>();
                        boolean complete = true;
                        while (_indexCursor.moveToNext()) {
                            // Only indices with origin "c" are counted, meaning ones made by
                            // CREATE INDEX. Indices that SQLite creates for primary key or unique
                            // constraints are skipped.
                            if (!"c".equals(_indexCursor.getString(originColumn))) {
                                continue;
                            }
                            d.r.p.c_2.d_2 index = d.r.p.c_2.b(_db, _indexCursor.getString(nameColumn),
                                    _indexCursor.getInt(uniqueColumn) == 1);
                            // If any index cannot be read, the whole set stays null instead of
                            // being partial.
                            if (index == null) {
                                complete = false;
                                break;
                            }
                            indices.add(index);
                        }
                        if (complete) {
                            _existingIndices = indices;
                        }
                    }
                } finally {
                    _indexCursor.close();
                }

                final d.r.p.c_2 _existingCache = new d.r.p.c_2("cache", _existingColumns, _existingForeignKeys,
                        _existingIndices);
                // Any difference in columns, keys or indices fails validation. The message names
                // the table and entity and prints both the expected and found schemas.
                if (!_infoCache.equals(_existingCache)) {

                    return new k_2.b(false, "cache(com.lorvenor.library.cache.Cache).\n"
                            + " Expected:\n" + _infoCache + "\n"
                            + " Found:\n" + _existingCache);
                }
                return new k_2.b(true, null);
            }
        }, "58c4b2bd530170b56b7bc3b006fa4355", "c3d1ebc56392ad9a451f22d51c9bb259");
        Context _context = config.b;
        String _name = config.c;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured open helper factory must be the framework one
        d.t.a.g.c_2 _factory = (d.t.a.g.c_2) config.a;
        return new d.t.a.g.b(_context, _name, _openCallback, false);
    }

    @Override
    public i_2 c() {
        // There are no shadow tables or views, so only the "cache" table is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new i_2(this, _shadowTablesMap, _viewTables, "cache");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> f() {
        final HashMap _typeConvertersMap = new HashMap<>();
        // AttachmentStore needs no type converters, so the converter check in CacheDatabase passes
        // only if none are configured.
        _typeConvertersMap.put(AttachmentStore.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public AttachmentStore cacheDao() {
        // Double-checked lazy creation. The volatile field makes the published instance visible to
        // all threads, and at most one AttachmentStoreImpl is created per database.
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
