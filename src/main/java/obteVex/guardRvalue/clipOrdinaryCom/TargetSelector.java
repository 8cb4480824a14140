/*
 * Runnable that picks one AdLoader and hands it to the owning SessionGuard through onLoadFinished.
 * When RemoteConfig.getBooleanSetting7() is true it only cancels AdLoader's handler, if one
 * exists. In the QUEUED or ROTATING state it scans the ranked entries from getTopAds in order,
 * looks up each loader by label, and takes the first that passes its checks, adding a hit to that
 * entry. In any other state it takes the first loader in symbolDatabaseBorder.loaders that passes
 * a lighter check. The flag passed on is true when isManifestLandscape() holds and false
 * otherwise.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.constants.RemoteConfig;
import obteVex.intChe.coInlineImmu.serializationRuntime.enumBorderReflection;

import java.util.ArrayList;

import app.codec.StringDecoders;

import app.ads.banner.RankedItem;
import app.ads.loader.AdLoader;

class TargetSelector implements Runnable {
    final SessionGuard owner;

    TargetSelector(SessionGuard sessionGuard) {
        this.owner = sessionGuard;
    }

    @Override // java.lang.Runnable
    public void run() {
        LogManager.logInfo(SessionGuard.logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65));
        if (RemoteConfig.getBooleanSetting7()) {
            LogManager.logDebug(SessionGuard.logTag, StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));
            if (AdLoader.getHandler() != null) {
                AdLoader.getHandler().cancel();
                return;
            }
            return;
        }
        if (symbolDatabaseBorder.resolveState() == AdFormat.QUEUED || symbolDatabaseBorder.resolveState() == AdFormat.ROTATING) {
            LogManager.logInfo(SessionGuard.logTag, StringDecoders.decodeReordered((byte) 65, new byte[]{}, new byte[]{}));
            ArrayList<RankedItem> entries = symbolDatabaseBorder.getTopAds();
            for (int i = 0; i < entries.size(); i++) {
                RankedItem adEntry = entries.get(i);
                // An exception for one entry is logged, and the scan goes on to the next entry.
                try {
                    AdLoader adLoader = symbolDatabaseBorder.loaders.get(adEntry.getLabel());
                    if (enumBorderReflection.isManifestLandscape()) {
                        if (adLoader != null && adLoader.isReady3() && adLoader.isAdShown() && adLoader.isAdAvailable()) {
                            this.owner.onLoadFinished(adLoader, true);
                            adEntry.incrementHits();
                            return;
                        }
                    } else if (adLoader != null && adLoader.isClicked() && adLoader.isDestroyed() && adLoader.isAdAvailable()) {
                        this.owner.onLoadFinished(adLoader, false);
                        adEntry.incrementHits();
                        return;
                    }
                } catch (Exception e) {
                    LogManager.logWarn(SessionGuard.logTag, e.getMessage());
                }
            }
            // Only an empty list is warned about; when every entry fails its checks, the method
            // ends with no selection and no log.
            if (entries.size() == 0) {
                LogManager.logWarn(SessionGuard.logTag, StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 65));
            }
            return;
        }
        // The order here is that of the loaders map's values, not the ranking, so the map's
        // ordering decides which loader wins.
        for (AdLoader adLoader2 : symbolDatabaseBorder.loaders.values()) {
            if (enumBorderReflection.isManifestLandscape()) {
                if (adLoader2 != null && adLoader2.isAdShown()) {
                    this.owner.onLoadFinished(adLoader2, true);
                    return;
                }
            } else if (adLoader2 != null && adLoader2.isDestroyed()) {
                this.owner.onLoadFinished(adLoader2, false);
                return;
            }
        }
    }
}
