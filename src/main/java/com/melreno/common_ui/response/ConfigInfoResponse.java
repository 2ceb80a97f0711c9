/*
 * Read-only model of the share configuration reply, split under data into contents and
 * share_config. Every nested class has getters only, and each getter returns its field as stored,
 * or null when it was never filled. share_config pairs a list of per-type entries with one
 * mini-program block.
 */
package com.melreno.common_ui.response;

import com.melreno.library.entity.BaseResponse;

import java.util.List;

/**
 * 分享配置：分享的标题/内容/图片，以及每种分享类型的链接和小程序路径
 */
public class ConfigInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private Contents contents;
        private ShareConfigBean share_config;

        public Contents getContents() {
            return contents;
        }

        public ShareConfigBean getShare_config() {
            return share_config;
        }

        public static class Contents {

            private String image;
            private String title;
            private String content;

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }

        public static class ShareConfigBean {

            private List<ListBean> list;
            private MiniProgramBean mini_program;

            public List<ListBean> getList() {
                return list;
            }

            public MiniProgramBean getMini_program() {
                return mini_program;
            }

            /**
             * id 为分享类型
             */
            public static class ListBean {

                /**
                 * An unfilled id reads as 0, the int default.
                 */
                private int id;
                private String url;
                private String path;

                public int getId() {
                    return id;
                }

                public String getUrl() {
                    return url;
                }

                public String getPath() {
                    return path;
                }
            }

            public static class MiniProgramBean {

                /**
                 * The mini-program's account name is stored once here, while each list entry
                 * supplies its own path.
                 */
                private String user_name;

                public String getUser_name() {
                    return user_name;
                }
            }
        }
    }
}
