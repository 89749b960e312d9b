/*
 * Checks that every resource the app really ships resolves, through Resources, to the entry name
 * in its R field. Only ids that resolve are compared and counted, and the final count keeps a run
 * that compared almost nothing from passing.
 */
package com.ralmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceNamesTest {

	/** Every shipped resource sits at the number R.java gives its name. */
	@Test
	public void shippedResourcesKeepTheirRJavaNumbers() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int shipped = 0;
		for (Class<?> c : R.class.getDeclaredClasses()) {
			for (Field f : c.getFields()) {
				// Only plain int fields are resource ids. R.styleable is skipped whole because its
				// int fields are attribute indexes, not ids.
				if (f.getType() != int.class || c == R.styleable.class) {
					continue;
				}
				String name;
				try {
					// getInt(null) reads the static id. Ids with no packaged resource throw
					// NotFoundException and are passed over without being counted.
					name = res.getResourceEntryName(f.getInt(null));
				} catch (Resources.NotFoundException e) {
					continue;
				}
				// aapt writes dots in resource names as underscores in R field names, so a style
				// Theme.Dark has the field Theme_Dark. The entry name is converted before
				// comparing, and the message names the class and field that failed.
				assertEquals(c.getSimpleName() + "." + f.getName(), f.getName(), name.replace('.', '_'));
				shipped++;
			}
		}
		assertTrue(shipped > 100);
	}
}
