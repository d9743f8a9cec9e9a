/*
 * Holds an ack and an access_token, and toString prints both values in full, token included.
 */
package com.jx88.signature.bean;

public class TokenBean {

    public String ack;
    public String access_token;

    @Override
    public String toString() {
        return "TokenBean{" +
                "ack='" + ack + '\'' +
                ", access_token='" + access_token + '\'' +
                '}';
    }
}
