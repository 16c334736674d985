package com.belnotec.truck.model.bean;

import java.util.ArrayList;

/**
 * The province, city and county lists the address picker reads from the area database. Rows are
 * inner objects, created as mAddressInfo.new X().
 */
public class AddressInfo {

    private ArrayList<Province> provinceList;
    private ArrayList<City> cityList;
    private ArrayList<Zone> zoneList;

    public ArrayList<Province> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(ArrayList<Province> provinceList) {
        this.provinceList = provinceList;
    }

    public ArrayList<City> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<City> cityList) {
        this.cityList = cityList;
    }

    public ArrayList<Zone> getZoneList() {
        return zoneList;
    }

    public void setZoneList(ArrayList<Zone> zoneList) {
        this.zoneList = zoneList;
    }

    /**
     * One row of T_Province. ProSort is the id that T_City.ProID refers to.
     */
    public class Province {
        private String proName;
        private String proSort;
        private String pro_Shot_key;

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public String getProSort() {
            return proSort;
        }

        public void setProSort(String proSort) {
            this.proSort = proSort;
        }

        public void setPro_Shot_key(String pro_Shot_key) {
            this.pro_Shot_key = pro_Shot_key;
        }
    }

    /**
     * One row of T_City. CitySort is the id that T_Zone.CityID refers to.
     */
    public class City {
        private String cityName;
        private String citySort;
        private String proID;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCitySort() {
            return citySort;
        }

        public void setCitySort(String citySort) {
            this.citySort = citySort;
        }

        public void setProID(String proID) {
            this.proID = proID;
        }
    }

    /**
     * One row of T_Zone: a county or district of a city.
     */
    public class Zone {
        private String zoneID;
        private String zoneName;
        private String cityID;

        public void setZoneID(String zoneID) {
            this.zoneID = zoneID;
        }

        public String getZoneName() {
            return zoneName;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        public void setCityID(String cityID) {
            this.cityID = cityID;
        }
    }
}
