/*
 * Numeric ids for bindable properties, matching DataBinderMapperImpl's name table.
 */
package com.jx88.signature;

public class BR {
  public static final int _all = 0;

  public static final int agreebean = 2;

  public static final int viz = 1;

  public static final int viz1 = 3;
}
