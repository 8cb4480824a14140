/*
 * Runnable that carries a list name and index and, when run, passes both to
 * creaAssemblyIterative.listInstantiation.
 */
package evreLix.popIllinois.deleInitialization;

class ListLoadTask implements Runnable {
    final String listName;
    final int listIndex;

    ListLoadTask(String givenName, int givenIndex) {
        this.listName = givenName;
        this.listIndex = givenIndex;
    }

    public void run() {
        creaAssemblyIterative.listInstantiation(this.listName, this.listIndex);
    }
}
