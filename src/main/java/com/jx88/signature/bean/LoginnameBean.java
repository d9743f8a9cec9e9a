package com.jx88.signature.bean;

import cn.bmob.v3.BmobObject;

/**
 * Extends BmobObject rather than Object; the public fields below are its own additions.
 */
public class LoginnameBean extends BmobObject {

    /**
     * 姓名
            name
      密码
            pas
     账号
            account
      营业号
            saleman_no
    要登录的公司名称
            company_name
     */

    public String name;
    public String pas;
    public String account;
    public String saleman_no;
    public String company_name;

}
