/*
 * Defers a call: when run, it passes the stored text to the static method
 * bestPoPlat.funcCompilerBina.
 */
package evreLix.popIllinois.deleInitialization;

class CompilerTask implements Runnable {
    final bestPoPlat controller;
    final String text;

    CompilerTask(bestPoPlat controller, String text) {
        this.controller = controller;
        this.text = text;
    }

    @Override
    public void run() {
        bestPoPlat.funcCompilerBina(text);
    }
}
