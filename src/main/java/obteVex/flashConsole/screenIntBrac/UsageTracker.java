/*
 * Keeps running counts of steps, actions, sessions, clicks, events, views and requests. It loads
 * them from ConfigStore in init, and each on… method adds one, passes the new value back to
 * ConfigStore.matchesInt and fires an EventBus call with it. Steps, actions and stored answers
 * also raise one-shot milestone messages: chosen counts map to texts sent through EventBus and
 * defCheStatement.recordEvent. init runs only once per instance. It then runs the first-run,
 * second-run and day checks a single time, and until it has run, onStep and onAction count but
 * skip milestones.
 */
package obteVex.flashConsole.screenIntBrac;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.events.EventBus;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.codec.StringDecoder;

/**
 * 使用统计追踪器
 * 统计步数、动作数和会话数
 */

public class UsageTracker {

    /**
     * Log tag passed to most FileLogger.info calls in this class.
     */
    private static final String TAG = StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{});

    // 单例模式
    public static UsageTracker getInstance() {
        // Returns the instance held by InstanceHolder; building it tries init with the current
        // activity, so callers may still need init(Context) when none was available.
        return InstanceHolder.INSTANCE;
    }

    // 统计键名
    public static final String DAY_COUNTER_KEY = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87);

    /**
     * Each counter key is read once in init and written again after every increment by the
     * matching on… method.
     */
    public static final String STEP_COUNTER_KEY = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String ACTION_COUNTER_KEY = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String SESSION_COUNTER_KEY = StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{});
    public static final String CLICK_COUNTER_KEY = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String EVENT_COUNTER_KEY = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String VIEW_COUNTER_KEY = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87);
    public static final String REQUEST_COUNTER_KEY = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87);
    public static final String REQUEST_COUNTER_LOAD_KEY = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87);
    /**
     * Read into firstRunDone and secondRunDone by init.
     */
    public static final String FIRST_RUN_DONE_KEY = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String SECOND_RUN_DONE_KEY = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87);
    /**
     * The answer count has no field; recordAnswer reads it, adds one and writes it back each call,
     * so it carries over between instances.
     */
    public static final String ANSWER_COUNTER_KEY = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    /**
     * Message texts: DAY_* for elapsed days 1, 2 and 6, STEP_* for step counts 1, 2, 3 and 5,
     * ACTION_* for action counts 5, 7 and 10, and the RUN texts for the two run checks.
     */
    public static final String DAY_ONE_TEXT = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String DAY_TWO_TEXT = StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{});
    public static final String DAY_SIX_TEXT = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String STEP_ONE_TEXT = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String STEP_TWO_TEXT = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String STEP_THREE_TEXT = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String STEP_FIVE_TEXT = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87);
    public static final String ACTION_FIVE_TEXT = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String ACTION_SEVEN_TEXT = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87);
    public static final String ACTION_TEN_TEXT = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String FIRST_RUN_TEXT = StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{});
    public static final String SECOND_RUN_TEXT = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87);

    /**
     * Held weakly so the tracker does not keep the context alive; only its non-null state is
     * checked, as a readiness gate in onStep and onAction.
     */
    private WeakReference<Context> contextRef;

    // 计数器
    private int stepCount = 0;
    /**
     * Before init these start at zero, so increments made earlier count up from zero, not from the
     * saved values.
     */
    private int actionCount = 0;
    private int sessionCount = 0;
    private int clickCount = 0;
    private int eventCount = 0;
    private int viewCount = 0;
    private int requestCount = 0;

    // 状态标志
    private boolean initialized = false;
    /**
     * Makes scheduleChecks run its three checks at most once per instance.
     */
    private boolean firstRunChecked = false;
    private boolean firstRunDone = false;
    private boolean secondRunDone = false;

    // 包内构造函数，由 InstanceHolder 创建单例
    UsageTracker() {
        // With no activity the tracker logs an error and stays uninitialized until init(Context)
        // is called.
        Activity activity = programmerExport.getActivity();
        if (activity != null) {
            init(activity);
        } else {
            FileLogger.error(StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87));
        }
    }

    // 格式化日期
    private String formatDate(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87), Locale.getDefault());
        return sdf.format(new Date(timeMillis));
    }

    private void checkFirstRun() {
        int launchCount = resoHead.getLaunchCount();

        // Needs a second or later launch plus at least two steps, e.g. launch 2 with a saved
        // stepCount of 3 fires in init; on launch 1 it never fires, however many steps.
        if (!firstRunDone && launchCount >= 2 && stepCount >= 2) {
            String message = FIRST_RUN_TEXT ;

            scheduleMessage(message);
            defCheStatement.recordEvent(message,"");
            // Set after sending so later onStep calls in this instance skip the message.
            firstRunDone = true;

            ConfigStore.getBoolean(FIRST_RUN_DONE_KEY, true);

            FileLogger.info(TAG, message);
        }
    }

    private void scheduleMessage(String message) {
        // Sends the text right away through EventBus.fireLabel.
        EventBus.fireLabel(message);

    }

    private void checkSecondRun() {
        int launchCount = resoHead.getLaunchCount();

        // Same launch rule as the first-run check but on actions, e.g. launch 3 with actionCount
        // reaching 5 fires once.
        if (!secondRunDone && launchCount >= 2 && actionCount >= 5) {
            String message = SECOND_RUN_TEXT;

            scheduleMessage(message);
            defCheStatement.recordEvent(message,"");

            secondRunDone = true;

            ConfigStore.getBoolean(SECOND_RUN_DONE_KEY, true);
            FileLogger.info(TAG, message);
        }
    }

    private void scheduleChecks() {
        if (!firstRunChecked) {
            firstRunChecked = true;
            checkFirstRun();
            checkSecondRun();
            checkDayRewards();
        }
    }

    private void checkDayRewards() {
        // The stored day stage (0, 2, 3 or 7) keeps each day's message from repeating once its
        // stage is written.
        int day = ConfigStore.getInt(DAY_COUNTER_KEY, 0);
        long startTime = resoHead.getFirstLaunchTime();
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - startTime;
        // Whole days since first launch by integer division by 86,400,000 ms, e.g. 30 hours gives
        // 1; days 0, 3–5 and 7+ match no branch.
        long days = diff / (1000 * 60 * 60 * 24);

        // The else-if chain sends at most one day message per call, and this method runs only once
        // per instance, through scheduleChecks.
        if (days == 1 && day < 2) {
            String message = DAY_ONE_TEXT;

            scheduleDayMessage(message);
            defCheStatement.recordEvent(message,"");

            ConfigStore.matchesInt(DAY_COUNTER_KEY, 2);

        } else if (days == 2 && day < 3) {
            String message = DAY_TWO_TEXT;

            scheduleDayMessage(message);
            defCheStatement.recordEvent(message,"");

            ConfigStore.matchesInt(DAY_COUNTER_KEY, 3);

        }
        else if (days == 6 && day < 7) {
            String message = DAY_SIX_TEXT;

            scheduleDayMessage(message);
            defCheStatement.recordEvent(message,"");

            ConfigStore.matchesInt(DAY_COUNTER_KEY, 7);

        }
    }

    private void scheduleDayMessage(String message) {
        // Day messages go through fireText rather than the fireLabel path used by step and action
        // messages.
        EventBus.fireText(message);

    }

    public void recordAnswer(String answer) {
        // Logged before the empty check, so null and empty answers are still written to the log.
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{}) + answer);

        if (TextUtils.isEmpty(answer)) {
            return; // 空值或 null 时直接 return
        }

        // The raw answer is fired before the count changes.
        EventBus.fireLevelCommand(answer);

        // Only answers 1 to 3 fire a label; from the fourth on the count is only stored.
        int count = ConfigStore.getInt(ANSWER_COUNTER_KEY, 0) + 1;
        // 日志：记录计数器递增后的值
        FileLogger.info(TAG, StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{}) + count);
        // 保存更新后的计数器
        ConfigStore.matchesInt(ANSWER_COUNTER_KEY, count);

        // 根据计数器值发送事件
        switch (count) {
            case 1:
                EventBus.fireLabel(StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{}));
                break;
            case 2:
                EventBus.fireLabel(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87));
                break;
            case 3:
                EventBus.fireLabel(StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{}));
                break;
        }
    }

    public void onEvent() {
        // 日志：记录事件触发
        FileLogger.info(TAG, StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{}));

        // 递增事件计数器
        eventCount++;
        // 日志：记录递增后的值
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87) + eventCount);

        // No readiness check here, so events are counted even before init, starting from zero.
        ConfigStore.matchesInt(EVENT_COUNTER_KEY, eventCount);
        EventBus.fireCount(eventCount);

    }

    public void init(Context context) {
        // A repeat call or a null context only logs; the first context stays in use.
        if (initialized || context == null) {
            FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{}));

            return;
        }
        contextRef = new WeakReference<>(context);
        // 加载计数器
        stepCount = ConfigStore.getInt(STEP_COUNTER_KEY, 0);
        actionCount = ConfigStore.getInt(ACTION_COUNTER_KEY, 0);
        sessionCount = ConfigStore.getInt(SESSION_COUNTER_KEY, 0);
        clickCount = ConfigStore.getInt(CLICK_COUNTER_KEY, 0);
        eventCount = ConfigStore.getInt(EVENT_COUNTER_KEY, 0);
        viewCount = ConfigStore.getInt(VIEW_COUNTER_KEY, 0);
        requestCount = ConfigStore.getInt(REQUEST_COUNTER_KEY, 0);

        // The counters and flags must be loaded before scheduleChecks, since the checks read
        // stepCount, actionCount and both flags.
        firstRunDone = ConfigStore.getFlag(FIRST_RUN_DONE_KEY, false);
        secondRunDone = ConfigStore.getFlag(SECOND_RUN_DONE_KEY, false);

        initialized = true;
        int launchCount = resoHead.getLaunchCount();
        // Arguments are launch count, steps, actions and the two flags, in that order, for the
        // decoded format string.
        FileLogger.info(TAG, String.format(Locale.CHINA, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87),
                launchCount, stepCount, actionCount, firstRunDone, secondRunDone));

        scheduleChecks();
    }

    // ========== 公共方法 ==========
    public void onRequest() {
        // Each request also counts as a step through the onStep call at the end.
        FileLogger.info(TAG, StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{}));
        requestCount++;
        ConfigStore.matchesInt(REQUEST_COUNTER_KEY, requestCount);

        EventBus.fireIndex(requestCount);

        // 调用 onStep（步数统计）
        onStep();
    }

    public void onSession() {
        // Sessions have no milestones: count, store, log and fire only.
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{}));
        sessionCount++;
        ConfigStore.matchesInt(SESSION_COUNTER_KEY, sessionCount);
        FileLogger.info(TAG,StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87));
        EventBus.fireNumber(sessionCount);
    }

    public void onClick() {
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{}));
        clickCount++;
        ConfigStore.matchesInt(CLICK_COUNTER_KEY, clickCount);

        // Clicks are only counted, stored and fired, with no readiness check.
        EventBus.fireSize(clickCount);
    }

    public void onStep() {
        // The step is counted and stored even when the tracker is not ready yet.
        stepCount++;
        ConfigStore.matchesInt(STEP_COUNTER_KEY, stepCount);

        if (!initialized || contextRef == null) {
            FileLogger.info(TAG,StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87));
            return;
        }
        // Runs before the switch, so at stepCount 2 on a later launch the first-run text goes out
        // ahead of STEP_TWO_TEXT.
        checkFirstRun();

        String message = "";
        // Only counts 1, 2, 3 and 5 have messages; e.g. step 4 logs its count and returns.
        switch (stepCount) {
            case 1:
                message = STEP_ONE_TEXT;
                break;
            case 2:
                message = STEP_TWO_TEXT;
                break;
            case 3:
                message = STEP_THREE_TEXT;
                break;
            case 5:
                message = STEP_FIVE_TEXT;
                break;
            default:
                FileLogger.info(TAG, StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{}) + stepCount);
                return;
        }
        // An empty text sends nothing.
        if (!TextUtils.isEmpty(message)) {
            scheduleMessage(message);
            defCheStatement.recordEvent(message,"");
        }
    }

    public void onView() {
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{}));
        viewCount++;
        ConfigStore.matchesInt(VIEW_COUNTER_KEY, viewCount);

        // Views, like clicks, are counted and fired at any time.
        EventBus.fireRate(viewCount);
    }

    public void onAction() {
        actionCount++;
        ConfigStore.matchesInt(ACTION_COUNTER_KEY, actionCount);

        // Unlike onStep, actions fire their count even when not ready.
        EventBus.fireLevel(actionCount);

        if (!initialized || contextRef == null) {
            FileLogger.info(TAG,StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87));
            return;
        }
        // Runs before the switch, so reaching 5 actions on a later launch sends SECOND_RUN_TEXT
        // and then ACTION_FIVE_TEXT.
        checkSecondRun();

        String message = "";
        // Messages only at exactly 5, 7 and 10 actions; every other count logs and returns.
        switch (actionCount) {
            case 5:
                message = ACTION_FIVE_TEXT;
                break;
            case 7:
                message = ACTION_SEVEN_TEXT;
                break;
            case 10:
                message = ACTION_TEN_TEXT;
                break;
            default:
                FileLogger.info(TAG, StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{}) + actionCount);
                return;
        }
        if (!TextUtils.isEmpty(message)) {
            scheduleMessage(message);
            defCheStatement.recordEvent(message,"");
        }
    }
}
