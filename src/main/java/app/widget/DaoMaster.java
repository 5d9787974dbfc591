/*
 * Entry point to the greenDAO schema. Static calls create or drop both tables. An instance
 * registers both DAO classes on a database so that newSession can hand out sessions built from
 * those registrations. Sessions default to a per-session identity scope.
 */
package app.widget;

import android.database.sqlite.SQLiteDatabase;

import com.garnotec.lem.wifianalyzer.dbgen.DelayTestBeanDao;
import com.garnotec.lem.wifianalyzer.dbgen.DeviceRemarksBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The database schema: the two tables of the app's DAOs, and the sessions that reach them.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * DatabaseOpenHelper uses this as the database version, so raising it makes onUpgrade run.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        DelayTestBeanDao.createTable(db, ifNotExists);
        DeviceRemarksBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DelayTestBeanDao.dropTable(db, ifExists);
        DeviceRemarksBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // A plain Android database is wrapped so greenDAO can use it.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap; DaoSession looks both up by DAO
        // class, so a DAO left out here has no config to clone there.
        registerDaoClass(DelayTestBeanDao.class);
        registerDaoClass(DeviceRemarksBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
