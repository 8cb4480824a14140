/*
 * Runs a PrivilegedCallable's callable with the current thread's context class loader set to the
 * callable's own loader, and puts the previous loader back afterwards; as a
 * PrivilegedExceptionAction it can be handed to AccessController.doPrivileged.
 */
package obteVex.guardRvalue.gt0ewv.privileged;

import java.security.PrivilegedExceptionAction;

class ContextClassLoaderAction implements PrivilegedExceptionAction<Object> {
    final PrivilegedCallable privilegedCallable;

    ContextClassLoaderAction(PrivilegedCallable privilegedCallable) {
        this.privilegedCallable = privilegedCallable;
    }

    @Override
    public Object run() throws Exception {
        Thread thread = Thread.currentThread();
        ClassLoader classLoader = null;
        try {
            // 执行期间切换为目标类加载器，结束后恢复原加载器
            ClassLoader contextClassLoader = thread.getContextClassLoader();
            // The loader is swapped only when it differs, and classLoader stays null when no swap
            // happened, which tells the finally block to leave the thread untouched even if call
            // throws.
            if (this.privilegedCallable.classLoader != contextClassLoader) {
                thread.setContextClassLoader(this.privilegedCallable.classLoader);
                classLoader = contextClassLoader;
            }
            return this.privilegedCallable.callable.call();
        } finally {
            if (classLoader != null) {
                thread.setContextClassLoader(classLoader);
            }
        }
    }
}
