package obteVex.guardRvalue.http;

import org.apache.http.HttpEntity;

/**
 * Supplies the entity of an Http request
 * 
 */

public interface EntityProvider {

    public HttpEntity getEntity();
}
