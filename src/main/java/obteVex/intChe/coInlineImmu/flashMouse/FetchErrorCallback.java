/*
 * OkHttp callback for a PageLoaderState request, with requestId tying its log lines together. A
 * transport failure or a non-2xx response goes back to owner.retry with owner.mode and a reason. A
 * 2xx body is wrapped in a JSON object with owner.token and handed to
 * programmerExport.postMessage. Each step is logged through LogManager with tags and text built by
 * StringDecoders calls.
 */
package obteVex.intChe.coInlineImmu.flashMouse;

import obteVex.guardRvalue.gt0ewv.report.LogManager;
import obteVex.intChe.coInlineImmu.programmerExport;

import java.io.IOException;

import app.codec.StringDecoders;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

// PageLoaderState 的 GET 回调 (ResponseCallback 是 POST 的)
class FetchErrorCallback implements Callback {
    final PageLoaderState owner;
    final long requestId;

    FetchErrorCallback(PageLoaderState reportSender, long l) {
        owner = reportSender;
        requestId = l;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A null exception message is logged as an empty string.
        LogManager.logError(StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}) + requestId + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 54) + (e.getMessage() == null ? "" : e.getMessage()));
        LogManager.logError(StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}) + requestId + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 54) + call.toString());
        String message = e.getMessage();
        PageLoaderState reportSender = owner;
        // The raw message is passed on as it is and may be null.
        reportSender.retry(reportSender.mode, message);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // OkHttp bodies can be consumed only once and string() also closes the body, so it is read
        // here, before the success check, and reused for the logs and the posted JSON.
        String result = response.body().string();
        LogManager.logDebug(StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}) + requestId + StringDecoders.decodeReordered((byte) 54, new byte[]{}, new byte[]{}) + response.code());
        LogManager.logDebug(StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}) + requestId + StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}) + response.message());
        LogManager.logDebug(StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}) + requestId + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 54) + result);

        // isSuccessful means a code in 200..299. For example, 404 logs a warning and retries with
        // a reason ending in 404, and nothing is posted.
        if (!response.isSuccessful()) {
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}) + requestId + StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 54) + response.code());
            PageLoaderState reportSender = owner;
            reportSender.retry(reportSender.mode, StringDecoders.decodeReordered((byte) 54, new byte[]{}, new byte[]{}) + response.code());
            return;
        }

        try {
            // The reply stays a raw string value next to the token and is not parsed. If building
            // or posting throws, the exception is logged as a warning, nothing more is posted and
            // no retry happens.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}), owner.token);
            jsonObject.put(StringDecoders.decodeReordered((byte) 54, new byte[]{}, new byte[]{}), result);

            String json = jsonObject.toString();
            LogManager.logDebug(StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}), StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}) + json);
            programmerExport.postMessage(StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}), json);
        } catch (Exception e) {
            LogManager.logWarn(StringDecoders.decodeString(new byte[]{}, (byte) 54, new byte[]{}), e.getMessage());
        }
    }
}
