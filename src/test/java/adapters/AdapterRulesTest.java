/*
 * Checks two small rules. ItemAdapter keeps one list object through replacement, and
 * FacePlusSourceEvent's flags match their source string exactly.
 */
package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ttcjpaysdk.base.framework.event.FacePlusSourceEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import testsupport.AppTest;

public class AdapterRulesTest extends AppTest {

    @Test
    public void replaceItemsKeepsTheListAndEmptiesItWhenGivenItself() {
        // The four abstract adapter methods get minimal bodies; only the item list is under test.
        ItemAdapter adapter = new ItemAdapter(RuntimeEnvironment.getApplication()) {
            @Override public int getItemViewType(int position) { return 0; }
            @Override public int getItemCount() { return getItems().size(); }
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return null; }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
        };
        ArrayList<Object> list = adapter.getItems();
        adapter.replaceItems(new ArrayList<>(Arrays.asList("a", "b")));
        assertSame(list, adapter.getItems());
        assertEquals(Arrays.asList("a", "b"), adapter.getItems());
        // Handing the adapter its own list leaves it empty. A caller who wants to keep the items
        // must pass a copy, as the first replace does.
        adapter.replaceItems(adapter.getItems());
        assertTrue(adapter.getItems().isEmpty());
    }

    @Test
    public void facePlusSourceFlagsNeedAnExactMatch() {
        assertTrue(new FacePlusSourceEvent("face_plus_from_bullet").isFacePlusFromBullet());
        assertFalse(new FacePlusSourceEvent("face_plus_from_bullet").isFacePlusFromH5());
        // Case matters: the upper-case source sets no flag, and the event built without a source
        // sets none either.
        assertFalse(new FacePlusSourceEvent("FACE_PLUS_FROM_H5").isFacePlusFromH5());
        assertFalse(new FacePlusSourceEvent().isFacePlusFromBullet());
    }
}
