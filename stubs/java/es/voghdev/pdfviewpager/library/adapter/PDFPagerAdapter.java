package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

/**
 * Stand-in for pdfviewpager's PDFPagerAdapter, which no registry serves. No PDF renderer is
 * rebuilt here: the adapter shows one plain white page for the file (a name relative to the cache
 * folder, where RemotePDFViewPager puts it, or an absolute path), naming it, and nothing once
 * closed.
 */
public class PDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private final File file;
    private boolean closed;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        this.file = pdfPath.startsWith("/") ? new File(pdfPath) : new File(context.getCacheDir(), pdfPath);
    }

    @Override
    public int getCount() {
        return closed || !file.isFile() ? 0 : 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setBackgroundColor(Color.WHITE);
        page.setTextColor(Color.DKGRAY);
        page.setGravity(Gravity.CENTER);
        page.setText(file.getName());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void close() {
        closed = true;
        notifyDataSetChanged();
    }
}
