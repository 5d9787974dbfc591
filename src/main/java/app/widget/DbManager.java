/*
 * Lazily creates one shared manager that opens the writable database file with the application
 * context and builds a DaoMaster and a single DaoSession on it. getInstance creates the instance
 * inside a block synchronized on lock, so concurrent first calls construct only one.
 */
package app.widget;

import android.database.sqlite.SQLiteDatabase;

import com.garnotec.lem.wifianalyzer.app.MyApplication;

public class DbManager {
    public static DbManager instance;

    public static Object lock = new Object();

    public DaoSession daoSession;

    public DaoMaster daoMaster;

    public DbManager() {
        DatabaseOpenHelper helper = new DatabaseOpenHelper(MyApplication.getInstance(), "elephant_wifi.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static DbManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new DbManager();
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
