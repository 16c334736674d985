/*
 * Carries one order record: goods name, amount, weight and length, departure and reached
 * descriptions with a coordinate pair for each plus a general pair, contact and mobile, order
 * number, status, booking flag, ids, creation and delivery times, and a linked Vender. The only
 * logic beyond accessors is that orderStatus is a boxed Integer, with a getter that maps null to 0
 * and two setter overloads. It is Serializable, so an instance can be written whole through Java
 * serialization, which only succeeds if the Vender it references is Serializable too.
 */
package com.belnotec.truck.model.bean;

import java.io.Serializable;

public class GrabOrder implements Serializable{

    private double amount;
    private String departureDetail;
    private String desc;
    /**
     * An int here, unlike the double of the same name in FormManageInfo.ResultEntity.
     */
    private int distinct;
    private String goodsName;
    /**
     * This general latitude and longitude pair is separate from the departure and reached pairs
     * below; no method ties them together.
     */
    private double latitude;
    private double length;
    private double longitude;
    private String reachedDetail;
    private double weight;
    private String contact;
    private String mobile;
    private String orderNo;
    /**
     * Boxed Integer, so it may hold null. getOrderStatus reads a null orderStatus as 0.
     */
    private Integer orderStatus;
    private long createTime;
    private double departureLatitude;
    private double departureLongitude;
    private double reachedLatitude;
    private double reachedLongitude;
    /**
     * Stored as a raw int, with no named values in this class.
     */
    private int bookedFlag;
    private int scrOrderId;
    /**
     * Like createTime, a raw long that nothing here formats.
     */
    private long deliveryDate;

    /**
     * sourceGoodsId and scrOrderId are separate int fields; nothing here relates one to the other.
     */
    private int sourceGoodsId;

    /**
     * Serialized together with the order, so a Vender that is not Serializable makes writing a
     * GrabOrder throw NotSerializableException.
     */
    private Vender vender;

    public Vender getVender() {
        return vender;
    }

    public void setVender(Vender vender) {
        this.vender = vender;
    }

    /**
     * After setOrderStatus((Integer) null) this returns 0, the same as after setOrderStatus(0), so
     * callers cannot tell the two apart.
     */
    public int getOrderStatus() {
        return orderStatus == null ? 0 : orderStatus;
    }

    /**
     * A call with an int argument such as setOrderStatus(3) binds here, because Java picks the
     * overload that needs no boxing. The value is then boxed into the Integer field.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getSourceGoodsId() {
        return sourceGoodsId;
    }

    public void setSourceGoodsId(int sourceGoodsId) {
        this.sourceGoodsId = sourceGoodsId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getDepartureLatitude() {
        return departureLatitude;
    }

    public void setDepartureLatitude(double departureLatitude) {
        this.departureLatitude = departureLatitude;
    }

    public double getDepartureLongitude() {
        return departureLongitude;
    }

    public void setDepartureLongitude(double departureLongitude) {
        this.departureLongitude = departureLongitude;
    }

    public double getReachedLatitude() {
        return reachedLatitude;
    }

    public void setReachedLatitude(double reachedLatitude) {
        this.reachedLatitude = reachedLatitude;
    }

    public double getReachedLongitude() {
        return reachedLongitude;
    }

    public void setReachedLongitude(double reachedLongitude) {
        this.reachedLongitude = reachedLongitude;
    }

    public int getBookedFlag() {
        return bookedFlag;
    }

    public void setBookedFlag(int bookedFlag) {
        this.bookedFlag = bookedFlag;
    }

    public int getScrOrderId() {
        return scrOrderId;
    }

    public void setScrOrderId(int scrOrderId) {
        this.scrOrderId = scrOrderId;
    }

    public long getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(long deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDepartureDetail(String departureDetail) {
        this.departureDetail = departureDetail;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistinct(int distinct) {
        this.distinct = distinct;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setReachedDetail(String reachedDetail) {
        this.reachedDetail = reachedDetail;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getAmount() {
        return amount;
    }

    public String getDepartureDetail() {
        return departureDetail;
    }

    public String getDesc() {
        return desc;
    }

    public int getDistinct() {
        return distinct;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLength() {
        return length;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getReachedDetail() {
        return reachedDetail;
    }

    public double getWeight() {
        return weight;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Accepts null, which is stored and then read by getOrderStatus as 0.
     */
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }
}
