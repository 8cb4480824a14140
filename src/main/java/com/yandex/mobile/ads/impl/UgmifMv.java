/*
 * Runnable that captures eight values at construction and, when run, passes them in the same order
 * to the static lv0.lkWpEKxNah. This lets that call be deferred to any executor or thread. It
 * holds no other state and returns nothing, leaving all work and failure handling to the called
 * method.
 */
package com.yandex.mobile.ads.impl;

import android.content.Context;

import com.quarilin.ads.base.model.MediationNetwork;

import java.util.HashMap;

public final class UgmifMv implements Runnable {

    public final com.quarilin.ads.mediation.base.a lkWpEKxNah;
    public final Context PJjwKW6dLMCI2JRu;
    public final HashMap sVLrRJf2PQMKOoN5h7;
    public final MediationNetwork oRI2G;
    public final lv0 qyEf;
    public final lv0.a hugdHnAbMk3T;
    public final gj kRCfAH2dNvoG;
    /**
     * Passed through unchanged as the final argument; nothing here reads, checks or converts it.
     */
    public final long MbYyKfxSsFu4Ry4fzV7;

    public UgmifMv(com.quarilin.ads.mediation.base.a mediationBase,
                   Context context,
                   HashMap extras,
                   MediationNetwork network,
                   lv0 loader,
                   lv0.a loaderListener,
                   gj config,
                   long timeoutMs) {
        this.lkWpEKxNah = mediationBase;
        this.PJjwKW6dLMCI2JRu = context;
        this.sVLrRJf2PQMKOoN5h7 = extras;
        this.oRI2G = network;
        this.qyEf = loader;
        this.hugdHnAbMk3T = loaderListener;
        this.kRCfAH2dNvoG = config;
        this.MbYyKfxSsFu4Ry4fzV7 = timeoutMs;
    }

    @Override
    public final void run() {
        lv0.lkWpEKxNah(lkWpEKxNah, PJjwKW6dLMCI2JRu, sVLrRJf2PQMKOoN5h7, oRI2G, qyEf, hugdHnAbMk3T, kRCfAH2dNvoG,
                MbYyKfxSsFu4Ry4fzV7);
    }
}
