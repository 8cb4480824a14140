package obteVex.guardRvalue.billing;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the stored id lists (see {@link BillingManager#readStoredList(String)}).
 */
class ListStorage extends TypeToken<List<String>> {
}
