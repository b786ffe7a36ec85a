package com.sytezo.browser;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sytezo.browser.utils.AppUtil;
import com.sytezo.browser.utils.DownLoadApkManager;
import com.sytezo.browser.utils.PreferencesUtils;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: Robolectric gives each test a new application, but the app's singletons
 * and its click throttle are static and would carry one test's state into the next.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void resetStatics() {
        setStatic(PreferencesUtils.class, "sInstance", null);
        setStatic(DownLoadApkManager.class, "downLoadApkManager", null);
        setStatic(AppUtil.class, "lastClickTime", 0L);
    }

    /** A click that AppUtil.isFastClick lets through, then the main looper runs. */
    public static void click(View view) {
        // Zeroed before every click so that isFastClick does not drop a click that comes soon
        // after the previous one.
        setStatic(AppUtil.class, "lastClickTime", 0L);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, where background work posts its answer, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of about 10 ms each, hence the 10 s in the message. The sleep gives
        // background threads time to post.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met within 10 s");
        }
    }

    /**
     * A renamed field fails here as IllegalStateException instead of being skipped.
     */
    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // The receiver is null because the field is static.
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
