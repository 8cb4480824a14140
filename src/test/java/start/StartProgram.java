package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import obteVex.intChe.coInlineImmu.flashMouse.SplashActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (README): launches the launcher SplashActivity through the real ApplicationBase under
 * Robolectric, plays the system's part in resolving the intent it forwards, starts that activity when its
 * class is in the build, and prints what the program did, logged, reported and showed.
 * Run with: mvn -q -B test -Pstart
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    private static void say(String line) {
        System.out.println("[start] " + line);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        say("application: " + app.getClass().getName() + " (package " + app.getPackageName() + ") created");

        say("launching " + SplashActivity.class.getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        say("splash: finishing=" + splash.isFinishing()
                + ", system UI visibility=" + splash.getWindow().getDecorView().getSystemUiVisibility());
        showScreen(splash);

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
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            say(name + " is not in the build yet; the program stops here");
            return;
        }
        Activity main = Robolectric.buildActivity(cls, forwarded).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        say("started " + name + ", finishing=" + main.isFinishing());
        showScreen(main);
    }

    private void showScreen(Activity activity) {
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
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        out.add(indent + view.getClass().getSimpleName() + text + shown);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (group.getChildCount() == 0 && view.getId() == android.R.id.content) {
                out.add(indent + "  (nothing set as content)");
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    private void report(Application app) throws Exception {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        say("logcat: " + logs.size() + " lines");
        for (ShadowLog.LogItem item : logs) {
            say("  " + "??VDIWEA".charAt(Math.min(item.type, 7)) + " " + item.tag + ": " + item.msg);
        }
        say("log files:");
        for (File dir : new File[]{app.getFilesDir(), app.getCacheDir(), app.getExternalFilesDir(null),
                app.getExternalCacheDir()}) {
            listFiles(dir);
        }
        say("messages sent to the game: " + UnityPlayer.sentMessages.size());
        for (String[] m : UnityPlayer.sentMessages) {
            say("  " + String.join(" | ", m));
        }
    }

    private void listFiles(File dir) throws Exception {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                listFiles(f);
            } else {
                say("  " + f.getAbsolutePath() + " (" + f.length() + " bytes)");
                List<String> lines = java.util.Arrays.asList(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).split("\n"));
                for (String line : lines.subList(Math.max(0, lines.size() - 40), lines.size())) {
                    say("    " + line);
                }
            }
        }
    }
}
