/*
 * Read-only media item with getters only; is_video, width and height read 0, and the strings read
 * null, when they were never filled.
 */
package com.melreno.common_ui.response;

/**
 * 日志等内容里的一张图片或一段视频：is_video 为 1 时 url 是视频封面、video 是视频，路径均为相对路径
 */
public class ImageDataBean {

    private int is_video;
    private String url;
    private String video;
    private int width;
    private int height;

    public int getIs_video() {
        return is_video;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo() {
        return video;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
