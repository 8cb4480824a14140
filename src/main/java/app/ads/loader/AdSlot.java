package app.ads.loader;

import android.view.View;

/**
 * A native ad on screen: its view, the overlay shown with it, the scene and ad type it was shown for,
 * and the texts its dismiss is reported with (placement, network, ad unit).
 */
class AdSlot {
    private final View anchorView;
    private final BaseOverlayView overlay;
    private final int position;
    private final int attempts;
    private final String caption;
    private final String description;
    private final String label;

    AdSlot(View anchorView, BaseOverlayView overlay, int position, int attempts, String caption, String description, String label) {
        this.anchorView = anchorView;
        this.overlay = overlay;
        this.position = position;
        this.attempts = attempts;
        this.caption = caption;
        this.description = description;
        this.label = label;
    }

    View getAnchorView() {
        return anchorView;
    }

    BaseOverlayView getOverlay() {
        return overlay;
    }

    /** Scene the ad was shown for. */
    int getPosition() {
        return position;
    }

    /** Ad type, the queue the slot is kept in. */
    int getAttempts() {
        return attempts;
    }

    String getCaption() {
        return caption;
    }

    String getDescription() {
        return description;
    }

    String getLabel() {
        return label;
    }

    /** Still on screen: its view has not been taken out of the layout. */
    boolean isEnabled() {
        return anchorView.getParent() != null;
    }
}
