/*
 * Response whose data wraps note_list, the collected note items; each getter returns the stored
 * object directly, or null when that field was never filled.
 */
package com.melreno.common_ui.response;

import com.melreno.common_ui.bean.CollectNoteItem;
import com.melreno.library.entity.BaseResponse;

import java.util.List;

/**
 * 收藏的笔记列表
 */
public class CollectNoteListResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<CollectNoteItem> note_list;

        public List<CollectNoteItem> getNote_list() {
            return note_list;
        }
    }
}
