/*
 * Holds the same seven fields as MsgCode, with the same names and types, through plain accessors
 * with no checks. The two classes share no type, so values must be copied field by field to move
 * between them.
 */
package com.belnotec.truck.model.bean;

public class SendMsmResult {

    /**
     * inDateTime is an int while insertTime is a String, so the two time-like values are kept in
     * different forms, and nothing here converts between them.
     */
    private int inDateTime;
    private String insertTime;
    private String phoneNo;
    private String resultCode;
    private String sequenceNo;
    private int smsId;
    private int smsType;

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
}
