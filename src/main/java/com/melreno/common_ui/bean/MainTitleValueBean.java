/*
 * Read-only pair of a title and an image path for one entry, with no setters.
 */
package com.melreno.common_ui.bean;

/**
 * 发现页的一个入口图标：名称和图标（相对路径）
 */
public class MainTitleValueBean {

    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
