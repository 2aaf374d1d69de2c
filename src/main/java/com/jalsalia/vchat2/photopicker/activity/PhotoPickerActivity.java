/*
 * Reads every image path from MediaStore, newest first, then shows them in a three-column grid
 * where a tap adds or removes that path from selected and redraws the grid. The OK button returns
 * a copy of selected under "result", with RESULT_OK only when at least one picture was chosen.
 */
package com.jalsalia.vchat2.photopicker.activity;

import android.app.Activity;
import android.database.Cursor;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalsalia.vchat2.photopicker.utils.GlideImageLoader;

import java.util.ArrayList;

/**
 * Lists the phone's pictures; the user ticks some and confirms. The result intent carries the
 * chosen files' paths under "result".
 */
public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_RESULT = "result";
    /**
     * All image paths, filled once in onCreate before the adapter exists; grid positions are
     * indexes into this list.
     */
    private final ArrayList<String> photos = new ArrayList<>();
    /**
     * Chosen paths in the order tapped; a path is in it at most once, since toggle removes before
     * it adds.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPhotos();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell may have shown another photo, so every property, including the
                // highlight, is set again below.
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(PhotoPickerActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String path = photos.get(position);
                // Selected cells get an orange background, seen as a frame because of the 6-pixel
                // padding around the picture.
                view.setBackgroundColor(selected.contains(path) ? Color.rgb(255, 102, 0) : Color.TRANSPARENT);
                view.setPadding(6, 6, 6, 6);
                GlideImageLoader.load(PhotoPickerActivity.this, path, view);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(position));
        // Zero height with weight 1 gives the grid all space above the OK button.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWithResult());
        root.addView(done);
        setContentView(root);
    }

    private void loadPhotos() {
        // Only the DATA column, the file path, is asked for, sorted by DATE_ADDED descending; a
        // null cursor leaves the list empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    photos.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
    }

    void toggle(int position) {
        String path = photos.get(position);
        // remove answers false when the path was not chosen, so one call both tests and unselects;
        // tapping a cell twice leaves selected as it was.
        if (!selected.remove(path)) {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
    }

    void finishWithResult() {
        Intent data = new Intent();
        // A copy, so the result holds the selection as it is at this moment.
        data.putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(selected));
        // With nothing chosen the caller still gets the intent, with an empty list, but under
        // RESULT_CANCELED.
        setResult(selected.isEmpty() ? RESULT_CANCELED : RESULT_OK, data);
        finish();
    }
}
