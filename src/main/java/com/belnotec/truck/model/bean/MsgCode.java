/*
 * Holds a phone number, result and sequence codes, smsId, smsType and two time values through
 * plain accessors, with no checks. Its fields match SendMsmResult in name and type, but the two
 * classes are unrelated, so neither converts to the other.
 */
package com.belnotec.truck.model.bean;

public class MsgCode {

    private int inDateTime;
    private String insertTime;
    private String phoneNo;

    public void setInDateTime(int inDateTime) {
        this.inDateTime = inDateTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setSmsId(int smsId) {
        this.smsId = smsId;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    public int getInDateTime() {
        return inDateTime;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public int getSmsId() {
        return smsId;
    }

    public int getSmsType() {
        return smsType;
    }

    /**
     * Declared after the accessors that use them, which Java allows because instance fields are
     * visible throughout the class body.
     */
    private String resultCode;
    private String sequenceNo;
    private int smsId;
    private int smsType;
}
