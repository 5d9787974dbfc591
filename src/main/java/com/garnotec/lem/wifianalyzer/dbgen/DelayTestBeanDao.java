/*
 * Maps DelayTestBean objects to rows of the DELAY_TEST_BEAN table through greenDAO's AbstractDao.
 * bindValues writes an entity's fields into statement parameters 1 to 4 for inserts and updates.
 * readKey and both readEntity methods read the same columns back from a cursor, starting at a
 * given offset. After an insert, updateKeyAfterInsert stores the generated row id on the entity.
 * The Property ordinals, the column order in createTable, the bind indexes and the cursor offsets
 * must all stay in the same order, or values land in the wrong fields.
 */
package com.garnotec.lem.wifianalyzer.dbgen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garnotec.lem.wifianalyzer.bean.DelayTestBean;

import app.widget.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DelayTestBeanDao extends AbstractDao<DelayTestBean, Long> {

    public static final String TABLENAME = "DELAY_TEST_BEAN";

    /**
     * Properties of entity DelayTestBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n of each Property is the cursor column offset + n and the bind parameter n + 1,
         * so Id is offset + 0 and parameter 1, and it maps to the "_id" primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property WebsiteName = new Property(1, String.class, "websiteName", false, "WEBSITE_NAME");
        public final static Property WebsiteUrl = new Property(2, String.class, "websiteUrl", false, "WEBSITE_URL");
        /**
         * pingCount is a primitive int, so its column is declared NOT NULL and it is bound and
         * read without any null check.
         */
        public final static Property PingCount = new Property(3, int.class, "pingCount", false, "PING_COUNT");
    }


    public DelayTestBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DelayTestBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes creation a no-op when the table already exists, instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DELAY_TEST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WEBSITE_NAME\" TEXT," + // 1: websiteName
                "\"WEBSITE_URL\" TEXT," + // 2: websiteUrl
                "\"PING_COUNT\" INTEGER NOT NULL );"); // 3: pingCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DELAY_TEST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DelayTestBean entity) {
        // Clearing first resets every parameter to NULL, so a null field skipped below is stored
        // as NULL rather than keeping the previous entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert AUTOINCREMENT assigns a fresh row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String websiteName = entity.getWebsiteName();
        if (websiteName != null) {
            stmt.bindString(2, websiteName);
        }
 
        String websiteUrl = entity.getWebsiteUrl();
        if (websiteUrl != null) {
            stmt.bindString(3, websiteUrl);
        }
        // Bound unconditionally as parameter 4, matching the NOT NULL column.
        stmt.bindLong(4, entity.getPingCount());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DelayTestBean entity) {
        // Performs the same binding as the DatabaseStatement overload, but on Android's
        // SQLiteStatement directly.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String websiteName = entity.getWebsiteName();
        if (websiteName != null) {
            stmt.bindString(2, websiteName);
        }
 
        String websiteUrl = entity.getWebsiteUrl();
        if (websiteUrl != null) {
            stmt.bindString(3, websiteUrl);
        }
        stmt.bindLong(4, entity.getPingCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in a wider cursor row; with offset
        // 5, the id is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DelayTestBean readEntity(Cursor cursor, int offset) {
        DelayTestBean entity = new DelayTestBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // websiteName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // websiteUrl
            cursor.getInt(offset + 3) // pingCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DelayTestBean entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructor-based
        // readEntity, instead of allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWebsiteName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWebsiteUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPingCount(cursor.getInt(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DelayTestBean entity, long rowId) {
        // Writes the insert's row id back, so hasKey returns true for this entity afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DelayTestBean entity) {
        // A null entity yields a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DelayTestBean entity) {
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities can be changed in place, which matches the setters used
        // by updateKeyAfterInsert and the three-argument readEntity.
        return true;
    }
    
}
