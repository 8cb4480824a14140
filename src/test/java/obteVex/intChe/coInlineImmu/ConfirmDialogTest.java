/*
 * Drives defineDead's static builder calls on a Robolectric activity and checks the AlertDialog
 * they produce. setUp gives programmerExport the activity and an executor that runs work inline,
 * and it clears the log ShadowDialogNatives keeps of attEqualBan calls. buildAndShow sets a code,
 * a title, a message and three button labels, then shows the dialog and lets the main looper run.
 * Each button click must report the code passed to dePattern, followed by 0 for positive, 1 for
 * neutral and 2 for negative.
 */
package obteVex.intChe.coInlineImmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The dialog the game builds piece by piece through defineDead, and what each button reports back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowDialogNatives.class},
        instrumentedPackages = {"obteVex.intChe.coInlineImmu"})
public class ConfirmDialogTest {

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
        // An inline executor runs handed-off work on the test thread, so the looper idle below is
        // enough to see its effects.
        programmerExport.setExecutor(Runnable::run);
        // sent is a static list shared by every test, so it is emptied before each one.
        ShadowDialogNatives.sent.clear();
    }

    private AlertDialog buildAndShow(int code) {
        defineDead.dePattern(code);
        defineDead.bracketDirectory("Quit?");
        defineDead.overExplicitIcon("Progress is saved.");
        defineDead.relationalDy("Yes");
        defineDead.menuByte("No");
        defineDead.specificationIntegrateComm("Later");
        defineDead.relAssertPrime();
        // Idling runs whatever relAssertPrime posted to the main looper, so the dialog exists
        // before getLatestDialog fetches it.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void showsTheGamesTextsAndEachButtonReportsBack() {
        AlertDialog dialog = buildAndShow(7);
        assertTrue(dialog.isShowing());
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals("Quit?", shadow.getTitle().toString());
        assertEquals("Progress is saved.", shadow.getMessage().toString());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A click dismisses the dialog, so a fresh one with the same code 7 is built for each
        // button; the three reports then differ only in the button index.
        buildAndShow(7).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        buildAndShow(7).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reports follow the click order: positive, neutral, then negative give 7:0, 7:1 and 7:2.
        assertEquals(List.of("7:0", "7:1", "7:2"), ShadowDialogNatives.sent);
    }

    @Test
    public void inputFieldTakesTheGamesTextAndIsReadBack() {
        // Only an input text and one button are set; the field must start out holding the text
        // given to literalNative.
        defineDead.literalNative("name");
        defineDead.relationalDy("OK");
        defineDead.relAssertPrime();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("name", defineDead.restrictionMutableIteration());
        ((EditText) defineDead.inputView).setText("Alice");
        // restrictionMutableIteration must return the field's current text, so after setText it
        // returns the typed name, not the initial one.
        assertEquals("Alice", defineDead.restrictionMutableIteration());
    }
}
