/*
 * Holds an order detail response as a status string plus one nested ResultEntity of order values.
 * Each value has a plain getter and setter pair with no checks or conversion, so every getter
 * returns what its setter last stored, or the Java default (0, 0.0, null) if it was never set.
 */
package com.belnotec.truck.model;

/**
 * 订单详情
 */
public class FormDetailInfo {

	/**
	 * Null until setResult is called, so callers that read order values through getResult must
	 * handle a missing result.
	 */
	private ResultEntity result;
	private String status;

	public void setResult(ResultEntity result) {
		this.result = result;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public ResultEntity getResult() {
		return result;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Order values grouped under the result. No field is computed from another, so, for example,
	 * amount is never checked against weight or distinct.
	 */
	public static class ResultEntity {
		private double amount;
		private String contact;
		private long createTime;
		private long deliveryDate;
		private String departureDetail;
		/**
		 * Typed Object rather than String, so whatever value is set is held as is, and callers
		 * must check its runtime type before using it.
		 */
		private Object desc;
		private double distinct;
		private String goodsName;
		private double latitude;
		private Object length;
		private double longitude;
		private String mobile;
		private String orderNo;
		private String reachedDetail;
		/**
		 * A boxed Integer, unlike the other numeric fields, so an unset order status reads back as
		 * null rather than 0. Unboxing it into an int without a null check throws
		 * NullPointerException.
		 */
		private Integer orderStatus;
		private int sourceGoodsId;

		public Integer getOrderStatus() {
			return orderStatus;
		}

		public void setOrderStatus(Integer orderStatus) {
			this.orderStatus = orderStatus;
		}

		/**
		 * Declared after the orderStatus accessors but still an ordinary field, defaulting to 0.0
		 * when never set.
		 */
		private double weight;

		public void setAmount(double amount) {
			this.amount = amount;
		}

		public void setContact(String contact) {
			this.contact = contact;
		}

		public void setCreateTime(long createTime) {
			this.createTime = createTime;
		}

		public void setDeliveryDate(long deliveryDate) {
			this.deliveryDate = deliveryDate;
		}

		public void setDepartureDetail(String departureDetail) {
			this.departureDetail = departureDetail;
		}

		public void setDesc(Object desc) {
			this.desc = desc;
		}

		public void setDistinct(double distinct) {
			this.distinct = distinct;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public void setLatitude(double latitude) {
			this.latitude = latitude;
		}

		public void setLength(Object length) {
			this.length = length;
		}

		public void setLongitude(double longitude) {
			this.longitude = longitude;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}

		public void setReachedDetail(String reachedDetail) {
			this.reachedDetail = reachedDetail;
		}

		public void setSourceGoodsId(int sourceGoodsId) {
			this.sourceGoodsId = sourceGoodsId;
		}

		public void setWeight(double weight) {
			this.weight = weight;
		}

		public double getAmount() {
			return amount;
		}

		public String getContact() {
			return contact;
		}

		public long getCreateTime() {
			return createTime;
		}

		public long getDeliveryDate() {
			return deliveryDate;
		}

		public String getDepartureDetail() {
			return departureDetail;
		}

		public Object getDesc() {
			return desc;
		}

		public double getDistinct() {
			return distinct;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public double getLatitude() {
			return latitude;
		}

		public Object getLength() {
			return length;
		}

		public double getLongitude() {
			return longitude;
		}

		public String getMobile() {
			return mobile;
		}

		public String getOrderNo() {
			return orderNo;
		}

		public String getReachedDetail() {
			return reachedDetail;
		}

		public int getSourceGoodsId() {
			return sourceGoodsId;
		}

		public double getWeight() {
			return weight;
		}
	}
}
