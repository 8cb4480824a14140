/*
 * Single-method callback contract: execute() takes no arguments and returns nothing.
 */
package sdk.core.ui;

public interface Action
{
    void execute();
}
