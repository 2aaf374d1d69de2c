package net.tsz.afinal.db.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home grid's image crop: the white or transparent border around a picture is cut away; a
 * picture without border or blank all over stays as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class WhitespaceCropTransformationTest {
    private final GlideUtils.WhitespaceCropTransformation crop = new GlideUtils.WhitespaceCropTransformation();

    @Test
    public void theBlankBorderIsCutAway() {
        Bitmap source = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.TRANSPARENT);
        for (int y = 0; y < 8; y++) {
            source.setPixel(0, y, Color.WHITE);
        }
        source.setPixel(2, 3, Color.RED);
        source.setPixel(6, 5, Color.BLUE);

        Bitmap result = crop.transform(new BitmapPoolAdapter(), source, 10, 8);

        assertEquals(5, result.getWidth());
        assertEquals(3, result.getHeight());
        assertEquals(Color.RED, result.getPixel(0, 0));
        assertEquals(Color.BLUE, result.getPixel(4, 2));
    }

    @Test
    public void aPictureWithoutBorderOrBlankAllOverStays() {
        Bitmap full = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        full.eraseColor(Color.GREEN);
        assertSame(full, crop.transform(new BitmapPoolAdapter(), full, 4, 4));

        Bitmap blank = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertSame(blank, crop.transform(new BitmapPoolAdapter(), blank, 4, 4));
    }
}
