/*
 * Runnable that captures a message, a tag and a level and passes all three unchanged to
 * programmerExport.preExpressionDelegation. This lets the call wait until whoever holds the task
 * runs it.
 */
package sdk.core.ui;

class PreExpressionTask implements Runnable
{
    final String message;
    final String tag;
    final int level;

    PreExpressionTask(String message, String tag, int level)
    {
        this.message = message;
        this.tag = tag;
        this.level = level;
    }

    @Override
    public void run()
    {
        programmerExport.preExpressionDelegation(message, tag, level);
    }
}
