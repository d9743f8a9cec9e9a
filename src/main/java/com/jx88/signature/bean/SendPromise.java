/*
 * Holds a name and a phone. The no-argument constructor leaves both null, and getId returns the
 * phone.
 */
package com.jx88.signature.bean;

public class SendPromise {
    public SendPromise(String name, String phone) {

        this.name = name;
        this.phone = phone;
    }

    public SendPromise() {

    }

    public String getId() {
        return phone;
    }

    public String getName() {
        return name;
    }



    public String name;
    public String phone;
}
