/*
 * Holds six public strings: name, phone, address, province, city and area.
 */
package com.miradex.medicine_mall.bean;

public class AddressBean {

    public String name;
    public String phone;
    public String address;
    public String province;
    public String city;
    public String area;
}
