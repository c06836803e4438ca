/*
 * Reads and writes Attachment rows by label through the RoomDatabase. Each method first asserts
 * that it is not running inside a suspending transaction, then compiles or runs its SQL. bind and
 * bindText fill the placeholders, turning a null label or null data into SQL NULL. find reads one
 * row into a new Attachment and closes its cursor on every path.
 */
package app.core.library.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.Attachment;
import app.data.AttachmentStore;

/**
 * The cache DAO over the table `cache`: a row's `key` is the attachment's label, `data` its bytes.
 * All SQL takes bound parameters.
 */
public final class AttachmentStoreImpl implements AttachmentStore {
    private final RoomDatabase __db;

    public AttachmentStoreImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public void update(Attachment attachment) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE OR ABORT `cache` SET `key` = ?,`data` = ? WHERE `key` = ?");
        // Slots 1 and 2 take the new label and data. Slot 3 repeats the same label as the match
        // key, so only the row already keyed by that label is rewritten; in effect its data
        // changes.
        bind(_stmt, attachment);
        bindText(_stmt, 3, attachment.label);
        _stmt.executeUpdateDelete();
    }

    /** Inserts the row, replacing one with the same label. */
    @Override
    public long insert(Attachment attachment) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement("INSERT OR REPLACE INTO `cache` (`key`,`data`) VALUES (?,?)");
        bind(_stmt, attachment);
        return _stmt.executeInsert();
    }

    /** The row with this label, or null. */
    @Override
    public Attachment find(String label) {
        __db.assertNotSuspendingTransaction();
        // A null label is compared as key = NULL, which matches no row, so find returns null.
        final Cursor _cursor = __db.query("SELECT `key`, `data` FROM `cache` WHERE `key` = ?", new Object[] {label});
        try {
            // An empty result gives null rather than an Attachment with null fields.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final Attachment _result = new Attachment();
            // Columns are read by position, in the order the SELECT lists them: 0 is key, 1 is
            // data.
            _result.label = _cursor.isNull(0) ? null : _cursor.getString(0);
            _result.data = _cursor.isNull(1) ? null : _cursor.getBlob(1);
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void delete(Attachment attachment) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM `cache` WHERE `key` = ?");
        bindText(_stmt, 1, attachment.label);
        _stmt.executeUpdateDelete();
    }

    private static void bind(SupportSQLiteStatement stmt, Attachment attachment) {
        bindText(stmt, 1, attachment.label);
        // Null data is stored as SQL NULL, which find reads back as null.
        if (attachment.data == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindBlob(2, attachment.data);
        }
    }

    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }
}
