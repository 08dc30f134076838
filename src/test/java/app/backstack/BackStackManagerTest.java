package app.backstack;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The back path that the page switcher keeps for its pages. */
@RunWith(RobolectricTestRunner.class)
public class BackStackManagerTest {

    @Test
    public void backAfterRemovingTheCurrentPageGoesToThePageBelowTheNewCurrent() {
        BackStackManager manager = new BackStackManager();
        manager.addFragmentToPath("pages.Home");
        manager.addFragmentToPath("pages.Accounts");
        manager.addFragmentToPath("pages.Servers");

        manager.removeTag("pages.Servers");

        assertEquals("pages.Accounts", manager.getCurrentTag());
        assertEquals("pages.Home", manager.popFragmentFromStack());
    }
}
