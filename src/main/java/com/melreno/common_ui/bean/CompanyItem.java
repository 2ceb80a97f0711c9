/*
 * Read-only company entry with a name, logo, address and numeric distance; the class does not
 * state the distance unit, so display code must supply it.
 */
package com.melreno.common_ui.bean;

/**
 * 可加入的公司
 */
public class CompanyItem {

    private String company_name;
    private String logo;
    private String address;
    private double distance;

    public String getCompany_name() {
        return company_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }
}
