/*
 * Holds a numeric code and a list of apply entries, each with a status, avatar, two IMEI fields, a
 * name and a uid.
 */
package com.evdenix.watch.fragments.new_more.bean;

import java.util.ArrayList;
import java.util.List;

public class DeviceApplyBean {

    public int code;
    /**
     * Starts as an empty list, so a freshly built instance can be iterated without a null check.
     */
    public List<ApplysBean> applys=new ArrayList<>();

    public static class ApplysBean {

        public int status;
        public String avatar;
        public String imei;
        public String name;
        public String fromimei;
        public String fromuid;
    }
}
