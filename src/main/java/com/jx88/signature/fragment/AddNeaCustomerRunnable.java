/*
 * Wraps a MsgCollectFragment and sixteen strings so that a later call to run() hands them,
 * unchanged and in the same order, to the static MsgCollectFragment._lambda$AddNeaCustomer$6. All
 * values are fixed when the object is built, so whoever calls run() sees the values captured at
 * that moment.
 */
package com.jx88.signature.fragment;

public final class AddNeaCustomerRunnable implements Runnable {
  private final MsgCollectFragment fragment;
  private final String value1;
  private final String value2;
  private final String value3;
  private final String value4;
  private final String value5;
  private final String value6;
  private final String value7;
  private final String value8;
  private final String value9;
  private final String value10;
  private final String value11;
  private final String value12;
  private final String value13;
  private final String value14;
  private final String value15;
  private final String value16;

  /**
   * The argument order must match the order run() passes on; swapping two strings here silently
   * swaps them in the call.
   */
  public AddNeaCustomerRunnable(MsgCollectFragment fragment, String value1, String value2,
      String value3, String value4, String value5, String value6, String value7,
      String value8, String value9, String value10, String value11, String value12,
      String value13, String value14, String value15, String value16) {
    this.fragment = fragment;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
    this.value7 = value7;
    this.value8 = value8;
    this.value9 = value9;
    this.value10 = value10;
    this.value11 = value11;
    this.value12 = value12;
    this.value13 = value13;
    this.value14 = value14;
    this.value15 = value15;
    this.value16 = value16;
  }

  @Override
  public final void run() {
    // Each run() repeats the same call with the same values; nothing is cleared or guarded, so
    // running it twice calls the target twice.
    MsgCollectFragment._lambda$AddNeaCustomer$6(this.fragment, this.value1, this.value2, this.value3, this.value4,
        this.value5, this.value6, this.value7, this.value8, this.value9, this.value10,
        this.value11, this.value12, this.value13, this.value14, this.value15, this.value16);
  }
}
