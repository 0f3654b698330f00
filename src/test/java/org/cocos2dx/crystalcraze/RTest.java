/*
 * Runs one Robolectric test that reads every public int field of each class nested in R as a
 * resource id. Each id must resolve back to this package, to the nested class's type and to the
 * field's name, and must then load by type. The test also checks the total number of ids, so
 * adding or removing a resource changes the expected count.
 */
package org.cocos2dx.crystalcraze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
public class RTest {

	@Test
	public void everyIdResolvesToItsResourceAndLoads() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Resources res = context.getResources();
		int count = 0;
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				String name = field.getName();
				assertEquals(name, "org.cocos2dx.crystalcraze", res.getResourcePackageName(id));
				assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
				// Resource names may contain dots where field names have underscores, so an entry
				// named "a.b" must match a field named "a_b".
				assertEquals(name, res.getResourceEntryName(id).replace('.', '_'));
				switch (type.getSimpleName()) {
				case "string":
					assertFalse(name, res.getString(id).isEmpty());
					break;
				case "color":
					res.getColor(id, null);
					break;
				case "drawable":
					assertNotNull(name, res.getDrawable(id, null));
					break;
				case "raw":
					try (InputStream in = res.openRawResource(id)) {
						assertTrue(name, in.read() >= 0);
					}
					break;
				case "style":
					Resources.Theme theme = res.newTheme();
					theme.applyStyle(id, true);
					TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating});
					// The default of false makes any style that does not set windowIsFloating to
					// true fail.
					assertTrue(name, a.getBoolean(0, false));
					a.recycle();
					break;
				default:
					// Any nested R type outside these five fails the test instead of being
					// skipped.
					throw new AssertionError("unexpected resource type " + type.getSimpleName());
				}
				count++;
			}
		}
		assertEquals(352, count);
	}
}
