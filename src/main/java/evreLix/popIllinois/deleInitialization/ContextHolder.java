package evreLix.popIllinois.deleInitialization;

import android.content.Context;

/**
 * Keeps the context the game's text and bitmap helpers work with.
 */
class ContextHolder {
    static Context context;

    static void setup(Context ctx) {
        context = ctx;
    }
}
