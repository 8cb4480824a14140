/*
 * Adapts an OkHttp asynchronous call to a PurchaseListener. A transport failure reports code -1
 * with the exception message, and a response outside 200 to 299 reports its HTTP status and reason
 * phrase. A successful body is read as one string and passed to onSuccess.
 */
package obteVex.guardRvalue.net.http;

import java.io.IOException;

import app.codec.StringDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class TextResponseCallback implements Callback {
    final PurchaseListener listener;
    TextResponseCallback(PurchaseListener purchaseListener) {
        this.listener = purchaseListener;
    }
    @Override
    public void onFailure(Call call, IOException e) {
        listener.onError(-1, e.getMessage());
    }
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // string() reads the whole body and closes it; the text is then turned into bytes with
            // the platform default charset and decoded again with the charset named by the decoded
            // string.
            final String s = new String(response.body().string().getBytes(), StringDecoder.decodeWithSeedFirst(new byte[]{},(byte)-29,new byte[]{}));
            listener.onSuccess(s);
        } else {
            listener.onError(response.code(), response.message());
        }
    }
}
