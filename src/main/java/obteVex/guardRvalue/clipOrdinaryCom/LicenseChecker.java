package obteVex.guardRvalue.clipOrdinaryCom;

/**
 * Licence check of the app (linMeComm.verifyLicense). The check is always on. It needs a licence key to ask for a
 * licence and this build holds none, so it is never configured and no licensed result is ever kept: nothing passes it.
 */
class LicenseChecker {

    static boolean isEnabled() {
        return true;
    }

    static boolean isConfigured() {
        return false;
    }

    static boolean hasCachedResult() {
        return false;
    }

    // nothing is kept, so there is nothing to apply
    static void applyCachedResult() {
    }
}
