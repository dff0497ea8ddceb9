/*
 * Two static helpers for bitmaps, both returning a new bitmap. compressBitmap makes a smaller JPEG
 * re-encoding, and toAvatarBitmap makes a round center crop.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap 处理：质量压缩、圆形头像
 */
public class BitmapUtil {

    /** 质量压缩后的目标大小（字节） */
    private static final int MAX_COMPRESSED_BYTES = 100 * 1024;

    /**
     * 质量压缩：JPEG 质量从 100 每次降 10，直到不超过 100KB（最低 10），再解码为新图
     */
    public static Bitmap compressBitmap(Bitmap bmp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // A 350KB image at 100 is retried at 90, 80 and so on until it fits. The loop also stops
        // at quality 10, even if the data is still over the limit.
        while (out.size() > MAX_COMPRESSED_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] data = out.toByteArray();
        // The returned bitmap is decoded from the JPEG data, so it has lost quality and is a
        // different object from bmp.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * 取图片中央的正方形裁成圆形头像，返回新图，原图不变
     */
    public static Bitmap toAvatarBitmap(Bitmap bmp) {
        int size = Math.min(bmp.getWidth(), bmp.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The circle is drawn first, so SRC_IN keeps bitmap pixels only where the circle is.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // A 300x200 image gives size 200, left 50 and top 0, which picks the middle 200x200
        // square.
        int left = (bmp.getWidth() - size) / 2;
        int top = (bmp.getHeight() - size) / 2;
        canvas.drawBitmap(bmp, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }
}
