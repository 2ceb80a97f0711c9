/*
 * Filter option with an id, a display name and coordinates; only the id and name have setters.
 */
package com.melreno.common_ui.bean;

/**
 * 筛选栏的一个选项（区县、服务类型、状态、排序）。“不限”选项的 id 为 "unlimited"
 */
public class FilterOptionBean2 {

    public static final String UNLIMITED_ID = "unlimited";

    private String id;
    private String name;
    private double lat;
    private double lng;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Calling equals on the constant means a null id returns false instead of throwing.
     */
    public boolean isUnlimited() {
        return UNLIMITED_ID.equals(id);
    }
}
