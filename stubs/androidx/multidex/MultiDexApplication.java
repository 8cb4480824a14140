// Stand-in for androidx.multidex.MultiDexApplication (AndroidX multidex AAR, not served here):
// a plain Application; multidex installation is not needed on the JVM.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
