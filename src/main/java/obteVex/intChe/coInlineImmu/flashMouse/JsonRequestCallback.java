/*
 * OkHttp callback for a RequestTarget request, handled the same way as the GET callback. Transport
 * failures and non-2xx responses go to owner.scheduleRetry with owner.sendMode. A 2xx body is
 * wrapped in JSON with owner.label and handed to programmerExport.postMessage. requestId tags
 * every log line, and the tags and messages are built from StringDecryptor calls.
 */
package obteVex.intChe.coInlineImmu.flashMouse;

import obteVex.guardRvalue.logcache.FileLogger;
import obteVex.intChe.coInlineImmu.programmerExport;

import java.io.IOException;

import codec.StringDecryptor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

// RequestTarget 的POST回调
class JsonRequestCallback implements Callback {
    final RequestTarget owner;
    final long requestId;

    JsonRequestCallback(RequestTarget requestTarget, long l) {
        owner = requestTarget;
        requestId = l;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // An exception with a null message logs as empty, while scheduleRetry still receives the
        // null.
        FileLogger.error(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + requestId + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + (e.getMessage() == null ? "" : e.getMessage()));
        RequestTarget requestTarget = owner;
        requestTarget.scheduleRetry(requestTarget.sendMode, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read once up front because string() consumes and closes it; the same text
        // serves the log line and the posted JSON.
        String result = response.body().string();
        FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + requestId + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + response.code() + StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + result);

        // Outside 200..299, e.g. a 503, a retry is scheduled with a reason ending in the code, and
        // the method returns without posting.
        if (!response.isSuccessful()) {
            RequestTarget requestTarget = owner;
            requestTarget.scheduleRetry(requestTarget.sendMode, StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q') + response.code());
            return;
        }

        try {
            // The reply is stored unparsed as a string value beside the label. A failure while
            // building or posting is logged at info level, with no retry.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecryptor.decodeWithSeedFirst(new byte[]{}, (byte) 'Q', new byte[]{}), owner.label);
            jsonObject.put(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), result);
            String json = jsonObject.toString();
            FileLogger.debug(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), json);
            programmerExport.postMessage(StringDecryptor.decodeWithSeedLead((byte) 'Q', new byte[]{}, new byte[]{}), json);
        } catch (Exception e) {
            FileLogger.info(StringDecryptor.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 'Q'), e.getMessage());
        }
    }
}
