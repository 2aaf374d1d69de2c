/*
 * onCreate decodes the source once into mSource, which crop() later reads; a failed read ends the
 * screen before any button is wired, so crop() never runs with a null bitmap.
 */
package com.jalsalia.vshhc.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 裁剪图片（android.intent.action.flower.CROP）：显示 src_img_uri 的图片，确定后取中间的正方形缩放到
 * outputX x outputY，存进缓存目录，文件路径以 output_img_uri 交回；取消交回 RESULT_CANCELED。
 */
public class CropImageActivity extends BaseActivity {
    private Bitmap mSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        // Any exception from opening or decoding is only logged and leaves mSource null for the
        // check below; decodeStream also returns null for data it cannot decode.
        try (InputStream in = getContentResolver().openInputStream((Uri) getIntent().getParcelableExtra("src_img_uri"))) {
            mSource = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mSource == null) {
            ToastUtils.showToast("图片读取失败，请重新选择");
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(mSource);
        findViewById(R.id.crop_confirm).setOnClickListener(v -> crop());
        // Finishing without setResult hands the caller RESULT_CANCELED.
        findViewById(R.id.crop_cancel).setOnClickListener(v -> finish());
    }

    private void crop() {
        int side = Math.min(mSource.getWidth(), mSource.getHeight());
        // The offsets centre the square: an 800x600 source gives side 600 and origin (100, 0);
        // with no outputX or outputY extra the size defaults to side, so the result stays 600x600.
        Bitmap square = Bitmap.createBitmap(mSource, (mSource.getWidth() - side) / 2, (mSource.getHeight() - side) / 2, side, side);
        Bitmap out = Bitmap.createScaledBitmap(square, getIntent().getIntExtra("outputX", side), getIntent().getIntExtra("outputY", side), true);
        // The file name is fixed, so each crop overwrites the file from the previous one.
        File file = new File(getCacheDir(), "crop_image.jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            // The screen stays open after a write failure, so confirm can be pressed again.
            ToastUtils.showToast("图片保存失败，请重试");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("output_img_uri", file.getAbsolutePath()));
        finish();
    }
}
