/*
 * Shared constants: sign modes, project ids, an Android platform tag, the company-info request and
 * result codes, the two service user types, a test image URL and the request error code. All of
 * them are static final, so the values are fixed at compile time and used by reference across the
 * app.
 */
package com.jx88.signature;

public class config {
    public static final String OnceSign="2";
    public static final String SinSign="1";//单页签字
    final public static String BJProjectID="1";
    final public static String CDProjectID="4";
    final public static String HPProjectID="5";
    final public static String JHProjectID="6";
    final public static String LAProjectID="7";
    final public static String AndroidTAG="2";
    final public static String SHProjectID="8";
    final public static String SHYZBProjectID="9";
    /**
     * The request code and the result code differ by one and are used as a pair for the
     * company-info screen exchange.
     */
    public static final int requestconpanycode=100;//获取公司信息码
    final public static int resultconpanycode=101;//获取公司信息码

    final public static String GkefuType="1";//管理员
    final public static String LkefuType="2";//普通用户
    public static final String TestImg="http://img.my.csdn.net/uploads/201701/06/1483664927_3920.png";
    public static final String error_code="10059"; //请求错误码

}
