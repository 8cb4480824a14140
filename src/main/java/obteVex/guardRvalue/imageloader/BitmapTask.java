package obteVex.guardRvalue.imageloader;

import android.graphics.Bitmap;
import android.view.View;

import obteVex.guardRvalue.core.imageloader.support.ImageTransforms;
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
		target.setTag(filePath);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		super.onPostExecute(bitmap);

		// 图片加载失败，则return
		if (bitmap == null){
			return;
		}

		if (true == ImageLoader.config.memoryCacheEnabled){
			imageLoader.cacheBitmap(key, bitmap); // 缓存图片
			imageLoader.notifyLoadComplete(target);
			imageLoader.logDebug(StringDecoders.decodeString(new byte[]{}, (byte) -69, new byte[]{}) + key);
		}

		// 目标View已被用于其他图片
		if (false == key.equals(target.getTag())){
			imageLoader.tasks.remove(this);
			return;
	}

		bitmap = ImageTransforms.resize(bitmap, ImageLoader.config.width, ImageLoader.config.height);
		imageLoader.setBitmapToView(target, bitmap);
		imageLoader.clearPlaceholder(target, key);
		imageLoader.tasks.remove(this);
	}

	/**
	 * decodeResized
	 */
	@Override
	protected Bitmap doInBackground(Void... params) {
		return imageLoader.decodeResized(key, ImageLoader.config.width, ImageLoader.config.height);
	}
}
