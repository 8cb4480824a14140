package obteVex.guardRvalue.clipOrdinaryCom;

/**
 * The cursor's release (postRelease): once the pause and the cooldown the game set have passed, the best-scored
 * ready adapter shows. A full release (clearAll) does not wait; after an ad closed (autoRetries) the pause does not
 * apply; cascade hands the shown key on to the third cursor.
 */
class BatchUpdateTask implements Runnable {
    final boolean clearAll;
    final boolean autoRetries;
    final boolean cascade;

    BatchUpdateTask(boolean clearAll, boolean autoRetries, boolean cascade) {
        this.clearAll = clearAll;
        this.autoRetries = autoRetries;
        this.cascade = cascade;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (!clearAll) {
            if (!autoRetries && !specOperandCursor.checkPauseElapsed()) {
                return;
            }
            if (!specOperandCursor.checkCooldownElapsed()) {
                return;
            }
        }
        specOperandCursor.applyModifierList(cascade);
    }
}
