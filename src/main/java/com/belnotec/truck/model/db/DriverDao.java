/*
 * Wraps an ORMLite Dao for DriverInfo rows, taken from the shared DatabaseHelper, and exposes an
 * insert-or-update and a lookup by integer id, printing any SQLException and carrying on.
 */
package com.belnotec.truck.model.db;

import android.content.Context;

import com.belnotec.truck.model.bean.DriverInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class DriverDao {
    private Dao<DriverInfo,Integer> mDaoOpe;
    private DatabaseHelper helper;

    /**
     * If getDao throws, the exception is only printed and mDaoOpe stays null.
     */
    public DriverDao(Context mContext) {
        try {
            helper = DatabaseHelper.getHelper(mContext);
            mDaoOpe = helper.getDao(DriverInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void addOrUpdate(DriverInfo user) {
        try {
            mDaoOpe.createOrUpdate(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both when no row has this id and when the query throws.
     */
    public DriverInfo getUser(int id) {
        DriverInfo user = null;

        try {
            user = mDaoOpe.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return user;
    }
}
