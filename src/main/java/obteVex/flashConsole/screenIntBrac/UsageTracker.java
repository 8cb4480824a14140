package obteVex.flashConsole.screenIntBrac;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import obteVex.guardRvalue.gt0ewv.configStore.ConfigManager;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.events.CallbackHub;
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

    private static final String TAG = StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{});

    // 单例模式
    public static UsageTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // 统计键名
    public static final String DAY_COUNTER_KEY = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87);

    public static final String STEP_COUNTER_KEY = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String ACTION_COUNTER_KEY = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String SESSION_COUNTER_KEY = StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{});
    public static final String CLICK_COUNTER_KEY = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String EVENT_COUNTER_KEY = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String VIEW_COUNTER_KEY = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87);
    public static final String REQUEST_COUNTER_KEY = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87);
    public static final String REQUEST_COUNTER_LOAD_KEY = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87);
    public static final String FIRST_RUN_DONE_KEY = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
    public static final String SECOND_RUN_DONE_KEY = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87);
    public static final String ANSWER_COUNTER_KEY = StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{});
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

    private WeakReference<Context> contextRef;

    // 计数器
    private int stepCount = 0;
    private int actionCount = 0;
    private int sessionCount = 0;
    private int clickCount = 0;
    private int eventCount = 0;
    private int viewCount = 0;
    private int requestCount = 0;

    // 状态标志
    private boolean initialized = false;
    private boolean firstRunChecked = false;
    private boolean firstRunDone = false;
    private boolean secondRunDone = false;

    // 包内构造函数，由 InstanceHolder 创建单例
    UsageTracker() {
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

        if (!firstRunDone && launchCount >= 2 && stepCount >= 2) {
            String message = FIRST_RUN_TEXT ;

            scheduleMessage(message);
            defCheStatement.equivalenceHo(message,"");
            firstRunDone = true;

            ConfigManager.getBoolean(FIRST_RUN_DONE_KEY, true);

            FileLogger.info(TAG, message);
        }
    }

    private void scheduleMessage(String message) {
        CallbackHub.dispatchMessage(message);

    }

    private void checkSecondRun() {
        int launchCount = resoHead.getLaunchCount();

        if (!secondRunDone && launchCount >= 2 && actionCount >= 5) {
            String message = SECOND_RUN_TEXT;

            scheduleMessage(message);
            defCheStatement.equivalenceHo(message,"");

            secondRunDone = true;

            ConfigManager.getBoolean(SECOND_RUN_DONE_KEY, true);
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
        int day = ConfigManager.getInt(DAY_COUNTER_KEY, 0);
        long startTime = resoHead.getFirstLaunchTime();
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - startTime;
        long days = diff / (1000 * 60 * 60 * 24);

        if (days == 1 && day < 2) {
            String message = DAY_ONE_TEXT;

            scheduleDayMessage(message);
            defCheStatement.equivalenceHo(message,"");

            ConfigManager.putInt(DAY_COUNTER_KEY, 2);

        } else if (days == 2 && day < 3) {
            String message = DAY_TWO_TEXT;

            scheduleDayMessage(message);
            defCheStatement.equivalenceHo(message,"");

            ConfigManager.putInt(DAY_COUNTER_KEY, 3);

        }
        else if (days == 6 && day < 7) {
            String message = DAY_SIX_TEXT;

            scheduleDayMessage(message);
            defCheStatement.equivalenceHo(message,"");

            ConfigManager.putInt(DAY_COUNTER_KEY, 7);

        }
    }

    private void scheduleDayMessage(String message) {
        CallbackHub.dispatchDayMessage(message);

    }

    public void recordAnswer(String answer) {
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{}) + answer);

        if (TextUtils.isEmpty(answer)) {
            return; // 空值或 null 时直接 return
        }

        CallbackHub.dispatchAnswer(answer);

        int count = ConfigManager.getInt(ANSWER_COUNTER_KEY, 0) + 1;
        // 日志：记录计数器递增后的值
        FileLogger.info(TAG, StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{}) + count);
        // 保存更新后的计数器
        ConfigManager.putInt(ANSWER_COUNTER_KEY, count);

        // 根据计数器值发送事件
        switch (count) {
            case 1:
                CallbackHub.dispatchStatistic(StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{}));
                break;
            case 2:
                CallbackHub.dispatchStatistic(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87));
                break;
            case 3:
                CallbackHub.dispatchStatistic(StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{}));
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

        ConfigManager.putInt(EVENT_COUNTER_KEY, eventCount);
        CallbackHub.reportEventCount(eventCount);

    }

    public void init(Context context) {
        if (initialized || context == null) {
            FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{}));

            return;
        }
        contextRef = new WeakReference<>(context);
        // 加载计数器
        stepCount = ConfigManager.getInt(STEP_COUNTER_KEY, 0);
        actionCount = ConfigManager.getInt(ACTION_COUNTER_KEY, 0);
        sessionCount = ConfigManager.getInt(SESSION_COUNTER_KEY, 0);
        clickCount = ConfigManager.getInt(CLICK_COUNTER_KEY, 0);
        eventCount = ConfigManager.getInt(EVENT_COUNTER_KEY, 0);
        viewCount = ConfigManager.getInt(VIEW_COUNTER_KEY, 0);
        requestCount = ConfigManager.getInt(REQUEST_COUNTER_LOAD_KEY, 0);

        firstRunDone = ConfigManager.getBooleanOrDefault(FIRST_RUN_DONE_KEY, false);
        secondRunDone = ConfigManager.getBooleanOrDefault(SECOND_RUN_DONE_KEY, false);

        initialized = true;
        int launchCount = resoHead.getLaunchCount();
        FileLogger.info(TAG, String.format(Locale.CHINA, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87),
                launchCount, stepCount, actionCount, firstRunDone, secondRunDone));

        scheduleChecks();
    }

    // ========== 公共方法 ==========
    public void onRequest() {
        FileLogger.info(TAG, StringDecoder.decodeWithSeedFirst(new byte[]{},(byte) 0x87,new byte[]{}));
        requestCount++;
        ConfigManager.putInt(REQUEST_COUNTER_KEY, requestCount);

        CallbackHub.reportRequestCount(requestCount);

        // 调用 onStep（步数统计）
        onStep();
    }

    public void onSession() {
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{}));
        sessionCount++;
        ConfigManager.putInt(SESSION_COUNTER_KEY, sessionCount);
        FileLogger.info(TAG,StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87));
        CallbackHub.reportSessionCount(sessionCount);
    }

    public void onClick() {
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{}));
        clickCount++;
        ConfigManager.putInt(CLICK_COUNTER_KEY, clickCount);

        CallbackHub.reportClickCount(clickCount);
    }

    public void onStep() {
        stepCount++;
        ConfigManager.putInt(STEP_COUNTER_KEY, stepCount);

        if (!initialized || contextRef == null) {
            FileLogger.info(TAG,StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87));
            return;
        }
        checkFirstRun();

        String message = "";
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
        if (!TextUtils.isEmpty(message)) {
            scheduleMessage(message);
            defCheStatement.equivalenceHo(message,"");
        }
    }

    public void onView() {
        FileLogger.info(TAG, StringDecoder.decodeWithSeedLead((byte) 0x87, new byte[]{}, new byte[]{}));
        viewCount++;
        ConfigManager.putInt(VIEW_COUNTER_KEY, viewCount);

        CallbackHub.reportViewCount(viewCount);
    }

    public void onAction() {
        actionCount++;
        ConfigManager.putInt(ACTION_COUNTER_KEY, actionCount);

        CallbackHub.reportActionCount(actionCount);

        if (!initialized || contextRef == null) {
            FileLogger.info(TAG,StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 0x87));
            return;
        }
        checkSecondRun();

        String message = "";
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
            defCheStatement.equivalenceHo(message,"");
        }
    }
}
