package me.jessyan.autosize.external;

/**
 * Stand-in for AndroidAutoSize's design size of a third-party screen; screens keep the platform's
 * own density, so it is not kept.
 */
public class ExternalAdaptInfo {
    public ExternalAdaptInfo(boolean isBaseOnWidth, float sizeInDp) {
    }
}
