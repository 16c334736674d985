/*
 * Holds one saved pair of places, each a province and a city labelled A and B, plus its record id,
 * owner userId, int status and insert and update time strings. All of it is set and read through
 * plain accessors with no checks. Every field is a String or an int, so an instance can go through
 * Java serialization whole. The nested RequestType interface carries string keys for the same
 * data, kept apart from the fields themselves.
 */
package com.belnotec.truck.model.bean;

import java.io.Serializable;

public class AttentionInfo implements Serializable {

    private String cityA;
    private String cityB;
    private int id;
    private String insertTime;
    private String privinceB;
    private String provinceA;
    private int status;
    private String updateTime;
    private String userId;

    public String getProvinceA() {
        return provinceA;
    }

    public void setProvinceA(String provinceA) {
        this.provinceA = provinceA;
    }

    public String getCityA() {
        return cityA;
    }

    public void setCityA(String cityA) {
        this.cityA = cityA;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrivinceB() {
        return privinceB;
    }

    public void setPrivinceB(String privinceB) {
        this.privinceB = privinceB;
    }

    public String getCityB() {
        return cityB;
    }

    public void setCityB(String cityB) {
        this.cityB = cityB;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Interface fields are implicitly public static final, so these are compile-time constants.
     * There is one key per field of the class, and nothing in this class reads them.
     */
    public interface RequestType {

        String ID = "id";
        String USER_ID = "userId";
        String PROVINCE_A = "provinceA";
        String CITY_A = "cityA";
        String PROVINCE_B = "provinceB";
        String CITY_B = "cityB";
        String INSERT_TIME = "insertTime";
        String UPDATE_TIME = "updateTime";
        String STATUS = "status";
    }
}
