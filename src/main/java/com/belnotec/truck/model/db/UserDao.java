/*
 * Gets the UserInfo DAO from the shared helper and turns each SQLException into a printed stack
 * trace, so callers never receive an exception.
 */
package com.belnotec.truck.model.db;

import android.content.Context;

import com.belnotec.truck.model.bean.UserInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Wraps ORMLite access to the UserInfo table, as DriverDao does for drivers.
 */
public class UserDao {
    private Dao<UserInfo, Integer> mDaoOpe;

    public UserDao(Context mContext) {
        try {
            mDaoOpe = DatabaseHelper.getHelper(mContext).getDao(UserInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void addOrUpdate(UserInfo user) {
        try {
            // Inserts when no row has this id; otherwise updates that row.
            mDaoOpe.createOrUpdate(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public UserInfo getUser(int id) {
        // Stays null when no row has the id or the query fails, so callers must null-check.
        UserInfo user = null;
        try {
            user = mDaoOpe.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return user;
    }
}
