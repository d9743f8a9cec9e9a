/*
 * A Bmob cloud object whose one field, name, is read through getName.
 */
package com.jx88.signature.db;

import cn.bmob.v3.BmobObject;

public class Person extends BmobObject {
    private String name;

    public String getName() {
        return name;
    }
}
