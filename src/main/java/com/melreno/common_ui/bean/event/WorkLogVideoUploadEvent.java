/*
 * Event holding what is needed to publish a video work log later: the log text, the work order id,
 * a status code and the video path, all fixed at construction.
 */
package com.melreno.common_ui.bean.event;

/**
 * 视频工作日志待上传：由首页上传视频后再发布日志
 */
public class WorkLogVideoUploadEvent {

    private String content;
    private String workOrderId;
    /**
     * An int code that the class passes through without interpreting it.
     */
    private int status;
    private String videoPath;

    public WorkLogVideoUploadEvent(String content, String workOrderId, int status, String videoPath) {
        this.content = content;
        this.workOrderId = workOrderId;
        this.status = status;
        this.videoPath = videoPath;
    }

    public String getContent() {
        return content;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public int getStatus() {
        return status;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
