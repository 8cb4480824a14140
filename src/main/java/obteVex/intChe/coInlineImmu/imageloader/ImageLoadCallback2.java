/*
 * Takes a loaded bitmap and, when it is not null, logs it and shows it as the progress image of
 * the SplashOverlay given at construction, using that overlay's activity resources. A null bitmap
 * leaves the image unchanged.
 */
package obteVex.intChe.coInlineImmu.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import obteVex.guardRvalue.logcache.FileLogger;

import app.codec.StringDecoder;

class ImageLoadCallback2 implements BitmapCallback
{
	final SplashOverlay	target;

	ImageLoadCallback2(SplashOverlay target)
	{
		this.target = target;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap)
	{
		if (bitmap != null)
		{
			FileLogger.debug(StringDecoder.decodeWithSeedLead((byte) -70, new byte[] {}, new byte[] {}), StringDecoder.decodeWithSeedLead((byte) -70, new byte[] {}, new byte[] {}) + bitmap.toString());
			target.progressImage.setImageDrawable(new BitmapDrawable(target.activity.getResources(), bitmap));
		}
	}
}
