/*
 * Holds a label with a count, a hit counter and two derived numbers used for ranking. computeRatio
 * turns the count into a share of a caller-supplied total. computeScore subtracts that share from
 * the item's share of hits, so computeRatio must run first for the score to reflect the current
 * count. compareTo orders items by ascending score.
 */
package app.ads.banner;

import android.annotation.SuppressLint;

import app.codec.StringDecoder;

@SuppressLint("NamingConventionWarning")
public class RankedItem implements Comparable<RankedItem> {
    private int count;
    /**
     * Set by reset and the one-argument constructor, and cleared by setCount; reset leaves hits,
     * ratio and score unchanged.
     */
    private boolean dirty;
    private double ratio;
    private double score;

    private String label;
    private int hits;

    public RankedItem(String itemName) {
        this(itemName, 0, true);
    }

    public String getLabel() {
        return label;
    }

    public void incrementHits() {
        hits++;
    }

    public double getRatio() {
        return ratio;
    }

    @Override
    public int compareTo(RankedItem o) {
        if (o.getScore() > getScore()) {
            return -1;
        } else if (o.getScore() == getScore()) {
            return 0;
        } else {
            return 1;
        }
    }

    public int getHits() {
        return hits;
    }

    public boolean isDirty() {
        return dirty;
    }

    public double getScore() {
        return score;
    }

    public void setCount(int count) {
        this.count = count;
        dirty = false;
    }

    public void computeRatio(double total) {
        if (total <= 0) {
            ratio = 0;
            return;
        }
        // Example: a count of 3 with a total of 10 gives a ratio of 0.3; a total of 0 or less
        // gives 0 rather than dividing.
        ratio = count / total;
    }

    @Override
    public String toString() {
        return getLabel() + StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 29, new byte[]{}) + getCount() +
            StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 29, new byte[]{}) + getRatio() + StringDecoder.decodeWithSeedLead((byte) 29, new byte[]{}, new byte[]{}) + getScore() + StringDecoder.decodeWithSeedLead((byte) 29, new byte[]{}, new byte[]{}) + getHits() +
            StringDecoder.decodeWithSeedFirst(new byte[]{}, (byte) 29, new byte[]{});
    }

    public void reset() {
        count = 0;
        dirty = true;
    }

    public RankedItem(String itemName, int itemCount) {
        this(itemName, itemCount, false);
    }

    public void computeScore(double totalHits) {
        double hitScore = 0;
        if (totalHits > 0) {
            // Example: 5 hits of 20 gives 0.25; with a ratio of 0.3 the score is -0.05, so a
            // positive score means the hit share exceeds the count share.
            hitScore = hits / totalHits;
        }
        this.score = hitScore - this.ratio;
    }

    public int getCount() {
        return count;
    }

    public RankedItem(String itemName, int itemCount, boolean dirty) {
        label = itemName;
        count = itemCount;
        this.dirty = dirty;
        ratio = 0;
        score = 0;
        hits = 0;
    }
}
