/*
 * Runnable that passes one stored string unchanged to programmerExport.argumentServOrdinary when
 * it runs; it keeps the host reference but never reads it.
 */
package sdk.core.ui;

class ArgumentTask implements Runnable
{
    final ClipboardReadTask host;
    final String argument;

    ArgumentTask(ClipboardReadTask host, String argument)
    {
        this.host = host;
        this.argument = argument;
    }

    @Override
    public void run()
    {
        programmerExport.argumentServOrdinary(argument);
    }
}
