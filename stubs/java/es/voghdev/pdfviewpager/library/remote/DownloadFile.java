package es.voghdev.pdfviewpager.library.remote;

/**
 * Stand-in for pdfviewpager's (es.voghdev) download contract, which no registry serves: the
 * listener RemotePDFViewPager reports a download to, on the main thread.
 */
public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
