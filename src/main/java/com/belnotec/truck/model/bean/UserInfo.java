/*
 * Holds one user's account, contact, location and session data as a row of the ORMLite table
 * tb_user, keyed by userId. Boxed columns let stored nulls through, while primitive ones read back
 * as 0 or 0.0. Implementing Serializable lets a whole instance be passed through Java
 * serialization.
 */
package com.belnotec.truck.model.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The table name is fixed here, so renaming the class does not change the table it maps to.
 */
@DatabaseTable(tableName = "tb_user")
public class UserInfo implements Serializable{
    /**
     * userId is the primary-key column, so an ORMLite createOrUpdate or queryForId on this table
     * matches rows by this value alone.
     */
    @DatabaseField(id = true)
    private int userId;
    @DatabaseField
    private int accountLever;
    /**
     * balance, status and usertype are boxed so their columns can hold null; their getters read
     * null as 0. Primitive fields default to 0 or 0.0 when never set.
     */
    @DatabaseField
    private Integer balance;
    /**
     * Stored as a long, although setChannelId accepts an int that is widened on assignment.
     */
    @DatabaseField
    private long channelId;
    @DatabaseField
    private String createDate;
    @DatabaseField
    private double currLatitude;
    @DatabaseField
    private double currLongitude;
    @DatabaseField
    private String currPnUserId;
    @DatabaseField
    private String expirationTime;
    @DatabaseField
    private String loginName;
    @DatabaseField
    private String mail;
    @DatabaseField
    private String mobile;
    @DatabaseField
    private String myFocusLine;
    @DatabaseField
    private String password;
    @DatabaseField
    private String paymentPwd;
    @DatabaseField
    private String portrait;
    @DatabaseField
    private String qq;
    @DatabaseField
    private String realName;
    /**
     * Kept as a primitive int, so an unset sex reads back as 0, with no separate null state.
     */
    @DatabaseField
    private int sex;
    @DatabaseField
    private Integer status;
    @DatabaseField
    private String telephone;
    @DatabaseField
    private String userToken;
    @DatabaseField
    private Integer usertype;
    @DatabaseField
    private String verfiyResult;

    public void setAccountLever(int accountLever) {
        this.accountLever = accountLever;
    }

    /**
     * The int is autoboxed into the Integer field, so once this setter has run, balance is no
     * longer null.
     */
    public void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * The int argument widens to long, so values outside int range cannot be set through here.
     */
    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCurrLatitude(double currLatitude) {
        this.currLatitude = currLatitude;
    }

    public void setCurrLongitude(double currLongitude) {
        this.currLongitude = currLongitude;
    }

    public void setCurrPnUserId(String currPnUserId) {
        this.currPnUserId = currPnUserId;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMyFocusLine(String myFocusLine) {
        this.myFocusLine = myFocusLine;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPaymentPwd(String paymentPwd) {
        this.paymentPwd = paymentPwd;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Autoboxes into the Integer field, so a status set here is never null afterwards.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * As with status, this autoboxes and clears any null that was loaded for usertype.
     */
    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public void setVerfiyResult(String verfiyResult) {
        this.verfiyResult = verfiyResult;
    }

    public int getAccountLever() {
        return accountLever;
    }

    /**
     * Unboxes with a null guard: a row stored with a null balance gives 0 here, the same as a
     * stored 0, so callers cannot tell the two apart.
     */
    public int getBalance() {
        return balance == null ? 0 : balance;
    }

    public long getChannelId() {
        return channelId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public double getCurrLatitude() {
        return currLatitude;
    }

    public double getCurrLongitude() {
        return currLongitude;
    }

    public String getCurrPnUserId() {
        return currPnUserId;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMail() {
        return mail;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMyFocusLine() {
        return myFocusLine;
    }

    public String getPassword() {
        return password;
    }

    public String getPaymentPwd() {
        return paymentPwd;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getQq() {
        return qq;
    }

    public String getRealName() {
        return realName;
    }

    public int getSex() {
        return sex;
    }

    /**
     * A null status gives 0, so 0 also stands for "never set" when read through this getter.
     */
    public int getStatus() {
        return status == null ? 0 : status;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * The same null-to-0 rule as getBalance and getStatus applies to usertype.
     */
    public int getUsertype() {
        return usertype == null ? 0 : usertype;
    }

    public String getVerfiyResult() {
        return verfiyResult;
    }
}
