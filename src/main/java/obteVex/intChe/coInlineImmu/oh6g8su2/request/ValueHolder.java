package obteVex.intChe.coInlineImmu.oh6g8su2.request;

import obteVex.intChe.coInlineImmu.net.request.callback.ResultCallback;

/**
 * ResultCallback that keeps the last object given to onSuccess for reading through getValue.
 * onError does nothing, so the value stays null or keeps its previous result.
 */
class ValueHolder implements ResultCallback {
    final RequestManager owner;
    private Object value;

    ValueHolder(RequestManager requestManager) {
        this.owner = requestManager;
    }

    public Object getValue() {
        return this.value;
    }

    @Override
    public void onSuccess(RequestParams params, Object obj) {
        this.value = obj;
    }

    @Override
    public void onError(RequestParams params, int errorCode, String message) {
    }
}
