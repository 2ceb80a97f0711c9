/*
 * The fields are public and non-final, so any holder of the object can change them; the
 * constructor stores the values without checks.
 */
package com.melreno.common_ui.bean.event;

/**
 * 收藏状态有变化。contentType：1 工单，2 案例，3 笔记；collectFlag 为 1 表示已收藏
 */
public class CollectionUpdateEvent {

    public String contentId;
    public int contentType;
    public int collectFlag;

    public CollectionUpdateEvent(String contentId, int contentType, int collectFlag) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.collectFlag = collectFlag;
    }
}
