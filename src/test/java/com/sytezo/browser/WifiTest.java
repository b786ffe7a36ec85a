package com.sytezo.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.sytezo.browser.utils.wifi.WifiApManager;
import com.sytezo.browser.utils.wifi.WifiPingTester;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

/** WifiApManager, set up by MyApplication, and WifiPingTester. */
@RunWith(RobolectricTestRunner.class)
public class WifiTest {
    private Application app;
    private WifiManager wifiManager;
    /**
     * Kept so tests can change the RSSI and network id on the same object the WifiManager returns.
     */
    private WifiInfo info;

    @Before
    public void connect() throws Exception {
        TestSupport.resetStatics();
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports an active, connected Wi-Fi network through ConnectivityManager, alongside the
        // WifiManager connection info set below.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        info = ShadowWifiInfo.newInstance();
        // Android reports SSIDs wrapped in double quotes, so the quotes are part of the value.
        shadowOf(info).setSSID("\"home\"");
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    @Test
    public void strengthAndRisk() {
        WifiApManager manager = WifiApManager.getInstance();
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"home\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        // addNetwork returns the new configuration's id; putting it on the connection info makes
        // the current connection point at that configuration and its key management.
        shadowOf(info).setNetworkId(wifiManager.addNetwork(config));

        shadowOf(info).setRssi(-65);
        assertEquals(WifiApManager.WIFI_STRENGTH_GOOD, manager.getWifiStrength());
        assertEquals(WifiApManager.SECURITY_PSK, manager.getWifiCipherType());
        assertFalse(manager.wifiHasRisk());

        // At -90 dBm the signal rates bad, and a bad signal alone counts as a risk even on a PSK
        // network.
        shadowOf(info).setRssi(-90);
        assertEquals(WifiApManager.WIFI_STRENGTH_BAD, manager.getWifiStrength());
        assertTrue(manager.wifiHasRisk());

        shadowOf(info).setRssi(-65);
        config.allowedKeyManagement.clear();
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        // A second, open configuration is added and the connection re-pointed at it; with a good
        // signal, the open network alone makes it risky.
        shadowOf(info).setNetworkId(wifiManager.addNetwork(config));
        assertEquals(WifiApManager.SECURITY_NONE, manager.getWifiCipherType());
        assertTrue(manager.wifiHasRisk());
    }

    @Test
    public void listenersHearConnectAndDisconnectOnce() {
        // Counters live in an array because the anonymous listener can only capture effectively
        // final locals; index 0 counts connects, index 1 disconnects.
        int[] calls = new int[2];
        WifiApManager.WifiConnectionListener listener = new WifiApManager.WifiConnectionListener() {
            @Override
            public void connectedToWifi() {
                calls[0]++;
            }

            @Override
            public void disconnectedFromWifi() {
                calls[1]++;
            }
        };
        WifiApManager.getInstance().addWifiConnectionListener(listener);
        // Registering the same listener twice must still yield one callback per broadcast, so a
        // duplicate registration is not notified twice.
        WifiApManager.getInstance().addWifiConnectionListener(listener);

        broadcast(NetworkInfo.State.CONNECTED);
        assertEquals(1, calls[0]);
        broadcast(NetworkInfo.State.DISCONNECTED);
        assertEquals(1, calls[1]);
    }

    private void broadcast(NetworkInfo.State state) {
        Intent intent = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // DetailedState.valueOf(state.name()) maps CONNECTED and DISCONNECTED onto the detailed
        // states of the same name.
        intent.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
        app.sendBroadcast(intent);
        // The receiver runs on the main looper, so the looper is idled before the counters are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pingCountsTheReachableLoopbackHosts() throws Exception {
        WifiPingTester tester = WifiPingTester.getInstance();
        tester.startPing();
        try {
            TestSupport.idleUntil(() -> tester.currentClientCount() > 1);
        } finally {
            tester.stopPing();
        }
    }
}
