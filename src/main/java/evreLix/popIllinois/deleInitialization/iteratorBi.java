/*
 * Static bridge between one Android activity and native code: it keeps the current activity, a
 * music player, a sound player and a sensor listener, and forwards audio, sensor, vibration,
 * display, network, locale and preference requests to them. scheduleInformation has to run first,
 * because it sets the activity, host dispatcher, config name, music player, assets and vibrator,
 * and hands audio properties and assets to native methods; before that musicPlayer and host are
 * null. The sound player and sensor listener are instead built on first use from whatever activity
 * is current at that moment. Each preference accessor follows one pattern: fill configName from a
 * string resource if blank, look up a PreferenceStore, then fall back to the default value or do
 * nothing when no store exists.
 */
package evreLix.popIllinois.deleInitialization;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;

import codec.StringDecryptor;
import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.guardRvalue.logcache.StringUtils;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.storage.prefs.PreferenceStore;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class iteratorBi {

    /**
     * Written by setBridge and returned by getBridge; no other method here reads it.
     */
    private static NativeBridge bridge;
    private static MusicPlayer musicPlayer;
    /**
     * Built by getSensorListener on first use, bound to the activity current at that moment, and
     * kept afterwards even if the activity changes.
     */
    private static performanceOptSe sensorListener;
    private static SoundPlayer soundPlayer;
    /**
     * The activity cast to TaskDispatcher in scheduleInformation; sendMessage and relAssertPrime
     * post through it, so they need that call to have happened.
     */
    private static TaskDispatcher host;
    private static String packageName;
    private static Activity activity;
    private static final String TAG = "iteratorBi";
    /**
     * Set by enableStreamAndSymbol and cleared by disableStreamAndSymbol; the two flags below
     * record which sensors enableStreamAndSymbol should restart.
     */
    private static boolean active;
    private static boolean motionSensorsEnabled;
    private static boolean magneticSensorEnabled;
    private static AssetManager assets;
    /**
     * Empty until scheduleInformation or the first preference call resolves it; because the check
     * is isBlank, a blank resource value makes every preference call look it up again.
     */
    private static String configName = "";
    /**
     * A LinkedHashSet keeps listeners in the order they were added and ignores a listener that is
     * already present (by equals).
     */
    private static Set<PreferenceManager.OnActivityResultListener> activityListeners = new LinkedHashSet<>();
    /**
     * Return codes of imDebuggerEqua; any network type other than mobile or Wi-Fi maps to
     * NET_NONE.
     */
    public final static int NET_NONE = 0;
    public final static int NET_WIFI = 1;
    public final static int NET_MOBILE = 2;
    /**
     * Stays null until scheduleInformation fetches the system service; groupExp checks for null
     * before use.
     */
    private static Vibrator vibrator = null;
    private static final int defaultLevel = 5;
    private static final int maxLevel = 7;
    public static void addActivityListener(PreferenceManager.OnActivityResultListener listener) {
        activityListeners.add(listener);
    }
    /**
     * Pauses the sound player's streams first, then the music; the music player is created only by
     * scheduleInformation.
     */
    public static void pauseAll() {
        getSoundPlayer().autoPauseAll();
        musicPlayer.pauseAll();
    }


    /**
     * On API 28 and above, reads an object from the root window insets by reflection, reads four
     * integer getters on it, and returns them reordered as {fourth, first, third, second}. Below
     * API 28, when the insets are null, or when one of the three caught reflection exceptions
     * occurs (logged), it returns four zeros.
     */
    public static float[] assoHash() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets returns null while the decor view is not attached to a window,
            // which leads to the zero result.
            WindowInsets insets = getActivity().getWindow().getDecorView().getRootWindowInsets();
            if (insets != null) {
                try {
                    byte[] seed = {};
                    byte[] mask = {};
                    Method insetsGetter = WindowInsets.class.getMethod(StringDecryptor.decodeWithSeedLast(seed,mask, (byte) 80));
                    Object insetsObject = insetsGetter.invoke(insets);
                    if (insetsObject != null) {
                        Class<?> insetsObjectClass = insetsObject.getClass();
                        Method firstGetter = insetsObjectClass.getMethod(StringDecryptor.decodeWithSeedLead((byte) 80,new byte[]{},new byte[]{}));
                        Method secondGetter = insetsObjectClass.getMethod(StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 80));
                        Method thirdGetter = insetsObjectClass.getMethod(StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 80));
                        Method fourthGetter = insetsObjectClass.getMethod(StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 80));
                        if (firstGetter != null &&
                                secondGetter != null &&
                                thirdGetter != null &&
                                fourthGetter != null) {
                            // The casts unbox the reflective results, so each getter has to return
                            // an int.
                            int first = (Integer) firstGetter.invoke(insetsObject);
                            int second = (Integer) secondGetter.invoke(insetsObject);
                            int fourth = (Integer) fourthGetter.invoke(insetsObject);
                            int third = (Integer) thirdGetter.invoke(insetsObject);
                            // The output order differs from the read order; callers index the
                            // array by this layout.
                            return new float[] { fourth, first, third, second };
                        }
                    }
                } catch (NoSuchMethodException e) {
                    FileLogger.info(TAG, e.getMessage());
                } catch (IllegalAccessException e1) {
                    FileLogger.info(TAG, e1.getMessage());
                } catch (InvocationTargetException e2) {
                    FileLogger.info(TAG, e2.getMessage());
                }

            }
        }
        return new float[] { 0.0F, 0.0F, 0.0F, 0.0F};
    }
    public static void banHookPriority() {
        musicPlayer.stop();
    }
    public static String benefitServer() {
        return Build.MODEL;
    }

    /**
     * Returns whatever level the receiver last stored; registerBatteryReceiver fills it straight
     * away from the sticky intent.
     */
    public static float bitwScProcess() {
        return batteryReceiver.level;
    }

    /**
     * Writes a float under the key; when no store exists for configName the value is silently
     * dropped.
     */
    public static void caGamPs(String key, float value) {
        if (StringUtils.isBlank(configName)) {
            configName = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{},
                    (byte) 80, new byte[]{}));
        }
        PreferenceStore store = ConfigStore.getConfig(configName);
        if (null == store) {
            return;
        }
        store.putFloat(key, value, true);
    }

    /**
     * Lazily creates the sound player with the current activity; every sound-effect method goes
     * through here, so none of them needs scheduleInformation first.
     */
    private static SoundPlayer getSoundPlayer() {
        if (soundPlayer == null) {
            soundPlayer = new SoundPlayer(getActivity());
        }
        return soundPlayer;
    }
    /**
     * Returns the stream id from playSound; curPaProg, primeProt and programmerOve take that id to
     * stop, pause or resume the same stream.
     */
    public static int clipboardRawOnline(final String url, boolean loop, float rate, float pan, float volume) {
        return getSoundPlayer().playSound(url, loop, rate, pan, volume);
    }

    public static void coDed(final float value) {
        musicPlayer.setVolume(value);
    }

    /**
     * Posting the runnable to the UI thread lets callers on any thread show the message.
     */
    public static void coFl(final String message) {

        getActivity().runOnUiThread(new ToastRunnable(message));
    }

    public static void curPaProg(final int streamId) {
        getSoundPlayer().stopStream(streamId);
    }


    /**
     * Same lookup pattern as caGamPs, storing a boolean.
     */
    public static void deCompatible(String key, boolean value) {
        if (StringUtils.isBlank(configName)) {
            configName = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{},
                    (byte) 80, new byte[]{}));
        }
        PreferenceStore store = ConfigStore.getConfig(configName);
        if (null == store) {
            return;
        }
        store.putBoolean(key, value, true);
    }
    public static void defaInteractsSta() {
        musicPlayer.pause();
    }

    /**
     * Returns the listener's own array reference, not a copy.
     */
    public static float[] deferInterpreter() {
        return getSensorListener().accelerometerValues;
    }

    /**
     * Returns defValue when no store exists, so callers cannot tell a missing store from a missing
     * key.
     */
    public static float diCompatible(String key, float defValue) {
        if (StringUtils.isBlank(configName)) {
            configName = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{},
                    (byte) 80, new byte[]{}));
        }
        PreferenceStore store = ConfigStore.getConfig(configName);
        if (null != store) {
            return store.getFloat(key, defValue, true);
        }

        return defValue;
    }
    public static float directiveBinding() {
        return getSoundPlayer().getVolume();
    }
    public static float disCrMechanism() {
        return musicPlayer.getVolume();
    }

    /**
     * Created when the class loads, so bitwScProcess can read it before any registration.
     */
    private static BatteryReceiver batteryReceiver = new BatteryReceiver();
    private static boolean stateFlag = false;

    /**
     * registerReceiver returns the current sticky intent, or null, which goes straight to
     * handleIntent so the level is known without waiting for a broadcast; any exception is
     * swallowed and the level keeps its previous value.
     */
    static void registerBatteryReceiver(Context ctx) {
        try {
            Intent intent = ctx.registerReceiver(batteryReceiver, new IntentFilter(StringDecryptor.decodeWithSeedFirst(new byte[]{},(byte) 80,new byte[]{})));
            batteryReceiver.handleIntent(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Reads the version through coSpeDelegation.getCurrentActivity rather than getActivity; any
     * failure leaves the empty string as the result.
     */
    public static  String  dynPairLi() {
        String versionName="";
        try {
            PackageManager manager = coSpeDelegation.getCurrentActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(coSpeDelegation.getCurrentActivity().getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * Same lookup pattern, returning a boolean or defValue.
     */
    public static boolean enBitmap(String key, boolean defValue) {
        if (StringUtils.isBlank(configName)) {
            configName = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{},
                    (byte) 80, new byte[]{}));
        }
        PreferenceStore store = ConfigStore.getConfig(configName);
        if (null != store) {
            return store.getBoolean(key, defValue, true);
        }
        return defValue;
    }
    /**
     * Removes the key from the store; does nothing when no store exists.
     */
    public static void enIncrement(String key) {
        if (StringUtils.isBlank(configName)) {
            configName = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{},
                    (byte) 80, new byte[]{}));
        }
        PreferenceStore store = ConfigStore.getConfig(configName);
        if (null == store) {
            return;
        }
        store.remove(key, true);
    }
    /**
     * Restarts only the sensors whose flags are set, so sensors requested before a pause resume
     * automatically.
     */
    public static void enableStreamAndSymbol() {
        active = true;
        if (motionSensorsEnabled) {
            getSensorListener().startListening();
        }
        if (magneticSensorEnabled) {
            getSensorListener().registerMagneticListener();
        }
    }
    public static void eventLoop() {
        musicPlayer.resume();
    }

    /**
     * Same lookup pattern, returning a string or defValue.
     */
    public static String facilitySemanticsCustom(String key, String defValue) {
        if (StringUtils.isBlank(configName)) {
            configName = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{},
                    (byte) 80, new byte[]{}));
        }
        PreferenceStore store = ConfigStore.getConfig(configName);
        if (null != store) {
            return store.getString(key, defValue, true);
        }
        return defValue;

    }

    /**
     * Despite the parameter name, the value is written rather than used as a fallback.
     */
    public static void fileRun(String key, int defValue) {
        if (StringUtils.isBlank(configName)) {
            configName = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{},
                    (byte) 80, new byte[]{}));
        }
        PreferenceStore store = ConfigStore.getConfig(configName);
        if (null == store) {
            return;
        }
        store.putInt(key, defValue, true);
    }
    
    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * that case and any other exception is logged instead of propagated.
     */
    static void unregisterBatteryReceiver(Context ctx) {
        try {
            ctx.unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            FileLogger.info(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 80, new byte[]{}) + e.toString());
        }
    }
    /**
     *
     * @param time seconds
     */

    public static void groupExp(float time) {
        // Exceptions from the vibrator service are logged rather than thrown.
        try {
            if (vibrator != null && vibrator.hasVibrator()) {
                // VibrationEffect exists from API 26; older devices use the deprecated duration
                // overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Seconds become milliseconds by truncation: 0.25 gives 250 ms, 0.0015 gives 1
                    // ms.
                    VibrationEffect vibe = VibrationEffect.createOneShot((long) (time * 1000), VibrationEffect.DEFAULT_AMPLITUDE);
                    vibrator.vibrate(vibe);
                } else {
                    vibrator.vibrate((long) (time * 1000));
                }
            }
        } catch (Exception e) {
            FileLogger.info(TAG, e.getMessage());
        }
    }

    public static void hanEn(float volume) {
        getSoundPlayer().setVolume(volume);
    }

    public static void setBridge(NativeBridge bridge) {
        iteratorBi.bridge = bridge;
    }

    // nothing in the app reads the callback the main activity sets
    public static void setCallback(ResultCallback callback) {
    }

    /**
     * Casts the current activity to coSpeDelegation, so a different activity type throws
     * ClassCastException.
     */
    public static void illDereHeap(boolean show) {
        ((coSpeDelegation)getActivity()).postSystemUiSuppressed(show);
    }

    @SuppressLint("MissingPermission")
    public static int imDebuggerEqua() {
        // Starts at NET_NONE, which is returned when there is no active network, for other network
        // types such as ethernet, and after a logged exception.
        int netState = 0;
        NetworkInfo info = null;
        try {
            ConnectivityManager manager = getActivity().getSystemService(ConnectivityManager.class);
            info = manager.getActiveNetworkInfo();
            if (info == null) {
                return netState;
            }
            int nType = info.getType();
            if (nType == ConnectivityManager.TYPE_MOBILE) {
                netState = NET_MOBILE;
            } else if (nType == ConnectivityManager.TYPE_WIFI) {
                netState = NET_WIFI;
            }
        } catch (Exception e) {
            FileLogger.info(TAG, e.getMessage());
        }
        return netState;
    }
    /**
     * Kills the app's own process at once; no release or save step runs first.
     */
    public static void inPortIm() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static boolean informationListMulti() {

        // Needs the music player from scheduleInformation.
        return musicPlayer.isLoaded();
    }

    public static  String informationNativePriority(){
        return  programmerExport.getFilesPath();
    }

    /**
     * Transcodes by decoding with sourceCharset and re-encoding with targetCharset; for example
     * "é" as UTF-8 bytes C3 A9 becomes the single byte E9 in ISO-8859-1. Returns null when either
     * charset name is unsupported.
     */
    public static byte[] inheritanceForwardDire(byte[] in, String sourceCharset, String targetCharset) {
        try {
            return new String(in, sourceCharset).getBytes(targetCharset);
        } catch (UnsupportedEncodingException e) {
            FileLogger.info(TAG, e.getMessage());
        }
        return null;
    }
    public static void intInMai(float factor) {
        getSensorListener().setSamplingRate(factor);
    }
    public static String interactsStatement() {
        return packageName;
    }
    public static void interfaceSmar() {
        getSoundPlayer().stopAll();
    }
    /**
     * One shared buffer reused by every iteOpt call, so a returned array is overwritten by the
     * next call.
     */
    private static float[] readingsBuffer = new float[9];

    // Copies the three readings into the shared 9-element buffer, three values each.
    private static float[] iteOpt() {
        SensorReadings result = getSensorListener().getSensorState();
        readingsBuffer[0] = result.linearAcceleration.x;
        readingsBuffer[1] = result.linearAcceleration.y;
        readingsBuffer[2] = result.linearAcceleration.z;
        readingsBuffer[3] = result.acceleration.x;
        readingsBuffer[4] = result.acceleration.y;
        readingsBuffer[5] = result.acceleration.z;
        readingsBuffer[6] = result.rotationRate.x;
        readingsBuffer[7] = result.rotationRate.y;
        readingsBuffer[8] = result.rotationRate.z;
        return readingsBuffer;
    }
    public static void iterationCallbackRef() {
        getSoundPlayer().pauseAll();
    }
    public static void setStateFlag(boolean value) {
        stateFlag = value;
     }
    /**
     * Encodes the message with the charset named by the decoded string and hands the bytes to the
     * host's worker; an unsupported charset drops the message without logging, and host must
     * already be set.
     */
    public static void sendMessage(final String message) {
        try {
            byte[] msgBuffer = message.getBytes(StringDecryptor.decodeWithSeedLast(new byte[]{},
                    new byte[]{}, (byte) 80));

            host.runOnWorker(new ByteMessage(msgBuffer));
        } catch (UnsupportedEncodingException e) {
        }
    }

    /**
     * Delegates to programmerExport, which scheduleInformation sets only on first initialization
     * or when the activity changes.
     */
    public static Activity getActivity() {
        return programmerExport.getActivity();
    }
    /**
     * The default is narrowed to float and the result widened back, so 0.1 comes back as
     * 0.10000000149011612.
     */
    public static double lvPe(String key, double defValue) {
        return diCompatible(key, (float) defValue);
    }
    public static void maRecuRa() {
        getSoundPlayer().resumeAll();
    }
    public static String menBuiCo() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Clears the flag as well as stopping, so a later enableStreamAndSymbol will not restart
     * motion sensors.
     */
    public static void menuImmutability() {
        motionSensorsEnabled = false;
        getSensorListener().stopListening();
    }
    public static AssetManager getAssets2() {
        return assets;
    }
    /**
     * Releases both players; they are not recreated until scheduleInformation runs with a new
     * activity or the sound player is lazily rebuilt.
     */
    public static void mesEqu() {
        musicPlayer.release();
        getSoundPlayer().release();
    }

    /**
     * Same lookup pattern, returning an int or defValue.
     */
    public static int middText(String key, int defValue) {
        if (StringUtils.isBlank(configName)) {
            configName = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{},
                    (byte) 80, new byte[]{}));
        }
        PreferenceStore store = ConfigStore.getConfig(configName);
        if (null != store) {
            return store.getInt(key, defValue, true);
        }
        return defValue;
    }


    /**
     * Applies the same enabled state to music and sound effects; needs the music player to exist.
     */
    static void setAudioEnabled(boolean value) {
        musicPlayer.setEnabled(value);
        getSoundPlayer().setEnabled(value);
    }

    /**
     * Stops only motion sensors; a registered magnetic listener stays registered, and the flags
     * are kept for the next enable.
     */
    public static void disableStreamAndSymbol() {
        active = false;
        if (motionSensorsEnabled) {
            getSensorListener().stopListening();
        }
    }
    public static NativeBridge getBridge() {
        return bridge;
    }
    public static float[] onlineRefer() {
        return getSensorListener().magnetometerValues;
    }

    /**
     * Returns 160 times the display density, the screen dpi: a density of 2.0 gives 320, 2.625
     * gives 420. Returns -1 when there is no activity, window manager or display.
     */
    public static int overheadCommonBind() {
        if (getActivity() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = getActivity().getWindowManager();
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(metrics);
                    return (int) (160 * metrics.density);
                }
            }
        }

        return -1;
    }
    public static void packMem() {
        musicPlayer.restart();
    }

    public static void prTask(String path, boolean loop) {
        musicPlayer.play(path, loop);
    }
    public static boolean primImmuEnti() {
        return musicPlayer.isPlaying();
    }
    public static void primeProt(final int streamId) {
        getSoundPlayer().pauseStream(streamId);
    }
    public static void programmerOve(int streamId) {
        getSoundPlayer().resumeStream(streamId);
    }
    public static boolean getStateFlag() {
        return stateFlag;
    }
    public static void radioBus(final String url) {
        getSoundPlayer().unloadSound(url);
    }

    /**
     * Forwards to the activity, which must be a coSpeDelegation.
     */
    public static void runOnActivity(final Runnable runnable) {
        ((coSpeDelegation)getActivity()).runOnActivity(runnable);
    }

    public static void runOnWorker(final Runnable runnable) {
        ((coSpeDelegation)getActivity()).runOnWorker(runnable);
    }

    /**
     * Builds an intent with a decoded action and the argument parsed as the data URI; returns true
     * only if startActivity did not throw, for example false on ActivityNotFoundException.
     */
    public static boolean refContextPr(String type) {
        try {
            Intent intent = new Intent(StringDecryptor.decodeWithSeedFirst(new byte[]{},(byte) 80,new byte[]{}));
            intent.setData(Uri.parse(type));
            getActivity().startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void reflectionImplementationBloc(String url) {
        getSoundPlayer().preloadSound(url);
    }

    /**
     * Goes through host, which scheduleInformation sets.
     */
    private static void relAssertPrime(String type, String message) {
        host.postDialog(type, message);
    }
    public static boolean isActive() {
        return active;
    }

    /**
     * Clears every entry in the store, then logs; does nothing when no store exists.
     */
    public static void reportState() {
        if (StringUtils.isBlank(configName)) {
            configName = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{},
                    (byte) 80, new byte[]{}));
        }
        PreferenceStore store = ConfigStore.getConfig(configName);
        if (null == store) {
            return;
        }

        store.clear();
        FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLead((byte) 80,new byte[]{},new byte[]{}));
    }

    /**
     * Mirror of pauseAll: sound effects first, then music.
     */
    public static void resumeAll() {
        getSoundPlayer().autoResumeAll();
        musicPlayer.resumeAll();
    }

    public static int scEvent() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Set once the one-time setup in scheduleInformation finishes; together with the activity
     * comparison it decides whether that setup runs again.
     */
    private static boolean initialized = false;

    
    /**
     * configName, the shutdown listener and host are refreshed on every call, while the heavier
     * setup runs only on the first call or when a different activity instance is passed.
     */
    public static void scheduleInformation(Activity activity) {
        
        configName = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{},
                (byte) 80, new byte[]{}));
        // Compared by reference, so passing the same activity again skips the setup block.
        boolean diff = iteratorBi.activity != activity;
        iteratorBi.activity = activity;
        programmerExport.setListener(new ShutdownHandler());
        host = (TaskDispatcher) activity;
        if (!initialized || diff) {

            programmerExport.setActivity(activity);
            boolean hasFeature=getActivity().getPackageManager().hasSystemFeature(StringDecryptor.decodeWithSeedFirst(new byte[]{},(byte) 80,new byte[]{}));
            AudioManager mAudioManager = getActivity().getSystemService(AudioManager.class);

            String firstProperty=StringDecryptor.decodeWithSeedLead((byte) 80,new byte[]{},new byte[]{});
            // The first assignment is overwritten at once; getProperty returns null for an
            // unsupported property, which makes parseInt throw.
            firstProperty=mAudioManager.getProperty(StringDecryptor.decodeWithSeedLead((byte) 80,new byte[]{},new byte[]{}));
            int firstValue=0;

            String secondProperty=StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 80);
            secondProperty=mAudioManager.getProperty(StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 80));
            int secondValue=0;


            try{
                // The two parses share one try, so if the first succeeds and the second fails,
                // firstValue keeps its parsed value and secondValue stays 0.
                firstValue=Integer.parseInt(firstProperty);
                secondValue=Integer.parseInt(secondProperty);
            }catch(NumberFormatException e){
                FileLogger.info(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 80), e);
            }
            // The native side receives the feature flag and both audio values, 0 where parsing
            // failed.
            fuMars(hasFeature, firstValue, secondValue);

            packageName = getActivity().getApplicationInfo().packageName;
            // A new music player replaces the old one on an activity change without releasing it
            // here.
            musicPlayer = new MusicPlayer(getActivity());
            assets = getActivity().getAssets();
            // Native setup gets the activity and its asset manager; constPol must follow the
            // assignment to assets.
            constPol(getActivity(), assets);
            ContextHolder.setup(getActivity());


            // Only after this line can groupExp vibrate.
            vibrator = getActivity().getSystemService(Vibrator.class);
            initialized = true;
        }
    }
    /**
     * Cache for screenComponent; once non-empty it is returned without re-checking the file
     * system.
     */
    private static String apkPath = "";

    /**
     * Looks in an external-storage directory built from a decoded separator and the package name
     * for files accepted by ApkFilter, and takes the first match. File.list order is unspecified,
     * so with several matches the choice is arbitrary. When nothing matches, apkName stays empty,
     * which names no existing file, so the installed APK's sourceDir is used instead.
     */
    public static String screenComponent() {
        if (apkPath.equals("")) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecryptor.decodeWithSeedLead((byte) 80,new byte[]{},new byte[]{}) + packageName;
            File path1 = new File(path);
            String[] files = path1.list(new ApkFilter());
            String apkName = "";
            if (files != null && files.length > 0) {
                apkName = path + StringDecryptor.decodeWithSeedLead((byte) 80,new byte[]{},new byte[]{})  + files[0];
            }
            File file = new File(apkName);
            if (file.exists()) {
                apkPath = apkName;
            } else {
                apkPath = getActivity().getApplicationInfo().sourceDir;
            }
        }
        return apkPath;
    }

    public static void sliderNestedExplicit(final String path) {
        musicPlayer.load(path);
    }


    /**
     * Starts from the default locale's language code and may replace it with a decoded code, then
     * logs and returns it.
     */
    public static String soAppCl() {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        FileLogger.debug(TAG,StringDecryptor.decodeWithSeedLead((byte) 80,new byte[]{},new byte[]{}) + language + StringDecryptor.decodeWithSeedFirst(new byte[]{},(byte) 80,new byte[]{}) + country);
        FileLogger.debug(TAG,StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 80) + Locale.getDefault().toLanguageTag());
        // The language check is case-insensitive and matches by prefix.
        if (language.toLowerCase().startsWith(StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 80))) {
            String locale = Locale.getDefault().toString();
            FileLogger.debug(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{},(byte) 80,new byte[]{}) + locale);
            // Tests four decoded substrings against the lowercased Locale.toString, for example
            // "en_US"; any single match replaces the language.
            if (locale.toLowerCase().contains(StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 80)) || locale.toLowerCase().contains(StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 80)) || locale.toLowerCase().contains(StringDecryptor.decodeWithSeedFirst(new byte[]{},(byte) 80,new byte[]{})) || locale.toLowerCase().contains(StringDecryptor.decodeWithSeedLead((byte) 80,new byte[]{},new byte[]{}))) {
                language = StringDecryptor.decodeWithSeedFirst(new byte[]{},(byte) 80,new byte[]{});
            }
        } else if (country.equals(StringDecryptor.decodeWithSeedLead((byte) 80,new byte[]{},new byte[]{}))) {
            FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLead((byte) 80,new byte[]{},new byte[]{}));
            if (Locale.getDefault().getLanguage().equals(StringDecryptor.decodeWithSeedFirst(new byte[]{},(byte) 80,new byte[]{}))) {
                FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLead((byte) 80,new byte[]{},new byte[]{}));
                language = StringDecryptor.decodeWithSeedFirst(new byte[]{},(byte) 80,new byte[]{});
                StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 80);
            } else {
                FileLogger.debug(TAG, StringDecryptor.decodeWithSeedLast(new byte[]{},new byte[]{}, (byte) 80));
                StringDecryptor.decodeWithSeedLead((byte) 80,new byte[]{},new byte[]{});
            }
        }
        FileLogger.debug(TAG, StringDecryptor.decodeWithSeedFirst(new byte[]{},(byte) 80,new byte[]{}) + language);
        return language;
    }

    /**
     * Records the request so enableStreamAndSymbol re-registers the magnetic listener after a
     * pause.
     */
    public static void streamCallbackConsole() {
        magneticSensorEnabled = true;
        getSensorListener().registerMagneticListener();
    }
    public static void subroutineDebuggerModeling(String key, String value) {
        if (StringUtils.isBlank(configName)) {
            configName = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{},
                    (byte) 80, new byte[]{}));
        }
        PreferenceStore store = ConfigStore.getConfig(configName);
        if (null == store) {
            return;
        }
        store.putString(key, value, true);
    }
    /**
     * Lazily creates the listener with the current activity; every sensor method goes through this
     * getter.
     */
    private static performanceOptSe getSensorListener() {
        if (sensorListener == null) {
            sensorListener = new performanceOptSe(getActivity());
        }
        return sensorListener;
    }

    /**
     * Sets the flag before starting, so disable and enable calls later stop and restart these
     * sensors.
     */
    public static void symbolPrCompiler() {
        motionSensorsEnabled = true;
        getSensorListener().startListening();
    }
    /**
     * Returns the live set, so callers can add or remove listeners directly.
     */
    public static Set<PreferenceManager.OnActivityResultListener> getActivityListeners() {
        return activityListeners;
    }
    /**
     * Narrows the double to float before storing, so precision beyond float is lost.
     */
    public static void targetComposition(String key, double defValue) {
        if (StringUtils.isBlank(configName)) {
            configName = resoHead.getStringResource(StringDecryptor.decodeWithSeedFirst(new byte[]{},
                    (byte) 80, new byte[]{}));
        }
        PreferenceStore store = ConfigStore.getConfig(configName);
        if (null == store) {
            return;
        }
        store.putFloat(key, (float) defValue, true);
    }
    /**
     * Returns a Display.ROTATION_* value; a NullPointerException from a missing activity or
     * service is logged and gives 0, the natural orientation.
     */
    public static int textTaskImpl() {
        try {
            Display display = (getActivity().getSystemService(WindowManager.class)).getDefaultDisplay();
            return display.getRotation();
        } catch (NullPointerException e) {
            FileLogger.info(TAG, e.getMessage());
        }
        return 0;
    }
    /**
     * Implemented in native code; calling any of these before the library that defines them is
     * loaded throws UnsatisfiedLinkError.
     */
    private static native void constPol(Context ctx, AssetManager am);

    private static native void fuMars(boolean hasFeature, int firstValue, int secondValue);

    static native void ilMulti(byte[] data);



}
