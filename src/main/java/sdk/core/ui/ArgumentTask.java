package sdk.core.ui;

class ArgumentTask implements Runnable
{
    final ArgumentHost host;
    final String argument;

    ArgumentTask(ArgumentHost host, String argument)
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
