/*
 * Gson response model whose list pairs each country name with a numeric calling code; the getters
 * return only what deserialization set, so an absent list stays null and an absent code reads as
 * 0.
 */
package com.midezo.adddevice.activity.import_address;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * Answer of getway/accounts/country: the countries and their calling codes.
 */
public class CountryBean extends BaseResponse {

    @Expose
    private List<Country> countrys;

    public List<Country> getCountrys() {
        return countrys;
    }

    public static class Country {

        @Expose
        private String country;
        @Expose
        private int country_code;

        public String getCountry() {
            return country;
        }

        public int getCountry_code() {
            return country_code;
        }
    }
}
