package evreLix.popIllinois.deleInitialization;

import android.view.View;

/**
 * The confirm button next to the input: hands the text to the game and closes the input unless it is to stay.
 */
class ButtonClickListener implements View.OnClickListener {
    final bestPoPlat owner;

    ButtonClickListener(bestPoPlat owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.postPlaceholder(owner.getInputField().getText().toString());
        if (!owner.visibleFlag) {
            owner.dismiss();
        }
    }
}
