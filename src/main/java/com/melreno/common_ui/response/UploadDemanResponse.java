/*
 * Upload result: data holds one entry per uploaded file, each with a relative url that needs the
 * image host prepended before it can be loaded.
 */
package com.melreno.common_ui.response;

import com.melreno.library.entity.BaseResponse;

import java.util.List;

/**
 * 文件上传结果，url 为相对路径
 */
public class UploadDemanResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
