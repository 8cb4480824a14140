/*
 * Stores a code in DialogManager.errorCode for the dialog button listeners to report later.
 */
package sdk.core.ui;

class ErrorCodeTask implements Runnable
{
    final int value;

    ErrorCodeTask(int value)
    {
        this.value = value;
    }

    @Override
    public void run()
    {
        DialogManager.errorCode = value;
    }
}
