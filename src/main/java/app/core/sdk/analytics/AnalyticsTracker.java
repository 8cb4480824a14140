/*
 * Forwards analytics events to the GameAnalytics SDK through one eager instance that registers
 * itself with AnalyticsDispatcher. Each forwarding method first asks isEventAllowed, which stays
 * false until initialize finds both config keys and then defers to AnalyticsHub's exclusion check.
 * Resource events are truncated, passed through sanitizeName and joined into one design-event id,
 * while the other event kinds send the raw name. All log and config strings come from
 * StringDecoders and are computed once in static initializers.
 */
package app.core.sdk.analytics;

import android.app.Activity;
import android.text.TextUtils;

import com.gameanalytics.sdk.GameAnalytics;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.analytics.AnalyticsDispatcher;
import obteVex.intChe.coInlineImmu.resoHead;
import obteVex.intChe.coInlineImmu.flashMouse.AnalyticsHub;

import app.codec.StringDecoders;

public class AnalyticsTracker extends AnalyticsListener {
   private static final String logTag = StringDecoders.decodeKeyFirst((byte) -65, new byte[]{}, new byte[]{});
   /**
    * Public join strings for callers, decoded once when the class is initialized.
    */
   public static final String separatorA = StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) -65, new byte[]{});
   public static final String separatorB = StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) -65, new byte[]{});
   public static final String separatorC = StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -65);
   public static final String separatorD = StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) -65, new byte[]{});
   public static final String separatorE = StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -65);
   public static final String separatorF = StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -65);
   public static final String separatorG = StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) -65, new byte[]{});
   public static final String separatorH = StringDecoders.decodeKeyFirst((byte) -65, new byte[]{}, new byte[]{});
   public static final String extraSeparator = StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) -65, new byte[]{});
   /**
    * Declared after the string constants, so Java's textual static-initializer order has them set
    * before this constructor runs.
    */
   private static final AnalyticsTracker instance = new AnalyticsTracker();
   private boolean initialized = false;

   private AnalyticsTracker() {
      // Registering in the constructor means that merely loading the class, as getInstance does,
      // subscribes the tracker to dispatched events.
      AnalyticsDispatcher.addListener(StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) -65, new byte[]{}), this);
   }

   public static AnalyticsTracker getInstance() {
      return instance;
   }

   // Replaces every character that is not in the allowed set with '_'.
   public static String sanitizeName(String name) {
      // TextUtils.isEmpty treats null like "", so a null name logs an error and yields "" instead
      // of throwing.
      if (TextUtils.isEmpty(name)) {
         LogManager.logError(logTag, StringDecoders.decodeKeyFirst((byte) -65, new byte[]{}, new byte[]{}));
         return "";
      } else {
         // Membership is tested by String.contains on a one-character string, so the allowed set
         // is exactly the characters of this decoded string.
         String allowedChars = StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -65);
         String result = name;

         for(int i = 0; i < name.length(); ++i) {
            String ch = String.valueOf(name.charAt(i));
            if (!allowedChars.contains(ch)) {
               LogManager.logDebug(logTag, StringDecoders.decodeKeyFirst((byte) -65, new byte[]{}, new byte[]{}) + ch);
               // replace swaps every occurrence at once, so a disallowed character seen twice is
               // fully replaced on its first hit; indices stay valid because the loop scans the
               // original name and replacement keeps the length.
               result = result.replace(name.charAt(i), Character.valueOf('_'));
            }
         }

         LogManager.logDebug(logTag, StringDecoders.decodeKeyFirst((byte) -65, new byte[]{}, new byte[]{}) + result);
         return result;
      }
   }

   @Override
   public void trackDesignValue(String eventName, int value) {
      LogManager.logDebug(logTag, StringDecoders.decodeKeyFirst((byte) -65, new byte[]{}, new byte[]{}));
      // The integer is sent as the design event's value, unlike the string overloads, which send
      // the name alone.
      if (isEventAllowed(eventName)) {
         GameAnalytics.addDesignEvent(eventName, value);
      }
   }

   @Override
   public void trackDesignEvent(String eventName, String value) {
      LogManager.logDebug(logTag, StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -65));
      // The value argument is not passed on; only eventName reaches GameAnalytics.
      if (isEventAllowed(eventName)) {
         GameAnalytics.addDesignEvent(eventName);
      }
   }

   public boolean isEventAllowed(String eventName) {
      return !this.initialized ? false : !AnalyticsHub.isExcluded(eventName);
   }

   @Override
   public void initialize(Activity activity) {
      String tag = logTag;
      LogManager.logDebug(tag, StringDecoders.decodeKeyFirst((byte) -65, new byte[]{}, new byte[]{}));

      try {
         String gameKey = resoHead.getConfigString(StringDecoders.decodeKeyFirst((byte) -65, new byte[]{}, new byte[]{}));
         String secretKey = resoHead.getConfigString(StringDecoders.decodeKeyFirst((byte) -65, new byte[]{}, new byte[]{}));
         // If either key is null or empty the method returns early, leaving initialized false so
         // every later event is dropped.
         if (TextUtils.isEmpty(gameKey) || TextUtils.isEmpty(secretKey)) {
            return;
         }

         // Set before the build string and SDK calls, so an exception below is caught and logged
         // while the flag stays true.
         this.initialized = true;
         String buildName = resoHead.getConfigString(StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -65));
         int buildNumber = resoHead.getConfigInt();
         String buildLabel = buildName;
         // A non-positive build number leaves the bare build name: name "rel" with number 7 gives
         // "rel", separator, "7", while 0 gives just "rel".
         if (buildNumber > 0) {
            StringBuilder labelBuilder = new StringBuilder();
            labelBuilder.append(buildName);
            labelBuilder.append(StringDecoders.decodeKeyFirst((byte) -65, new byte[]{}, new byte[]{}));
            buildLabel = labelBuilder.append(buildNumber).toString();
         }

         StringBuilder buildBuilder = new StringBuilder();
         // The build string is the installed versionName, a separator, then the label, configured
         // before initialize is called.
         buildBuilder.append(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
         buildBuilder.append(StringDecoders.decodeKeyFirst((byte) -65, new byte[]{}, new byte[]{}));
         buildBuilder.append(buildLabel);
         GameAnalytics.configureBuild(buildBuilder.toString());
         GameAnalytics.initialize(activity, gameKey, secretKey);
         LogManager.logWarn(tag, StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) -65, new byte[]{}));
         LogManager.logWarn(tag, StringDecoders.decodeKeyFirst((byte) -65, new byte[]{}, new byte[]{}));
      } catch (Exception e) {
         // Any exception from the config reads, the package lookup or the SDK ends here; only its
         // message is logged.
         LogManager.logWarn(logTag, e.getMessage());
      }
   }

   @Override
   public void trackError(String eventName) {
      // Only logs; the error is neither filtered nor forwarded.
      LogManager.logDebug(logTag, StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -65));
   }

   @Override
   public void trackNamedEvent(String eventName, String value) {
      LogManager.logDebug(logTag, StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) -65, new byte[]{}));
      // As in trackDesignEvent, the value argument is dropped and the raw, unsanitized name is
      // sent.
      if (isEventAllowed(eventName)) {
         GameAnalytics.addDesignEvent(eventName);
      }
   }

   @Override
   public void trackResourceEvent(String eventName, String detail) {
      String tag = logTag;
      LogManager.logDebug(tag, StringDecoders.decodeKeyFirst((byte) -65, new byte[]{}, new byte[]{}));
      if (isEventAllowed(eventName)) {
         // Overlong details are cut before sanitizing.
         String truncatedDetail = detail;
         if (!TextUtils.isEmpty(detail)) {
            truncatedDetail = detail;
            // A 40-character detail keeps its first 31 characters, while a 32-character one stays
            // whole; a null or empty detail is left for sanitizeName to turn into "".
            if (detail.length() > 32) {
               truncatedDetail = detail.substring(0, 31);
            }
         }

         String sanitizedDetail = sanitizeName(truncatedDetail);
         LogManager.logDebug(tag, StringDecoders.decodeKeyFirst((byte) -65, new byte[]{}, new byte[]{}) + sanitizedDetail);
         String sanitizedName = sanitizeName(eventName);
         String eventId;
         // With no usable detail the id is the sanitized name alone; otherwise it is name,
         // separator, detail, so "shop" and "gold" give "shop", separator, "gold".
         if (TextUtils.isEmpty(sanitizedDetail)) {
            eventId = sanitizedName;
         } else {
            StringBuilder idBuilder = new StringBuilder();
            idBuilder.append(sanitizedName);
            idBuilder.append(StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -65));
            eventId = idBuilder.append(sanitizedDetail).toString();
         }

         GameAnalytics.addDesignEvent(eventId);
         StringBuilder messageBuilder = new StringBuilder();
         messageBuilder.append(StringDecoders.decodeKeyMiddle(new byte[]{}, (byte) -65, new byte[]{}));
         // The same id is rebuilt here only to append it to the warning message after the event
         // has been sent.
         if (TextUtils.isEmpty(sanitizedDetail)) {
            eventId = sanitizedName;
         } else {
            StringBuilder logIdBuilder = new StringBuilder();
            logIdBuilder.append(sanitizedName);
            logIdBuilder.append(StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -65));
            eventId = logIdBuilder.append(sanitizedDetail).toString();
         }

         messageBuilder.append(eventId);
         LogManager.logWarn(tag, messageBuilder.toString());
      }
   }

   @Override
   public void trackTimedEvent(String eventName, long duration) {
      LogManager.logDebug(logTag, StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -65));
      if (isEventAllowed(eventName)) {
         StringBuilder eventBuilder = new StringBuilder();
         eventBuilder.append(eventName);
         // The duration is appended as decimal text to the unsanitized name, so each distinct
         // duration yields a different design-event id.
         eventBuilder.append(StringDecoders.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -65));
         eventBuilder.append(duration);
         GameAnalytics.addDesignEvent(eventBuilder.toString());
      }
   }
}
