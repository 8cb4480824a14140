/*
 * Turns OkHttp callbacks into PurchaseListener events. A thrown IOException becomes onError(-1,
 * message), and a response with status 200 to 299 becomes onSuccess with the body text. Any other
 * status, such as 404, becomes onError(404, reason phrase).
 */
package obteVex.guardRvalue.net.http;

import java.io.IOException;

import app.codec.StringDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class TextResponseCallbackSecond implements Callback {
    final PurchaseListener listener;

    TextResponseCallbackSecond(PurchaseListener purchaseListener) {
        this.listener = purchaseListener;
    }


    @Override
    public void onFailure(Call call, IOException iOException) {
        this.listener.onError(-1, iOException.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // Reading the body with string() closes it, so the response body cannot be read again
            // after this line.
            this.listener.onSuccess(new String(response.body().string().getBytes(), StringDecoder.decodeWithSeedFirst(new byte[0], (byte) -29, new byte[0])));
        } else {
            this.listener.onError(response.code(), response.message());
        }
    }
}
