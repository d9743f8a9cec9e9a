/*
 * Holds a version's number, remarks, URL and ver_is_version flag under msg, beside code and
 * errcode.
 */
package com.jx88.signature.bean;

public class VersionUpdateBean {

    public String code;
    public String errcode;
    public MsgBean msg;

    public static class MsgBean {
        public String version_number;
        public String version_marks;
        public String version_url;
        public String ver_is_version;
    }
}
