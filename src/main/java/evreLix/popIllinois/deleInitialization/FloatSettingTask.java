/*
 * Sets the activity window's screenBrightness to the given value.
 */
package evreLix.popIllinois.deleInitialization;

import android.view.WindowManager;

/**
 * Sets the screen brightness (0..1) the game asks for.
 */
class FloatSettingTask implements Runnable {
    final float value;

    FloatSettingTask(float value) {
        this.value = value;
    }

    @Override
    public void run() {
        // Changes to these params take effect only once they are passed back through
        // setAttributes.
        WindowManager.LayoutParams params = coSpeDelegation.instance.getWindow().getAttributes();
        params.screenBrightness = value;
        coSpeDelegation.instance.getWindow().setAttributes(params);
    }
}
