package android.databinding;

/**
 * Stands in for the class the data-binding compiler writes into each app for the 1.3.1 runtime
 * (com.android.databinding:library). ViewDataBinding reads TARGET_MIN_SDK when it loads, to store
 * its binding on a view's tag keyed by id (from API 14 on); this is the app's minSdkVersion.
 */
public class DataBinderMapper {
    public static int TARGET_MIN_SDK = 19;
}
