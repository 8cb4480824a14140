/*
 * Accepts names ending in .apk. The check is case-sensitive, so .APK fails.
 */
package evreLix.popIllinois.deleInitialization;

import java.io.File;
import java.io.FilenameFilter;

class ApkFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".apk");
    }
}
