/*
 * Serializable holder of url, title and seal_number strings, with no behavior.
 */
package com.jx88.signature.bean;

import java.io.Serializable;

public class MsgBean implements Serializable{

    public String url;
    public String title;
    public String seal_number;
}
