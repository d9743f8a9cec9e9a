/*
 * A type with no fields or methods, so its instances carry no data.
 */
package com.jx88.signature.bean;

public class AddCusBankBean {
}
