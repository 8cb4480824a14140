package app.ads.loader;

import java.util.ArrayList;

/**
 * Ads of one type an adapter holds ready to show.
 */
public class TaskQueues {
    public final ArrayList<Object> items = new ArrayList<>();
}
