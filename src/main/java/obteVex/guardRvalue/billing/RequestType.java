package obteVex.guardRvalue.billing;

/**
 * The billing request a listener callback (onSourceStateChanged / onError) reports on.
 */
public enum RequestType {
    LOAD,
    CONSUME,
    QUERY,
    ACKNOWLEDGE,
    QUERY_PRODUCT_DETAILS,
    QUERY_PURCHASES,
    PRODUCT_DETAILS,
    PURCHASE_FLOW,
    SETUP,
    UNAVAILABLE
}
