/*
 * Click handler for the neutral button that passes defineDead.errorCode, paired with 1, to
 * defineDead.reportCodePair; it ignores the dialog and the button index.
 */
package sdk.core.ui;

import android.content.DialogInterface;

class NeutralButtonClickListener implements DialogInterface.OnClickListener
{
    final NeutralButtonTask owner;

    NeutralButtonClickListener(NeutralButtonTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1)
    {
        defineDead.reportCodePair(defineDead.errorCode, 1);
    }
}
