package com.belnotec.truck.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the area database of the address picker.
 * On first use the database is built in the app's database folder from the bundled text file
 * assets/area.txt; later opens reuse the built file.
 * <p>
 * area.txt: "P|province|pinyin key" starts a province, and each following
 * "C|city|county,county,..." is one of its cities with its counties. Lines starting with '#' are
 * comments. Ids are numbered in file order.
 */
public class SQLdm {

    private static final String DB_NAME = "area.db";
    private static final String DATA_FILE = "area.txt";

    /**
     * Returns a new read-only connection each time; callers may close it or drop it.
     */
    public SQLiteDatabase openDatabase(Context context) {
        File dbFile = context.getDatabasePath(DB_NAME);
        synchronized (SQLdm.class) {
            if (!dbFile.exists()) {
                buildDatabase(context, dbFile);
            }
        }
        return SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Fills a temporary file and renames it when complete, so a failed build is never reused.
     */
    private void buildDatabase(Context context, File dbFile) {
        File dir = dbFile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File tmpFile = new File(dir, DB_NAME + ".tmp");
        SQLiteDatabase.deleteDatabase(tmpFile);

        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(tmpFile, null);
        BufferedReader reader = null;
        try {
            db.execSQL("CREATE TABLE T_Province (ProSort INTEGER PRIMARY KEY, ProName TEXT, Pro_Shot_key TEXT)");
            db.execSQL("CREATE TABLE T_City (CitySort INTEGER PRIMARY KEY, CityName TEXT, ProID INTEGER, position INTEGER)");
            db.execSQL("CREATE TABLE T_Zone (ZoneID INTEGER PRIMARY KEY, ZoneName TEXT, CityID INTEGER)");
            SQLiteStatement insertProvince = db.compileStatement(
                    "INSERT INTO T_Province (ProSort, ProName, Pro_Shot_key) VALUES (?, ?, ?)");
            SQLiteStatement insertCity = db.compileStatement(
                    "INSERT INTO T_City (CitySort, CityName, ProID, position) VALUES (?, ?, ?, ?)");
            SQLiteStatement insertZone = db.compileStatement(
                    "INSERT INTO T_Zone (ZoneID, ZoneName, CityID) VALUES (?, ?, ?)");

            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8"));
            long provinceId = 0, cityId = 0, zoneId = 0, position = 0;
            db.beginTransaction();
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split("\\|");
                if ("P".equals(fields[0])) {
                    provinceId++;
                    position = 0;
                    insertProvince.clearBindings();
                    insertProvince.bindLong(1, provinceId);
                    insertProvince.bindString(2, fields[1]);
                    insertProvince.bindString(3, fields[2]);
                    insertProvince.executeInsert();
                } else if ("C".equals(fields[0])) {
                    cityId++;
                    position++;
                    insertCity.clearBindings();
                    insertCity.bindLong(1, cityId);
                    insertCity.bindString(2, fields[1]);
                    insertCity.bindLong(3, provinceId);
                    insertCity.bindLong(4, position);
                    insertCity.executeInsert();
                    for (String zoneName : fields[2].split(",")) {
                        zoneId++;
                        insertZone.clearBindings();
                        insertZone.bindLong(1, zoneId);
                        insertZone.bindString(2, zoneName);
                        insertZone.bindLong(3, cityId);
                        insertZone.executeInsert();
                    }
                }
            }
            db.setTransactionSuccessful();
        } catch (IOException e) {
            throw new RuntimeException("cannot read " + DATA_FILE, e);
        } finally {
            if (db.inTransaction()) {
                db.endTransaction();
            }
            db.close();
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (!tmpFile.renameTo(dbFile)) {
            throw new RuntimeException("cannot create " + dbFile);
        }
        SQLiteDatabase.deleteDatabase(tmpFile);
    }
}
