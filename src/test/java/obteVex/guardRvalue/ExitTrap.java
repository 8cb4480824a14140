package obteVex.guardRvalue;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * For tests of the app's exit: keeps the status of each System.exit call and refuses it, so the test JVM lives on.
 * (Kept outside the packages Robolectric instruments.)
 */
public class ExitTrap extends SecurityManager {
    public final List<Integer> statuses = new ArrayList<>();

    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
    }

    @Override
    public void checkExit(int status) {
        statuses.add(status);
        throw new SecurityException("exit " + status);
    }
}
