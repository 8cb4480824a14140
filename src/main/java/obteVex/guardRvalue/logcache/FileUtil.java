/*
 * Static helpers that read files, assets and streams into strings or bytes. They also copy files
 * through channels, save bitmaps as PNG, and create paths under the app's external files
 * directory. The string readers all go through readStreamToString, which closes the stream. The
 * other helpers close what they open through closeQuietly. The external directory helpers depend
 * on FileLogger.getContext() and create directories as a side effect.
 */
package obteVex.guardRvalue.logcache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;

import evreLix.popIllinois.deleInitialization.iteratorBi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import app.codec.StringDecoder;

/**
 * 管理Assets目录，内部存储和外部存储的工具类。
 *
 */
public final class FileUtil {

	/**
	 * 将文件转为字符串
	 */
	public static String readFileToString(String filePath) {
		InputStream strm = null;
		try {
			strm = new FileInputStream(filePath);
		} catch (Exception ex) {
			// An open failure becomes an unchecked exception whose message embeds the path between
			// two decoded strings.
			throw new RuntimeException(FileUtil.class.getName()
					+ StringDecoder.decodeSeedMiddle(new byte[]{},
                (byte)0x1A,
                new byte[]{}
            ) + filePath
					+ StringDecoder.decodeSeedMiddle(new byte[]{},
                (byte)0x1A,
                new byte[]{}
            ));
		}
		return readStreamToString(strm);
	}

	public static boolean checkExternalStorageState() {
		// True only when the decoded constant equals the current external storage state string.
		return StringDecoder.decodeSeedLast(new byte[]{},
                new byte[]{},
                (byte)0x1A
            ).equals(
				Environment.getExternalStorageState());
	}

	/**
	 * 复制文件
	 *
	 * @param source
	 *            输入流
	 * @param dest
	 *            输出流
	 * @throws IOException
	 *             IO异常
	 */
	public static void copyChannel(final FileInputStream source,
			final FileOutputStream dest) throws IOException {
		FileChannel inputChannel = source.getChannel();
		FileChannel outputChannel = dest.getChannel();
		// The copy starts at position 0 of the source channel whatever the stream's position;
		// neither stream is closed here.
		inputChannel.transferTo(0, inputChannel.size(), outputChannel);
	}

	/**
	 * 将InputStream转换成byte[]
	 */
	public static final byte[] readStreamToBytes(InputStream stream) {
		// A null stream gives null, not an empty array; a read error ends the loop and returns the
		// bytes gathered so far.
		if (stream == null) {
			return null;
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[100];
		int len = 0;
		try {
			while ((len = stream.read(buffer, 0, buffer.length)) > 0) {
				bos.write(buffer, 0, len);
			}
		} catch (IOException e) {
		}
		return bos.toByteArray();
	}

	/**
	 * 获取外部存储目录
	 */
	public static File getExternalDir(String s) {
		// The path ends with a separator; for example s = "logs" yields <external files
		// dir>/logs/. mkdirs is harmless when the directory already exists.
		String ePath = FileLogger.getContext()
				.getExternalFilesDir(null).getAbsolutePath()
				+ File.separator + s + File.separator;
		File eFile = new File(ePath);
		eFile.mkdirs();
		return eFile;
	}

	/**
	 * 具体把Bitmap转换成文件的方法
	 **/
	public static boolean saveBitmapPng(Bitmap bitmap, String name) {
		if (bitmap == null)
			return false;

		BufferedOutputStream bos = null;
		try {
			// PNG is lossless, so the quality value 70 has no effect; a missing parent directory
			// yields false through FileNotFoundException.
			bos = new BufferedOutputStream(new FileOutputStream(name), 8 * 1024);
			return bitmap.compress(Bitmap.CompressFormat.PNG, 70, bos);
		} catch (FileNotFoundException e) {
		} finally {
			closeQuietly(bos);
		}
		return false;

	}

	/**
	 * 在外部存储目录下创建文件
	 */
	public static File createExternalFile(String path, String file) {
		File realFile = new File(getExternalDirPath(path) + File.separator + file);
		try {
			// createNewFile leaves an existing file untouched, and IO errors are ignored, so the
			// returned File may not exist.
			realFile.createNewFile();
		} catch (IOException e) {
		}
		return realFile;
	}

	/**
	 * 安全关闭Closeable
	 */
	public static void closeQuietly(Closeable... closeables) {
		// Closes non-null entries in order; an IOException is rethrown wrapped in
		// RuntimeException, which leaves later entries unclosed.
		if (closeables != null && closeables.length > 0) {
			for (Closeable closeable : closeables) {
				try {
					if (closeable != null) {
						closeable.close();
					}
				} catch (IOException e) {
					throw new RuntimeException(FileUtil.class.getClass()
							.getName(), e);
				}
			}
		}
	}

	/**
	 * 文件读取转换成String
	 */
	public static String readStreamToString(InputStream strm) {
		if (strm == null) {
			return null;
		}

		StringBuilder result = null;
		try {
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(strm));
			result = new StringBuilder();
			String line;
			String separator = "";
			// Lines are joined with "\n" and no trailing newline; for example "a\r\nb\n" becomes
			// "a\nb". On a read error the text read so far is returned.
			while ((line = reader.readLine()) != null) {
				result.append(separator).append(line);
				separator = "\n";
			}
		} catch (Exception e) {
		} finally {
			closeQuietly(strm);
		}
		return null != result ? result.toString() : null;
	}

	/**
	 * 文件写入文件(以字节形式) 没有则新创建文件
	 */
	public static void writeBytesIfAbsent(byte[] buf, String dirPath,
			String file) {
		int len = -1;
		OutputStream os = null;
		InputStream is = null;
		File dir = new File(dirPath);
		dir.mkdirs();
		File f = new File(dirPath, file);
		is = new ByteArrayInputStream(buf);
		// Writes only when the file is absent, so an existing file keeps its old content even if
		// buf differs.
		if (!f.exists()) {
			try {
				f.createNewFile();
				os = new FileOutputStream(f);
				byte[] b = new byte[1024];
				while ((len = is.read(b)) != -1) {
					os.write(b, 0, len);
				}
				os.flush();
			} catch (Exception e) {
				throw new RuntimeException(FileUtil.class.getClass().getName(),
						e);
			} finally {
				closeQuietly(is, os);
			}
		}
	}

	/**
	 * 文件复制
	 */
	public static void copyFile(File source, File dest) {
		FileInputStream fis = null;
		FileOutputStream fos = null;
		// A missing source or a null dest returns silently; an existing dest is truncated by
		// FileOutputStream before the copy.
		if (source == null || !source.exists()) {
			return;
		}
		if (dest == null) {
			return;
		}
		try {
			if (!dest.exists()) {
				dest.createNewFile();
			}
			fis = new FileInputStream(source);
			fos = new FileOutputStream(dest);
			copyChannel(fis, fos);
		} catch (Exception e) {
			throw new RuntimeException(FileUtil.class.getClass().getName(), e);
		} finally {
			closeQuietly(fis, fos);
		}
	}

	/**
	 * 获取外部存储路径
	 */
	public static String getExternalDirPath(String s) {
		return getExternalDir(s).getAbsolutePath();
	}

	/***
	 * 读取assets目录下的指定文件，依赖Context来获取Asset目录。<br/>
	 * 如果指定的文件不存在，就抛运行时异常。
	 *
	 * @param fileName
	 *            文件名
	 * @return 返回从Asset目录内读到的字串
	 */
	public static String readAssetToString(Context c, String fileName) {
		InputStream strm = null;
		try {
			// A missing asset is reported the same way as a missing file in readFileToString, with
			// fileName in the message.
			strm = c.getResources().getAssets().open(fileName);
		} catch (Exception ex) {
			throw new RuntimeException(FileUtil.class.getName()
					+ StringDecoder.decodeSeedMiddle(new byte[]{},
                (byte)0x1A,
                new byte[]{}
            )
					+ fileName
					+ StringDecoder.decodeSeedMiddle(new byte[]{},
                (byte)0x1A,
                new byte[]{}
            ));
		}
		return readStreamToString(strm);
	}


	/**
	 * 从URI查询得到文件
	 */

	@SuppressLint("NewApi")
	public static File getFileFromUri(Activity context, Uri uri) {
		String[] proj;
		Cursor cursor;
		// Below 11 the query uses Activity.managedQuery; otherwise a CursorLoader runs
		// loadInBackground synchronously on the calling thread.
		if (iteratorBi.scEvent() < 11) {
			proj = new String[]{};
			cursor = context.managedQuery(uri, proj, null, null, null);
		} else {
			proj = new String[]{};
			CursorLoader loader = new CursorLoader(context, uri, proj, null,
					null, null);
			cursor = loader.loadInBackground();
		}
		// getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the decoded
		// column name.
		int colum_index = cursor
				.getColumnIndexOrThrow(StringDecoder.decodeSeedFirst(
                    (byte)0x1A,
                    new byte[]{},
                    new byte[]{}
                ));
		// 将光标移至开头
		cursor.moveToFirst();
		// 用该列的值构造文件
		return new File(cursor.getString(colum_index));
	}

}
