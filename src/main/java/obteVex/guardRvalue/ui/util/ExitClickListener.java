/*
 * ExitClickListener handles the exit dialog's positive button. It dismisses the dialog, then calls
 * AppManager.exitApp with the context and keepProcessAlive flag captured when the dialog was
 * built.
 */
package obteVex.guardRvalue.ui.util;

import android.content.Context;
import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

	/**
	 * 创建此监听器的对话框辅助类
	 */
	final DialogHelper dialogHelper;

	/**
	 * 上下文
	 */
	final Context context;

	/**
	 * 标识是否保留活动的进程
	 */
	final boolean keepProcessAlive;
	
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

	ExitClickListener(DialogHelper dialogHelper, Context context, boolean keepProcessAlive) {
		this.dialogHelper = dialogHelper;
		this.context = context;
		this.keepProcessAlive = keepProcessAlive;
	}

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

	/**
	 * @see DialogInterface.OnClickListener#onClick(DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed first because exitApp finishes the activities and may end the
		// process.
		dialog.dismiss();
		AppManager.getInstance().exitApp(context, keepProcessAlive);
	}

}
