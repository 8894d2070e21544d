/*
 * Launches MainActivity under Robolectric and checks its manifest label and icon, then the theme
 * it launches with and the theme it runs with.
 */
package com.welvolia.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launchesWithSplashThemeThenRunsInAppTheme() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    var info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
    assertEquals(activity.getString(R.string.app_name), info.loadLabel(activity.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.getIconResource());
    // The manifest still names the splash theme, while onCreate has already switched the live
    // activity to AppTheme, so these two checks differ.
    assertEquals(R.style.Theme_App_SplashScreen, info.getThemeResource());
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    // AppTheme must map the platform colorPrimary attribute to the app's colorPrimary color; 0 is
    // only the fallback when the attribute is unset.
    assertEquals(activity.getColor(R.color.colorPrimary),
        activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.colorPrimary}).getColor(0, 0));
  }
}
