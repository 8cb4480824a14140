/*
 * Adapts an AccessControlCallable to PrivilegedExceptionAction: run calls the callable held in its
 * callable field and passes that call's result, or its exception, straight out.
 */
package obteVex.guardRvalue.gt0ewv.privileged;

import java.security.PrivilegedExceptionAction;

class PrivilegedCallableAdapter implements PrivilegedExceptionAction {
    final AccessControlCallable accessControlCallable;

    PrivilegedCallableAdapter(AccessControlCallable callable) {
        this.accessControlCallable = callable;
    }

    @Override // java.security.PrivilegedExceptionAction
    public Object run() throws Exception {
        return this.accessControlCallable.callable.call();
    }
}
