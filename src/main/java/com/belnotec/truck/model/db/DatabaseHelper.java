/*
 * Opens the app's SQLite file through one shared helper per application context. On first creation
 * it builds both tables from their annotated classes. On a version change it drops and rebuilds
 * both, so stored rows are lost on upgrade.
 */
package com.belnotec.truck.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.belnotec.truck.model.bean.DriverInfo;
import com.belnotec.truck.model.bean.UserInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's ORMLite database, holding the logged-in user (tb_user) and driver (tb_driver).
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "truck.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, which discards both tables.
     */
    private static final int DATABASE_VERSION = 1;
    private static DatabaseHelper instance;
    private final Context mContext;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    public static synchronized DatabaseHelper getHelper(Context context) {
        // The application context is stored so the singleton does not keep an activity alive. A
        // different application context yields a new helper.
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.mContext != appContext) {
            instance = new DatabaseHelper(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, UserInfo.class);
            TableUtils.createTable(connectionSource, DriverInfo.class);
        } catch (SQLException e) {
            // Failures are only printed; the helper carries on without the table.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, UserInfo.class, true);
            TableUtils.dropTable(connectionSource, DriverInfo.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
