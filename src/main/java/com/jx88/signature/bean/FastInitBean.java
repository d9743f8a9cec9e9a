/*
 * Nests data three levels deep: the top object holds code and errmsg strings plus a list of
 * ResultBean records, and each of those owns a list of BanksBean.
 */
package com.jx88.signature.bean;

import java.io.Serializable;
import java.util.List;

public class FastInitBean {

    public String code;
    public String errmsg;
    public List<ResultBean> result;

    /**
     * The two nested levels implement Serializable; the outer class does not.
     */
    public static class ResultBean implements Serializable{

        public int rlssp_id;
        public String cus_name;
        public String cus_telephone;
        public String cus_idcard;
        public List<BanksBean> banks;

        public static class BanksBean implements Serializable{

            public int bank_id;
            public String bank_name;
            public String bank_no;
            public String bank_title;
        }
    }
}
