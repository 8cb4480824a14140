package com.yandex.div.core;

import java.util.Map;

public final class BKFkgxfvbER5eLW_2 {

    // Refers to the stub listener when this class is initialized.
    static {
        DivVisibilityChangeListener listener = DivVisibilityChangeListener.STUB;
    }

    public static void lkWpEKxNah(Map map) {}
}
