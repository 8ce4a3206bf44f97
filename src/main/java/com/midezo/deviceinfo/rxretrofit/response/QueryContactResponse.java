/*
 * Contacts arrive as read-only entries, and contacts is null when the answer lacks the list. Each
 * entry's id is a string, while its type is an int.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * Answer of GET getway/devices/contact/{imei}: the numbers the watch knows.
 */
public class QueryContactResponse extends BaseResponse {

    @Expose
    private List<Contact> contacts;

    public List<Contact> getContacts() {
        return contacts;
    }

    public static class Contact {
        @Expose
        private String id;
        @Expose
        private String name;
        @Expose
        private String phone;
        /**
         * The snake_case field name is the JSON key itself.
         */
        @Expose
        private String relationship_image_id;
        /**
         * A raw int that is 0 when missing, so a stored 0 cannot be told apart from an absent
         * value.
         */
        @Expose
        private int type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRelationship_image_id() {
            return relationship_image_id;
        }

        public int getType() {
            return type;
        }
    }
}
