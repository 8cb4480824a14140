package obteVex.guardRvalue.billing;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;

import obteVex.guardRvalue.logcache.FileLogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import app.codec.StringDecoder;

/**
 * Handles the retrieval of an OAuth2 access token.
 * This worker creates scoped credentials from a JSON string and refreshes them to obtain a token.
 * The token result (success or failure) is reported through a PurchaseCallback.
 */
class AccessTokenFetcher implements Runnable {

    final BillingManager manager;
    final String serviceAccountJson;
    final PurchaseCallback callback;



    AccessTokenFetcher(BillingManager manager, String serviceAccountJson, PurchaseCallback callback) {
        this.manager = manager;
        this.serviceAccountJson = serviceAccountJson;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            GoogleCredentials credentials = GoogleCredentials.fromStream( new ByteArrayInputStream(serviceAccountJson.getBytes()) )
                    .createScoped(StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 64));

            credentials.refreshIfExpired();
            AccessToken accessToken = credentials.refreshAccessToken();
            String token = accessToken.getTokenValue();

            callback.onSuccess(token);
        } catch (IOException e) {
            FileLogger.info(StringDecoder.decodeWithSeedLead((byte) 64, new byte[]{}, new byte[]{}), e.getMessage());

            callback.onError(e.getMessage());
        }
    }
}
