/*
 * Lets Robolectric create the application while ModuleManager.init is shadowed to throw and
 * AnalyticsHub.reportBasic is shadowed to record its messages. The test passes only if start-up
 * survives the exception, the application still marks itself as the main process, and a report
 * ending in the exception's message reached reportBasic.
 */
package obteVex.intChe.coInlineImmu.flashMouse;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import obteVex.guardRvalue.preprocessorImpl.ModuleManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * instrumentedPackages puts both packages under Robolectric's instrumentation, so the two nested
 * shadows take effect on their classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ModuleInitFailureTest.FailingModuleManager.class, ModuleInitFailureTest.RecordingHub.class},
        instrumentedPackages = {"obteVex.guardRvalue.preprocessorImpl", "obteVex.intChe.coInlineImmu.flashMouse"})
public class ModuleInitFailureTest {

    @Implements(ModuleManager.class)
    public static class FailingModuleManager {
        @Implementation
        protected void init(Context context, boolean isMainProcess) {
            throw new IllegalStateException("module init failed");
        }
    }

    @Implements(AnalyticsHub.class)
    public static class RecordingHub {
        /**
         * Static because reports made while the application is created, before the test method
         * runs, must still be there to check.
         */
        static final List<String> reports = new ArrayList<>();

        @Implementation
        protected void reportBasic(Context context, String tag, String msg) {
            reports.add(msg);
        }
    }

    @Test
    public void failingModuleInitIsReportedNotThrown() {
        // the application was created (onCreate → initialize → module init) without an exception
        ApplicationBase app = (ApplicationBase) RuntimeEnvironment.getApplication();

        assertTrue(app.isMainProcess);
        // endsWith allows text before the exception's message in the report; the list itself is
        // the failure message.
        assertTrue(RecordingHub.reports.toString(),
                RecordingHub.reports.stream().anyMatch(m -> m.endsWith("module init failed")));
    }
}
