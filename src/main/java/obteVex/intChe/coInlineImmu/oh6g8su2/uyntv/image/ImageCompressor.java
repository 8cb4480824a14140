/*
 * Shrinks an image file to a sampled JPEG under dir and corrects its orientation from an EXIF
 * attribute. compressImage reads only the bounds first, then derives an inSampleSize from maxWidth
 * and maxHeight that is a power of two or a multiple of eight. It decodes the sampled bitmap,
 * applies mirroring and rotation, and writes the result under a generated file name. compressPath
 * exposes the same work through the method it overrides from UrlResolver.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.uyntv.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import obteVex.guardRvalue.logcache.FileLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import app.codec.StringDecoder;

/**
 * 图片压缩和图片方向旋转
 */
public class ImageCompressor extends UrlResolver {
    private static final String TAG = StringDecoder.decodeWithSeedLead((byte)-84,new byte[]{},new byte[]{});

    private File dir;
    /**
     * Together they give both the minimum side passed to the sample calculation and, multiplied,
     * its pixel budget.
     */
    private int maxWidth, maxHeight;


    public ImageCompressor(File dir, int i, int i2) {
        this.dir = dir;
        maxWidth = i;
        maxHeight = i2;
    }

    /**
     * Rounds the raw scale up: values up to 8 become the next power of two, larger ones the next
     * multiple of 8; e.g. 3 gives 4, 5 gives 8, 10 gives 16 and 17 gives 24.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int i, int i2) {
        int computeSampleScale = computeSampleScale(options, i, i2);
        if (computeSampleScale <= 8) {
            int i3 = 1;
            while (i3 < computeSampleScale) {
                i3 <<= 1;
            }
            return i3;
        }
        computeSampleScale = ((computeSampleScale + 7) / 8) * 8;
        return computeSampleScale;
    }

    /**
     * i is a target minimum side and i2 a pixel budget, each -1 when unused. i4 keeps the pixel
     * count within i2, and i5 is the largest scale that keeps both sides at least i. With both in
     * use the larger wins, with only i2 in use it returns i4, and with neither it returns 1. E.g.
     * a 4000x3000 image with i 600 and i2 480000: sqrt(12000000/480000) = 5, i5 = min(6,5) = 5, so
     * it returns 5.
     */
    private static int computeSampleScale(BitmapFactory.Options options, int i, int i2) {
        double d;
        double d2 = (double) options.outWidth;
        double d3 = (double) options.outHeight;
        if (i2 == -1) {
            d = 1.0d;
        } else {
            d = Math.sqrt((d2 * d3) / ((double) i2));
        }
        int i4 = (int) Math.ceil(d);
        // 128 is only a placeholder when i is -1; no branch below returns it in that case.
        int i5 = 128;
        if (i != -1) {
            double d4 = (double) i;
            i5 = (int) Math.min(Math.floor(d2 / d4), Math.floor(d3 / d4));
        }
        // Also covers images smaller than i: a 400x300 image with i 600 gives i5 0 and i4 1, so it
        // returns 1 and the image is not downsampled.
        if (i5 < i4) {
            return i4;
        }
        if (i2 == -1 && i == -1) {
            return 1;
        }
        if (i == -1) {
            return i4;
        }
        return i5;
    }

    /**
     * 将图片以 JPEG 格式写入文件
     *
     * @param bitmap 图片
     * @param file 目标压缩文件
     * @return 目标文件无法打开时返回 false
     */
    private static boolean saveBitmap(Bitmap bitmap, File file) {
        // Writes at JPEG quality 100; false is returned only when the file cannot be opened, and
        // the stream is closed in finally either way.
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            return true;
        } catch (IOException e2) {
            FileLogger.info(TAG,e2.getMessage());
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    FileLogger.info(TAG,e.getMessage());
                }
            }
        }
    }

    private static ExifRotation readExifRotation(String path) {
        // Maps an integer attribute, read under a decoded name with default 1, to a rotation and a
        // mirror flag. Values 2, 4, 5 and 7 mirror; 3 and 4 rotate 180, 6 and 7 rotate 90, 5 and 8
        // rotate 270; any other value means neither. mirrored starts true, so the mirroring cases
        // only need to set degrees.
        boolean mirrored = true;
        int degrees = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            switch (exifInterface.getAttributeInt(StringDecoder.decodeWithSeedLead((byte)-84,new byte[]{},new byte[]{}), 1)) {
                case 2:
                    break;
                case 3:
                    degrees = 180;
                    mirrored = false;
                    break;
                case 4:
                    degrees = 180;
                    break;
                case 5:
                    degrees = 270;
                    break;
                case 6:
                    degrees = 90;
                    mirrored = false;
                    break;
                case 7:
                    degrees = 90;
                    break;
                case 8:
                    degrees = 270;
                    mirrored = false;
                    break;
                default:
                    mirrored = false;
                    break;
            }
        } catch (IOException e) {
            FileLogger.info(TAG,e.getMessage());
            // If the file cannot be read, the result is no rotation and no mirroring.
            mirrored = false;
        }
        return new ExifRotation(degrees, mirrored);
    }

    /**
     * @param imagePath 压缩的图片路径
     * @return String 返回压缩后路径
     */
    public String compressImage(String imagePath) {
        Bitmap decodeFile;
        try {

            if (!dir.exists()) {
                dir.mkdirs();
            }

            File f = new File(dir, generateFileName());
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds the first decode fills only outWidth and outHeight, so the
            // sample size is chosen without allocating the full bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            // Passes the smaller of maxWidth and maxHeight as the minimum side and their product
            // as the pixel budget; e.g. 800 by 600 gives 600 and 480000.
            options.inSampleSize = calculateInSampleSize(options, Math.min(maxWidth, maxHeight), maxWidth * maxHeight);
            options.inJustDecodeBounds = false;
            decodeFile = BitmapFactory.decodeFile(imagePath, options);
                ExifRotation readExifRotation = readExifRotation(imagePath);
                if (readExifRotation.degrees != 0 || readExifRotation.mirrored) {
                    Matrix matrix = new Matrix();
                    if (readExifRotation.mirrored) {
                        // postScale before postRotate means the mirror is applied before the
                        // rotation.
                        matrix.postScale(-1.0f, 1.0f);
                    }
                    if (readExifRotation.degrees != 0) {
                        matrix.postRotate((float) readExifRotation.degrees);
                    }
                    try {
                        Bitmap createBitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
                        // createBitmap can return the same instance when nothing changes, so the
                        // source is recycled only when a new bitmap has replaced it.
                        if (decodeFile != createBitmap) {
                            decodeFile.recycle();
                            decodeFile = createBitmap;
                        }
                    } catch (OutOfMemoryError e) {
                        FileLogger.info(TAG,e.getMessage());

                    }
                }
                saveBitmap(decodeFile, f);
                if (!(decodeFile == null || decodeFile.isRecycled())) {
                    decodeFile.recycle();
                }
                return f.getAbsolutePath();

        } catch (Exception e) {
            // Any exception, including the one from a null bitmap when the file cannot be decoded,
            // is logged and leads to a null return.
            FileLogger.info(TAG,e.getMessage());
        }
        return null;
    }

    /**
     *  生成的文件名称
     * @return String 文件名
     */
    protected String generateFileName() {
        // Joins the current time in milliseconds, a decoded string and a random number from 0 to
        // 999; two calls in the same millisecond can still produce the same name.
        return System.currentTimeMillis()+ StringDecoder.decodeWithSeedLead((byte)-84,new byte[]{},new byte[]{}) + new Random().nextInt(1000);
    }

    @Override
    public String compressPath(String str) {
        // Callers of compressPath get the compressed file's absolute path, or null on failure.
        return compressImage(str);
    }

}
