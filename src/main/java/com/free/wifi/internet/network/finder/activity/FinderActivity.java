/*
 * Scans for nearby Wi-Fi networks and shows them in a RecyclerView, with the connected network
 * first and the rest ordered by signal strength. onCreate finds the views, then init turns Wi-Fi
 * on, registers WifiReceiver for scan results, starts a scan and schedules a task that repeats
 * every delay ms to re-register WifiReceiver_Refresh and rescan. WifiReceiver rebuilds the shared
 * static wifiList and a new adapter from each result set, and WifiReceiver_Refresh hands off to it
 * only when the result count has changed. A state receiver registered in onResume calls
 * refreshWifiList on each Wi-Fi state broadcast. The isInterstitialAdLoaded flag, set by the ad
 * callbacks, decides whether the gift button and back press show an ad, and onClosed finishes the
 * activity when the ad was opened by back.
 */
package com.free.wifi.internet.network.finder.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appcenter.ads_helper.InterstitialAdHelper;
import com.free.wifi.internet.network.finder.MyApplication;
import com.free.wifi.internet.network.finder.R;
import com.free.wifi.internet.network.finder.adapter.WifiListAdapter;
import app.network.util.DeviceUtils;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The ad helper calls back into onLoad, onFailed and onClosed, which are the only places besides
 * the click handlers that change the ad state.
 */
public class FinderActivity extends Activity implements InterstitialAdHelper.onInterstitialAdListener {
    TextView txtTitle;
    ImageView imgBack;
    private WifiManager mainWifi;
    private WifiReceiver receiverWifi;
    private RecyclerView listWifi;
    /**
     * Static, so it is reachable without an instance; each WifiReceiver run replaces it with a new
     * list instead of clearing it.
     */
    public static List<ScanResult> wifiList = new ArrayList<>();
    private LinearLayout LoutScan;
    private TextView mainText;
    WifiListAdapter wifiListAdapter;

    /**
     * Only ever set to true here, by WifiReceiver when the connected SSID appears in a scan.
     */
    public static boolean IsWifiConnect = false;
    ImageView imgGift, imgBlast;
    LinearLayout loutGift;

    private InterstitialAd interstitial;
    /**
     * Set only in onLoad and cleared on failure or close; it decides whether a gift click or back
     * press shows the ad.
     */
    private boolean isInterstitialAdLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder);

        // The activity is passed both as the context and as the listener that receives the load
        // callbacks.
        interstitial = InterstitialAdHelper.getInstance().load(this, this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // findID has to run before init, because init uses the views it looks up.
        findID();
        init();
    }

    private void findID() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        mainText = (TextView) findViewById(R.id.mainText);
        LoutScan = (LinearLayout) findViewById(R.id.lout_scan);
        loutGift = (LinearLayout) findViewById(R.id.loutGift);
        imgGift = (ImageView) findViewById(R.id.imgGift);
        imgBlast = (ImageView) findViewById(R.id.imgBlast);
        listWifi = (RecyclerView) findViewById(R.id.listWifi);
        // The layout manager is set once here; WifiReceiver later attaches a new adapter on each
        // scan.
        listWifi.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Cleared by the first empty scan whether or not the location dialog was built, so the dialog
     * is offered at most once per activity instance.
     */
    boolean show = true;

    private FirebaseAnalytics mFirebaseAnalytics;


    private void init() {

        txtTitle.setText("Free Wifi Finder");
        mainWifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // Check for wifi is disabled
        if (!mainWifi.isWifiEnabled()) {
            // The state is read again below, so if enabling has not taken effect yet no scan
            // receiver is registered; the repeating task and the state receiver pick it up later.
            mainWifi.setWifiEnabled(true);
        }

        // wifi scaned value broadcast receiver
        if (mainWifi.isWifiEnabled()) {
            // This instance is unregistered in onPause and replaced by refreshWifiList.
            receiverWifi = new WifiReceiver();

            // Register broadcast receiver
            // Broadcast receiver is called when scan results are available
            registerReceiver(receiverWifi, new IntentFilter(
                    WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            mainWifi.startScan();
            mainText.setText("Starting Scan...");
        } else {
            mainText.setText("wifi is disabled.. making it enabled...");
        }

        // Runs every delay ms until the handler's callbacks are removed, on back press, on ad close
        // after back or in onDestroy. Each run replaces the registered WifiReceiver_Refresh.
        handler.postDelayed(new Runnable() {
            public void run() {
                // Check for wifi is disabled
                if (!mainWifi.isWifiEnabled()) {
                    mainWifi.setWifiEnabled(true);
                }

              if (mainWifi.isWifiEnabled()) {
                  listWifi.setVisibility(View.VISIBLE);
                  // The previous refresh receiver is removed first so that only one is registered
                  // at a time.
                  if (receiverWifi_refresh != null) {
                      unregisterReceiver(receiverWifi_refresh);
                  }
                  receiverWifi_refresh = new WifiReceiver_Refresh();

                  // Register broadcast receiver
                  // Broadcast receiver is called when scan results are available
                  registerReceiver(receiverWifi_refresh, new IntentFilter(
                          WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
                  // The result broadcast reaches every receiver registered for this action,
                  // including WifiReceiver if it is registered.
                  mainWifi.startScan();
              } else {
                  listWifi.setVisibility(View.GONE);
                  mainText.setVisibility(View.VISIBLE);
                  LoutScan.setVisibility(View.VISIBLE);
                  mainText.setText("wifi is disabled.. making it enabled...");
                  Log.e("AAA", "wifi is disabled.. making it enabled...");
              }
                // Re-posting itself makes the task repeat every 4000 ms until the callbacks are
                // removed.
                handler.postDelayed(this, delay);
            }
        }, delay);


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        loutGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is ready, the gift icon is swapped for the blast animation and the ad
                // is shown 1000 ms later so the animation can play; otherwise a new ad is
                // requested.
                if (isInterstitialAdLoaded) {
                    imgGift.setVisibility(View.GONE);
                    imgBlast.setVisibility(View.VISIBLE);

                    // The cast requires the view's background to be an AnimationDrawable; any
                    // other drawable throws ClassCastException.
                    AnimationDrawable frameAnimation1 = (AnimationDrawable) imgBlast.getBackground();
                    frameAnimation1.start();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            interstitial.show();
                        }
                    }, 1000);
                } else {
                    interstitial = InterstitialAdHelper.getInstance().load(FinderActivity.this, FinderActivity.this);
                }
            }
        });
    }


    /**
     * On API 19 and above this reads LOCATION_MODE and returns false if the setting is missing; on
     * older versions a null or empty provider list means location is off.
     */
    public static boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item id is never checked below, so selecting any menu item starts a scan.
        menu.add(Menu.NONE, 0, Menu.NONE, "Refresh");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        mainWifi.startScan();
        mainText.setText("Starting Scan");
        return super.onMenuItemSelected(featureId, item);
    }


    @Override
    protected void onPause() {
        try {
            // Both calls share one try; a scan receiver that was never registered is null and
            // skipped, so the state receiver is still unregistered.
            if (receiverWifi != null) {
                unregisterReceiver(receiverWifi); // Stop broadcast receivers while paused
            }
            receiverWifi = null;
            // The state receiver is registered in onResume, so each pause and resume pair keeps it
            // balanced.
            unregisterReceiver(receiver);
        } catch (Exception e) {
           e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending runs of the repeating task are dropped so they no longer touch the destroyed
        // activity's views.
        handler.removeCallbacksAndMessages(null);
        // The refresh receiver is removed only here and not in onPause, so it and the repeating
        // task keep running while the activity is paused.
        if (receiverWifi_refresh != null) {
            unregisterReceiver(receiverWifi_refresh);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Three actions are registered, but the receiver below acts only on
        // WIFI_STATE_CHANGED_ACTION.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        registerReceiver(receiver, filter);

        if (!MyApplication.getInstance().isLoaded()) {
            MyApplication.getInstance().LoadAds();
        }
    }

    @Override
    public void onLoad() {
        // The flag is set and the gift shown only when DeviceUtils.isAdsRemoved returns true;
        // otherwise a loaded ad leaves the flag false, and gift clicks and back press do not show
        // it.
        if (DeviceUtils.isAdsRemoved(getApplicationContext())) {
            isInterstitialAdLoaded = true;
            imgBlast.setVisibility(View.GONE);
            imgGift.setVisibility(View.VISIBLE);

            AnimationDrawable frameAnimation2 = (AnimationDrawable) imgGift.getBackground();
            frameAnimation2.start();
        }
    }

    @Override
    public void onFailed() {
        isInterstitialAdLoaded = false;
        // A failed load is retried right away, with the same activity as the listener.
        interstitial = InterstitialAdHelper.getInstance().load(this, this);
    }

    @Override
    public void onClosed() {
        isInterstitialAdLoaded = false;
        // A close that followed a back press stops the repeating task and finishes; any other
        // close hides both gift images and loads the next ad.
        if (!backPressed) {
            imgBlast.setVisibility(View.GONE);
            imgGift.setVisibility(View.GONE);
            interstitial = InterstitialAdHelper.getInstance().load(this, this);
        } else {
            handler.removeCallbacksAndMessages(null);
            finish();
        }
    }

    /**
     * Holds the latest raw scan results, sorted in place by WifiReceiver; WifiReceiver_Refresh
     * compares its size with each new scan.
     */
    List<ScanResult> firstWifiList = new ArrayList<>();

    // Broadcast receiver whose receive method is called
    // when scan results are available
    class WifiReceiver_Refresh extends BroadcastReceiver {

        // Updates the shown list when the number of scan results changed
        public void onReceive(Context c, Intent intent) {
            Log.e("MAUIK", "onReceive: " + mainWifi.getScanResults().size());
            // The count is compared with firstWifiList, the last list from WifiReceiver. Scans that
            // keep the same count but swap networks change nothing here.
            if (firstWifiList.size() != mainWifi.getScanResults().size()) {
                if (wifiListAdapter != null) {
                    if (mainWifi.getScanResults().size() > 0) {
                        // The list is rebuilt as WifiReceiver does: connected first, then
                        // strongest first.
                        new WifiReceiver().onReceive(c, intent);
                    }

                }
            }
        }
    }

    /**
     * Rebuilds the list on each scan-results broadcast, and is also called directly by
     * WifiReceiver_Refresh.
     */
    class WifiReceiver extends BroadcastReceiver {

        // Called when scan results are available
        public void onReceive(Context c, Intent intent) {
            firstWifiList = new ArrayList<ScanResult>();
            // A new list each time, so the adapter built below gets its own instance.
            wifiList = new ArrayList<ScanResult>();
            firstWifiList = mainWifi.getScanResults();
            // An empty result set on the first scan usually comes with location turned off, so the
            // GPS dialog is offered only in that case.
            if (firstWifiList.size() == 0 && show) {
                if (!isLocationEnabled(getApplicationContext()))
                    buildAlertMessageNoGps();
                show = false;
            }
            Log.e("MMMAA", "" + mainWifi.getScanResults().size());
            // Levels are in dBm and negative; for -40 and -70 the compare returns -70 - (-40) =
            // -30, so the -40 network sorts first.
            Collections.sort(firstWifiList, new Comparator<ScanResult>() {
                @Override
                public int compare(ScanResult wifi1, ScanResult wifi2) {
                    // strongest signal first
                    return wifi2.level - wifi1.level;

                }
            });

            // getCurrentSsid returns an empty string when Wi-Fi is not connected, which leaves the
            // sorted list unchanged.
            if (!getCurrentSsid(FinderActivity.this).equals("")) {
                ScanResult wifi_con = null;

                for (int i = 0; i < firstWifiList.size(); i++) {
                    // Every entry matching the SSID is left out of wifiList, and wifi_con keeps
                    // the last match, which after sorting is the weakest of the access points
                    // sharing that name.
                    if (getCurrentSsid(FinderActivity.this).equals(firstWifiList.get(i).SSID)) {
                        wifi_con = firstWifiList.get(i);
                        IsWifiConnect = true;
                    } else {
                        wifiList.add(firstWifiList.get(i));
                    }
                }
                // Connected network goes to the top of the list
                if (wifi_con != null && DeviceUtils.isWifiConnected(FinderActivity.this)) {
                    wifiList.add(0, wifi_con);
                }

            } else {
                // Here wifiList and firstWifiList are the same object.
                wifiList = firstWifiList;
            }
            listWifi.setVisibility(View.VISIBLE);
            // An empty list leaves the previous adapter and the scanning layout as they were.
            if (wifiList.size() > 0) {
                Log.e("MMMM", "size: "+wifiList.size() );
                if(mainWifi.isWifiEnabled()) {
                    LoutScan.setVisibility(View.GONE);
                    // A new adapter is built on every non-empty scan rather than updating the old
                    // one.
                    wifiListAdapter = new WifiListAdapter(FinderActivity.this, wifiList);
                    listWifi.setAdapter(wifiListAdapter);
                }else{
                    mainWifi.setWifiEnabled(true);
                }
            }

        }
    }

    /**
     * Returns the SSID of the connected Wi-Fi network with its quotes stripped, or an empty string
     * when Wi-Fi is not connected or no SSID is reported.
     */
    public static String getCurrentSsid(Context context) {
        String ssid = "";
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (networkInfo.isConnected()) {
            final WifiManager wifiManager = (WifiManager) context
                    .getApplicationContext().getSystemService(
                            Context.WIFI_SERVICE);
            final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null
                    && !TextUtils.isEmpty(connectionInfo.getSSID())) {
                // Strip the surrounding quote characters
                ssid = connectionInfo.getSSID();
                // Only the two ends go, and only when both are quotes; for example "Cafe" in
                // quotes becomes Cafe.
                ssid = ssid.replaceAll("^\"(.*)\"$", "$1");
            }
        }

        return ssid;
    }

    /**
     * Each call registers a new WifiReceiver in place of the previous one. It is called on every
     * Wi-Fi state broadcast.
     */
    void refreshWifiList() {
        // Unregistering first prevents the same kind of receiver from being registered twice.
        if (receiverWifi != null) {
            unregisterReceiver(receiverWifi);
        }
        receiverWifi = new WifiReceiver();

        // Register broadcast receiver
        // Broadcast receiver is called when scan results are available
        registerReceiver(receiverWifi, new IntentFilter(
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        mainWifi.startScan();
    }

    /**
     * Created when the activity is constructed, so its tasks run on the main thread, where views
     * may be touched.
     */
    Handler handler = new Handler();
    /**
     * Used both as the first delay and as the repeat interval of the refresh task.
     */
    int delay = 4000; //milliseconds

    private WifiReceiver_Refresh receiverWifi_refresh;
    /**
     * Set by onBackPressed so that onClosed finishes the activity instead of loading another ad.
     */
    boolean backPressed = false;

    @Override
    public void onBackPressed() {
        // With an ad ready, back only shows it, and the activity stays open until onClosed
        // finishes it.
        if (isInterstitialAdLoaded) {
            interstitial.show();
            backPressed = true;
        } else {
            handler.removeCallbacksAndMessages(null);
            super.onBackPressed();
        }
    }

    /**
     * The dialog cannot be cancelled and has only a Yes button, which opens the system location
     * settings.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        dialog.dismiss();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            final String action = intent.getAction();
            if (action == null) {
                return;
            }

            if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {

                // If the extra is missing, -1 matches no state and falls to the default branch.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);

                // Every branch calls refreshWifiList; they differ only in the label stored in
                // DeviceUtils and the log text.
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLING:
                        DeviceUtils.wifiStateLabel = "WIFI_STATE_DISABLING";
                        refreshWifiList();
                        Log.e("AAA", "onReceive: WIFI_STATE_DISABLING");
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        DeviceUtils.wifiStateLabel = "WIFI_STATE_DISABLED";
                        refreshWifiList();
                        Log.e("AAA", "onReceive: WIFI_STATE_DISABLED");
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        DeviceUtils.wifiStateLabel = "WIFI_STATE_ENABLING";
                        refreshWifiList();
                        Log.e("AAA", "onReceive: WIFI_STATE_ENABLING");
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        DeviceUtils.wifiStateLabel = "WIFI_STATE_ENABLED";
                        refreshWifiList();
                        Log.e("AAA", "onReceive: WIFI_STATE_ENABLED");
                        break;
                    default:
                        DeviceUtils.wifiStateLabel = "UNKNOW";
                        refreshWifiList();
                        Log.e("AAA", "onReceive: UNKNOW");
                        break;

                }

            }
        }
    };
}
