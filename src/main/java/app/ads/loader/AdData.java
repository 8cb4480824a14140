/*
 * Plain mutable holder for one ad's display data: text such as title, headline, body and
 * call-to-action, links such as image, click and landing URLs, plus rating, review count, price
 * and a timestamp. Values move in only through setters and out only through getters; nothing is
 * validated or derived, so a getter returns exactly what its setter last stored. Nothing is
 * synchronized, so an instance should be filled before it is shared between threads.
 */
package app.ads.loader;

public class AdData {
    /**
     * Each string stays null until its setter runs, so callers of any getter must allow null, for
     * instance an ad that never had a store name set.
     */
    private String title, media, imageUrl, headline, body, description, subtitle, advertiser, cta, url, category, landingUrl, storeName;
    /**
     * Both counts start at zero and take any int, negative values included; no star range is
     * enforced here.
     */
    private int stars, reviewCount;
    /**
     * Starts at 0.0, so a getPrice result of zero cannot be told apart from a price that was never
     * set.
     */
    private double price;
    /**
     * Starts at 0 and is only changed by setTimestamp; its unit is whatever the caller passed.
     */
    private long timestamp;

    public int getStars() {
        return stars;
    }



    public void setTitle(String title) {
        this.title = title;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getBody() {
        return body;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public String getCta() {
        return cta;
    }


    public void setBody(String body) {
        this.body = body;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }


    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }



    public String getAdvertiser() {
        return advertiser;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMedia() {
        return media;
    }

    public String getHeadline() {
        return headline;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public double getPrice() {
        return price;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategory() {
        return category;
    }


    public String getDescription() {
        return description;
    }



    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }



    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
