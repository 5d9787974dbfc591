/*
 * SQLiteOpenHelper tied to DaoMaster's schema version: a new database gets both tables, and an
 * older one loses its tables and gets them recreated.
 */
package app.widget;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Opens the app's database, creating its tables on a new one.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {
    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // False, because a new database has no tables and needs no IF NOT EXISTS clause.
        DaoMaster.createAllTables(new StandardDatabase(db), false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored row is dropped on a version change.
        DaoMaster.dropAllTables(new StandardDatabase(db), true);
        onCreate(db);
    }
}
