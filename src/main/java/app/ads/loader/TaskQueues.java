package app.ads.loader;

import java.util.ArrayList;
import java.util.List;

/** The native ads of one ad type an adapter has on screen (AdLoader.getQueue). */
class TaskQueues {
    final List<AdSlot> allTasks = new ArrayList<>();
}
