/*
 * Keeps six in-memory lists of RankedItem and turns any of them into a ranked view. recordScore
 * upserts a label's count into every list by label, and the saved list is first filled from counts
 * stored in preferences and then written back as a label-to-count JSON object. Each getter passes
 * its list to rankAndSort, which drops items without a positive count, feeds the rest the shared
 * totals and sorts them. The returned items are the same objects the lists hold, so ranking also
 * updates the stored items.
 */
package obteVex.guardRvalue.clipOrdinaryCom;

import android.text.TextUtils;

import evreLix.popIllinois.deleInitialization.iteratorBi;

import obteVex.guardRvalue.storage.prefs.ConfigStore;
import obteVex.guardRvalue.storage.prefs.PreferenceStore;
import obteVex.guardRvalue.logcache.FileLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.codec.StringDecoder;

import org.json.JSONObject;

import app.ads.banner.RankedItem;

public class RankingStore {
    public static final String logTag
            = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 87);
    private static final String storageKey
            = StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 87);
    private static final String prefsName
            = StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 87, new byte[]{});
    private ArrayList<RankedItem> popular = new ArrayList<>();
    private ArrayList<RankedItem> trending = new ArrayList<>();
    private ArrayList<RankedItem> recent = new ArrayList<>();
    private ArrayList<RankedItem> topRated = new ArrayList<>();
    private ArrayList<RankedItem> archived = new ArrayList<>();
    private ArrayList<RankedItem> saved = new ArrayList<>();
    /**
     * Used in place of an item's own count for dirty items when counts are totalled; it is 0 until
     * setBoost is called.
     */
    private int boost;

    /**
     * Builds a new list of the items with a positive count, computes two totals over them, has
     * each item compute its ratio and score from those totals, and returns them sorted; an empty
     * input gives an empty list.
     */
    private ArrayList<RankedItem> rankAndSort(ArrayList<RankedItem> data) {
        ArrayList<RankedItem> result = new ArrayList<>();
        FileLogger.info(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 87, new byte[]{}) + data);
        result.clear();
        for (int scoreSum = 0; scoreSum < data.size(); scoreSum++) {
            RankedItem item = data.get(scoreSum);
            if(item.getCount() > 0){
                FileLogger.info(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 87) + item.toString());
                result.add(item);
            }
        }
        double countTotal = 0.0;
        double hitsTotal = 0.0;

        int i;
        RankedItem rankedItem;
        for(i = 0; i < result.size(); ++i) {
            rankedItem = result.get(i);
            FileLogger.info(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 87) + rankedItem.toString());
            // Example: counts 3 and 5, with the first item dirty and boost 10, give a countTotal
            // of 15; with neither dirty it is 8.
            countTotal += (rankedItem.isDirty() ? this.boost : rankedItem.getCount());
            countTotal += 0.0;
            hitsTotal += rankedItem.getHits();
        }

        // Each item is weighed against the totals of all items with a positive count.
        for(i = 0; i < result.size(); ++i) {
            rankedItem = result.get(i);
            FileLogger.info(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 87) + rankedItem.toString());
            // These calls change the items held in the caller's list, not copies.
            rankedItem.computeRatio(countTotal);
            rankedItem.computeScore(hitsTotal);
        }

        // Order comes from RankedItem's own comparison, so RankedItem must be Comparable.
        Collections.sort(result);
        String tag = logTag;
        FileLogger.info(tag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 87, new byte[]{}) + data.toString());
        FileLogger.info(tag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 87) + result.toString());
        return result;
    }

    private void resetEach(ArrayList<RankedItem> data) {
        for (int i = 0; i < data.size(); ++i) {
            data.get(i).reset();
        }

    }

    /**
     * Serialises the list as a JSON object mapping each label to its count and stores it under
     * storageKey; any exception is logged and swallowed, so a failed write leaves no trace beyond
     * the log.
     */
    private void persist(ArrayList<RankedItem> data) {
        try {
            FileLogger.info(logTag, StringDecoder.decodeWithSeedLead((byte) 87, new byte[]{}, new byte[]{}) + data);
            JSONObject counts = new JSONObject();

            for (RankedItem item : data) {
                FileLogger.info(logTag, StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 87) + item.getLabel() + StringDecoder.decodeWithSeedLead((byte) 87, new byte[]{}, new byte[]{}) + item.getCount());
                // A repeated label overwrites the earlier entry, so the last item with that label
                // wins.
                counts.put(item.getLabel(), item.getCount());
            }

            // An empty list writes nothing, so previously stored counts stay as they were.
            if (!data.isEmpty()) {
                String tag = logTag;
                FileLogger.info(tag, StringDecoder.decodeWithSeedLead((byte) 87, new byte[]{}, new byte[]{}) + counts.toString());
                iteratorBi.subroutineDebuggerModeling(storageKey, counts.toString());
            }
        } catch (Exception e) {
            FileLogger.info(logTag, StringDecoder.decodeWithSeedLead((byte) 87, new byte[]{}, new byte[]{}) + e.toString());
        }

    }

    /**
     * Sets the count on the first item whose label matches and returns false; returns true only
     * when no item has the label, which tells the caller to append a new one.
     */
    private boolean updateExisting(ArrayList<RankedItem> items, String key, int value) {
        for (RankedItem item : items) {
            if (item.getLabel().equals(key)) {
                item.setCount(value);
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the stored JSON from preferences and rebuilds one item per key; missing preferences, a
     * missing value or an empty string all give an empty list.
     */
    private ArrayList<RankedItem> loadSaved() {
        ArrayList<RankedItem> items = new ArrayList<>();
        try {
            String jsonStr = null;
            PreferenceStore sharedPrefs = ConfigStore.getConfig(prefsName);
            if (sharedPrefs != null) {
                jsonStr = sharedPrefs.getString(storageKey, null);
            }
            FileLogger.info(logTag, StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 87, new byte[]{}) + jsonStr);
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject json = new JSONObject(jsonStr);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // A value that is not an integer throws, and the catch below then returns only
                    // the items parsed before it.
                    int score = json.getInt(key);
                    RankedItem item = new RankedItem(key, score);
                    items.add(item);
                }
            }
        } catch (Exception e) {
            FileLogger.info(logTag, StringDecoder.decodeWithSeedLead((byte) 87, new byte[]{}, new byte[]{}) + e.toString());
        }
        return items;
    }

    public ArrayList<RankedItem> getRecent() {
        return rankAndSort(recent);
    }

    /**
     * Calls reset on every item in all six lists; the lists keep their items.
     */
    public void resetAll() {
        resetEach(trending);
        resetEach(popular);
        resetEach(recent);
        resetEach(topRated);
        resetEach(archived);
        resetEach(saved);
    }

    public ArrayList<RankedItem> getPopular() {
        return rankAndSort(popular);
    }

    public void setBoost(int val) {
        this.boost = val;
    }

    public ArrayList<RankedItem> getTopRated() {
        return rankAndSort(topRated);
    }

    /**
     * Loads from preferences only while the list is empty, so a store with nothing saved is read
     * again on each call.
     */
    public ArrayList<RankedItem> getSaved() {
        if (saved.isEmpty())
            saved.addAll(loadSaved());
        return rankAndSort(saved);
    }

    /**
     * Upserts the label's count into all six lists, then writes the saved list out.
     */
    public void recordScore(String label, int score) {
        FileLogger.warn(logTag, StringDecoder.decodeWithSeedLead((byte) 87, new byte[]{}, new byte[]{}) + label + StringDecoder.decodeWithSeedLast(new byte[]{}, new byte[]{}, (byte) 87) + score);
        if (updateExisting(recent, label, score)) {
            RankedItem item = new RankedItem(label, score);
            recent.add(item);
        }
        if (updateExisting(trending, label, score)) {
            RankedItem item = new RankedItem(label, score);
            trending.add(item);
        }
        if (updateExisting(popular, label, score)) {
            RankedItem item = new RankedItem(label, score);
            popular.add(item);
        }
        // Loading before the upsert keeps stored counts for other labels; without it the write
        // below would replace them with this label alone.
        if (saved.isEmpty())
            saved.addAll(loadSaved());
        if (updateExisting(saved, label, score)) {
            RankedItem item = new RankedItem(label, score);
            saved.add(item);
        }
        if (updateExisting(topRated, label, score)) {
            RankedItem item = new RankedItem(label, score);
            topRated.add(item);
        }
        if (updateExisting(archived, label, score)) {
            RankedItem item = new RankedItem(label, score);
            archived.add(item);
        }
        persist(saved);
    }

    public ArrayList<RankedItem> getTrending() {
        return rankAndSort(trending);
    }
}
