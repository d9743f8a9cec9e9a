/*
 * Holds status strings plus a msg list of account name and phone pairs.
 */
package com.jx88.signature.bean;

import java.util.List;

public class MyKFBean {

    public String code;
    public String errmsg;
    public String errcode;
    public List<MsgBean> msg;

    @Override
    public String toString() {
        return "MyKFBean{" +
                "code='" + code + '\'' +
                ", errcode='" + errcode + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", msg=" + msg +
                '}';
    }

    public static class MsgBean {

        public String account_name;
        public String account_tel;

    }
}
