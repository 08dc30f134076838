package app.recharge;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.protocol.PocketItemListResponse.PocketItem;

/** The pay options of the recharge page, as showVipLevels hands them to the adapter. */
@RunWith(RobolectricTestRunner.class)
public class PayTimeAdapterTest {

    @Test
    public void aShorterListAfterPickingALaterRowSelectsAnOptionOfTheNewList() {
        PayTimeAdapter adapter = new PayTimeAdapter(null);
        adapter.setItems(Arrays.asList(new PocketItem(), new PocketItem(), new PocketItem()));
        adapter.selectedPosition = 2; // the third row tapped
        PocketItem only = new PocketItem();
        adapter.setItems(Collections.singletonList(only));

        assertSame(only, adapter.getSelectedItem());
    }
}
