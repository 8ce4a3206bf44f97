/*
 * A plain bean whose fields are null until set. phone holds the bare calling code, and
 * ChoiceAddressActivity adds the "+" when it shows it.
 */
package com.midezo.adddevice.activity.import_address;

/**
 * A country and its calling code (kept in phone).
 */
public class ContactModel {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
