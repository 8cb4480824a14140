package evreLix.popIllinois.deleInitialization;

import android.content.Context;
import android.widget.EditText;

/**
 * The hidden text field the game's GL view types into.
 */
public class InlineEditText extends EditText {
    public InlineEditText(Context context) {
        super(context);
    }
}
