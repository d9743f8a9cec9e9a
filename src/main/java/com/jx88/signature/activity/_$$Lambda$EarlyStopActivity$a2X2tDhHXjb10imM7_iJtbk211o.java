/*
 * A Runnable that carries an EarlyStopActivity and thirty-five strings and, when run, passes all
 * of them unchanged and in the same order to the static
 * EarlyStopActivity._lambda$AddOldCustomer$3. Because every value sits in a final field set once
 * in the constructor, what run sends is fixed at construction, whatever the caller's variables
 * hold afterwards. Running it twice sends identical values twice.
 */
package com.jx88.signature.activity;

public final class _$$Lambda$EarlyStopActivity$a2X2tDhHXjb10imM7_iJtbk211o implements Runnable {
    /**
     * Passed as the first argument so the static method can act on this activity instance.
     */
    private final EarlyStopActivity activity;
    /**
     * The numbering of value1 to value35 matches the parameter order of both the constructor and
     * the call in run; since every value is a String, type checking cannot catch two of them being
     * swapped, which would silently shift the values.
     */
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
    private final String value17;
    private final String value18;
    private final String value19;
    private final String value20;
    private final String value21;
    private final String value22;
    private final String value23;
    private final String value24;
    private final String value25;
    private final String value26;
    private final String value27;
    private final String value28;
    private final String value29;
    private final String value30;
    private final String value31;
    private final String value32;
    private final String value33;
    private final String value34;
    private final String value35;

    /**
     * Stores each argument in the field with the same number, with no checks, so null values are
     * kept and passed on as they are.
     */
    public _$$Lambda$EarlyStopActivity$a2X2tDhHXjb10imM7_iJtbk211o(EarlyStopActivity activity, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String value14, String value15, String value16, String value17, String value18, String value19, String value20, String value21, String value22, String value23, String value24, String value25, String value26, String value27, String value28, String value29, String value30, String value31, String value32, String value33, String value34, String value35) {
        this.activity = activity;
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
        this.value17 = value17;
        this.value18 = value18;
        this.value19 = value19;
        this.value20 = value20;
        this.value21 = value21;
        this.value22 = value22;
        this.value23 = value23;
        this.value24 = value24;
        this.value25 = value25;
        this.value26 = value26;
        this.value27 = value27;
        this.value28 = value28;
        this.value29 = value29;
        this.value30 = value30;
        this.value31 = value31;
        this.value32 = value32;
        this.value33 = value33;
        this.value34 = value34;
        this.value35 = value35;
    }

    /**
     * On which thread this runs depends entirely on whoever executes the Runnable.
     */
    public final void run() {
        EarlyStopActivity._lambda$AddOldCustomer$3(this.activity, this.value1, this.value2, this.value3, this.value4, this.value5, this.value6, this.value7, this.value8, this.value9, this.value10, this.value11, this.value12, this.value13, this.value14, this.value15, this.value16, this.value17, this.value18, this.value19, this.value20, this.value21, this.value22, this.value23, this.value24, this.value25, this.value26, this.value27, this.value28, this.value29, this.value30, this.value31, this.value32, this.value33, this.value34, this.value35);
    }
}
