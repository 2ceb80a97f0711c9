/*
 * Record of one uploaded image's url and pixel size, built by ImageUtils.transformationImageBean.
 * Only the url has a getter.
 */
package com.melreno.common_ui.response;

/**
 * 发布时提交的一张已上传图片，字段名即 imgUrl[i][...] 的键名
 */
public class UploadImageBean {

    private String url;
    private int width;
    private int height;

    public UploadImageBean(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }
}
