/*
 * Holds a status string and a list of ResultEntity records. Each record describes one goods entry
 * keyed by sourceGoodsId, with its amount, weight, goods name, departure and reached descriptions,
 * a coordinate pair and creation and delivery times. Both classes only carry values, with no
 * validation and no derived fields. The list is stored and returned as the same reference, so
 * changes made through getResult show up in the holder.
 */
package com.belnotec.truck.model.bean;

import java.util.List;

public class FormManageInfo {

    private String status;

    /**
     * Stays null until setResult runs, so getResult can return null.
     */
    private List<ResultEntity> result;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    /**
     * Static nested, so it can be created without an outer FormManageInfo instance.
     */
    public static class ResultEntity {
        private double amount;
        /**
         * createTime and deliveryDate are held as long values; nothing here converts or formats
         * them.
         */
        private long createTime;
        private String departureDetail;
        /**
         * Typed Object, as is length, so either accepts any value; callers must check the runtime
         * type before casting.
         */
        private Object desc;
        /**
         * A double here, while GrabOrder keeps a field of the same name as an int. Copying between
         * them needs a cast that drops the fraction, so 12.7 becomes 12.
         */
        private double distinct;
        private String goodsName;
        /**
         * A single latitude and longitude pair; this class has no separate departure and reached
         * coordinates.
         */
        private double latitude;
        private Object length;
        private double longitude;
        private String reachedDetail;
        private int sourceGoodsId;
        private double weight;
        private long deliveryDate;

        public long getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(long deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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

        public long getCreateTime() {
            return createTime;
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
