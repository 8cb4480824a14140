package evreLix.popIllinois.deleInitialization;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Download settings shared by the download callbacks: whether a key's server answered with a length.
class DownloadLengths {
    static final String tag = DownloadLengths.class.getSimpleName();

    static final Map<String, Boolean> pendingKeys = new ConcurrentHashMap<>();
}
