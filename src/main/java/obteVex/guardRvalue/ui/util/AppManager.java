/*
 * AppManager keeps track of the app's live activities in one static stack, which every AppManager
 * object shares, and it also runs the app's exit. Callers push activities with addActivity and
 * drop them with removeActivity or finishActivity, and the last one added counts as the top. Bulk
 * methods that finish activities while they walk loop over a copy of the stack, because
 * finishActivity removes entries during the loop. exitApp can just finish and clear the stack, or
 * it can also notify exit listeners, kill processes named after the package and end the VM.
 */
package obteVex.guardRvalue.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import app.codec.StringDecoder;

/**
 * Activity管理类
 * 
 */
@SuppressLint("NamingConventionWarning")
public final class AppManager {
	
	/**
	 * TAG for Log
	 */
	private static final String logTag = StringDecoder.decodeKeyFirst((byte) 14,
			new byte[]{},
			new byte[]{});
	
	/**
	 * Activity堆栈
	 */
	private static Stack<Activity> activityStack = new Stack<Activity>();

	/**
	 * 应用程序退出的监听器
	 */
	private Set<AppExitListener> listeners = new LinkedHashSet<AppExitListener>();

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

	/**
	 * 获取本应用的进程id
	 * 
	 * @param context
	 *            上下文
	 * @return 进程名与包名相同的进程id
	 */
	private static List<Integer> getProcessIds(Context context) {

		// Only processes whose name equals the package name exactly are collected, so a secondary
		// process such as "pkg:remote" is not matched. The result is an empty list when nothing
		// matches or no process info is available.
		List<Integer> processIds = new ArrayList<Integer>();

		Iterator<ActivityManager.RunningAppProcessInfo> processes = getRunningProcesses(context);
		if (processes != null) {
			String packageName = context.getPackageName();
			while (processes.hasNext()) {
				ActivityManager.RunningAppProcessInfo process = processes.next();
				if (process.processName.equals(packageName)) {
					processIds.add(process.pid);
				}
			}
		}

		return processIds;
	}

	/**
	 * getInstance
	 */
	public static AppManager getInstance() {
		// Returns the single instance held by AppManagerHolder, so the exit listeners below belong
		// to that one object.
		return AppManagerHolder.instance;
	}

	private static Iterator<ActivityManager.RunningAppProcessInfo> getRunningProcesses(
			Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 14));
		List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		// Both null and an empty list become null, which is the only case the caller checks before
		// iterating.
		if (processInfos == null || processInfos.isEmpty()) {
			return null;
		}
		return processInfos.iterator();
	}

	/**
	 * 结束所有活动
	 */
	public void finishAllActivities() {
		FileLogger.debug(StringDecoder.decodeKeyFirst((byte) 14,
				new byte[]{}, new byte[]{}));
		// The stack is cleared once after the loop instead of per activity, so this loop never
		// changes the stack it walks.
		for (Activity activity : activityStack) {
			activity.finish();
		}
		activityStack.clear();
	}

	/**
	 * 通知所有的监听器应用程序退出
	 */
	public void notifyListeners() {
		FileLogger.debug(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 14,
				new byte[]{}));
		// The LinkedHashSet calls listeners in the order they were added, and a listener added
		// twice is called only once.
		for (AppExitListener listener : this.listeners) {
			listener.onAppExit();
		}
	}

	/**
	 * 刷新所有的活动
	 */
	public void refreshAllActivities() {
		try {
			for (Activity activity : activityStack) {
				// Each task is posted to that activity's own UI thread. Because the catch sits
				// outside the loop, a failure while posting logs the message and skips the
				// remaining activities.
				activity.runOnUiThread(new RefreshActivityTask(this, activity));
			}
		} catch (Throwable e) {
			FileLogger.info(logTag, e.getMessage());
		}
	}

	/**
	 * 获取活动数目
	 * 
	 * @return 活动数目
	 */
	public int getActivityCount() {
		return activityStack.size();
	}

	/**
	 * 退出应用程序
	 * 
	 * @param context
	 *            上下文
	 * @param keepProcessAlive
	 *            - 是否保留活动的进程
	 */
	public void exitApp(Context context, boolean keepProcessAlive) {
		FileLogger.debug(StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 14,
				new byte[]{}));
		// A true flag only finishes and clears the tracked activities and leaves the process
		// running. A false flag shuts the whole app down.
		if (keepProcessAlive) {
			// 只清空活动堆栈
			try {
				clearActivityStack();
				FileLogger.debug(StringDecoder.decodeKeyFirst((byte) 14,
						new byte[]{},
						new byte[]{}));
			} catch (Exception e) {
				FileLogger.debug(StringDecoder.decodeKeyFirst((byte) 14,
						new byte[]{},
						new byte[]{}), e.getMessage());
			}
		} else {
			try {
				finishAllActivities();
				notifyListeners();
				// A pid of 0 is skipped. If the main process is matched, killing its own pid ends
				// it at once, so the log and System.exit(0) below only run when that kill does not
				// happen.
				for (int pid : getProcessIds(context)) {
					if (0 != pid) {
						android.os.Process.killProcess(pid);
					}
				}
				FileLogger.debug(StringDecoder.decodeKeyFirst((byte) 14,
						new byte[]{},
						new byte[]{}));
				// 结束java虚拟机
				System.exit(0);
			} catch (Exception e) {
				FileLogger.debug(StringDecoder.decodeKeyFirst((byte) 14,
						new byte[]{},
						new byte[]{}), e.getMessage());
				// 结束java虚拟机
				System.exit(-1);
			}
		}
	}

	/**
	 * 结束当前活动
	 */
	public void finishCurrentActivity() {
		// Unlike getTopActivity, this throws NoSuchElementException from lastElement when the
		// stack is empty.
		finishActivity(activityStack.lastElement());
	}

	/**
	 * 往堆栈添加活动
	 * 
	 * @param activity
	 *            活动
	 */
	public void addActivity(Activity activity) {
		// A null activity is ignored. The same activity can be pushed twice, because Stack allows
		// duplicates.
		if (activity == null) {
			return;
		}
		activityStack.add(activity);
	}

	/**
	 * 清空活动堆栈
	 */
	public void clearActivityStack() {
		FileLogger.debug(logTag, StringDecoder.decodeKeyFirst((byte) 14,
				new byte[]{}, new byte[]{}));
		// The loop walks a copy so that finishing cannot disturb it. Null or already finishing
		// entries are skipped. finishAndRemoveTask also removes the task, and plain finish is the
		// fallback if it throws.
		final List<Activity> activities = new ArrayList<Activity>(activityStack);
		for (Activity activity : activities) {
			if ((activity == null) || (activity.isFinishing()))	continue;
			try{
				activity.finishAndRemoveTask();
			}catch(Exception ex){
				try{
					activity.finish();
				}catch(Exception ex2){
					FileLogger.error(logTag, StringDecoder.decodeKeyFirst((byte) 14,
							new byte[]{}, new byte[]{}) + activity.getClass().getName(), ex2);
				}
			}
		}
		// The stack is emptied even when some activities could not be finished.
		activityStack.clear();
	}

	/**
	 * 获取某一个类的活动
	 * 
	 * @param targetActivityClass
	 *            目标类
	 * @return 活动，若没有，则为null
	 */
	public Activity getActivity(Class<?> targetActivityClass) {
		for (Activity activity : activityStack) {
			// Only an exact class match counts, not a subclass. The earliest pushed match, nearest
			// the bottom, is returned.
			if (true == activity.getClass().equals(targetActivityClass)) {
				return activity;
			}
		}
		return null;
	}

	/**
	 * 移除活动
	 * 
	 * @param activity
	 *            活动
	 */
	public void removeActivity(Activity activity) {
		if (activity == null) {
			return;
		}
		// Stack.remove drops only the first occurrence if the activity was added more than once.
		activityStack.remove(activity);
	}

	/**
	 * 结束所有class不是指定类的活动
	 * 
	 * @param targetActivityClass
	 *            目标类
	 */
	public void finishAllActivitiesExcept(Class<?> targetActivityClass) {
		// The loop uses a copy because finishActivity removes entries from the stack it would
		// otherwise be walking.
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (true == activity.getClass().equals(targetActivityClass)) {
				continue;
			}
			finishActivity(activity);
		}
	}

	/**
	 * 重绘所有的活动
	 */
	public void recreateAllActivities() {
		try {
			for (Activity activity : activityStack) {
				activity.runOnUiThread(new RecreateActivityTask(this, activity));
			}
		} catch (Throwable e) {
			FileLogger.info(logTag, e.getMessage());
		}
	}

	/**
	 * 获取堆栈顶的活动
	 * 
	 * @return 堆栈顶的活动 null-无活动
	 */
	public Activity getTopActivity() {
		// An empty stack returns null, so callers such as the toast helpers must allow for a null
		// context.
		if (true == activityStack.isEmpty()) {
			return null;
		}
		return activityStack.lastElement();
	}

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

	/**
	 * 结束指定的活动
	 * 
	 * @param activity
	 *            活动
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			// The activity is removed from tracking before finish is called, so it is gone from
			// the stack even if finishing is delayed.
			activityStack.remove(activity);
			activity.finish();
		}
	}

	/**
	 * 结束class指定的活动
	 * 
	 * @param cls
	 *            类
	 */
	public void finishActivity(Class<?> cls) {
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (true == activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	/**
	 * 添加应用程序退出的监听器
	 * 
	 * @param listener
	 *            应用程序退出的监听器
	 */
	public void addListener(AppExitListener listener) {
		// Adding a listener that is already registered has no effect.
		this.listeners.add(listener);
	}

	/**
	 * 构造函数
	 */
	AppManager() {
	}

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

}
