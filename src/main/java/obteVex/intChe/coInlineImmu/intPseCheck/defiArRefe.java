/*
 * Handles the results of image picks from a gallery, a camera or a file-path screen, and hands the
 * chosen path to native code through overrideComposition. onActivityResult matches the request
 * code against the three constants, works out a path for each case, and records it in
 * selectedPath. Gallery results are turned into a path by resolveImagePath, which uses the
 * documents provider, a media store query through queryFilePath, or the URI's own path.
 * decodeSampledBitmap and compressAndSave are separate helpers: one decodes a file scaled to a
 * target size, the other shrinks a file and rewrites it in place as JPEG.
 */
package obteVex.intChe.coInlineImmu.intPseCheck;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.programmerExport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

import codec.StringDecryptor;

public class defiArRefe {
    private static final String LOG_TAG = "defiArRefe";

    /**
     * Request codes that onActivityResult tests one after another; the three values must stay
     * distinct or a later branch can never be reached.
     */
    public static final int REQUEST_GALLERY = 0x00004e8e;
    public static final int REQUEST_CAMERA = 0x0000277e;
    public static final int REQUEST_FILE_PATH = 0x00000bc3;
    /**
     * Evaluated once when the class initialises, by joining programmerExport.pathSuffix with a
     * StringDecryptor result.
     */
    public static final String BASE_PATH = programmerExport.pathSuffix + StringDecryptor.decrypt(new byte[]{}, (byte) 127, new byte[]{});
    public static Uri pendingUri;
    private static int jpegQuality = 0x00000064;
    private static int maxDimension = 0x00000064;
    /**
     * Holds the last path sent to native code; it becomes null if a gallery pick resolves to no
     * path.
     */
    public static String selectedPath = "";
    /**
     * The camera branch delivers whatever this holds when the result arrives, so it must be set
     * before the camera is launched; otherwise the empty default is delivered.
     */
    public static String capturedPath = "";

    public static void clearState() {
    }

    /**
     * Implemented in a native library; every delivered path passes through here, including "" and
     * possibly null.
     */
    public static native void overrideComposition(String path);

    /**
     * Stores the path before the native call so selectedPath is already current when native code
     * runs; a null path is passed on as it is.
     */
    public static void deliverPath(String path, boolean fromCamera) {
        selectedPath = path;
        overrideComposition(path);
    }

    private static String getPathFromData(Intent intent) {

        Uri selectedImage = intent.getData();
        FileLogger.info(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) 127, new byte[]{}) + selectedImage.getPath());
        return queryFilePath(selectedImage, null);

    }

    /**
     * Returns the column named by the StringDecryptor string from the first result row. It falls
     * back to "" when the cursor is null or empty or the query throws, so callers never get null
     * from here.
     */
    private static String queryFilePath(Uri uri, String selection) {
        Activity activity = programmerExport.getActivity();
        String path = "";

        try {
            Cursor cursor = activity.getContentResolver().query(uri, null, selection, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(StringDecryptor.decrypt(new byte[]{}, (byte) 127, new byte[]{}));
                    path = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        } catch (Exception e) {
            FileLogger.info(LOG_TAG, e.getMessage());
        }
        return path;
    }


    public static void onActivityCreated(Activity activity, Bundle bundle) {

    }



    /**
     * Decodes in two passes: the first reads only the dimensions into options, and the second
     * decodes pixels with a sample size taken from the larger of the two size ratios. Example: a
     * 4000x3000 file with a 1000x1000 target gives ratios 4.0 and 3.0, so inSampleSize is 4 and
     * the result is about 1000x750. Returns null if decoding fails or throws.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        WeakReference<Bitmap> bitmapRef;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(filePath, options);
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            float widthSsize = 0.0F;
            float heightSsize = 0.0F;
            // When the image already fits, both ratios stay 0, so inSampleSize is 0, which
            // BitmapFactory treats as 1 (full size).
            if (imageWidth > reqWidth || imageHeight > reqHeight) {
                widthSsize = imageWidth / (float) reqWidth;
                heightSsize = imageHeight / (float) reqHeight;
                FileLogger.info(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 127) + imageWidth);
                FileLogger.info(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 127) + imageHeight);
                FileLogger.info(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 127) + reqWidth);
                FileLogger.info(LOG_TAG, StringDecryptor.deobfuscate((byte) 127, new byte[]{}, new byte[]{}) + reqHeight);
            }
            options.inJustDecodeBounds = false;
            float destSize = Math.max(widthSsize, heightSsize);
            FileLogger.info(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) 127, new byte[]{}) + widthSsize);
            FileLogger.info(LOG_TAG, StringDecryptor.deobfuscate((byte) 127, new byte[]{}, new byte[]{}) + heightSsize);
            // Casting truncates, so 2.5 becomes 2 and the result can be larger than requested.
            // BitmapFactory also rounds sample sizes down to a power of two.
            options.inSampleSize = (int) destSize;
            FileLogger.info(LOG_TAG, StringDecryptor.deobfuscate((byte) 127, new byte[]{}, new byte[]{}) + destSize);
            bitmapRef = new WeakReference<Bitmap>(BitmapFactory.decodeFile(filePath, options));
            bitmap = bitmapRef.get();
        } catch (Exception e) {
            FileLogger.info(LOG_TAG, e.getMessage());
        }
        return bitmap;

    }

    /**
     * Shrinks the image to roughly a tenth of its longer side and overwrites the same file as JPEG
     * at the given quality. If the file cannot be decoded, it returns and leaves the file
     * untouched.
     */
    public static void compressAndSave(String path, int quality) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Adjust Sample size according the Width and height of Image.
        options.inJustDecodeBounds = false;
        int sampleSize = 1;
        // Example: 4000x3000 gives 400, and 401 after the +1 below. A square image matches neither
        // branch, so it gets 1+1=2.
        if (options.outWidth > options.outHeight && options.outWidth > 10) {
            sampleSize = (int) (options.outWidth / (float) 10);
        } else if (options.outWidth < options.outHeight && options.outHeight > 10) {
            sampleSize = (int) (options.outHeight / (float) 10);
        }
        options.inSampleSize = sampleSize + 1;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap bitmap_new = BitmapFactory.decodeFile(path, options);
        if (bitmap_new == null) {
            return;
        }


        // The JPEG is built in memory first so the file is opened, and so truncated, only once the
        // new bytes exist.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap_new.compress(Bitmap.CompressFormat.JPEG, quality, stream);

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(new File(path));
            fileOutputStream.write(stream.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            FileLogger.info(LOG_TAG, e.getMessage());

        }


    }

    /**
     * Appends a StringDecryptor suffix to path and creates an empty file there only if none
     * exists, then passes the new file to MediaScanClient. An existing file is neither changed nor
     * scanned.
     */
    public static void ensureFileExists(Context context, String path) {
        File file = null;


        file = new File(path + StringDecryptor.decrypt(new byte[]{}, (byte) 127, new byte[]{}));

        if (!file.exists()) {
            try {
                file.createNewFile();
                new MediaScanClient(context, file);

            } catch (Exception e) {
                FileLogger.info(LOG_TAG, e.getMessage());
            }
        }


    }

    public static void cachBatch(int keepInMemoryItems, int keepOnDiskItems) {
    }

    public static void clipboardBitFirmware(int keepInMemoryItems, int keepOnDiskItems) {
    }

    public static void deliverUri(Uri data) {
    }

    /**
     * Returns null when the URI fits none of the cases below, and "" when a media query fails.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String resolveImagePath(Intent data) {
        Activity activity = programmerExport.getActivity();
        String filePath = null;
        Uri mUri = data.getData();
        FileLogger.info(LOG_TAG, StringDecryptor.deobfuscate((byte) 127, new byte[]{}, new byte[]{}) + mUri.toString());

        if (DocumentsContract.isDocumentUri(activity, mUri)) {
            // If URI is Document URI
            String wholeID = DocumentsContract.getDocumentId(mUri);
            if (StringDecryptor.deobfuscate((byte) 127, new byte[]{}, new byte[]{}).equals(mUri.getAuthority())) {

                // Use second item of the split document id
                String[] splits = wholeID.split(StringDecryptor.decrypt(new byte[]{}, (byte) 127, new byte[]{}));
                // Needs at least two parts after the split, or an ArrayIndexOutOfBoundsException
                // reaches the catch in onActivityResult and nothing is delivered.
                String id = splits[1];

                // The id goes through parseLong and back to text, so "007" becomes "7", and a
                // non-numeric id throws NumberFormatException.
                String selection = StringDecryptor.deobfuscate((byte) 127, new byte[]{}, new byte[]{}) + Long.parseLong(id);
                filePath = queryFilePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);

            } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 127).equals(mUri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 127)),
                        Long.valueOf(wholeID));
                filePath = queryFilePath(contentUri, null);
            }

        } else if (StringDecryptor.decrypt(new byte[]{}, (byte) 127, new byte[]{}).equalsIgnoreCase(mUri.getScheme())) {
            filePath = queryFilePath(mUri, null);

        } else if (StringDecryptor.decrypt(new byte[]{}, (byte) 127, new byte[]{}).equalsIgnoreCase(mUri.getScheme())) {
            filePath = mUri.getPath();
        }

        return filePath;
    }


    /**
     * Results with other request codes, or with a result code other than RESULT_OK, are ignored.
     * An exception inside any branch is logged and swallowed, so no path is delivered for that
     * result.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = programmerExport.getActivity();
        try {

            FileLogger.debug(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, (byte) 127, new byte[]{}) + resultCode);
            if (requestCode == defiArRefe.REQUEST_FILE_PATH) {

                if (resultCode == Activity.RESULT_OK) {

                    selectedPath = data.getStringExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 127));
                    FileLogger.info(LOG_TAG, selectedPath);
                    try {

                        // If the extra is missing, new File(null) throws a NullPointerException.
                        // It is logged here, and the null check below then sends "" to native
                        // code.
                        File f = new File(selectedPath);
                        new MediaScanClient(activity, f);
                    } catch (Exception e) {
                        FileLogger.info(LOG_TAG, e.getMessage());
                    }
                    if (selectedPath == null) {
                        selectedPath = "";
                    }
                    overrideComposition(selectedPath);
                }
            } else if (requestCode == defiArRefe.REQUEST_CAMERA) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        FileLogger.info(LOG_TAG, StringDecryptor.deobfuscate((byte) 127, new byte[]{}, new byte[]{}) + capturedPath);


                        // The returned intent is not read, so a camera result with null data still
                        // delivers capturedPath.
                        deliverPath(capturedPath, true);
                    } catch (Exception e) {
                        FileLogger.info(LOG_TAG, e.getMessage());
                    }

                }
            } else if (requestCode == defiArRefe.REQUEST_GALLERY) {
                FileLogger.debug(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 127));
                if (resultCode == Activity.RESULT_OK) {
                    String path = resolveImagePath(data);
                    FileLogger.info(LOG_TAG, StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) 127) + path);
                    // A null from resolveImagePath is passed on as it is, leaving selectedPath
                    // null.
                    deliverPath(path, false);
                }
            }
        } catch (Exception e) {
            FileLogger.info(LOG_TAG, e.getMessage());
        }


    }
}
