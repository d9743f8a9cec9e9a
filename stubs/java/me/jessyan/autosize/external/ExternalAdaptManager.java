package me.jessyan.autosize.external;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AndroidAutoSize's table of third-party screens and their design sizes.
 */
public class ExternalAdaptManager {
    private final Map<String, ExternalAdaptInfo> infos = new HashMap<>();

    public ExternalAdaptManager addExternalAdaptInfoOfActivity(Class<?> activity, ExternalAdaptInfo info) {
        infos.put(activity.getCanonicalName(), info);
        return this;
    }
}
