/*
 * Read-only model of the construction log list: data holds list, and each ListBean carries the log
 * text, its demand, its publisher, attached media and several integer codes. Each getter returns
 * its field as stored, which is null for unfilled references and 0 for unfilled numbers.
 */
package com.melreno.common_ui.response;

import com.melreno.library.entity.BaseResponse;

import java.util.List;

/**
 * 施工（工作）日志列表
 */
public class ConstructionLogResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一条日志。status：1 施工中，2 已完工，3 待确认；audit_status：1 已下架，2 审核中，3 未通过；
         * is_first_data 为 1 表示是该年的第一条
         */
        public static class ListBean {

            /**
             * id and demand_id are strings, so comparisons need equals rather than ==.
             */
            private String id;
            private String demand_id;
            private String demand_name;
            private String describe;
            private String publisher_nickname;
            private String publisher_avatar;
            /**
             * Pictures and videos share this list, and ImageDataBean.is_video tells them apart
             * entry by entry.
             */
            private List<ImageDataBean> info_image;
            private int is_employer;
            /**
             * status and audit_status are separate codes; 0, the value an unfilled int keeps,
             * matches none of the listed meanings for either one.
             */
            private int status;
            private int audit_status;
            private String audit_remark;
            private int is_first_data;
            private long publish_time;

            public String getId() {
                return id;
            }

            public String getDemand_id() {
                return demand_id;
            }

            public String getDemand_name() {
                return demand_name;
            }

            public String getDescribe() {
                return describe;
            }

            public String getPublisher_nickname() {
                return publisher_nickname;
            }

            public String getPublisher_avatar() {
                return publisher_avatar;
            }

            public List<ImageDataBean> getInfo_image() {
                return info_image;
            }

            public int getIs_employer() {
                return is_employer;
            }

            public int getStatus() {
                return status;
            }

            public int getAudit_status() {
                return audit_status;
            }

            public String getAudit_remark() {
                return audit_remark;
            }

            public int getIs_first_data() {
                return is_first_data;
            }

            public long getPublish_time() {
                return publish_time;
            }
        }
    }
}
