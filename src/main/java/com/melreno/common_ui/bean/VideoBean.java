/*
 * Write-only holder: the video path can be set, but the class has no getter.
 */
package com.melreno.common_ui.bean;

/**
 * 发布日志时提交的已上传视频（相对路径），字段名即 video[...] 的键名
 */
public class VideoBean {

    private String video;

    public void setVideo(String video) {
        this.video = video;
    }
}
