package obteVex.guardRvalue.util.logcache;

/**
 * Marks a popup/lifecycle hook handler (see preprocessorImpl.PopupHandlerBase).
 */
public interface PopupLifecycle {
}
