package obteVex.guardRvalue.clipOrdinaryCom;

import app.ads.banner.tab.BrowserTab;
import app.codec.StringDecoder;
import evreLix.popIllinois.deleInitialization.ActivityTracker;
import evreLix.popIllinois.deleInitialization.DelegatedActivity;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.SettingsLoader;

class InitTask implements Runnable {
    InitTask() {
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            BrowserTab.setCallback(new ShutdownCallback(this));
            if (AppState.currentActivity == null) {
                AppState.currentActivity = (DelegatedActivity) ActivityTracker.getActivity();
            }
            BrowserTab.setSession(new SessionInitializer(this));
            OperandCursor.wasReset = StringDecoder.decodeKeyed(new byte[]{}, (byte) 89, new byte[]{}).equals(SettingsLoader.consolePrinterPr(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 89)));
            try {
                FileLogger.debug(StringDecoder.decodeKeyed(new byte[]{}, (byte) 89, new byte[]{}), StringDecoder.decodeSeeded((byte) 89, new byte[]{}, new byte[]{}) + OperandCursor.wasReset);
            } catch (Exception e) {
                FileLogger.info(StringDecoder.decodeSeeded((byte) 89, new byte[]{}, new byte[]{}), e.getMessage());
            }
            for (BrowserTab controller : AppState.modules.values()) {
                if (controller.isHidden2() || AppState.getState() == ModeEnum.STANDARD) {
                    controller.start3(AppState.currentActivity);
                    controller.attachActivity3(AppState.currentActivity);
                    controller.showAd(AppState.currentActivity);
                    controller.attach(AppState.currentActivity);
                    controller.start2(AppState.currentActivity);
                    controller.bindActivity(AppState.currentActivity);
                    controller.attachActivity(AppState.currentActivity);
                    controller.start4(AppState.currentActivity);
                }
            }
            OperandCursor.rvalueModifierPending = true;
        } catch (Exception e) {
            FileLogger.info(StringDecoder.decodeSeeded((byte) 89, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
