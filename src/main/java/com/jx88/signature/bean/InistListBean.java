/*
 * Holds a status header plus one ResultBean with two string lists and a two-level hobbys tree.
 */
package com.jx88.signature.bean;

import java.util.List;

public class InistListBean {

    public String code;
    public String msg;
    public String errmsg;
    public String errcode;
    public ResultBean result;

    public static class ResultBean {
        public List<String> idcard_types;
        public List<String> educations;
        public List<HobbyBean> hobbys;

        public static class HobbyBean {

            public String hobby_name;
            public String ho_id;
            public List<SonBean> son;

            /**
             * Child nodes repeat the parent's hobby_name and ho_id fields and add a pid string.
             * SonBean has no further nesting, so the tree stops at two levels.
             */
            public static class SonBean {

                public String hobby_name;
                public String pid;
                public String ho_id;
            }
        }
    }
}
