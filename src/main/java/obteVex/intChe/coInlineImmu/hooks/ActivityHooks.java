/*
 * Static lifecycle entry points, one for each of create, resume, pause and destroy, each taking
 * the activity. Every body is empty, so calling any of them has no effect.
 */
package obteVex.intChe.coInlineImmu.hooks;

import android.app.Activity;
import android.os.Bundle;

public class ActivityHooks {

	private static final String tag = "";

	public static void onCreate(Activity activity,Bundle savedInstanceState){}
	
	public static void onResume(Activity activity) {}

	public static void onPause(Activity activity) {}
	
	public static void onDestroy(Activity activity) {}

}
