/*
 * Read-only holder of one goods listing. With no setters or constructor, its fields can only be
 * filled by reflection, as a JSON parser does, and they stay as the text the backend sent.
 */
package com.belnotec.truck.model.bean;

/**
 * A goods listing. Every field is text as the backend sends it; times are epoch milliseconds and
 * wishCarType is an index into R.array.car_type_item.
 */
public class GoodInfo {

    private String sourceGoodsId;
    private String goodsName;
    private String goodsWeight;
    private String goodsVolume;
    private String wishCarLength;
    private String wishCarType;
    private String goodsType;
    /**
     * Departure and destination are each split into separate province, city and district fields.
     */
    private String goodsDepartureProvince;
    private String goodsDepartureCity;
    private String goodsDepartureDistrict;
    private String goodsReachedProvince;
    private String goodsReachedCity;
    private String goodsReachedDistrict;
    /**
     * Being strings, both times must be parsed to a number before any date formatting.
     */
    private String releaseTime;
    private String deliveryTime;
    /**
     * The amount is text too, so convert it before any arithmetic; it stays null when the reply
     * leaves it out.
     */
    private String amount;
    private String desc;
    /**
     * The only nested object: the shipper, with its own contact fields.
     */
    private Vender vender;

    public String getSourceGoodsId() {
        return sourceGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public String getGoodsVolume() {
        return goodsVolume;
    }

    public String getWishCarLength() {
        return wishCarLength;
    }

    public String getWishCarType() {
        return wishCarType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getGoodsDepartureProvince() {
        return goodsDepartureProvince;
    }

    public String getGoodsDepartureCity() {
        return goodsDepartureCity;
    }

    public String getGoodsDepartureDistrict() {
        return goodsDepartureDistrict;
    }

    public String getGoodsReachedProvince() {
        return goodsReachedProvince;
    }

    public String getGoodsReachedCity() {
        return goodsReachedCity;
    }

    public String getGoodsReachedDistrict() {
        return goodsReachedDistrict;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public Vender getVender() {
        return vender;
    }
}
