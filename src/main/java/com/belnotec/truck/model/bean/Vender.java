package com.belnotec.truck.model.bean;

import java.io.Serializable;

/**
 * The shipper who published goods or an order. Serializable because GrabOrder, which holds it,
 * travels in Intents.
 */
public class Vender implements Serializable {

    private String mobile;
    private String userName;
    private String companyName;
    private String address;
    private String serviceTimes;
    private String portrait;

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }

    public String getServiceTimes() {
        return serviceTimes;
    }

    public String getPortrait() {
        return portrait;
    }
}
