/*
 * Counts the devices that answer on the current Wi-Fi's /24 subnet, starting from one for this
 * device. startPing queues every host address except this device and the gateway, then three
 * background tasks drain the shared queue with reachability checks and raise the count. A repeated
 * scan of the same BSSID within five minutes is skipped and the last count is kept. Disconnect
 * events or stopPing set the cancel flag, which the tasks check between addresses.
 */
package com.sytezo.browser.utils.wifi;

import android.net.wifi.WifiInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.net.InetAddress;
import java.net.SocketException;
import java.util.LinkedList;
import java.util.Queue;

public class WifiPingTester implements
		WifiApManager.WifiConnectionListener {

	/**
	 * Wifi下ping包的最短测试间隔
	 */
	public final static int PING_TEST_INGORE_TIME_IN_MS = 5 * 60 * 1000;

	private Queue<String> mAllIp; // 遍历的终端ip

	private boolean mCancelled; // 是否取消连接ping

	/**
	 * 可连接的终端数量
	 */
	private int mConnectable = 0;

	/**
	 * 之前的wifi连接(bssid)
	 */
	private String mPreviousWifiBssid = "";

	private long mLastPingTime = 0; // 上次进行ping包测试的时间

	private static WifiPingTester sInstance;

	public static synchronized WifiPingTester getInstance() {
		if (sInstance == null) {
			sInstance = new WifiPingTester();
		}
		return sInstance;
	}

	public void stopPing() {
		WifiApManager.getInstance().removeWifiConnectionListener(this);
		mCancelled = true;
		mLastPingTime = 0; // a stopped scan is not a finished one
	}

	public void startPing() {
		WifiApManager wifiApManager = WifiApManager.getInstance();
		if (!wifiApManager.isWifiConnected()) {
			mConnectable = 0;
			return;
		}

		WifiInfo currentWifi = wifiApManager.mWifiManager.getConnectionInfo();

		if (currentWifi == null) {
			mConnectable = 0;
			return;
		}
		final long curTime = System.currentTimeMillis();
		String bssid = currentWifi.getBSSID();
		// Returning here leaves mConnectable at the previous scan's result, so currentClientCount
		// still reports it.
		if (bssid.equals(mPreviousWifiBssid)) {
			// 此时mPreviousWifiBssid是上次连接的wifi的bssid
			// 同一wifi在测试间隔内不重复测试
			if (curTime - mLastPingTime <= PING_TEST_INGORE_TIME_IN_MS) {
				Log.e("dbg",
						"MyApplicaiton.getGlobalEventBus().post(new NewWifiNeighborFoundEvent(mConnectable)):"
								+ mConnectable);
				return;
			}
		}
		mPreviousWifiBssid = bssid;

		mLastPingTime = curTime;
		mCancelled = false; // 取消标志为false
		// Registering makes a Wi-Fi disconnect cancel this scan through disconnectedFromWifi.
		WifiApManager.getInstance().addWifiConnectionListener(this);
		String wifiAddr = wifiApManager.getWifiIpAddressPre();
		String wifiAddrSelf = wifiApManager.getWifiIpAddress();
		String wifiGateWayAddr = wifiApManager.getWifiGatewayIpAddress();

		mAllIp = new LinkedList<String>();
		mConnectable = 1;// 自身+1
		// Host parts 0 to 255 are queued, so up to 256 addresses, or 254 when both the self and
		// gateway addresses fall inside; skipping the gateway keeps it out of the count.
		for (int i = 0; i < 256; i++) {// 遍历256个子网段的ip
			String ip = wifiAddr + i;
			if (ip.equals(wifiAddrSelf) || ip.equals(wifiGateWayAddr)) {
				continue;
			}
			mAllIp.offer(ip);
		}
		// All three tasks share mAllIp on the shared thread pool, so each address is checked by
		// only one task.
		for (int i = 0; i < 3; i++) {// 开启三个线程进行ping包测试
			PingTesterTask pingTask = new PingTesterTask();
			pingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	/**
	 * May be read while tasks are still running; the value only grows until the scan ends.
	 */
	public int currentClientCount() {
		return mConnectable;
	}

	@Override
	public void connectedToWifi() {
	}

	@Override
	public void disconnectedFromWifi() {
		// Clearing the BSSID and time lets the next startPing rescan even the same network.
		mPreviousWifiBssid = "";
		mLastPingTime = 0; // Re-Allow Ping Send When Connect Same Network
		mCancelled = true;
	}

	private class PingTesterTask extends AsyncTask<Void, Void, Void> {

		private String mTaskIp = null;

		public String getIp() {
			// LinkedList is not thread-safe, so the three tasks take addresses under its lock;
			// null means the queue is empty and ends the task.
			synchronized (mAllIp) {// 同步遍历子网段的ip
				return mAllIp.poll();
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			InetAddress inetAddress = null;
			// Cancellation is seen only between addresses, so a check already in progress finishes
			// first.
			while (!mCancelled) {
				mTaskIp = getIp();
				if (mTaskIp == null) {
					break;
				}
				try {
					inetAddress = InetAddress.getByName(mTaskIp);
					// Up to 500 ms per silent host; with about 86 addresses per task a full scan
					// can take around 43 seconds.
					boolean isReachable = inetAddress.isReachable(500);// ping包
					if (isReachable) {
						// Incremented from several threads, so under a lock.
						synchronized (WifiPingTester.this) {
							mConnectable++;
						}
						Log.e("dbg",
								"222MyApplicaiton.getGlobalEventBus().post(new NewWifiNeighborFoundEvent(mConnectable)):"
										+ mConnectable);
					}
				} catch (SocketException e) {
					// 网络不可达时忽略该ip
				} catch (Exception e) {
					// Failures are caught per address, so one bad host does not stop the task.
					e.printStackTrace();
				}

			}
			return null;
		}
	}
}
