/*
 * Callback through which an implementer receives an Android Activity.
 */
package obteVex.guardRvalue.gt0ewv.report;

import android.app.Activity;

public interface ActivityListener {
	void onActivity(Activity activity);
}
