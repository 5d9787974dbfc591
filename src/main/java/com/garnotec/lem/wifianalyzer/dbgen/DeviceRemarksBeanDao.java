/*
 * Maps DeviceRemarksBean objects, each pairing a remark name with a MAC string, to rows of the
 * DEVICE_REMARKS_BEAN table using greenDAO's AbstractDao. Writes go through bindValues, which
 * fills statement parameters 1 to 3. Reads go through readKey and readEntity, which take columns
 * from a cursor at an offset. updateKeyAfterInsert copies the generated row id back onto the
 * entity. Column order is the shared contract: the Property ordinals, the createTable column list,
 * the bind indexes and the cursor offsets must change together.
 */
package com.garnotec.lem.wifianalyzer.dbgen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garnotec.lem.wifianalyzer.bean.DeviceRemarksBean;

import app.widget.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DeviceRemarksBeanDao extends AbstractDao<DeviceRemarksBean, Long> {

    public static final String TABLENAME = "DEVICE_REMARKS_BEAN";

    /**
     * Properties of entity DeviceRemarksBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the "_id" primary key; ordinals 1 and 2 correspond to bind parameters 2 and
         * 3 and cursor columns offset + 1 and offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemarkName = new Property(1, String.class, "remarkName", false, "REMARK_NAME");
        public final static Property Mac = new Property(2, String.class, "mac", false, "MAC");
    }


    public DeviceRemarksBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceRemarksBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both text columns accept NULL, which matches the null checks in bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_REMARKS_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMARK_NAME\" TEXT," + // 1: remarkName
                "\"MAC\" TEXT);"); // 2: mac
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_REMARKS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DeviceRemarksBean entity) {
        // Resets every parameter to NULL, so a field left null below is not filled with a value
        // bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id bound, the insert lets AUTOINCREMENT pick the row id, which
        // updateKeyAfterInsert then stores.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(2, remarkName);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DeviceRemarksBean entity) {
        // Binds the same three parameters as the DatabaseStatement overload, but on Android's
        // SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(2, remarkName);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceRemarksBean readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so NULL values come back as Java null rather
        // than being converted by getLong or getString.
        DeviceRemarksBean entity = new DeviceRemarksBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remarkName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // mac
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceRemarksBean entity, int offset) {
        // Reuses the given instance and overwrites all three fields, including setting them to
        // null when the columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemarkName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DeviceRemarksBean entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it makes the entity addressable for
        // later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceRemarksBean entity) {
        // Tolerates a null entity by returning a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceRemarksBean entity) {
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true declares the entity mutable in place, consistent with the setter-based
        // readEntity and updateKeyAfterInsert.
        return true;
    }
    
}
