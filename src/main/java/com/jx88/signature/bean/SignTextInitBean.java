/*
 * Holds status strings plus a msg list of Serializable entries with type_id, project_name and
 * project_id; the outer class is not Serializable.
 */
package com.jx88.signature.bean;

import java.io.Serializable;
import java.util.List;

public class SignTextInitBean {

    public String code;
    public String errmsg;
    public String errcode;
    public List<MsgBean> msg;

    public static class MsgBean implements Serializable{

        public String type_id;
        public String project_name;
        public String project_id;

    }
}
