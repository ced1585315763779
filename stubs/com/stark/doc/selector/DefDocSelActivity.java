// Stand-in for the maker's document selector (com.stark.doc.selector, not served): lists the .zip
// files on shared storage; a tap returns that file as a MediaInfo under "data".
package com.stark.doc.selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;

public class DefDocSelActivity extends Activity {
    private final List<String> mPaths = new ArrayList<>();

    public static void selCompressFile(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), DefDocSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collect(Environment.getExternalStorageDirectory());
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mPaths));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("data", new MediaInfo(mPaths.get(position))));
            finish();
        });
        setContentView(listView);
    }

    private void collect(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) collect(child);
            else if (child.getName().toLowerCase().endsWith(".zip")) mPaths.add(child.getPath());
        }
    }
}
