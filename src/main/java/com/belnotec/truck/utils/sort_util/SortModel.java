package com.belnotec.truck.utils.sort_util;

import com.belnotec.truck.model.bean.AddressInfo;

/**
 * A province row of the address picker with the letter ("A".."Z" or "#") it is grouped under.
 */
public class SortModel {

    private AddressInfo.Province data;
    private String sortLetters;

    public AddressInfo.Province getData() {
        return data;
    }

    public void setData(AddressInfo.Province data) {
        this.data = data;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
