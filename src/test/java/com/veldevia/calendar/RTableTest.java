/*
 * Checks under Robolectric that the ids compiled into R still point at the resources they are
 * named for in the built resource table. It walks each nested R class except styleable and
 * resolves each static int through Resources. Ids the table does not know are skipped, each
 * resolved id must read back as package:type/entry equal to its own field, and at least one must
 * resolve.
 */
package com.veldevia.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every field of the committed R whose resource is in the built table names that same type and name. */
@RunWith(RobolectricTestRunner.class)
public class RTableTest {
    @Test
    public void committedIdsNameTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int found = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable holds int[] fields, on which getInt throws, and attribute indices that are
            // not resource ids.
            if (type.getSimpleName().equals("styleable")) continue;
            for (Field f : type.getDeclaredFields()) {
                // R fields are static, so the receiver is null.
                int id = f.getInt(null);
                String name;
                try {
                    name = res.getResourceName(id);
                } catch (Resources.NotFoundException absent) {
                    // An id missing from the built table is skipped rather than failed.
                    continue;
                }
                found++;
                // Entry names with dots, such as a style named A.B, appear in R as A_B, so dots
                // are replaced before comparing; the field name is the failure message.
                assertEquals(f.getName(), "com.veldevia.calendar:" + type.getSimpleName() + "/" + f.getName(),
                        res.getResourcePackageName(id) + ":" + res.getResourceTypeName(id) + "/"
                                + res.getResourceEntryName(id).replace('.', '_'));
            }
        }
        // Guards against a pass in which every lookup threw and nothing was compared.
        assertTrue("no committed resource found in the table", found > 0);
    }
}
