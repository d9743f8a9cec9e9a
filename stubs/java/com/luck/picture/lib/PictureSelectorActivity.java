package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x's gallery screen: lists the pictures in the device's public
 * Pictures folder (newest first), lets the user tick up to maxSelectNum of them (one, in single
 * mode, which returns at once) and returns them with RESULT_OK. The list is android.R.id.list, the
 * done button android.R.id.button1.
 */
public class PictureSelectorActivity extends Activity {
    private final List<File> files = new ArrayList<>();
    private ListView listView;
    private int maxSelectNum;
    private int minSelectNum;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.getIntExtra("theme", 0) != 0) {
            setTheme(intent.getIntExtra("theme", 0));
        }
        super.onCreate(savedInstanceState);
        maxSelectNum = intent.getIntExtra("maxSelectNum", 9);
        minSelectNum = intent.getIntExtra("minSelectNum", 0);
        boolean single = intent.getIntExtra("selectionMode", PictureConfig.MULTIPLE) == PictureConfig.SINGLE;

        // The list comes from walking the public Pictures folder and matching file names to an
        // image MIME type, not from the media store the real gallery queries, so pictures kept
        // elsewhere are not offered.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> names = new ArrayList<>();
        for (File f : files) {
            names.add(f.getName());
        }

        // A plain list of file names takes the place of the real library's thumbnail grid with its
        // folder choice and camera entry.
        listView = new ListView(this);
        listView.setId(android.R.id.list);
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        List<LocalMedia> chosen = (List<LocalMedia>) intent.getSerializableExtra(PictureSelector.EXTRA_RESULT);
        if (chosen != null) {
            for (LocalMedia media : chosen) {
                for (int i = 0; i < files.size(); i++) {
                    if (files.get(i).getPath().equals(media.getPath())) {
                        listView.setItemChecked(i, true);
                    }
                }
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (single) {
                done();
            } else if (listView.isItemChecked(position) && listView.getCheckedItemCount() > maxSelectNum) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "你最多可以选择" + maxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
            }
        });

        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText("完成");
        ok.setOnClickListener(v -> done());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ok, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void collect(File dir) {
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        for (File f : list) {
            if (f.isDirectory()) {
                collect(f);
            } else if (mimeType(f).startsWith("image/")) {
                files.add(f);
            }
        }
    }

    private static String mimeType(File f) {
        String type = URLConnection.guessContentTypeFromName(f.getName().toLowerCase());
        return type == null ? "" : type;
    }

    private void done() {
        ArrayList<LocalMedia> result = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            if (checked.get(i)) {
                result.add(new LocalMedia(files.get(i).getPath(), mimeType(files.get(i))));
            }
        }
        if (result.size() < minSelectNum) {
            Toast.makeText(this, "最少选择" + minSelectNum + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, result));
        finish();
    }
}
