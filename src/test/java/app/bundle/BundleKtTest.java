/*
 * Checks BundleKtKt.bundleOf: each pair is stored under its key by the value's type, a later pair
 * replaces an earlier one with the same key, a null value is kept as a present key, and a value of
 * an unsupported type throws an IllegalArgumentException that names the quoted key.
 */
package app.bundle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BundleKtTest {

    @Test
    public void bundleOfStoresEachValueByItsType() {
        Bundle inner = new Bundle();
        // "i" is given twice, first 3 and then 5; the assertion below expects 5, so the last pair
        // with a key wins.
        Bundle b = BundleKtKt.bundleOf(new Pair<>("i", 3), new Pair<>("l", 4L), new Pair<>("s", "x"),
                new Pair<>("n", null), new Pair<>("b", inner), new Pair<>("sa", new String[]{"p", "q"}),
                new Pair<>("ia", new int[]{1, 2}), new Pair<>("i", 5));
        assertEquals(5, b.getInt("i"));
        assertEquals(4L, b.getLong("l"));
        assertEquals("x", b.getString("s"));
        assertTrue(b.containsKey("n"));
        assertNull(b.get("n"));
        // Identity, not equality: the nested Bundle is expected to be the same object.
        assertTrue(b.getBundle("b") == inner);
        assertArrayEquals(new String[]{"p", "q"}, b.getStringArray("sa"));
        assertArrayEquals(new int[]{1, 2}, b.getIntArray("ia"));
        try {
            BundleKtKt.bundleOf(new Pair<>("o", new Object()));
            fail();
        } catch (IllegalArgumentException expected) {
            // The message must contain the key wrapped in double quotes.
            assertTrue(expected.getMessage().contains("\"o\""));
        }
    }
}
