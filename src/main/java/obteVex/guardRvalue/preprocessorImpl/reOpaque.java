package obteVex.guardRvalue.preprocessorImpl;

import res.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.codec.StringDecoders;
import obteVex.guardRvalue.gt0ewv.report.ActivityListener;
import obteVex.guardRvalue.core.report.ConnectivityHelper;
import obteVex.guardRvalue.gt0ewv.report.LogManager;

public abstract class reOpaque implements ActivityListener {
	private static final String TAG = reOpaque.class.getName();

	PopupWindow popupWindow;

	static final int DISPLAY_MS = 4000;

	RelativeLayout container; //The relative layout for the popup window.

	public static native boolean PJjwKW6dLMCI2JRu(boolean appInBackground);

	public static native void hugdHnAbMk3T();

	//Abstract method declarations.
	public abstract void scheduleInformation(Context context);

	public abstract void profileFunctionFlag(Activity activity, FlagCallback callback);

	public abstract void onActivityRestored(Activity activity);

	public void onActivity(Activity activity) {

	}

	public void onNewIntent(Activity activity, Intent intent) {

	}

	public void onActivityHidden(Activity activity) {

	}

	public void onActivitySaved(Activity activity) {

	}

	public void onActivityStarted(Activity activity) {

	}

	public void onActivityResumed(Activity activity) {

	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

	}

	public void onRequestCode(int requestCode) {

	}

	public void onActivityPaused(Activity activity) {

	}

	public void onActivityStopped(Activity activity) {

	}

	public void onActivityDestroyed(Activity activity) {

	}

	public void onConfigChanged(Context context, boolean appInBackground) {

	}

	public void logStart() {
		LogManager.logInfo(TAG, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49));
	}

	/**
	 * Shows the popup centered over a full-size container added to the activity.
	 *
	 * @param activity
	 * 		The activity to show the popup in.
	 */

	public void showPopup(Activity activity) {
		String tag = TAG;
		LogManager.logInfo(tag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -49));

		if(activity==null){
			LogManager.logWarn(tag,StringDecoders.decodeString(new byte[]{}, (byte) -49, new byte[]{}));
			return;
		}

		final LayoutInflater inflater  = activity.getLayoutInflater();
		final View popupView = inflater.inflate(R.layout.popup_dialog, null);

		//Clicking the background or the close button dismisses the popup window.

		//If the popupWindow hasn't been created as of yet, or was made for another activity.
		if(popupWindow==null || popupWindow.getContentView().getContext()!=activity) {
			//Sets up the On click listener for the rect.
			RelativeLayout rect = (RelativeLayout) popupView.findViewById(R.id.popup_root);
			rect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (popupWindow != null) {
						popupWindow.dismiss();
						popupWindow = null;
					}
				}
			});
			//Sets up the On click listener for the cross button for closing.
			Button cross = (Button)popupView.findViewById(R.id.popup_close);
			cross.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (popupWindow != null) {
						popupWindow.dismiss();
						popupWindow = null;
					}

				}
			});
			//Width, and Height are set to `wrap_content` to fit the content of the popup.
			popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
		}

		//If the container RelativeLayout hasn't been created as of yet, or belongs to another activity.
		if(container==null || container.getContext()!=activity) {
			//Creates the relative layout container to add the `popupWindow` to.
			container = new RelativeLayout(activity);
			activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}

		popupWindow.setOutsideTouchable(false);
		//Shows the `popupWindow` over the container.
		popupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
	}

	public void onDismiss(){

	}
	public boolean isSupported(Context context) {
		return ConnectivityHelper.isNetworkConnected(context);
	}
	public void initialize(Context context,Activity activity){
		scheduleInformation(context);
	}
}
