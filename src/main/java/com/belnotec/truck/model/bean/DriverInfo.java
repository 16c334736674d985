/*
 * Maps one driver row of the tb_driver table through ORMLite: each field marked @DatabaseField
 * becomes a column, and driverId is the id column, so it identifies the row. Beyond accessors, the
 * class only adds int constants for working and user status. The linked UserInfo in TUser has no
 * annotation, so ORMLite neither stores nor loads it; it is set only through setTUser. ORMLite
 * creates instances through the implicit no-argument constructor, so adding a constructor with
 * parameters would also call for declaring a no-argument one.
 */
package com.belnotec.truck.model.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_driver")
public class DriverInfo {
	
	/**
	 * Named values for workingStatus: 1 is on and 0 is off. A fresh instance starts at 0, since
	 * int fields default to zero.
	 */
	public static final int WORKING_STATUS_ON = 1;
	public static final int WORKING_STATUS_OFF = 0;
	/**
	 * User status codes: temporary is 1 and formal is 2, with negative codes for audit (-2) and
	 * audit failure (-3). Nothing in this class compares against them.
	 */
	public static final int USER_STATUS_TEMPORARY = 1;
	public static final int USER_STATUS_FORMAL = 2;

	public static final int USER_STATUS_AUDIT = -2;
	public static final int USER_STATUS_AUDIT_FAILURE = -3;
	
	@DatabaseField
    private int workingStatus;
	
	/**
	 * Among the myCar fields, this is the only one whose setter takes a primitive, so it cannot be
	 * handed null.
	 */
	@DatabaseField
	private double myCarVolume;
	
	@DatabaseField
	private String address;
    @DatabaseField
	private String carPic1;
    @DatabaseField
	private String carPic2;
    @DatabaseField
	private String companyName;
    @DatabaseField
	private String coverA;
    @DatabaseField
	private String coverB;
    /**
     * Primary key column (id = true). ORMLite uses it to find the row on update and delete, so it
     * must be set before those calls.
     */
    @DatabaseField(id = true)
	private int driverId;
    @DatabaseField
	private String driverPic;
    /**
     * Boxed, so it can hold a NULL column value; getDriverType maps that to 0.
     */
    @DatabaseField
	private Integer driverType;
    @DatabaseField
	private String fulfilDate;
    @DatabaseField
	private String idcard;
    @DatabaseField
	private String idcardPic;
    @DatabaseField
	private String licencePic;
    @DatabaseField
	private double myCarLength;
    @DatabaseField
	private int myCarType;
    @DatabaseField
	private double myCarWeight;
    @DatabaseField
	private String mylineDepartureCity;
    @DatabaseField
	private String mylineDepartureProvince;
    @DatabaseField
	private String mylineReachedCity;
    @DatabaseField
	private String mylineReachedProvince;
    @DatabaseField
	private int orderNum;
    @DatabaseField
	private String permitPic;
    @DatabaseField
	private String plateNo;
    @DatabaseField
	private String realName;
    @DatabaseField
	private int status;
    @DatabaseField
	private String taxPic;
    @DatabaseField
	private String vehicleLicenceNo;
    @DatabaseField
	private String vehiclePic;
    /**
     * Not annotated, so it is not a column; it stays null after a load until setTUser is called.
     */
    private UserInfo TUser;
	public UserInfo getTUser() {
		return TUser;
	}
	public void setTUser(UserInfo tUser) {
		TUser = tUser;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCarPic1(String carPic1) {
		this.carPic1 = carPic1;
	}
	public void setCarPic2(String carPic2) {
		this.carPic2 = carPic2;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setCoverA(String coverA) {
		this.coverA = coverA;
	}
	public void setCoverB(String coverB) {
		this.coverB = coverB;
	}

	public void setDriverPic(String driverPic) {
		this.driverPic = driverPic;
	}

	/**
	 * Unlike the other boxed numeric setters, this one stores the Integer as is, so null is kept
	 * and read back as 0.
	 */
	public void setDriverType(Integer driverType) {
		this.driverType = driverType;
	}

	public void setFulfilDate(String fulfilDate) {
		this.fulfilDate = fulfilDate;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public void setIdcardPic(String idcardPic) {
		this.idcardPic = idcardPic;
	}

	public void setLicencePic(String licencePic) {
		this.licencePic = licencePic;
	}

	/**
	 * Unboxes into the primitive field, so a null argument throws NullPointerException instead of
	 * storing anything.
	 */
	public void setMyCarLength(Double myCarLength) {
		this.myCarLength = myCarLength;
	}

	/**
	 * Same unboxing as setMyCarLength: a null argument throws NullPointerException.
	 */
	public void setMyCarType(Integer myCarType) {
		this.myCarType = myCarType;
	}

	public void setMyCarWeight(Double myCarWeight) {
		this.myCarWeight = myCarWeight;
	}

	public void setMylineDepartureCity(String mylineDepartureCity) {
		this.mylineDepartureCity = mylineDepartureCity;
	}

	public void setMylineDepartureProvince(String mylineDepartureProvince) {
		this.mylineDepartureProvince = mylineDepartureProvince;
	}

	public void setMylineReachedCity(String mylineReachedCity) {
		this.mylineReachedCity = mylineReachedCity;
	}

	public void setMylineReachedProvince(String mylineReachedProvince) {
		this.mylineReachedProvince = mylineReachedProvince;
	}

	/**
	 * The Integer is unboxed into the int orderNum, so null throws NullPointerException.
	 */
	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public void setPermitPic(String permitPic) {
		this.permitPic = permitPic;
	}

	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setTaxPic(String taxPic) {
		this.taxPic = taxPic;
	}

	public void setVehicleLicenceNo(String vehicleLicenceNo) {
		this.vehicleLicenceNo = vehicleLicenceNo;
	}

	public void setVehiclePic(String vehiclePic) {
		this.vehiclePic = vehiclePic;
	}

	public String getAddress() {
		return address;
	}

	public String getCarPic1() {
		return carPic1;
	}

	public String getCarPic2() {
		return carPic2;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCoverA() {
		return coverA;
	}

	public String getCoverB() {
		return coverB;
	}

	public int getDriverId() {
		return driverId;
	}

	public String getDriverPic() {
		return driverPic;
	}

	/**
	 * driverType is an Integer that stays null until set or when loaded as null; that reads as 0.
	 */
	public int getDriverType() {
		return driverType == null ? 0 : driverType;
	}

	public String getFulfilDate() {
		return fulfilDate;
	}

	public String getIdcard() {
		return idcard;
	}

	public String getIdcardPic() {
		return idcardPic;
	}

	public String getLicencePic() {
		return licencePic;
	}

	public double getMyCarLength() {
		return myCarLength;
	}

	public int getMyCarType() {
		return myCarType;
	}

	public double getMyCarWeight() {
		return myCarWeight;
	}

	public String getMylineDepartureCity() {
		return mylineDepartureCity;
	}

	public String getMylineDepartureProvince() {
		return mylineDepartureProvince;
	}

	public String getMylineReachedCity() {
		return mylineReachedCity;
	}

	public String getMylineReachedProvince() {
		return mylineReachedProvince;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public String getPermitPic() {
		return permitPic;
	}

	public String getPlateNo() {
		return plateNo;
	}

	public String getRealName() {
		return realName;
	}

	public int getStatus() {
		return status;
	}

	public String getTaxPic() {
		return taxPic;
	}

	public String getVehicleLicenceNo() {
		return vehicleLicenceNo;
	}

	public String getVehiclePic() {
		return vehiclePic;
	}

	public int getWorkingStatus() {
		return workingStatus;
	}

	/**
	 * Stores any int unchecked; only 1 and 0 have named constants above.
	 */
	public void setWorkingStatus(int workingStatus) {
		this.workingStatus = workingStatus;
	}

	/**
	 * Changing the id of a loaded instance makes ORMLite address a different row on the next
	 * update.
	 */
	public void setDriverId(int driverId) {
		this.driverId = driverId;
	}
	public void setStatus(int status) {
		this.status = status;
	}

	public double getMyCarVolume() {
		return myCarVolume;
	}

	public void setMyCarVolume(double myCarVolume) {
		this.myCarVolume = myCarVolume;
	}
	
	
}
