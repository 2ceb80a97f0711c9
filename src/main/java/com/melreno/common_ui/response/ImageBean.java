/*
 * Mutable grid cell whose fields are each set on their own; nothing here ties add, localMedia and
 * url together, so callers keep them consistent.
 */
package com.melreno.common_ui.response;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 选图网格里的一项：add 为“添加”格；否则是选中的本地图片/视频，上传后 url 为其相对路径
 */
public class ImageBean {

    /**
     * add defaults to false, so a newly built cell counts as a media cell until setAdd(true) is
     * called.
     */
    private boolean add;
    private LocalMedia localMedia;
    private String url;
    /**
     * width and height stay 0 until their setters run.
     */
    private int width;
    private int height;

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
