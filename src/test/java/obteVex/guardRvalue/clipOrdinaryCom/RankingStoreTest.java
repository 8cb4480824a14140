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

/** The adapter ranking: ordered by its score. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RankingStoreTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigStore.init(app);
        resoHead.init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        programmerExport.setActivity(activity);
    }

    private static List<String> labels(List<RankedItem> items) {
        List<String> result = new ArrayList<>();
        for (RankedItem item : items) {
            result.add(item.getLabel());
        }
        return result;
    }

    @Test
    public void ordersScoredAdaptersByScore() {
        RankingStore store = new RankingStore();
        store.recordScore("max1", 1);
        store.recordScore("max3", 3);
        store.recordScore("max2", 2);
        store.recordScore("off", 0);

        assertEquals(List.of("max3", "max2", "max1"), labels(store.getTrending()));
    }

    @Test
    public void shownAdapterMovesBehindTheOthers() {
        RankingStore store = new RankingStore();
        store.recordScore("a", 2);
        store.recordScore("b", 2);
        List<RankedItem> first = store.getTopRated();
        first.get(0).incrementHits();

        List<String> second = labels(store.getTopRated());

        assertEquals(first.get(0).getLabel(), second.get(1));
    }

    @Test
    public void resetDropsAdaptersFromTheRankingUntilScoredAgain() {
        RankingStore store = new RankingStore();
        store.recordScore("a", 5);
        store.recordScore("b", 1);
        store.resetAll();

        assertEquals(0, store.getRecent().size());

        store.recordScore("b", 1);
        assertEquals(List.of("b"), labels(store.getRecent()));
    }
}
