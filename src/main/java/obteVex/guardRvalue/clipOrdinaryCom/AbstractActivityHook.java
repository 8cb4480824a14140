/*
 * Base for activity lifecycle hooks. Subclasses implement the start, resume, stop and destroy
 * callbacks, while the base holds a public HookCallback handler and an active flag that the
 * constructor sets to false.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.app.Activity;

public abstract class AbstractActivityHook {
   public abstract void onStart(Activity activity);
   public abstract void onResume(Activity activity);
   public abstract void onStop();
   public abstract void onDestroy(Activity activity);

      public HookCallback handler;
      public boolean active;

   public void setHandler(HookCallback handler) {
        this.handler = handler;
    }

    public HookCallback getHandler() {
        return handler;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    private static String className = "obteVex.guardRvalue.clipOrdinaryCom.lfyu50dw";

    public AbstractActivityHook(){
        active = false;
    }
}
