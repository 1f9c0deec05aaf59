/*
 * Read-only location of the client's address as the backend saw it, from the IP down to city and
 * carrier.
 */
package com.common.sdk.bean;

/**
 * The answer of /user/geo/ipInfo.
 */
public class IpBean {
    private String ip;
    private String city;
    private String province;
    private String country;
    private String carrierName;

    public String getIp() {
        return ip;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCountry() {
        return country;
    }

    public String getCarrierName() {
        return carrierName;
    }
}
