/*
 * Checks that the generated build constants describe a release build, and uses reflection over
 * each nested class of R to check that resource ids are well formed and unique.
 */
package com.a88.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class AppTest {
  @Test
  public void buildConfigIsTheRelease() {
    assertEquals("com.a88.app", BuildConfig.APPLICATION_ID);
    assertEquals("release", BuildConfig.BUILD_TYPE);
    assertEquals("1.0.0", BuildConfig.VERSION_NAME);
    assertEquals(10000, BuildConfig.VERSION_CODE);
    assertFalse(BuildConfig.DEBUG);
  }

  @Test
  public void resourceIdsAreDistinct() throws Exception {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> c : R.class.getDeclaredClasses()) {
      Field[] fields = c.getFields();
      // The type is bits 16–23 of the first field's id, so 0x7f040001 gives 0x04; each nested
      // class needs at least one field.
      int type = fields[0].getInt(null) >> 16 & 0xff;
      assertTrue(c.getName(), types.add(type));
      for (Field f : fields) {
        int id = f.getInt(null);
        // The top byte of every id must be 0x7f.
        assertEquals(f.getName(), 0x7f, id >>> 24);
        assertEquals(f.getName(), type, id >> 16 & 0xff);
        assertTrue(f.getName(), ids.add(id));
      }
    }
    // Each nested class must have its own type, so this also fixes the count of nested classes at
    // six.
    assertEquals(6, types.size());
  }
}
