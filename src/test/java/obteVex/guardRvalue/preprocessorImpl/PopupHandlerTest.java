/*
 * Checks that the shared DefaultPopupHandler, after showing its popup for one activity, moves it
 * to a second: after the second showPopup call, the container and the popup window's content view
 * must both use the second activity as their context, and the window must still be showing.
 */
package obteVex.guardRvalue.preprocessorImpl;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shared popup handler's popup, shown over the activity it is asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupHandlerTest {

    @Test
    public void aPopupShownAgainForAnotherActivityIsShownOverThatActivity() {
        DefaultPopupHandler handler = DefaultPopupHandler.getInstance();
        // The first activity is never kept; it only gives the handler a popup tied to a context
        // other than the one checked below.
        handler.showPopup(Robolectric.buildActivity(Activity.class).setup().get());
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        handler.showPopup(second);

        assertSame(second, handler.container.getContext());
        assertSame(second, handler.popupWindow.getContentView().getContext());
        assertTrue(handler.popupWindow.isShowing());
    }
}
