// Stand-in for the Tenjin SDK's com.tenjin.android.AttributionInfoCallback (called members only).
package com.tenjin.android;

import java.util.Map;

public interface AttributionInfoCallback {
    void onSuccess(Map<String, String> data);
}
