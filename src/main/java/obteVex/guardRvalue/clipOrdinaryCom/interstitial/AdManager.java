/*
 * Coordinates showing ads from the AdLoader modules in symbolDatabaseBorder.modules onto one
 * shared full-screen RelativeLayout overlay. initialize has to run first. It marks the manager
 * started, starts eligible modules, creates and attaches the overlay once, and registers itself
 * with AdLoader. Requests come in through showAd, showAdInBackground, showAdAt or
 * showAdWithOptions and lead to showAdCore. showAdCore applies validity, interval and throttle
 * gates, queue handling for type 2 per load mode, price-ranked route selection when type filtering
 * is on, and finally hands off to the first suitable module. Static AdLoader state (load and show
 * timestamps, adsReady, the overlay) and the per-event loadedTypes map join these paths, and
 * onRetry replays a request saved in the pending fields.
 */
package obteVex.guardRvalue.clipOrdinaryCom.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import obteVex.flashConsole.screenIntBrac.defCheStatement;
import obteVex.guardRvalue.clipOrdinaryCom.AdConsumer;
import obteVex.guardRvalue.clipOrdinaryCom.LoadMode;
import obteVex.guardRvalue.clipOrdinaryCom.Range;
import obteVex.guardRvalue.clipOrdinaryCom.RouteSelector;
import obteVex.guardRvalue.clipOrdinaryCom.ScoreRule;
import obteVex.guardRvalue.clipOrdinaryCom.SlotStateFactory;
import obteVex.guardRvalue.clipOrdinaryCom.specOperandCursor;
import obteVex.guardRvalue.clipOrdinaryCom.symbolDatabaseBorder;
import obteVex.guardRvalue.logcache.DisplayUtil;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.config.RemoteConfig;
import obteVex.intChe.coInlineImmu.programmerExport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.ads.banner.AdLoader;
import app.ads.banner.RankedItem;
import app.ads.banner.core.RetryCallback;
import codec.StringDecryptor;

import org.json.JSONObject;

/**
 * Implements RetryCallback so onRetry can replay the saved load-mode-2 request. Fields here belong
 * to one manager, while timing, readiness and overlay state live statically on AdLoader and are
 * shared.
 */
public class AdManager implements RetryCallback {
    public static final String DISPLAY_KEY = StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{});
    private static final String TAG = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81);
    /**
     * Slot codes that showAdInBackground iterates for floating ads. Its length caps the count read
     * from remote config, so the loops cannot index past the array.
     */
    public static final int[] AD_TYPES = {};
    public static final int RETRY_LIMIT = 5;
    /**
     * Set only by initialize and not reset in this class. preloadForActivity does nothing until it
     * is true.
     */
    private boolean started = false;
    /**
     * preloadForActivity returns early while this is true.
     */
    private boolean loaded = false;

    private Activity cachedActivity;
    /**
     * The pending request fields are written by showAdCore only for load mode 2 with type 2, and
     * onRetry reads them to replay that request with force. Until such a call happens they keep
     * Java defaults: a null activity, zero ids and false flags.
     */
    public Activity pendingActivity;
    public int pendingEventId;
    public int pendingAdType;
    public String pendingMessage;
    public boolean pendingLogFlag;
    public boolean pendingAllowFallback;

    /**
     * PADDING_DP is the side of the square floating ad. MARGIN_DP is its inset from the left or
     * right screen edge in showFloatingAd.
     */
    private static final int PADDING_DP = 10;
    private static final int MARGIN_DP = 40;

    /**
     * Guards addContentView so each manager attaches the overlay to an activity at most once.
     */
    private boolean contentViewAdded = false;
    /**
     * Per-eventId flag that showAdCore sets to true at its start. The cached-list branch of
     * showAdCore refuses to show when the entry is missing or false, and reloadAds with eventId -1
     * clears the whole map.
     */
    private Map<Integer, Boolean> loadedTypes = new HashMap<>();


    /**
     * Shows one ad of the given type through an already chosen loader; it serves as the action of
     * the price-ranked routes. Types 2 and 6 are attached full-screen, 7 at the top and 9 at the
     * bottom of the overlay, all under id -1001. Types 0, 8 and 10 are attached under the caller's
     * eventId, and only when code is non-empty. After handleRequest, the show time is stamped if
     * AdLoader.isValidCode accepts the type, and the loader's cache key is posted.
     */
    static void showAdInternal(final AdLoader loader, final int eventId, final boolean logMsg, final String code, final Activity activity, final  int type, final  boolean fallback)
    {
        // typed is true only when type filtering is on and this loader holds content for the event
        // and type. The status suffix fb is appended only when typed holds and either the show-all
        // config or the fallback argument is true.
        boolean typed = RemoteConfig.isTypeFilterEnabled() && loader.hasContent(eventId,type);

        String fb = ( RemoteConfig.isShowAllEnabled() || fallback ) && typed ? StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}) :"";
        if(logMsg){
            defCheStatement.putValue(StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}) + getAdTypeName(type));
        }
        defCheStatement.putValue(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81), StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}) + getAdTypeName(type) +fb);
        FileLogger.log(TAG,loader.getCacheKey() + StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{})+ eventId +StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{})+ type);
        if(type == 2) loader.attachView(AdLoader.getSplashLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001,type);
        if(type == 7) loader.attachViewTop(AdLoader.getSplashLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001,type);
        if(type == 9) loader.attachViewBottom(AdLoader.getSplashLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001,type);
        if(type == 6) loader.attachView(AdLoader.getSplashLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1001,type);
        if (!TextUtils.isEmpty(code)) {
            if(type == 0) loader.attachView(AdLoader.getSplashLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), eventId,type);
            if(type == 8) loader.attachViewTop(AdLoader.getSplashLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), eventId,type);
            if(type == 10) loader.attachViewBottom(AdLoader.getSplashLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), eventId,type);
        }
        // handleRequest is reached for every type, including ones that no attach branch above
        // matched, such as type 1.
        loader.handleRequest(activity, eventId, type,code );
        if(AdLoader.isValidCode(type) ) AdLoader.markShowTime();
        programmerExport.postMessage(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{}), loader.getCacheKey());
    }

    /**
     * Enforces a minimum interval between type 0 loads, measured from AdLoader.lastLoadTime, which
     * showAdCore stamps via markLoadTime after a true result. The interval comes from remote
     * config in seconds, and a value that is not an integer falls back to 1 second. Example: an
     * interval of 30 gives a delay of 30000 ms. With the last load at T and now at T+10000, target
     * is T+30000, so the call logs about 20 seconds remaining and returns false.
     */
    public static boolean canLoadNow()
    {
        int x;
        // configured interval between loads, in seconds
        try{ x = Integer.parseInt(RemoteConfig.getCacheOrDefault(StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}),StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}))); }
        catch (NumberFormatException exception){ FileLogger.info(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81)); x = 1; }
        int delay = x * 1000;
        FileLogger.debug(TAG,  StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{}) + delay);
        long now = System.currentTimeMillis();
        long target = AdLoader.lastLoadTime +delay;
        if (now < target) {
            FileLogger.info(TAG,String.format(StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}),delay));
            FileLogger.log(TAG,StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{})+  ( delay / 1000) +StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81)+ (long)(target - now) / 1000 +StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{}));
            return false;
        }
        // On success the log reports how far past the interval the call is (now minus delay minus
        // lastLoadTime) in whole seconds.
        FileLogger.log(TAG,StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{})+  (  delay / 1000) +StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{})+ (long)(now - delay -AdLoader.lastLoadTime) / 1000 +StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}));
        return true;
    }

    public  void addAdIfReady( int leftMargin, int verticalMargin, boolean alignTop,int id, int adtype, int width, int height)
    {
        // Does nothing before initialize has created the overlay. alignTop is not forwarded; false
        // is passed instead, so the ad is pinned to the bottom with verticalMargin as its bottom
        // margin.
        if (AdLoader.getSplashLayout() != null) addAdToLayout(AdLoader.getSplashLayout(), leftMargin, verticalMargin,false, id,adtype , width, height);
    }
    /**
     * Places a small square ad for one of four position codes, all as ad type 1 with the position
     * code as view id. -1005 and -1003 sit MARGIN_DP in from the right edge, and -1004 and -1002
     * sit MARGIN_DP from the left. -1003 and -1002 align to the top, the other two to the bottom,
     * all with zero vertical margin. For example, with a 1080 px screen and 40 dp converting to
     * 120 px, -1005 gets a left margin of 960 px. Other codes are only logged, and the context
     * must be an Activity because of the casts.
     */
    private void showFloatingAd(Context context, int position)
    {
        switch (position) {
            case -1005:
                addAdToLayout(AdLoader.getSplashLayout() , DisplayUtil.getScreenWidth((Activity) context)-DisplayUtil.dpToPx(context,MARGIN_DP), 0, false,-1005,1,DisplayUtil.dpToPx(context,PADDING_DP),DisplayUtil.dpToPx(context,PADDING_DP));
                break;
            case -1004:
                addAdToLayout(AdLoader.getSplashLayout() , DisplayUtil.dpToPx(context,MARGIN_DP), 0, false,-1004,1,DisplayUtil.dpToPx(context,PADDING_DP),DisplayUtil.dpToPx(context,PADDING_DP));
                break;
            case -1003:
                addAdToLayout(AdLoader.getSplashLayout() , DisplayUtil.getScreenWidth((Activity) context)-DisplayUtil.dpToPx(context,MARGIN_DP), 0, true,-1003,1,DisplayUtil.dpToPx(context,PADDING_DP),DisplayUtil.dpToPx(context,PADDING_DP));
                break;
            case -1002:
                addAdToLayout(AdLoader.getSplashLayout() , DisplayUtil.dpToPx(context,MARGIN_DP), 0, true,-1002,1,DisplayUtil.dpToPx(context,PADDING_DP),DisplayUtil.dpToPx(context,PADDING_DP));
                break;
            default:
                FileLogger.info(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{})+position);
                break;
        }
    }
    private static String getAdTypeName(int type) { return AdLoader.describeType(type); }
    /**
     * Builds candidate routes for full-screen-style requests (types 2, 7 and 9) and lets
     * RouteSelector.pickBest choose and run one. The first two routes use TrialInfoMapper with
     * PrimaryAdAction and ResultConverter with SecondaryAdAction. The third prices each loader by
     * its best type 9 price and shows type 9, and a type 6 route is added only when exit ads are
     * enabled. Returns false when pickBest picks nothing, so showAdCore goes on to its module
     * loop.
     */
    private static boolean tryShowPrimaryAds(final Activity activity, final int eventId, final  int type, final  boolean logMsg, final String code)
    {
        List<ScoreRule> specs = new ArrayList<>();

        ScoreRule bestRoute =  new ScoreRule();
        bestRoute.name = StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{});
        bestRoute.factory = new TrialInfoMapper();
        bestRoute.action = new PrimaryAdAction( eventId,  logMsg,  code,  activity);
        specs.add(bestRoute);

        ScoreRule routeId =  new ScoreRule();
        routeId.name = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81);
        routeId.factory =  new ResultConverter();
        routeId.action = new SecondaryAdAction( eventId,  logMsg,  code,  activity);
        specs.add(routeId);

        ScoreRule nativeRoute =  new ScoreRule();
        nativeRoute.name = StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{});
        // The range's min and max are both set to the loader's best type 9 price.
        nativeRoute.factory =  new SlotStateFactory() { @Override public Range apply(AdLoader input) { Range range = new Range(); range.setMin(input.getBestPrice(9)); range.setMax(input.getBestPrice(9)); return range; } };
        // For this route, fallback follows the type-two config flag rather than anything the
        // caller passed.
        nativeRoute.action = new AdConsumer() { @Override public void accept(AdLoader input) { showAdInternal(input,  eventId,logMsg, code, activity, 9, RemoteConfig.isTypeTwoEnabled()); } };
        specs.add(nativeRoute);

        if(RemoteConfig.isExitEnabled()){
            ScoreRule fullRoute =  new ScoreRule();
            fullRoute.name = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81);
            fullRoute.factory =  new SlotStateFactory() { @Override public Range apply(AdLoader input) { Range range = new Range(); range.setMin(input.getBestPrice(6)); range.setMax(input.getBestPrice(6)); return range; } };
            // This route also sets AdLoader.exitAdShown after showAdInternal returns.
            fullRoute.action = new AdConsumer() { @Override public void accept(AdLoader input) { showAdInternal(input,  eventId,logMsg, code, activity, 6,  RemoteConfig.isTypeTwoEnabled());AdLoader.exitAdShown=true;} };
            specs.add(fullRoute);
        }
        final  ScoreRule[] specsArray = specs.toArray(new ScoreRule[specs.size()]);

        FileLogger.log(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81));
        if(!RouteSelector.pickBest(specsArray, StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}))){
            FileLogger.log(TAG, StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}));
            return false;
        }
        return true;

    }

    /**
     * Same selection as tryShowPrimaryAds but for types 0, 8 and 10, each route priced by the
     * loader's best price for its own type. Every action passes fallback as true when the fallback
     * config flag is on or the chosen loader reports isLoaded. That value decides whether
     * showAdInternal appends its status suffix.
     */
    private static boolean tryShowSecondaryAds(final Activity activity, final int eventId, final  int type, final  boolean logMsg, final String code)
    {
        List<ScoreRule> specs = new ArrayList<>();

        ScoreRule interRoute = new ScoreRule();
        interRoute.name = StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81);
        interRoute.factory = new SlotStateFactory() { @Override public Range apply(AdLoader input) { Range range = new Range(); range.setMin(input.getBestPrice(0)); range.setMax(input.getBestPrice(0)); return range; } };
        interRoute.action =  new AdConsumer()       {
            @Override
            public void accept(AdLoader input) {
                showAdInternal(input, eventId, logMsg, code, activity, 0, RemoteConfig.isFallbackEnabled() || input.isLoaded());
            }
        };
        specs.add(interRoute);

        ScoreRule bannerRoute = new ScoreRule();
        bannerRoute.name = StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{});
        bannerRoute.factory =  new SlotStateFactory() { @Override public Range apply(AdLoader input) { Range range = new Range(); range.setMin(input.getBestPrice(8)); range.setMax(input.getBestPrice(8)); return range; } };
        bannerRoute.action =  new AdConsumer()       {
            @Override
            public void accept(AdLoader input) {
                showAdInternal(input, eventId, logMsg, code, activity, 8, RemoteConfig.isFallbackEnabled() || input.isLoaded());
            }
        };
        specs.add(bannerRoute);

        ScoreRule splashRoute = new ScoreRule();
        splashRoute.name = StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{});
        splashRoute.factory =  new SlotStateFactory() {
            @Override public Range apply( AdLoader input) { Range range = new Range(); range.setMin(input.getBestPrice(10)); range.setMax(input.getBestPrice(10)); return range; } };
        splashRoute.action =  new AdConsumer()       {
            @Override
            public void accept(AdLoader input) {
                showAdInternal(input, eventId, logMsg, code, activity, 10, RemoteConfig.isFallbackEnabled() || input.isLoaded());
            }
        };
        specs.add(splashRoute);

        final  ScoreRule[] specsArray = specs.toArray(new ScoreRule[specs.size()]);

        FileLogger.log(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81));
        if(!RouteSelector.pickBest(specsArray, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81)))
        {
            FileLogger.log(TAG, StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}));
            return false;
        }

        return true;

    }

    /**
     * Asks every module to schedule its checks. This only takes effect after initialize has set
     * started, and only while loaded is false.
     */
    public void preloadForActivity(Activity activity)
    {
        if (loaded || !started) return;

        for ( AdLoader module : symbolDatabaseBorder.modules.values()) {
            module.scheduleChecks(activity);
        }

    }

    /**
     * Delegates with ignoreTrial false, so in showAdInBackground an inactive trial counts the same
     * as readiness.
     */
    public void showAd(Context context, boolean loadFresh, boolean flash)
    {
        showAdInBackground(context, loadFresh, flash,false);
    }

    /**
     * Calls showBanner on every module for the given event and type. eventId -1 first clears
     * loadedTypes, after which the cached-list branch of showAdCore refuses each event until it is
     * requested again. An exception from any module ends the loop for the remaining modules and is
     * only logged.
     */
    public void reloadAds(Activity activity, int eventId, int adType)
    {

        try {
            FileLogger.info(StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}),StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}));
            if(eventId==-1)loadedTypes.clear();
            for (AdLoader module : symbolDatabaseBorder.modules.values()) {
                FileLogger.info(StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}),StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{})+module.getCacheKey());
                module.showBanner(activity,  eventId, adType);
            }
        }
        catch (Exception e)
        {
            FileLogger.info(TAG,StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81)+ e.getMessage());
        }

    }

    /**
     * Runs once per manager; later calls only log. A module is started when it is enabled or the
     * global state is ONLINE. The overlay is created only if AdLoader has none yet and is added to
     * this activity at most once, so later layout calls have a container. Last, this manager and a
     * ProviderCallback bound to the activity are registered on AdLoader.
     */
    public  void initialize(Activity activity)
    {

        FileLogger.log(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{}));
        if (started) return;
        started = true;
        for ( AdLoader module : symbolDatabaseBorder.modules.values())
        {
            if(module.isEnabled() || symbolDatabaseBorder.getState()==LoadMode.ONLINE){
                FileLogger.log(TAG,StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{}));
                module.show(activity);
            }

        }
        if (AdLoader.getSplashLayout()==null) {
            AdLoader.setSplashLayout ( new RelativeLayout(activity));
            if (!contentViewAdded) {
                contentViewAdded =true;
                activity.addContentView(AdLoader.getSplashLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        AdLoader.setLoader (this);
        AdLoader.setProvider (new ProviderCallback(this, activity));



    }

    /**
     * Attaches one view per module to the overlay, with the width and height given in pixels. With
     * alignTop, the view keeps RelativeLayout's default top anchoring and gets verticalMargin as
     * its top margin. Otherwise it is pinned to the parent bottom with verticalMargin as its
     * bottom margin. A fresh LayoutParams is built for each module so no two views share one
     * params object, and a null overlay makes the call do nothing.
     */
    public   void addAdToLayout(RelativeLayout overlay, int leftMargin, int verticalMargin,  boolean alignTop, int id, int type, int width, int height  )
    {

        RelativeLayout.LayoutParams params;
        if (overlay != null) {
            for ( AdLoader module : symbolDatabaseBorder.modules.values()) {
                FileLogger.info(TAG,StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{})+ module.getCacheKey());
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width =width;
                params.height =height;
                if (alignTop) {
                    params.setMargins(leftMargin, verticalMargin, 0, 0);
                } else {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.setMargins(leftMargin, 0, 0, verticalMargin);
                }

                module.attachView(overlay, params, id,type );
            }
        }

    }

    /**
     * Does its work inside a runnable posted through symbolDatabaseBorder.postShortDelay rather
     * than on the caller's stack. When ads count as ready, it only posts the type 2 info JSON for
     * id -1001, optionally resets the AdLoader mode, and stops. Otherwise it may place floating
     * ads, lays out the full-screen slot, requests a type 2 ad for -1001, and registers a runnable
     * on AdLoader that later reloads the floating slots.
     */
    public void showAdInBackground(final Context context, final boolean loadFresh, final boolean flash, final boolean ignoreTrial) {
        symbolDatabaseBorder.postShortDelay(new Runnable() {
                @Override
                public void run() {
                    FileLogger.log(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 48, new byte[]{}), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 48, new byte[]{}) + AdLoader.adsReady);
            // With ignoreTrial only isReady counts. Without it, isReady or an inactive trial is
            // enough.
            if (ignoreTrial ? isReady() :(isReady() || !TrialManager.isTrialActive())) {
                        FileLogger.log(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 48, new byte[]{}), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 48) + buildAdInfoJson(-1001, 2));
                        programmerExport.postMessage(StringDecryptor.decodeWithSeedLead((byte) 48, new byte[]{}, new byte[]{}), buildAdInfoJson(-1001, 2));
                if(RemoteConfig.isResetOnShow())
                        AdLoader.setMode(0);
                return;

            }
                    // The flag is parsed with Boolean.parseBoolean, so any config value other than
                    // a case-insensitive "true" gives false.
                    boolean intercept = Boolean.parseBoolean(RemoteConfig.getCacheOrDefault(StringDecryptor.decodeWithSeedLead((byte) 48, new byte[]{}, new byte[]{}),StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 48, new byte[]{})));
            int total = AD_TYPES.length;
            if (intercept) {
                try {
                    // If reading the setting throws, total keeps AD_TYPES.length. Otherwise it is
                    // capped at that length.
                    total = RemoteConfig.getIntSetting(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 48), 0);
                    total = Math.min(total, AD_TYPES.length);
                    FileLogger.log(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 48, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) 48, new byte[]{}, new byte[]{})+ total);
                } catch (Exception e2) {
                    FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 48, new byte[]{}), e2.getMessage());
                }
                if (total > 0) {
                    for (int i = 0; i < total; i++) {
                        FileLogger.debug(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 48, new byte[]{}), StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 48, new byte[]{}) + AD_TYPES[i]);
                        // Each slot code gets both a floating view and a type 1 show request with
                        // logging on.
                        showFloatingAd(context, AD_TYPES[i]);
                        showAdAt((Activity) context, AD_TYPES[i], 1, null, true);
                    }
                } else {
                    FileLogger.debug(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 48, new byte[]{}), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 48));
                }
            }
            // Full-screen slot: id -1001, type 2, sized to the whole screen.
            addAdToLayout(AdLoader.getSplashLayout(), 0, 0, false, -1001, 2, DisplayUtil.getScreenWidth((Activity) context), DisplayUtil.getScreenHeight((Activity) context));
            // loadFresh is passed as logMsg and flash as fallback.
            showAdWithOptions((Activity) context, -1001, 2, null, loadFresh, flash);
            // Copied into a final local because total is reassigned above, and the anonymous
            // Runnable can only capture effectively final variables.
            final int i5 = total;
            // AdLoader runs this runnable later. It reloads each floating slot as type 1 on
            // whatever activity programmerExport reports at that moment, not on the original
            // context.
            AdLoader.setPendingRunnable(new Runnable() {
                @Override
                public void run() {
                            if (intercept) {
                                Activity activity = programmerExport.getActivity();
                        if (i5 > 0) {
                            int i = 0;
                            while (i < i5) {
                                FileLogger.debug(StringDecryptor.decodeWithSeedLead((byte) -31, new byte[]{}, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) -31, new byte[]{}, new byte[]{}) + AD_TYPES[i]);
                                reloadAds(activity, AD_TYPES[i], 1);
                                i++;
                            }
                            return;
                        }
                        FileLogger.debug(StringDecryptor.decodeWithSeedLead((byte) -31, new byte[]{}, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) -31, new byte[]{}, new byte[]{}));
                    }
                }
                    });
        }
    });
}

    public  void showAdAt(Activity activity, int eventId,int adtype, String code, boolean msg)
    {
        // Forwards with fallback false.
        showAdWithOptions(activity,eventId,adtype, code, msg,false);
    }

    public void showAdWithOptions(Activity activity, int eventId,int adtype, String code, boolean logMsg,boolean fallback)
    {
        showAdCore(activity,eventId,adtype, code, logMsg,fallback,false);
    }


    public void showAdQuick(Context context, boolean loadFresh)
    {
        // Forwards with flash false.
        showAd(context, loadFresh,false);
    }

    /**
     * Builds a three-key JSON string holding an empty-valued field, type+1 and eventId+1. For
     * example, (-1001, 2) gives 3 and -1000. Any JSON failure is logged and yields an empty
     * string.
     */
    protected String buildAdInfoJson(int eventId,int type) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81), "");
            json.put(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{}), type+1);
            json.put(StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}), eventId+1);
            return json.toString();
        } catch (Exception e) {
            FileLogger.info(TAG, StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{})+ e.getMessage());
            return "";
        }
    }



    /**
     * Central show path. Its steps run in order, and each gate returns without showing: validity
     * and expiry, the type 0 interval, the throttle, load-mode handling for type 2, the
     * price-ranked routes, and then the module walk. force skips the queue handoffs of load modes
     * 1, 2 and 3. onRetry passes true for it, while showAdWithOptions passes false.
     */
    public  void showAdCore(final Activity activity, final int eventId, final int adtype, final String code, boolean logMsg, final boolean fallback, boolean force)
    {
        FileLogger.log(TAG,StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{})+ eventId +StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{})+ adtype +StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81)+ code );
        // Both of these steps come before any gate, so inProgress is cleared and the event is
        // marked in loadedTypes even when the call returns early.
        AdLoader.inProgress = false;
        loadedTypes.put(eventId,true);
        // A show goes ahead only when the border reports both valid and expired; if either check
        // fails the call ends.
        if (!symbolDatabaseBorder.isValid()) return;
        if(!symbolDatabaseBorder.isExpired()) return;


        // Type 0 requests other than event -1000 must pass canLoadNow. The load time is stamped
        // before any show, so a later failure still starts a new interval.
        if(adtype==0 && eventId!= -1000 ){
            if (!canLoadNow()) return;
            AdLoader.markLoadTime();
        }
        // Throttle for types 0, 8 and 10. For example, with a throttle of 60000 ms and the last
        // show 45000 ms ago, 45000 < 60000, so the call logs an error and returns.
        if(RemoteConfig.isThrottleEnabled() && ( adtype == 0 ||adtype == 8 ||  adtype == 10 )){
            long show = System.currentTimeMillis() - AdLoader.lastShowTime;
            if(show<RemoteConfig.getThrottleMs()) { FileLogger.error(TAG,StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81)); return ;}
        }
        // The same info JSON is built twice, once for the log and once for
        // programmerExport.postMessage.
        if (logMsg  ) {
            FileLogger.log(TAG,StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81)+  buildAdInfoJson(eventId, adtype));
            programmerExport.postMessage(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81) , buildAdInfoJson(eventId, adtype));
        }
        defCheStatement.putValue(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}) + getAdTypeName(adtype));
        FileLogger.log(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{}));
        // Load mode 4 ends type 2 requests here, after the status above has already been recorded.
        if(RemoteConfig.getLoadMode()== 4  && adtype == 2){
            FileLogger.log(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81));
                return;
        }


        // Load mode 0 hands a type 2 request to the specOperandCursor queue only when all of these
        // hold: the queue is enabled and has a ready entry, no module can serve type 2, and under
        // type filtering neither type 7 nor type 9 is available.
        if(RemoteConfig.getLoadMode() == 0  && adtype == 2){
            boolean typeFlag = RemoteConfig.isTypeFilterEnabled() && (hasAvailableAd(eventId,7) || hasAvailableAd(eventId,9));
            if(RemoteConfig.isQueueEnabled() && (!hasAvailableAd(eventId,adtype) && !typeFlag && specOperandCursor.hasReadyEntry() )){
                specOperandCursor.runFastCheck(); return ;
            }
        }
        boolean rd = false;
        // Load mode 3 picks at random. nextInt(100) returns 0 to 99, so a threshold of 30 sets rd
        // for i from 0 to 29, about 30 percent of calls. rd then sends the request through the
        // load mode 1 handling below.
        if(RemoteConfig.getLoadMode()== 3  && adtype == 2) {
            int i = new Random().nextInt(100);
            FileLogger.log(TAG, (StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{})) + i);
            if(RemoteConfig.getRandomThreshold()>i)rd=true;
        }
        // Load mode 2 saves the request so onRetry can replay it with force. The save happens
        // before the queue handoff below, so it also covers calls that then return there.
        if(RemoteConfig.getLoadMode()== 2  && adtype == 2){
            pendingActivity = activity;
            pendingEventId = eventId;
            pendingAdType = adtype;
            pendingMessage = code;
            pendingLogFlag = logMsg;
            pendingAllowFallback = fallback;
        }
        // Applies to mode 1, or to a random pick in mode 3, when force is false. If the queue is
        // disabled, the request ends here after running a ready entry if there is one. If it is
        // enabled, the request ends only when a ready entry was run; otherwise it continues to the
        // modules.
        if(( RemoteConfig.getLoadMode()== 1 || rd) && adtype == 2 && !force ){

            if(!RemoteConfig.isQueueEnabled()){
                FileLogger.log(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81));
               if(specOperandCursor.hasReadyEntry()) specOperandCursor.runFastCheck();
                return ;
            }
            if(specOperandCursor.hasReadyEntry()){ FileLogger.log(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{})); specOperandCursor.runFastCheck(); return ;}
        }
        // Mode 2 without force defers to a ready queue entry. A forced replay from onRetry skips
        // this and reaches the modules.
        if(RemoteConfig.getLoadMode()== 2  && adtype == 2 && !force){
            if(specOperandCursor.hasReadyEntry()){specOperandCursor.runFastCheck(); return ;}
        }
        // With type filtering, types 2, 7 and 9, and separately types 0, 8 and 10, first try their
        // price-ranked routes. A false result falls through to the module walk.
        if (RemoteConfig.isTypeFilterEnabled()){
            if((adtype==2 || adtype==7 || adtype==9) && tryShowPrimaryAds(activity,eventId, adtype, fallback, code )) return;
            if((adtype==0 || adtype==8 || adtype==10) && tryShowSecondaryAds(activity,eventId, adtype, fallback, code )) return;
        }
        // In live states (neither OFFLINE nor CACHED) the modules are walked in map order. The
        // cached states walk the ranked interstitial list instead.
        if ((symbolDatabaseBorder.getState() != LoadMode.OFFLINE && symbolDatabaseBorder.getState() != LoadMode.CACHED)) {

            for ( AdLoader module : symbolDatabaseBorder.modules.values()) {
                // Under type filtering, a type 2 request also accepts type 7 content, and a type 0
                // request also accepts type 8 or 10 content.
                boolean newAd = RemoteConfig.isTypeFilterEnabled() && adtype==2 && module.hasContent(eventId,7);
                boolean bannerAd = RemoteConfig.isTypeFilterEnabled() && adtype==0 && (module.hasContent(eventId,8) || module.hasContent(eventId,10));
                // A module is skipped unless one of these holds: it has content for the event and
                // type, it matches one of the substitutions above, or a config flag allows the
                // type without content. Those flags are show-all, fallback or isLoaded for types
                // 0, 8 and 10, and the per-type flags for types 1, 2 and 3.
                if (!module.hasContent(eventId,adtype) && !newAd && !bannerAd && !((RemoteConfig.isShowAllEnabled() || (RemoteConfig.isFallbackEnabled() || module.isLoaded()) && (adtype == 0 || adtype == 8 || adtype == 10)) || (RemoteConfig.isTypeOneEnabled() && adtype == 1) || ((RemoteConfig.isTypeTwoEnabled() && adtype == 2 )|| (RemoteConfig.isTypeThreeEnabled() && adtype == 3))  )) continue;
                // The first module that passes the filter ends the call, whether its show
                // succeeded or threw NullPointerException or NoClassDefFoundError. Later modules
                // are not tried.
                try {

                    String info = StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{});
                    // suffix is non-empty only when a config flag allowed the type and the module
                    // also really has matching content.
                    String suffix =  (RemoteConfig.isShowAllEnabled() || ((RemoteConfig.isFallbackEnabled() || module.isLoaded()) && (adtype == 0 || adtype == 8 || adtype == 10)) || (RemoteConfig.isTypeOneEnabled() && adtype == 1) || (RemoteConfig.isTypeTwoEnabled() && adtype == 2 )|| (RemoteConfig.isTypeThreeEnabled() && adtype == 3)   ) &&( module.hasContent(eventId,adtype) || newAd || bannerAd ) ?  info : "";

                    defCheStatement.putValue(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81),StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}) + getAdTypeName(adtype) +suffix);
                    FileLogger.log(TAG, module.getCacheKey() + StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{}));
                    // With a non-empty code, the view is attached under the caller's eventId
                    // before handleRequest runs.
                    if (!TextUtils.isEmpty(code)) module.attachView(AdLoader.getSplashLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), eventId,adtype);

                    module.handleRequest(activity, eventId, adtype,code );
                    // In this branch only type 2 stamps the show time.
                    if(adtype==2 ) AdLoader.markShowTime();
                    programmerExport.postMessage(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{}), module.getCacheKey());
                    return;
                } catch (NullPointerException e3) {
                    FileLogger.info(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{}));
                } catch (NoClassDefFoundError error) {
                    FileLogger.info(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81));
                }
                return;
            }

        }
        else {
            ArrayList<RankedItem> list = symbolDatabaseBorder.getInterstitialList();
            // This call stored true for eventId at its start. reloadAds with -1 is what clears the
            // map, and a missing or false entry ends the call here.
            if(loadedTypes.get(eventId) == null || !loadedTypes.get(eventId)){
                FileLogger.log(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81)+String.valueOf(loadedTypes.get(eventId)));
                return;
            }
            int index = 0;
            // Walks the ranked list in order. A label with no matching module, a filter miss or a
            // disabled module moves on to the next entry, and any exception is logged and skipped
            // the same way.
            while (index < list.size()) {
                final  RankedItem remote = list.get(index);
                FileLogger.log(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{})+ remote.getLabel());
                try {
                    final AdLoader module = symbolDatabaseBorder.modules.get(remote.getLabel());
                    boolean newAd = RemoteConfig.isTypeFilterEnabled() && adtype==2 && module.hasContent(eventId,7);
                    boolean bannerAd = RemoteConfig.isTypeFilterEnabled() && adtype==0 && (module.hasContent(eventId,8) || module.hasContent(eventId,10));
                    // The same filter as the live path, plus the module must report isEnabled.
                    if(module!=null && (module.hasContent(eventId,adtype) || newAd || bannerAd || RemoteConfig.isShowAllEnabled() || ((RemoteConfig.isFallbackEnabled() || module.isLoaded()) && (adtype == 0 || adtype == 8 || adtype == 10)) || (RemoteConfig.isTypeOneEnabled() && adtype == 1) || (RemoteConfig.isTypeTwoEnabled() && adtype == 2 ) || (RemoteConfig.isTypeThreeEnabled() && adtype == 3)) &&  module.isEnabled()) {
                        final String info = StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{});
                        final String suffix =  (RemoteConfig.isShowAllEnabled() || ((RemoteConfig.isFallbackEnabled() || module.isLoaded()) && (adtype == 0 || adtype == 8 || adtype == 10)) || (RemoteConfig.isTypeOneEnabled() && adtype == 1) || (RemoteConfig.isTypeTwoEnabled() && adtype == 2 ) || (RemoteConfig.isTypeThreeEnabled() && adtype == 3) ) && (module.hasContent(eventId,adtype) || newAd || bannerAd) ?  info : "";
                        if(fallback
                        ) defCheStatement.putValue(StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}) + getAdTypeName(adtype));
                        defCheStatement.putValue(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81), StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}) + getAdTypeName(adtype)+ suffix);
                        FileLogger.log(TAG, StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{})+ eventId +StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{})+ adtype);
                        if (!TextUtils.isEmpty(code)) module.attachView(AdLoader.getSplashLayout(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), eventId,adtype);
                        module.handleRequest( activity, eventId, adtype,code );
                        if(adtype==2 )  AdLoader.markShowTime();
                        // The ranked item's hit count grows only on a handoff, and its label,
                        // rather than the cache key, is posted.
                        remote.incrementHits();
                        programmerExport.postMessage(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{}), remote.getLabel());
                        return;
                    }
                } catch (Exception error) {
                    FileLogger.info(StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}), error.getMessage());
                }
                index++;
            }
        }
        // Reached when no module took the request, including when every live-path module was
        // skipped. For type 2 it posts the same -1001 info JSON as the ready path of
        // showAdInBackground and optionally resets the mode.
        defCheStatement.putValue(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -81), StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}) + getAdTypeName(adtype));
        if(adtype==2){
            FileLogger.log(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{}) + buildAdInfoJson(-1001,2));
            programmerExport.postMessage(StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{}), buildAdInfoJson(-1001,2));
            if(RemoteConfig.isResetOnShow()) AdLoader.setMode(0);
        }
    }

    /**
     * Acts only in load mode 2, replaying the request saved by showAdCore with force true so the
     * queue handoff is skipped. If no mode-2 type 2 request was ever saved, the fields still hold
     * defaults: a null activity, event 0 and type 0.
     */
    @Override
    public void onRetry() {
        FileLogger.log(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{}));
         if(RemoteConfig.getLoadMode()== 2) {
             FileLogger.log(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{}));
             showAdCore(pendingActivity, pendingEventId,pendingAdType, pendingMessage, pendingLogFlag,pendingAllowFallback,true);}
    }

    /**
     * Reads the static AdLoader.adsReady flag, so every manager sees the same readiness.
     */
    public boolean isReady() {
        return AdLoader.adsReady;
    }

    /**
     * Answers in three stages. First, config flags that allow a type without content: show-all,
     * fallback for types 0, 8 and 10, and the per-type flags, where the type-two flag also covers
     * type 7. Next, any loaded module for types 0, 8 or 10. Last, any module with content for the
     * id and type that is enabled, or any such module while the state is ONLINE. showAdCore uses
     * this in load mode 0 to decide whether to hand off to the queue.
     */
    public boolean hasAvailableAd(int id,int type)
    {
        FileLogger.log(TAG,StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -81, new byte[]{})+id+StringDecryptor.decodeWithSeedLead((byte) -81, new byte[]{}, new byte[]{})+type);
        if (RemoteConfig.isShowAllEnabled() || (RemoteConfig.isFallbackEnabled() && (type==0 || type==8 || type==10)) || RemoteConfig.isTypeOneEnabled() && type==1 || RemoteConfig.isTypeTwoEnabled() && (type==2 || type==7) ||  RemoteConfig.isTypeThreeEnabled() && type==3) return true;
        for(AdLoader module : symbolDatabaseBorder.modules.values()){

            if(module.isLoaded() && (type==0 || type==8 || type==10 )) return  true;
        }
        for(AdLoader module : symbolDatabaseBorder.modules.values()){
            if(module.hasContent(id,type) && (module.isEnabled() || symbolDatabaseBorder.getState()==LoadMode.ONLINE ))  return true;
        }

        return false;

    }
}
