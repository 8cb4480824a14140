/*
 * DialogHelper builds an exit confirmation dialog whose positive button goes to AppManager.exitApp
 * through ExitClickListener, and it offers toast helpers. The toast overloads that take only a
 * message use AppManager's top activity as the context. Any exception they raise is swallowed,
 * such as the failure from a null context when no activity is tracked.
 */
package obteVex.guardRvalue.ui.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import app.codec.StringDecoder;

/**
 * 对话框辅助类
 *
 * 
 */
public class DialogHelper {

	/**
	 * 获取唯一实例
	 */
	public static DialogHelper getInstance() {
		return DialogHelperHolder.instance;
	}

	/**
	 * 显示退出对话框
	 * 
	 * @param keepProcessAlive
	 *            - 是否保留活动的进程
	 */
	public void showExitDialog(final Context context,
			final boolean keepProcessAlive) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The icon and title come from the application's info, and the title uses the label
		// resource id.
		builder.setIcon(context.getApplicationInfo().icon);
		builder.setTitle(context.getApplicationInfo().labelRes);
		builder.setMessage(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -85, new byte[]{}));
		// Because the dialog cannot be cancelled, back or an outside touch does not close it, so
		// the user must choose a button.
		builder.setCancelable(false);
		builder.setNegativeButton(StringDecoder.decodeKeyLast(new byte[]{},
				new byte[]{}, (byte) -85), new CancelClickListener(this));
		builder.setPositiveButton(StringDecoder.decodeKeyFirst((byte) -85, new byte[]{},
				new byte[]{}), new ExitClickListener(this, context, keepProcessAlive));
		builder.create();
		builder.show();
	}

	/**
	 * 显示短的toast
	 * 
	 * @param message
	 *            toast消息
	 */
	public static void showShortToast(String message) {
		try {
			// If no activity is tracked, the context is null, and the resulting failure is caught
			// silently, so no toast appears.
			showShortToast(AppManager.getInstance().getTopActivity(), message);
		} catch (Exception e) {
		}
	}

	/**
	 * 显示长的toast
	 * 
	 * @param message
	 *            toast消息
	 */
	public static void showLongToast(String message) {
		try {
			showLongToast(AppManager.getInstance().getTopActivity(), message);
		} catch (Exception e) {
		}
	}

	/**
	 * 显示短的toast
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            toast消息
	 */
	public static void showShortToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示长的toast
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            toast消息
	 */
	public static void showLongToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Package-private, so code outside this package reaches the class through getInstance.
	 */
	DialogHelper() {
	}

}
