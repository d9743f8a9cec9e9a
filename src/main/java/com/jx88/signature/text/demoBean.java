/*
 * Plain data holder shaped like a JSON response: a code, a message, and a data block with a paging
 * object carrying next_url and a list of items. All fields are public with no methods, so the
 * class holds only what is assigned to it.
 */
package com.jx88.signature.text;

import java.util.List;

public class demoBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public PagingBean paging;
        public List<ItemsBean> items;

        public static class PagingBean {

            public String next_url;
        }

        public static class ItemsBean {

            public int id;
            /**
             * The timestamp fields are int, so any value above 2,147,483,647 cannot be held.
             */
            public int created_at;
            public int approved_at;
            public int updated_at;
            public int published_at;
            public int editor_id;
            public String title;
            public String introduction;
            public String cover_image_url;
            public String cover_webp_url;
            /**
             * Object and List<?> fields accept values of any shape with no element typing, so
             * readers must check and cast before use.
             */
            public Object cover_animated_webp_url;
            public String template;
            public String url;
            public int media_type;
            public String share_msg;
            public String short_title;
            public boolean hidden_cover_image;
            public String content_url;
            public int content_type;
            public int status;
            public boolean liked;
            public String type;
            public int likes_count;
            public List<?> feature_list;
            public List<?> labels;
            public List<?> ad_monitors;
            public Object limit_end_at;
        }
    }
}
