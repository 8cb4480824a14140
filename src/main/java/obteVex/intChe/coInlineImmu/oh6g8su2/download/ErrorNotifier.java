/*
 * Runnable that delivers one failure to the request's listener, if there is one, and then detaches
 * the task's result callback.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.download;

import obteVex.intChe.coInlineImmu.http.download.callback.ResultCallback;

/**
 * 通知下载失败（包括取消）.
 */
class ErrorNotifier implements Runnable {
    final RequestTask owner;
    final int code;
    final String message;

    ErrorNotifier(RequestTask owner, int code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (owner.request.getListener() != null) {
            // The flag is read when run executes, not at construction, so a task cancelled after
            // this object was created still reports code 4 with a null message.
            if (owner.cancelled) {
                // 已取消时以错误码 4 回调
                owner.request.getListener().onError(owner.request, 4, null);
            } else {
                owner.request.getListener().onError(owner.request, code, message);
            }
        }
        //移除当前下载callback
        ResultCallback resultCallback = owner.callback;
        // This runs even when the listener is null.
        owner.removeCallback(resultCallback);
    }
}
