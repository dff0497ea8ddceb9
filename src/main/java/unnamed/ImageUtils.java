/*
 * Decodes image files scaled down and turned upright, compresses them to JPEG for upload, tints
 * bitmaps and converts drawables to bitmaps. compressFileToBytesDefault builds on
 * decodeSampledBitmapWithRotation, which first reads only the bounds and picks a power-of-two
 * sample size. It then decodes and rotates by the angle readExifRotation gives.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片工具：按尺寸采样解码并按 EXIF 方向摆正、上传前压缩、着色、Drawable 转 Bitmap
 */
public class ImageUtils {

    /** 上传图片默认的最大边长（像素） */
    private static final int DEFAULT_MAX_SIZE = 1280;
    /** 上传图片默认的 JPEG 质量 */
    private static final int DEFAULT_QUALITY = 80;

    /**
     * 按默认尺寸和质量把图片文件压缩为 JPEG 字节，文件无法解码时返回 null
     */
    public static byte[] compressFileToBytesDefault(String path) {
        // Sampling never takes a side below 1280 unless it already was smaller.
        Bitmap bmp = decodeSampledBitmapWithRotation(path, DEFAULT_MAX_SIZE, DEFAULT_MAX_SIZE);
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, DEFAULT_QUALITY, out);
        // Recycled right after compress, since only the bytes are returned.
        bmp.recycle();
        return out.toByteArray();
    }

    /**
     * 按不小于 reqWidth × reqHeight 的最大 2 的幂采样解码，再按 EXIF 方向旋转；路径为空或无法解码时返回 null
     */
    public static Bitmap decodeSampledBitmapWithRotation(String path, int reqWidth, int reqHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // A zero or negative request skips sampling and decodes at full size.
        if (reqWidth > 0 && reqHeight > 0) {
            int halfWidth = options.outWidth / 2;
            int halfHeight = options.outHeight / 2;
            // Example: a 4000x3000 image with a 1280x1280 request gives halves of 2000 and 1500.
            // At size 1 both are at least 1280, so the size doubles to 2. At size 2, 1000 is below
            // 1280, so the loop stops and about 2000x1500 is decoded. An unreadable file leaves
            // the sizes at -1, so the halves are 0 and the size stays 1.
            while (halfWidth / inSampleSize >= reqWidth && halfHeight / inSampleSize >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bmp = BitmapFactory.decodeFile(path, options);
        if (bmp == null) {
            return null;
        }
        int degree = readExifRotation(path);
        if (degree == 0) {
            return bmp;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degree);
        // The filter flag smooths the rotated pixels. createBitmap can return its source, so the
        // source is recycled only when a new bitmap came back.
        Bitmap rotated = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        if (rotated != bmp) {
            bmp.recycle();
        }
        return rotated;
    }

    /**
     * 读取照片 EXIF 方向，返回需顺时针旋转的角度 0/90/180/270
     */
    public static int readExifRotation(String path) {
        // ExifInterface throws IOException for a file it can't read; that case counts as no
        // rotation.
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Normal, undefined and mirrored orientations all map to 0, so flips are not
                // corrected.
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 把图片的不透明部分染成 color，返回新图；src 为 null 时返回 null
     */
    public static Bitmap tintBitmap(Bitmap src, int color) {
        if (src == null) {
            return null;
        }
        // ARGB_8888 keeps the source's alpha, and src itself is left unchanged.
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps each pixel's alpha and replaces its color, so transparent areas stay
        // transparent.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, 0, 0, paint);
        return result;
    }

    /**
     * Drawable 转 Bitmap，按其固有尺寸绘制
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned directly, not copied, so recycling it also
        // affects the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Color and shape drawables can report -1 as intrinsic size; the floor of 1 keeps
        // createBitmap from getting a non-positive size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing changes the drawable's own bounds as a side effect.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
