/*
 * Walks every generated R id through the Resources API and checks name-based lookups of bundled
 * assets, using Robolectric's application resources.
 */
package com.welvolia.app;

import static org.junit.Assert.*;

import android.content.res.Resources;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdInRNamesItsResourceAndLoads() throws Exception {
    // Each nested class of R holds one resource type, and its simple name, such as style, is the
    // type part of the resource name.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String kind = type.getSimpleName();
      for (Field field : type.getFields()) {
        // The fields are static, so no instance is passed.
        int id = field.getInt(null);
        // Style fields use underscores where style names use dots, so Theme_App_SplashScreen is
        // checked as Theme.App.SplashScreen.
        String name = kind.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals("com.welvolia.app:" + kind + "/" + name, res.getResourceName(id));
        // Each kind then gets its own load check: every integer must equal 8081, every style must
        // resolve colorPrimary to the colorPrimary color, and any other kind, such as drawable or
        // mipmap, must load as a drawable.
        if (kind.equals("color")) res.getColor(id, null);
        else if (kind.equals("integer")) assertEquals(8081, res.getInteger(id));
        else if (kind.equals("raw")) assertTrue(res.openRawResource(id).read() >= 0);
        else if (kind.equals("string")) assertFalse(res.getString(id).isEmpty());
        else if (kind.equals("style")) assertEquals(res.getColor(R.color.colorPrimary, null),
            res.newTheme().obtainStyledAttributes(id, new int[] {android.R.attr.colorPrimary}).getColor(0, 0));
        else assertNotNull(res.getDrawable(id, null));
      }
    }
  }

  @Test
  public void bundledAssetsAreFoundByName() throws Exception {
    assertEquals(R.drawable.node_modules_exporouter_assets_sitemap,
        res.getIdentifier("node_modules_exporouter_assets_sitemap", "drawable", "com.welvolia.app"));
    int font = res.getIdentifier("node_modules_expogooglefonts_inter_400regular_inter_400regular", "raw", "com.welvolia.app");
    assertEquals(R.raw.node_modules_expogooglefonts_inter_400regular_inter_400regular, font);
    // DataInputStream reads the font's first four bytes as one big-endian int.
    assertEquals(0x00010000, new DataInputStream(res.openRawResource(font)).readInt());
    assertEquals(R.integer.react_native_dev_server_port,
        res.getIdentifier("react_native_dev_server_port", "integer", "com.welvolia.app"));
    // getIdentifier returns 0 when no resource matches the name.
    assertEquals(0, res.getIdentifier("node_modules_missing", "drawable", "com.welvolia.app"));
  }
}
