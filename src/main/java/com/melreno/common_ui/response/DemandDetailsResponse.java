/*
 * Model of one demand (work order) detail reply. Only DataBean and its ServiceListBean implement
 * Serializable, so the detail payload, not the whole response, can go through Java serialization,
 * for example as an Intent extra. Most fields are read-only; collect_flag and three service fields
 * have setters, so they can be updated in place.
 */
package com.melreno.common_ui.response;

import com.melreno.library.entity.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 工单（需求）详情
 */
public class DemandDetailsResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * ServiceListBean must also be Serializable, because serializing this bean writes every
     * element of service_list.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String user_id;
        private String role_id;
        private int content_type;
        private String name;
        private String content;
        private String image;
        private String city;
        private String district;
        /**
         * DemandDetailsContentView joins city and district directly, then a space, then
         * estate_name, into one address row.
         */
        private String estate_name;
        /**
         * 1 面议
         */
        private int is_negotiable;
        /**
         * max_budget is a String shown as given after the budget label, and it is used only when
         * is_negotiable is not 1.
         */
        private String max_budget;
        private String avatar;
        private String nickname;
        /**
         * 发布时间（秒）
         */
        private long publish_time;
        private String phone_number;
        /**
         * 当前工匠的应聘状态：1 已聘用，4 已解聘
         */
        private int application_status;
        private int work_status;
        /**
         * 1 招募中，2/3 已招满
         */
        private int status;
        /**
         * 1: 已应聘
         */
        private int flag;
        /**
         * collect_flag is the only DataBean field with a setter, so it is the one value callers
         * can change on the parsed bean.
         */
        private int collect_flag;
        private int total_comment_num;
        /**
         * May be null; DemandDetailsContentView then stops after the budget row.
         */
        private List<ServiceListBean> service_list;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getRole_id() {
            return role_id;
        }

        public int getContent_type() {
            return content_type;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getEstate_name() {
            return estate_name;
        }

        public int getIs_negotiable() {
            return is_negotiable;
        }

        public String getMax_budget() {
            return max_budget;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public long getPublish_time() {
            return publish_time;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public int getApplication_status() {
            return application_status;
        }

        public int getWork_status() {
            return work_status;
        }

        public int getStatus() {
            return status;
        }

        public int getFlag() {
            return flag;
        }

        public int getCollect_flag() {
            return collect_flag;
        }

        public void setCollect_flag(int collect_flag) {
            this.collect_flag = collect_flag;
        }

        public int getTotal_comment_num() {
            return total_comment_num;
        }

        public List<ServiceListBean> getService_list() {
            return service_list;
        }

        /**
         * 需求的一个工种：招募人数，flag 为 1 表示已招满
         */
        public static class ServiceListBean implements Serializable {

            /**
             * skill_id has no setter, unlike the name, count and flag, so the skill identity stays
             * as parsed.
             */
            private String skill_id;
            private String skill_name;
            /**
             * Shown as-is in the required-count text, so 3 becomes 需3人.
             */
            private int people_num;
            /**
             * This flag marks the skill as fully staffed, unlike DataBean.flag, which marks the
             * application; only 1 adds the full marker in DemandDetailsContentView.
             */
            private int flag;

            public String getSkill_id() {
                return skill_id;
            }

            public String getSkill_name() {
                return skill_name;
            }

            public void setSkill_name(String skill_name) {
                this.skill_name = skill_name;
            }

            public int getPeople_num() {
                return people_num;
            }

            public void setPeople_num(int people_num) {
                this.people_num = people_num;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }
        }
    }
}
