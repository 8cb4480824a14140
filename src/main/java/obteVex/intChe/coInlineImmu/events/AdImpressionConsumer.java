/*
 * Reports each ad impression to Tenjin and, for one platform, to Firebase Analytics while keeping
 * a running revenue total. accept compares the impression's platform with two decoded strings. On
 * the first match it sends the payload to Tenjin's AppLovin call and logs two Firebase events with
 * format, network, ad unit and revenue. It then adds the revenue to a float stored in shared
 * preferences. On the second match it sends the payload only to Tenjin's TopOn call.
 */
package obteVex.intChe.coInlineImmu.events;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tenjin.android.TenjinSDK;

import obteVex.guardRvalue.logcache.FileLogger;

import java.util.function.Consumer;

import codec.StringDecryptor;

/**
 * Handles ad impression events. Sends data to Tenjin and Firebase Analytics.
 */
class AdImpressionConsumer implements Consumer<ImpressionData> {
  /**
   * Set once by the constructor and used both to open shared preferences and to get the Firebase
   * instance.
   */
  final Application application;

  AdImpressionConsumer(Application application) {
    this.application = application;
  }

  @Override
  public void accept(ImpressionData impressionData) {
      FileLogger.debug(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -61, new byte[]{}), 
          StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -61, new byte[]{}));

    // Fetched before the platform check, so it is requested even when neither branch matches.
    TenjinSDK tenjinInstance = TenjinManager.getOrCreateSdk();



    if (impressionData.platform.equals(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -61, new byte[]{}))) {
        FileLogger.debug(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -61, new byte[]{}), StringDecryptor.decodeWithSeedLead((byte) -61, new byte[]{}, new byte[]{}) + impressionData.revenue);
      tenjinInstance.eventAdImpressionAppLovin(impressionData.payload);

      // This private preferences file holds the revenue total carried between impressions.
      SharedPreferences sharedPref = application.getApplicationContext().getSharedPreferences(
          StringDecryptor.decodeWithSeedLead((byte) -61, new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPref.edit();

      double revenue = impressionData.revenue;


      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(application);
      if (firebaseAnalytics == null) {
          FileLogger.info(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -61, new byte[]{}), 
          StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -61, new byte[]{}));
      }
      Bundle firebaseParams = new Bundle();
      firebaseParams.putString(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -61), 
          StringDecryptor.decodeWithSeedLead((byte) -61, new byte[]{}, new byte[]{}));

      firebaseParams.putString(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -61, new byte[]{}), impressionData.adFormat);
      firebaseParams.putString(StringDecryptor.decodeWithSeedLead((byte) -61, new byte[]{}, new byte[]{}), impressionData.networkName);
      firebaseParams.putString(StringDecryptor.decodeWithSeedLead((byte) -61, new byte[]{}, new byte[]{}), impressionData.adUnitId);
      firebaseParams.putDouble(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -61), revenue);
      firebaseParams.putString(StringDecryptor.decodeWithSeedLead((byte) -61, new byte[]{}, new byte[]{}), 
          StringDecryptor.decodeWithSeedLead((byte) -61, new byte[]{}, new byte[]{}));
      firebaseAnalytics.logEvent(StringDecryptor.decodeWithSeedLead((byte) -61, new byte[]{}, new byte[]{}), firebaseParams);
      firebaseAnalytics.logEvent(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -61, new byte[]{}), firebaseParams);
      // Stored total plus this revenue, narrowed to float; for example 0.004 stored plus 0.003
      // gives 0.007, which is below 0.01 and is saved for the next impression.
      float accumulated = (float) (sharedPref.getFloat(
          StringDecryptor.decodeWithSeedLead((byte) -61, new byte[]{}, new byte[]{}), 0) + revenue);
      // Continuing the example, a later 0.005 brings the total to 0.012, so it is reported as one
      // event and the stored total is reset.
      if (accumulated >= .01) {
        Bundle firebaseParamsAdRevenue = new Bundle();
        firebaseParamsAdRevenue.putDouble(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -61), accumulated);
        firebaseParamsAdRevenue.putString(StringDecryptor.decodeWithSeedLead((byte) -61, new byte[]{}, new byte[]{}), 
            StringDecryptor.decodeWithSeedLead((byte) -61, new byte[]{}, new byte[]{}));
        firebaseAnalytics.logEvent(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) -61), firebaseParamsAdRevenue);

        // Resetting to zero after reporting keeps the same revenue from being counted in a later
        // event.
        editor.putFloat(StringDecryptor.decodeWithSeedLead((byte) -61, new byte[]{}, new byte[]{}), 0);
      } else {
        editor.putFloat(StringDecryptor.decodeWithSeedLead((byte) -61, new byte[]{}, new byte[]{}), accumulated);
      }
      // commit writes synchronously, so the new total is stored before accept returns.
      editor.commit();
    } else if (impressionData.platform.equals(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) -61, new byte[]{}))) {
      // This platform goes only to Tenjin, with no Firebase events or stored total; platforms that
      // match neither string are ignored.
      tenjinInstance.eventAdImpressionTopOn(impressionData.payload);
    }
  }
}
