package evreLix.popIllinois.deleInitialization;

import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The input overlay's colours are hidden strings; in this build they come out empty, which Color.parseColor
 * refuses. For the tests an empty colour string reads as opaque black; every other string parses as usual.
 */
@Implements(Color.class)
public class ShadowHiddenColor {
    @Implementation
    protected static int parseColor(String colorString) {
        if (colorString.isEmpty()) {
            return Color.BLACK;
        }
        return Shadow.directlyOn(Color.class, "parseColor", ReflectionHelpers.ClassParameter.from(String.class, colorString));
    }
}
