/*
 * Checks DataStatistics's report: type, key and version are fixed, value is the constructor's
 * number, and params given to onParams appear under pending. A later instance reports that earlier
 * item under saved, with nothing pending, so the items outlive the instance that took them.
 */
package statistics;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class DataStatisticsTest {
    @Test
    public void reportCarriesTheCountAndMovesPendingItemsToSaved() throws Exception {
        DataStatistics stats = new DataStatistics(5);
        stats.onParams(new JSONObject().put("level", 2));
        JSONObject first = stats.toJson();
        assertEquals("data_statistics", first.getString("type"));
        assertEquals(5, first.getInt("value"));
        assertEquals(7, first.getInt("version"));
        assertEquals("data_storage_count", first.getString("key"));
        assertEquals(2, first.getJSONArray("pending").getJSONObject(0).getInt("level"));
        assertEquals(0, first.getJSONArray("saved").length());

        JSONObject second = new DataStatistics(9).toJson();
        assertEquals(0, second.getJSONArray("pending").length());
        assertEquals(2, second.getJSONArray("saved").getJSONObject(0).getInt("level"));
    }
}
