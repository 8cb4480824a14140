/*
 * Turns a PrivilegedExceptionAction into a Callable whose call returns run()'s result, letting
 * checked exceptions from run pass through unchanged.
 */
package obteVex.guardRvalue.gt0ewv.privileged;

import java.security.PrivilegedExceptionAction;
import java.util.concurrent.Callable;

class PrivilegedExceptionCallable implements Callable<Object> {
    final PrivilegedExceptionAction action;

    PrivilegedExceptionCallable(final PrivilegedExceptionAction privilegedExceptionAction) {
        this.action = privilegedExceptionAction;
    }

    @Override
    public Object call() throws Exception {
        return this.action.run();
    }
}
