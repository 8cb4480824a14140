/*
 * Shows a full-screen launch screen that hands control to another activity and reports each
 * startup step to AnalyticsHub under one tag. onCreate hides the system bars, may close early when
 * this activity is not the task root, prepares the ApplicationBase, restarts AnalyticsHub, then
 * calls forwardToMainActivity and finally initializeApp. forwardToMainActivity sets up FileLogger
 * and launches the next screen with an intent built from the package name. initializeApp still
 * runs afterwards, because finish only schedules the activity to close and does not end the
 * calling method.
 */
package obteVex.intChe.coInlineImmu.flashMouse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.resoHead;

import codec.StringDecryptor;

public class SplashActivity extends Activity {
    /**
     * Tag shared by every FileLogger and AnalyticsHub call in this class.
     */
    private static final String tag = StringDecryptor.decodeWithSeedLead((byte) -64, new byte[]{}, new byte[]{});
    private int retryCount = 0;
    /**
     * Kept as a field, so after forwardToMainActivity it still refers to the last intent that was
     * built.
     */
    Intent launchIntent = null;

    /**
     * Hands this activity to the ApplicationBase. A failure, including a ClassCastException when
     * the application is another type, is logged and reported with its message appended rather
     * than thrown.
     */
    private void initializeApp() {
        FileLogger.debug(tag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -64, new byte[]{}));
        try {
            ApplicationBase application = (ApplicationBase) getApplication();
            application.onActivityCreated(this);
            FileLogger.debug(tag, StringDecryptor.decodeWithSeedLead((byte) -64, new byte[]{}, new byte[]{}));
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedLead((byte) -64, new byte[]{}, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) -64, new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            FileLogger.info(tag, e.getMessage());
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedLead((byte) -64, new byte[]{}, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) -64, new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    // Immersive sticky full screen: hides navigation and status bars
    protected void hideSystemUi() {
        // 5894 is 0x1706, the sum of LAYOUT_STABLE 0x100, LAYOUT_HIDE_NAVIGATION 0x200,
        // LAYOUT_FULLSCREEN 0x400, IMMERSIVE_STICKY 0x1000, HIDE_NAVIGATION 0x2 and FULLSCREEN
        // 0x4.
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    public String getStringByName(String name) {
        // getIdentifier returns 0 when no resource of that name and type exists in this package,
        // so the id > 0 check below turns a missing name into an empty string instead of a
        // Resources.NotFoundException.
        int id = getResources().getIdentifier(name, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -64, new byte[]{}),
                getPackageName());
        if (id > 0)
            return getString(id);
        return "";
    }

    public void forwardToMainActivity() {
        // FileLogger is initialised with a value read through resoHead before anything in this
        // method logs through it.
        FileLogger.init(getApplicationContext(), resoHead.getConfigString(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -64, new byte[]{}), this));
        try {
          launchIntent = new Intent();
          // An implicit intent whose action is the package name, so it resolves to whichever
          // activity declares that action and the category added next.
          launchIntent.setAction(getPackageName());
          launchIntent.addCategory(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -64));
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -64), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -64));
            startActivity(launchIntent);
            // Passing 0 for both animations makes the switch to the next screen appear without a
            // transition.
            overridePendingTransition(0, 0);
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -64), StringDecryptor.decodeWithSeedLead((byte) -64, new byte[]{}, new byte[]{}));
            // finish is requested here on success and again in finally, so the splash closes
            // whether or not the launch throws.
            finish();
        } catch (Exception e) {
            FileLogger.info(tag, e.getMessage());
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -64), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -64) + e.getMessage());
        } finally {
            finish();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), tag, StringDecryptor.decodeWithSeedLead((byte) -64, new byte[]{}, new byte[]{}));
        hideSystemUi();
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), tag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -64, new byte[]{}));
        // hideSystemUi runs before super.onCreate, so the window flags are already set when the
        // activity is created.
        super.onCreate(savedInstanceState);
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), tag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -64, new byte[]{}));
        // When another activity already sits below this one in the task and the intent carries the
        // checked category and action, the splash closes at once, without reinitialising or
        // forwarding.
        if (!isTaskRoot()) {
            AnalyticsHub.getInstance().reportBasic(getApplicationContext(), tag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -64));
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(StringDecryptor.decodeWithSeedLead((byte) -64, new byte[]{}, new byte[]{})) && action != null && action.equals(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -64, new byte[]{}))) {
                AnalyticsHub.getInstance().reportBasic(getApplicationContext(), tag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -64, new byte[]{}));
                finish();
                return;
            }
        }
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), tag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -64, new byte[]{}));
        ApplicationBase application = (ApplicationBase) getApplication();
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), tag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -64));
        // initialize runs only when isInitialized returns true.
        if (application.isInitialized()) {
            FileLogger.debug(tag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -64, new byte[]{}));
            application.initialize();
        }
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), tag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -64));
        AnalyticsHub.getInstance().restart(getApplicationContext());
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), tag, StringDecryptor.decodeWithSeedLead((byte) -64, new byte[]{}, new byte[]{}));
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), tag, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -64));
        // Forwarding happens before initializeApp, so the next activity is launched before the
        // application receives onActivityCreated.
        forwardToMainActivity();
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), tag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -64, new byte[]{}));
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), tag, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -64, new byte[]{}));
        initializeApp();
        AnalyticsHub.getInstance().reportBasic(getApplicationContext(), tag, StringDecryptor.decodeWithSeedLead((byte) -64, new byte[]{}, new byte[]{}));
    }
}
