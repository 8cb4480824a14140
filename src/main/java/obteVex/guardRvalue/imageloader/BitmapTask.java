/*
 * Decodes an image file in the background, downsampled to the configured width and height, then on
 * completion may cache it in memory and notify the loader. It shows the scaled bitmap only if the
 * target view's tag still equals this task's path, and leaves the loader's pending tasks in either
 * case.
 */
package obteVex.guardRvalue.imageloader;

import android.graphics.Bitmap;
import android.view.View;

import obteVex.guardRvalue.lib.imageloader.util.BitmapTransform;
import obteVex.guardRvalue.gt0ewv.privileged.BackgroundTask;

import app.codec.StringDecoders;

class BitmapTask extends BackgroundTask<Void, Void, Bitmap> {

	private String key;    // 图片路径
	private View target; // 需要显示图片的View
	final  ImageLoader imageLoader;   // ImageLoader

	public BitmapTask(ImageLoader loader, View target, String filePath) {
		super();
		imageLoader = loader;    // ImageLoader
		this.target = target; // 需要显示图片的View
		this.key = filePath; // 图片的路径
		// The tag lets onPostExecute spot a view rebound to another path meanwhile.
		target.setTag(filePath);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		super.onPostExecute(bitmap);

		// 图片加载失败，则return
		if (bitmap == null){
			return;
		}

		// Caching and notification come before the tag check, so even stale results reach the
		// cache.
		if (true == ImageLoader.config.cacheToMemory){
			imageLoader.putToMemory(key, bitmap); // 缓存图片
			imageLoader.notifyLoadSuccess(target);
			imageLoader.logMessage(StringDecoders.decodeString(new byte[]{}, (byte) -69, new byte[]{}) + key);
		}

		// 目标View已被用于其他图片
		if (false == key.equals(target.getTag())){
			imageLoader.pendingTasks.remove(this);
			return;
	}

		// The cache holds the unscaled bitmap, since scaling happens after it is stored.
		bitmap = BitmapTransform.scale(bitmap, ImageLoader.config.width, ImageLoader.config.height);
		imageLoader.setBitmap(target, bitmap);
		imageLoader.removePlaceholder(target, key);
		imageLoader.pendingTasks.remove(this);
	}

	/**
	 * decodeResized
	 */
	@Override
	protected Bitmap doInBackground(Void... params) {
		return imageLoader.decodeSampled(key, ImageLoader.config.width, ImageLoader.config.height);
	}
}
