package me.jessyan.autosize.external;

/**
 * Stand-in for AndroidAutoSize's table of third-party screens and their design sizes; screens keep
 * the platform's own density, so none is kept.
 */
public class ExternalAdaptManager {
    public ExternalAdaptManager addExternalAdaptInfoOfActivity(Class<?> activity, ExternalAdaptInfo info) {
        return this;
    }
}
