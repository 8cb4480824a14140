/*
 * Checks how the ranking store orders tied items once one of them has been hit. Two labels are
 * recorded with the same score, the top-rated list is read, and the hit count of whichever item
 * came first is raised. A second read must then place that item second.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ads.banner.RankedItem;
import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.intChe.coInlineImmu.programmerExport;
import obteVex.intChe.coInlineImmu.resoHead;

/**
 * The adapter ranking: a shown adapter goes behind the others of its score. (Order by score and reset through the
 * game's calls: AdRegistryLifecycleTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RankingStoreTest {

    /**
     * Before each test, gives the static ConfigStore, resoHead and programmerExport the
     * Robolectric application and a freshly built, fully set-up activity.
     */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigStore.init(app);
        resoHead.init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
    }

    /**
     * Maps items to their labels in list order, so the assertion compares positions rather than
     * RankedItem objects.
     */
    private static List<String> labels(List<RankedItem> items) {
        List<String> result = new ArrayList<>();
        for (RankedItem item : items) {
            result.add(item.getLabel());
        }
        return result;
    }

    @Test
    public void shownAdapterMovesBehindTheOthers() {
        RankingStore store = new RankingStore();
        // Both labels get the same score of 2, so only the hit count can separate them.
        store.recordScore("a", 2);
        store.recordScore("b", 2);
        List<RankedItem> first = store.getTopRated();
        // The test raises the hits of whichever item came first, so it does not depend on how the
        // store breaks the initial tie.
        first.get(0).incrementHits();

        List<String> second = labels(store.getTopRated());

        // For example, if the first read gave [a, b], then after a's hit the second read must give
        // [b, a], with a in index 1.
        assertEquals(first.get(0).getLabel(), second.get(1));
    }
}
