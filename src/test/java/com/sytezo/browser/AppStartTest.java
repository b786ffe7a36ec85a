/*
 * Starts the app the way a launcher would. It asks the package manager for the launch intent,
 * resolves the activity class by name, then builds and sets it up under Robolectric. It walks the
 * visible view tree collecting non-empty texts, asserts the three tab labels, and checks that the
 * first tab is selected and the second is not. Native graphics mode lets the decor view be drawn
 * into a real bitmap, which is saved as target/screen.png.
 */
package com.sytezo.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start. Also the README's start command: it prints the texts the first screen shows
 * and saves it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherIntentShowsTheThreeTabs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launch intent makes the test follow the manifest's launcher entry rather
        // than a fixed activity class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String activityName = context.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(activityName).asSubclass(Activity.class), launch)
                .setup().get();

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Texts on the first screen: " + texts);
        // containsAll ignores order and extra texts, so other labels on the screen do not fail the
        // test.
        assertTrue(texts.containsAll(List.of("搜索", "网站", "我的")));

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertTrue(tabs.getTabAt(0).getCustomView().isSelected());
        assertFalse(tabs.getTabAt(1).getCustomView().isSelected());

        // createBitmap throws for a zero width or height, so this relies on setup having laid the
        // decor view out at a real size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The target directory must already exist,
        // or FileOutputStream throws FileNotFoundException.
        File screen = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(screen)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + screen.getAbsolutePath());
    }

    /**
     * Depth-first walk, adding a parent's text before its children's. A hidden view, or one with
     * no visible rectangle, is skipped together with its whole subtree.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
