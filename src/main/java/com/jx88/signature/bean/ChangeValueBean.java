package com.jx88.signature.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One configurable term of a CM rights confirmation (CMPowerSureAdapter's row): its title, the code
 * its value is sent under, and the choices. str_string are the texts shown and str_value the values
 * sent for a drop-down (str_type "2"), in the same order; check_val is the index shown. str_type "3"
 * is a date; any other type is typed in, editable while str_is_lock is "0" (numeric when is_number is
 * "1").
 */
public class ChangeValueBean implements Serializable {

    public String str_code;
    public String str_title;
    public String str_default;
    public String str_type;
    public String str_is_lock;
    public String is_number;
    public String check_val;
    public List<String> str_string;
    public List<String> str_value;
}
