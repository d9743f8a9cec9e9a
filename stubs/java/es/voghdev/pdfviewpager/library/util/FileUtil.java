package es.voghdev.pdfviewpager.library.util;

/** Stand-in for pdfviewpager's FileUtil: the file name a URL is downloaded under. */
public class FileUtil {

    /** The last path segment of the URL, query left out. */
    public static String extractFileNameFromURL(String url) {
        String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
