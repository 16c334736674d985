/*
 * A serializable value object whose fields are each read, and mostly written, through their own
 * accessor. carVolume and carWeight have getters but no setters here.
 */
package com.belnotec.truck.model.bean;

import java.io.Serializable;

/**
 * Vehicle data collected in the second registration step and submitted with the pictures of the
 * third.
 */
public class CarInfo implements Serializable {

    /**
     * The whole-number fields userId, usertype and carType default to 0 when unset; the text
     * fields default to null.
     */
    private int userId;
    private String name;
    private String no;
    private int usertype;
    private String carLength;
    private int carType;
    private String carVolume;
    private String carWeight;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public int getCarType() {
        return carType;
    }

    /**
     * The car type is stored as an int code, not as its label.
     */
    public void setCarType(int carType) {
        this.carType = carType;
    }

    public String getCarVolume() {
        return carVolume;
    }

    public String getCarWeight() {
        return carWeight;
    }
}
