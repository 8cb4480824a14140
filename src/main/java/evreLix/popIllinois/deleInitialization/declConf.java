package evreLix.popIllinois.deleInitialization;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Download settings shared by the download callbacks: whether a key's server answered with a length.
class declConf {
    static final String tag = declConf.class.getSimpleName();

    static final Map<String, Boolean> pendingKeys = new ConcurrentHashMap<>();
}
