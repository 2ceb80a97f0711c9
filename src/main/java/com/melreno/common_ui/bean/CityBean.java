/*
 * City record that is identified by its numeric id alone; the coordinates are kept as strings, so
 * callers must parse them before doing any maths.
 */
package com.melreno.common_ui.bean;

/**
 * 城市：name 为全称（如“天津市”），shortname 用于显示；lat/lng 为城市中心
 */
public class CityBean {

    private int id;
    private String name;
    private String shortname;
    private String lat;
    private String lng;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortname() {
        return shortname;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * 同一 id 即同一城市
     */
    @Override
    public boolean equals(Object o) {
        // A null argument fails the instanceof test and yields false, and names are ignored, so
        // two records with id 5 but different names count as equal.
        return o instanceof CityBean && ((CityBean) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returning id keeps equal records in the same hash bucket, which HashSet and HashMap rely
        // on.
        return id;
    }
}
