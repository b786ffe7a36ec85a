/*
 * Tests three dialogs, each shown on a freshly set-up WebViewActivity after statics are reset.
 * Each test finds the dialog through ShadowDialog.getLatestDialog and taps views with
 * TestSupport.click. The checks cover requested permissions, listener calls and dismissal, and for
 * the image dialog the tests decode the drawn bitmap with ZXing. NATIVE graphics mode gives that
 * bitmap real pixels to read.
 */
package com.sytezo.browser.views.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sytezo.browser.Constants;
import com.sytezo.browser.R;
import com.sytezo.browser.TestSupport;
import com.sytezo.browser.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

/** PermissionDialog, RewardNewDialog and ImageDialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogsTest {

    private Activity activity;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
    }

    @Test
    public void permissionDialogOpenRequestsLocationAndCloses() {
        new PermissionDialog(activity, null).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One tap is expected to do two things: request permissions and dismiss the dialog.
        TestSupport.click(dialog.findViewById(R.id.tv_open));

        // The shadow records the array passed to the last requestPermissions call, and the
        // comparison checks both its contents and their order.
        assertArrayEquals(Constants.PERMISSIONSS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rewardDialogShowsGoldAndDoubleCallsOnSure() {
        AtomicInteger sure = new AtomicInteger();
        // Only onSure is counted; onCancel stays empty because this test never cancels.
        new RewardNewDialog(activity, "100", new BaseDialog.CommonDialogListener() {
            @Override
            public void onSure() {
                sure.incrementAndGet();
            }

            @Override
            public void onCancel() {
            }
        }).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("100", ((TextView) dialog.findViewById(R.id.tv_reward)).getText().toString());

        // The double button should call onSure exactly once and then close the dialog.
        TestSupport.click(dialog.findViewById(R.id.rl_double));
        assertEquals(1, sure.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void imageDialogShowsQrCodeOfUrl() throws Exception {
        String url = "https://example.com/share?id=42";
        new ImageDialog(activity, url).show();
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode);
        // The cast assumes the ImageView holds a BitmapDrawable; any other drawable fails with
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();

        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width, so pixels fill row by row as packed ARGB ints, the layout
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer thresholds luminance to black and white; decode throws if no QR code is
        // found, which fails the test.
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(url, new QRCodeReader().decode(binary).getText());
    }
}
