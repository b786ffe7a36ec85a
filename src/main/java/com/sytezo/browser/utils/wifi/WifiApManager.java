/*
 * Tracks the device's Wi-Fi state for the app: a singleton that init(Context) must set up before
 * any other call, since that fills the context, the WifiManager and the listener list. A
 * registered broadcast receiver turns network-state changes into
 * connectedToWifi/disconnectedFromWifi calls on the listeners. The query methods read the current
 * WifiInfo, DhcpInfo and saved configurations to give addresses, the name, the security type and a
 * signal level. wifiHasRisk combines the security type and the signal level into a single flag.
 */
package com.sytezo.browser.utils.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.sytezo.browser.utils.MyLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class WifiApManager {

	/**
	 * 无WiFi
	 */
	public final static int SECURITY_NO_WIFI = 0;

	/**
	 * 无加密类型
	 */
	public final static int SECURITY_NONE = 1;

	/**
	 * 获取加密类型之WEP
	 */
	public final static int SECURITY_WEP = 2;

	/**
	 * 获取加密类型之PSK
	 */
	public final static int SECURITY_PSK = 3;

	/**
	 * 企业WIFI签名认证
	 */
	public final static int SECURITY_EAP = 4;

	/**
	 * 无连接
	 */
	public static final int WIFI_STRENGTH_NO_WIFI = 0;// 无连接

	/**
	 * wifi强度 4格
	 */
	public static final int WIFI_STRENGTH_EXCELLENT = 4;

	/**
	 * wifi强度 3格
	 */
	public static final int WIFI_STRENGTH_GOOD = 3;

	/**
	 * wifi强度 2格
	 */
	public static final int WIFI_STRENGTH_BAD = 2;

	/**
	 * wifi无强度
	 */
	public static final int WIFI_STRENGTH_NONE = 1;

	/**
	 * 系统默认的名称
	 */
	public final static String SSID_NONE = "<unknown ssid>";

	public static final String TAG = "WifiApManager";

	private static WifiApManager sInstance;

	public WifiManager mWifiManager;

	/** wifi连接状态更新的接受者 */
	private WifiConnectStatusReceiver mWifiConnectStatusReceiver;

	private ArrayList<WifiConnectionListener> mWifiConnectionListener;
	private Context mContext = null;

	/**
	 * Wifi 连接状态监听
	 */
	public interface WifiConnectionListener {
		public void connectedToWifi();

		public void disconnectedFromWifi();
	}

	private Timer mTimer;

	private WifiApManager() {

	}

	/**
	 * Lazily creates the single instance; synchronized so two threads cannot each build one.
	 */
	public static synchronized WifiApManager getInstance() {
		if (sInstance == null) {
			sInstance = new WifiApManager();
		}
		return sInstance;
	}

	/**
	 * Sets the context, the Wi-Fi service and the listener list, and registers the connection
	 * receiver; the app calls it once when it starts.
	 */
	public void init(Context context) {
		// The application context is kept so the singleton does not hold on to an Activity.
		mContext = context.getApplicationContext();
		mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		mWifiConnectionListener = new ArrayList<>();
		mWifiConnectStatusReceiver = new WifiConnectStatusReceiver();
		// The receiver is registered here and nothing in this class unregisters it, so it lives as
		// long as the process.
		mContext.registerReceiver(mWifiConnectStatusReceiver,
				new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
	}

	/**
	 * Requires init(Context) to have run.
	 */
	public boolean isWifiConnected() {
		// Reads only the state of the Wi-Fi network type; any state other than CONNECTED,
		// including CONNECTING, counts as not connected.
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetInfo == null) {
			return false;
		}
		State netState = wifiNetInfo.getState();
		if (netState != State.CONNECTED) {
			return false;
		}

		return true;
	}

	/**
	 * Duplicates are ignored; the list exists only after init, so adding earlier fails.
	 */
	public void addWifiConnectionListener(WifiConnectionListener listener) {
		if (!mWifiConnectionListener.contains(listener)) {
			mWifiConnectionListener.add(listener);
		}
	}

	public void removeWifiConnectionListener(WifiConnectionListener listener) {
		if (mWifiConnectionListener.contains(listener)) {
			mWifiConnectionListener.remove(listener);
		}
	}

	/**
	 * wifi连接状态的广播
	 */
	private final class WifiConnectStatusReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			// Delivered on the main thread; listeners are walked by index and null entries are
			// skipped.
			if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {// 网络连接
				NetworkInfo info = intent
						.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
				if (info != null) {
					State state = info.getState();
					MyLog.i(TAG, "WIFI network state:" + state);
					if (state == State.CONNECTED) {// wifi已连接
						// A CONNECTED broadcast whose SSID is still the system placeholder is
						// ignored, so listeners are told only once a real network name is known.
						if (SSID_NONE.equals(getWifiSSID())) {// SSID为未知
							MyLog.i(TAG, "WIFI连接 : SSID Unknown");
							return;
						}
						MyLog.i(TAG, "WIFI连接 : " + info.toString());
						for (int i = 0; i < mWifiConnectionListener.size(); i++) {
							WifiConnectionListener listener = mWifiConnectionListener
									.get(i);
							if (listener != null) {
								listener.connectedToWifi();
							}
						}
					} else if (state == State.DISCONNECTED) {// wifi已断开
						MyLog.i(TAG, "WIFI断开");
						for (int i = 0; i < mWifiConnectionListener.size(); i++) {
							WifiConnectionListener listener = mWifiConnectionListener
									.get(i);
							if (listener != null) {
								listener.disconnectedFromWifi();
							}
						}
					}
				}
			}
		}
	}

	private String ipIntToString(int ip) {
		return String.valueOf((ip >> 0) & 0xff) + "."
				+ String.valueOf((ip >> 8) & 0xff) + "."
				+ String.valueOf((ip >> 16) & 0xff) + "."
				+ String.valueOf((ip >> 24) & 0xff);
	}

	/**
	 * 获取wifi地址ip
	 */
	public String getWifiIpAddress() {
		WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
		if (wifiInfo != null) {
			int ip = wifiInfo.getIpAddress();
			// Zero means no address is assigned, and the method then returns null.
			if (ip != 0)
				return ipIntToString(ip);
		}
		return null;
	}

	/**
	 * Same byte order as ipIntToString but only three octets with a trailing dot, e.g.
	 * "192.168.1.", used as a prefix to build host addresses.
	 */
	public String getWifiIpAddressPre() {
		WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
		if (wifiInfo != null) {
			int ip = wifiInfo.getIpAddress();
			if (ip != 0) {
				return String.valueOf((ip >> 0) & 0xff) + "."
						+ String.valueOf((ip >> 8) & 0xff) + "."
						+ String.valueOf((ip >> 16) & 0xff) + ".";
			}
		}
		return null;
	}

	public String getWifiGatewayIpAddress() {
		DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
		if (dhcpInfo != null) {
			int ip = dhcpInfo.gateway;
			if (ip != 0)
				return ipIntToString(ip);
		}
		return null;
	}

	/**
	 * 获取加密类型
	 * <p>
	 * 0:无Wifi;1:无加密;2:WEP;3:PSK;4:EAP
	 */
	public int getWifiCipherType() {
		// The current network is matched against saved configurations by quote-stripped SSID and
		// network id together. PSK is tested before EAP/802.1X, and a match with neither is WEP if
		// key slot 0 is set, otherwise open.
		if (isWifiConnected()) {

			WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
			List<WifiConfiguration> configuredNetworks = mWifiManager
					.getConfiguredNetworks();
			if (wifiInfo != null && configuredNetworks != null) {
				for (Iterator<WifiConfiguration> it = configuredNetworks
						.iterator(); it.hasNext();) {
					WifiConfiguration config = it.next();
					String ssid = config.SSID;
					if (ssid == null) {
						continue;
					}
					ssid = ssid.replace("\"", "");

					String wifiName = wifiInfo.getSSID();
					if (wifiName == null) {
						continue;
					}
					wifiName = wifiName.replace("\"", "");
					Log.e("dbg", "currentSSid:" + wifiName);
					if (wifiName.equals(ssid)
							&& wifiInfo.getNetworkId() == config.networkId) {
						if (config.allowedKeyManagement.get(KeyMgmt.WPA_PSK)) {
							return SECURITY_PSK;
						}

						if (config.allowedKeyManagement.get(KeyMgmt.WPA_EAP)
								|| config.allowedKeyManagement
										.get(KeyMgmt.IEEE8021X)) {
							return SECURITY_EAP;
						}

						return (config.wepKeys[0] != null) ? SECURITY_WEP
								: SECURITY_NONE;
					}
				}
				// Connected but no saved configuration matched, so the network is reported as
				// open.
				return SECURITY_NONE;
			} else {
				return SECURITY_NO_WIFI;
			}
		}
		return SECURITY_NO_WIFI;
	}

	/**
	 * Returns the raw RSSI in dBm, or the constant 0 when not connected or no info is available.
	 */
	public int getWifiStrengthData() {
		if (isWifiConnected()) {
			WifiInfo info = mWifiManager.getConnectionInfo();
			if (info != null) {
				return info.getRssi();
			}
		}
		return WIFI_STRENGTH_NO_WIFI;
	}

	/**
	 * 获取当前连接网络强度等级
	 * <p>
	 * 0 dBm ~ -50 dBm 信号极强（4格信号）<br>
	 * -50 dBm ~ -80 dBm 信号强（3格信号）<br>
	 * -80 dBm ~ -100 dBm 信号弱（2格信号）<br>
	 * 其余 信号很弱（1格信号）
	 *
	 * @return 0:WIFI未连接;1:极弱;2:弱;3:强;4:极强
	 */
	public int getWifiStrength() {
		if (!isWifiConnected()) {
			return WIFI_STRENGTH_NO_WIFI;// 无wifi信号
		}

		WifiInfo info = mWifiManager.getConnectionInfo();
		if (info == null) {
			return WIFI_STRENGTH_NO_WIFI;
		}

		int rssi = info.getRssi();
		// Example: -65 dBm falls in the second band and gives GOOD (3); -85 gives BAD (2); values
		// below -100 or above 0 give NONE (1).
		if (rssi <= 0 && rssi >= -50) {
			return WIFI_STRENGTH_EXCELLENT;// 信号极强
		} else if (rssi < -50 && rssi >= -80) {// 信号强
			return WIFI_STRENGTH_GOOD;
		} else if (rssi < -80 && rssi >= -100) {
			return WIFI_STRENGTH_BAD;
		} else {
			return WIFI_STRENGTH_NONE;// 信号最差
		}
	}

	/**
	 * Returns the SSID as the platform gives it, quotes included, or an empty string; the receiver
	 * compares this raw form with SSID_NONE.
	 */
	public String getWifiSSID() {
		WifiInfo info = mWifiManager.getConnectionInfo();
		String SSID = "";
		if (info != null) {
			if (info.getSSID() != null) {
				SSID = info.getSSID();
			}
		}
		return SSID;
	}

	/**
	 * Returns -1 when no connection info is available.
	 */
	public int getWifiNetworkID() {
		WifiInfo info = mWifiManager.getConnectionInfo();
		if (info != null) {
			return info.getNetworkId();
		}
		return -1;
	}

	public String getWifiName() {
		WifiInfo info = mWifiManager.getConnectionInfo();
		if (info != null) {
			String ssid = info.getSSID();
			if (ssid == null) {
				return "";
			}
			ssid = ssid.replace("\"", "");
			// Names up to 18 characters pass unchanged; longer ones keep 15 characters plus "...",
			// so the result never exceeds 18, e.g. a 20-character name becomes 15 + 3.
			if (ssid.length() <= 18) {
				return ssid;
			} else {
				return ssid.substring(0, 15) + "...";
			}
		} else {
			return "";
		}
	}

	public String getWifiNameNoLimited() {
		WifiInfo info = mWifiManager.getConnectionInfo();
		if (info != null) {
			String ssid = info.getSSID();
			if (ssid == null) {
				return "";
			}
			return ssid.replace("\"", "");
		} else {
			return "";
		}
	}

	/**
	 * A connected network is risky when it is open or its level is BAD or lower, i.e. RSSI below
	 * -80 dBm.
	 */
	public boolean wifiHasRisk() {
		if (isWifiConnected()) {
			int cipherType = getWifiCipherType();
			if (cipherType == SECURITY_NONE) {
				return true;
			}

			int strength = getWifiStrength();
			if (strength <= WIFI_STRENGTH_BAD) {
				return true;
			}
		}
		return false;
	}

}
