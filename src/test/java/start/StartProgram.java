/*
 * Runs the app's start path as a narrated JUnit test that prints each step through say instead of
 * asserting. It launches SplashActivity, resolves and starts the activity the splash forwards to,
 * and waits for the start-up queue and the ad registry. It then triggers the player view and
 * billing, presses Back, answers the exit dialog with its negative button and destroys the
 * activity. Last it dumps logcat, the files under the app directories and the messages sent to
 * UnityPlayer. The main looper is idled after each action so that work posted during that step
 * runs before the next print.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import evreLix.popIllinois.deleInitialization.ShadowHiddenColor;
import evreLix.popIllinois.deleInitialization.ShadowHostNatives;
import evreLix.popIllinois.deleInitialization.coSpeDelegation;

import obteVex.guardRvalue.billing.GameNativesShadow;
import obteVex.guardRvalue.clipOrdinaryCom.symbolDatabaseBorder;
import obteVex.intChe.coInlineImmu.flashMouse.SplashActivity;
import obteVex.intChe.coInlineImmu.taskqueue.TaskScheduler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (README): launches the launcher SplashActivity through the real ApplicationBase under
 * Robolectric, plays the system's part in resolving the intent it forwards, starts that activity (MainActivity),
 * lets its start-up steps run, plays the game's part (its native side through the host's and billing's test
 * shadows; once loaded it asks for its player view and starts billing), presses Back and answers the exit dialog
 * with "stay", and prints what the program did, logged, reported and showed.
 * Run with: mvn -q -B test -Pstart
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowHostNatives.Activity.class, ShadowHostNatives.Helper.class, ShadowHostNatives.Input.class,
        ShadowHostNatives.AudioFocus.class, ShadowHostNatives.Flags.class,
        ShadowHiddenColor.class, GameNativesShadow.class},
        instrumentedPackages = {"evreLix.popIllinois.deleInitialization", "sdk.core.ui", "obteVex.guardRvalue.designCover"})
public class StartProgram {

    // Every line carries the [start] prefix so the narration can be picked out of the surrounding
    // test output.
    private static void say(String line) {
        System.out.println("[start] " + line);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        say("application: " + app.getClass().getName() + " (package " + app.getPackageName() + ") created");

        say("launching " + SplashActivity.class.getName());
        // setup() takes the activity through create, start, post-create, resume and visible in one
        // call.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        say("splash: finishing=" + splash.isFinishing()
                + ", system UI visibility=" + splash.getWindow().getDecorView().getSystemUiVisibility());
        showScreen(splash);

        // Robolectric records startActivity calls instead of launching them;
        // getNextStartedActivity pops the first recorded intent, and null means the splash started
        // nothing.
        Intent forwarded = shadowOf(app).getNextStartedActivity();
        if (forwarded == null) {
            say("splash started no activity");
        } else {
            say("splash forwarded: action=" + forwarded.getAction() + ", categories=" + forwarded.getCategories()
                    + ", flags=0x" + Integer.toHexString(forwarded.getFlags()));
            startForwarded(app, forwarded);
        }

        report(app);
    }

    private void startForwarded(Application app, Intent forwarded) {
        ResolveInfo info = app.getPackageManager().resolveActivity(forwarded, 0);
        // An exact match can fail on extra categories or data in the forwarded intent. The retry
        // keeps only the action plus CATEGORY_DEFAULT, the category an implicit activity start
        // requires.
        if (info == null) {
            say("no activity matches that intent exactly; resolving by its action alone");
            Intent byAction = new Intent(forwarded.getAction()).addCategory(Intent.CATEGORY_DEFAULT);
            info = app.getPackageManager().resolveActivity(byAction, 0);
        }
        if (info == null) {
            say("no activity in the manifest takes action " + forwarded.getAction());
            return;
        }
        String name = info.activityInfo.name;
        say("manifest activity for it: " + name);
        Class<? extends Activity> cls;
        try {
            // Only a missing class is caught and narrated; a named class that is not an Activity
            // would make asSubclass throw ClassCastException.
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            say(name + " is not in the build yet; the program stops here");
            return;
        }
        // The forwarded intent is passed so the new activity sees the action, categories and
        // extras the splash sent. The controller is kept for the pause, stop and destroy at the
        // end.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, forwarded).setup();
        Activity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        say("started " + name + ", finishing=" + main.isFinishing());
        // Polls for up to 10 seconds of wall-clock time, advancing the looper clock 100 ms per
        // round so that delayed start-up steps fire. It stops once the scheduler queue is empty
        // and the ad registry points at this activity.
        long end = System.currentTimeMillis() + 10000;
        while (!(TaskScheduler.isQueueEmpty() && symbolDatabaseBorder.currentActivity == main)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Both conditions are printed because the loop may also have ended on the time limit.
        say("start-up queue run out: " + TaskScheduler.isQueueEmpty()
                + "; ad registry runs for it: " + (symbolDatabaseBorder.currentActivity == main)
                + ", adapters registered: " + symbolDatabaseBorder.loaders.size());
        say("the game asks for its player view (coSpeDelegation.formSequential)");
        coSpeDelegation.formSequential();
        // 500 ms of simulated time lets delayed UI work from the call run before the screen is
        // printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        showScreen(main);
        say("the game starts billing (forwardCaDestroy.arrayManipulatorEnd)");
        obteVex.guardRvalue.designCover.forwardCaDestroy.arrayManipulatorEnd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        say("pressing Back");
        // Only a key-down event is dispatched, without the matching key-up.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestAlertDialog returns the most recent dialog shown in this test, or null; the
        // isShowing check skips one already dismissed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            say("no dialog shown");
        } else {
            say("exit dialog shown: message=\"" + shadowOf(dialog).getMessage() + "\", buttons \""
                    + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "\" (exit) and \""
                    + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "\" (stay); pressing stay");
            // By the printed labels, the negative button is the stay choice; the next print shows
            // whether the dialog closed and the activity kept running.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            say("dialog showing=" + dialog.isShowing() + ", main activity finishing=" + main.isFinishing());
        }
        say("the user leaves the game: pause, stop, destroy");
        // Runs the remaining lifecycle in the order the platform uses when the user leaves.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        say("main activity destroyed=" + main.isDestroyed());
    }

    private void showScreen(Activity activity) {
        // android.R.id.content is the frame setContentView fills, so the dump shows the app's own
        // views rather than the window decor.
        View root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        List<String> lines = new ArrayList<>();
        describe(root, "  ", lines);
        say("screen of " + activity.getClass().getSimpleName() + ":");
        for (String line : lines) {
            say(line);
        }
    }

    private void describe(View view, String indent, List<String> out) {
        if (view == null) {
            return;
        }
        // TextView and its subclasses such as Button show their text in quotes; other views print
        // only their class name.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        out.add(indent + view.getClass().getSimpleName() + text + shown);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // An empty content frame gets an explicit note, since otherwise it would print as a
            // bare layout line.
            if (group.getChildCount() == 0 && view.getId() == android.R.id.content) {
                out.add(indent + "  (nothing set as content)");
            }
            // Each level adds two spaces of indent, so the printed lines mirror the view nesting.
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    private void report(Application app) throws Exception {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        say("logcat: " + logs.size() + " lines");
        for (ShadowLog.LogItem item : logs) {
            // item.type is the android.util.Log priority, VERBOSE 2 through ASSERT 7, so indexing
            // the string gives V, D, I, W, E or A. Types 0 and 1 map to '?', and Math.min caps any
            // larger type at 7.
            say("  " + "??VDIWEA".charAt(Math.min(item.type, 7)) + " " + item.tag + ": " + item.msg);
        }
        say("log files:");
        // The external directories can be null when no external storage is available; listFiles
        // returns early on null.
        for (File dir : new File[]{app.getFilesDir(), app.getCacheDir(), app.getExternalFilesDir(null),
                app.getExternalCacheDir()}) {
            listFiles(dir);
        }
        say("messages sent to the game: " + UnityPlayer.sentMessages.size());
        // Each recorded message is a string array whose parts are joined with " | " on one line.
        for (String[] m : UnityPlayer.sentMessages) {
            say("  " + String.join(" | ", m));
        }
    }

    private void listFiles(File dir) throws Exception {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        // File.listFiles returns null on an I/O error or when the path is not a directory.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                listFiles(f);
            } else {
                say("  " + f.getAbsolutePath() + " (" + f.length() + " bytes)");
                // The whole file is read and decoded as UTF-8, but only the last 40 lines print;
                // with 100 lines that is indices 60 to 99. A shorter file prints in full because
                // the start index is clamped at 0.
                List<String> lines = java.util.Arrays.asList(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).split("\n"));
                for (String line : lines.subList(Math.max(0, lines.size() - 40), lines.size())) {
                    say("    " + line);
                }
            }
        }
    }
}
