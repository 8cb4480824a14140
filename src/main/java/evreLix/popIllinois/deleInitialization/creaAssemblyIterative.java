/*
 * Queues calls to its native methods on iteratorBi's worker by wrapping each argument set in a
 * task object. It also keeps a lazily created static list of Runnables that can be added, removed
 * and run in insertion order.
 */
package evreLix.popIllinois.deleInitialization;

import java.util.ArrayList;

public class creaAssemblyIterative {
    private static ArrayList<Runnable> pendingTasks;

    public static void enqueueListLoad(String label, int first) {
        iteratorBi.runOnWorker(new ListLoadTask(label,first));
    }

    public static void enqueueParArchitecture(String label, int a, int b, boolean isReverseLinked, float c, boolean enabled) {
        iteratorBi.runOnWorker(new ParArchitectureTask(label,a,b,isReverseLinked,c,enabled));
    }

    public static void enqueueCallFa(String label, int first, int second, float ratio, boolean enabled) {
        iteratorBi.runOnWorker(new ProgressTask(label,first,second,ratio,enabled));
    }

    public static void enqueueBraceNetw(String label, int count) {
        iteratorBi.runOnWorker(new NetworkBraceTask(label, count));
    }

    /**
     * Removes only the first equal entry; before any add, the list is null and this does nothing.
     */
    public static void removePending(Runnable runnable) {
        if(pendingTasks!=null){
            pendingTasks.remove(runnable);
        }
    }

    /**
     * Duplicates are kept, so a Runnable added twice runs twice per runPending.
     */
    public static void addPending(Runnable runnable) {
        if(pendingTasks==null){
            pendingTasks=new ArrayList<>();
        }
        pendingTasks.add(runnable);
    }

    /**
     * Tasks stay in the list after running. The size is read once, so tasks added during the loop
     * wait for a later call.
     */
    public static void runPending() {
        if(pendingTasks!=null){
            int size=pendingTasks.size();
            for(int i=0;i<size;i++){
                pendingTasks.get(i).run();
            }
        }
    }

    static native void braceNetw(String s, int i);

    static native void callFaPatt(String label, int first, int i2, float f, boolean enabled);

    static native void listInstantiation(String bucket, int key);

    static native void parArchitectureFr(String label, int a, int b, boolean isReverseLinked, float c, boolean enabled);
}
