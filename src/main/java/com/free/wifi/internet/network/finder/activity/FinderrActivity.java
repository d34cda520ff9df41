/*
 * Shows a list of nearby Wi-Fi networks and keeps it current while the screen is in front.
 * setupScreen binds views, registers the Wi-Fi state receiver and starts a one-second loop on the
 * shared static handler. Each tick tries to turn Wi-Fi on, swaps in a new ScanChangeReceiver and
 * requests a scan. onPause stops the loop and unregisters its receivers, and the next onResume
 * runs setupScreen again. ScanResultReceiver sorts results strongest first and, when connected,
 * puts the connected network first and drops empty SSIDs before building a new adapter from the
 * static scanResults list. An empty scan with location services off raises a dialog that either
 * opens location settings or closes the screen.
 */
package com.free.wifi.internet.network.finder.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.example.app.ads.helper.GiftAnimator;
import com.free.wifi.internet.network.finder.R;
import app.wifi.adapter.WifiListAdapter;
import app.ads.AdGate;
import app.network.util.DeviceUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Lists nearby Wi-Fi networks. Three receivers feed the list: a Wi-Fi state receiver, a full
 * rebuild on each scan (ScanResultReceiver) and a rebuild when the scan count changes
 * (ScanChangeReceiver).
 */
public class FinderrActivity extends Activity {
   public LinearLayout progressLayout;
   public ImageView backButton;
   public TextView titleText;
   public RecyclerView wifiList;
   public TextView mainText;
   public String tag = "FinderActivity";
   /**
    * Latest list from getScanResults, sorted strongest first by ScanResultReceiver. Its size is
    * the baseline that ScanChangeReceiver compares each new scan against.
    */
   public List<ScanResult> rawScanResults = new ArrayList<>();
   public ScanChangeReceiver scanChangeReceiver;
   /**
    * Static and shared. ScanResultReceiver replaces it; ScanChangeReceiver has ScanResultReceiver
    * rebuild it when the scan count changes.
    */
   public static List<ScanResult> scanResults = new ArrayList<>();
   /**
    * Static, so it is shared by every instance. onPause and onBackPressed remove its callbacks,
    * which is what stops the refresh loop.
    */
   public static Handler handler = new Handler();
   public static boolean connectedSsidFound;
   public LinearLayout scanLayout;
   /**
    * Milliseconds between refresh-loop ticks, and also the delay before the first tick.
    */
   public int refreshDelay = 1000;
   public WifiManager wifiManager;
   /**
    * Null until a non-empty scan or a swipe refresh builds one. ScanChangeReceiver does nothing
    * while it is null.
    */
   public WifiListAdapter adapter;
   public ScanResultReceiver scanResultReceiver;
   /**
    * Cleared after the first empty scan, so the location check and dialog happen at most once per
    * activity instance.
    */
   public boolean checkLocation = true;
   public SwipeRefreshLayout swipeRefresh;

   {
      // Created but never kept or registered.
      new BroadcastReceiver() {
         public void onReceive(Context context, Intent intent) {
            Log.e(FinderrActivity.this.tag, "onReceiveD: ");
            if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
               Toast.makeText(context, "in android.location.PROVIDERS_CHANGED", Toast.LENGTH_SHORT).show();
            } else {
               Toast.makeText(context, "not in android.location.PROVIDERS_CHANGED", Toast.LENGTH_SHORT).show();
            }

         }
      };
   }

   public Boolean paused = false;
   /**
    * Registered in setupScreen for three actions, but the action check lets only
    * WIFI_STATE_CHANGED_ACTION through, so connectivity and supplicant broadcasts are ignored.
    * That action is sticky, so registering delivers the current state at once and triggers a scan.
    */
   public BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
      public void onReceive(Context context, Intent intent) {
         String action = intent.getAction();
         if (action != null && action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            // 0 to 3 are WifiManager's DISABLING, DISABLED, ENABLING and ENABLED. A missing extra
            // gives -1 and falls to default. Every branch stores a label in DeviceUtils.wifiStateLabel
            // and starts a scan.
            switch(intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1)) {
            case WifiManager.WIFI_STATE_DISABLING:
               DeviceUtils.wifiStateLabel = "WIFI_STATE_DISABLING";
               FinderrActivity.this.startScanAndRegister();
               Log.e("AAA", "onReceive: WIFI_STATE_DISABLING");
               break;
            case WifiManager.WIFI_STATE_DISABLED:
               DeviceUtils.wifiStateLabel = "WIFI_STATE_DISABLED";
               FinderrActivity.this.startScanAndRegister();
               Log.e("AAA", "onReceive: WIFI_STATE_DISABLED");
               break;
            case WifiManager.WIFI_STATE_ENABLING:
               DeviceUtils.wifiStateLabel = "WIFI_STATE_ENABLING";
               FinderrActivity.this.startScanAndRegister();
               Log.e("AAA", "onReceive: WIFI_STATE_ENABLING");
               break;
            case WifiManager.WIFI_STATE_ENABLED:
               DeviceUtils.wifiStateLabel = "WIFI_STATE_ENABLED";
               FinderrActivity.this.startScanAndRegister();
               Log.e("AAA", "onReceive: WIFI_STATE_ENABLED");
               break;
            default:
               DeviceUtils.wifiStateLabel = "UNKNOW";
               FinderrActivity.this.startScanAndRegister();
               Log.e("AAA", "onReceive: UNKNOW");
            }
         }

      }
   };

   /**
    * These static accessors take the activity explicitly. The inner receivers and the refresh
    * runnable use them to reach its fields.
    */
   public static final RecyclerView getWifiList(FinderrActivity activity) {
      return activity.wifiList;
   }

   public static final WifiManager getWifiManager(FinderrActivity activity) {
      return activity.wifiManager;
   }

   public static final WifiManager setWifiManager(FinderrActivity activity, WifiManager wifiManager) {
      return activity.wifiManager = wifiManager;
   }

   public static final ScanChangeReceiver getScanChangeReceiver(FinderrActivity activity) {
      return activity.scanChangeReceiver;
   }

   public static final ScanChangeReceiver setScanChangeReceiver(FinderrActivity activity, ScanChangeReceiver changeReceiver) {
      return activity.scanChangeReceiver = changeReceiver;
   }

   public static final LinearLayout getScanLayout(FinderrActivity activity) {
      return activity.scanLayout;
   }

   public static final TextView getMainText(FinderrActivity activity) {
      return activity.mainText;
   }

   public static final void showLocationDialogFor(FinderrActivity activity) {
      activity.showLocationDialog();
   }

   /**
    * The dialog can't be cancelled, so the user must pick. No closes this screen; Yes opens
    * location settings and leaves the screen open. Nothing is shown while the activity is
    * finishing.
    */
   public final void showLocationDialog() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage("Your GPS seems to be disabled, do you want to enable it?");
      builder.setCancelable(false);
      builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
         public final void onClick(DialogInterface dialog, int id) {
            FinderrActivity.this.onLocationDeclined(dialog, id);
         }
      });
      builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
         public final void onClick(DialogInterface dialog, int id) {
            FinderrActivity.this.onLocationAccepted(dialog, id);
         }
      });
      Dialog alert = builder.create();
      if (!this.isFinishing() && !alert.isShowing()) {
         alert.show();
      }

   }

   /**
    * Returns the connected network's SSID without surrounding quotes, or an empty string when
    * Wi-Fi isn't connected or the SSID is empty. For example, a quoted "HomeNet" becomes HomeNet.
    * An unquoted value such as <unknown ssid> comes back unchanged and then matches no scan
    * result.
    */
   public static final String getConnectedSsid(Context context) {
      boolean connected = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
      if (connected) {
         WifiManager manager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
         WifiInfo wifiInfo = manager.getConnectionInfo();
         // Removes the quotes around the SSID, if it has them.
         return wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID()) ? wifiInfo.getSSID().replaceAll("^\"(.*)\"$", "$1") : "";
      } else {
         return "";
      }
   }

   /**
    * Starts at LOCATION_MODE_OFF, so a missing setting counts as disabled. Any other mode counts
    * as enabled.
    */
   public static final boolean isLocationEnabled(Context context) {
      int locationMode = Settings.Secure.LOCATION_MODE_OFF;

      try {
         locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
      } catch (Settings.SettingNotFoundException e) {
         e.printStackTrace();
      }

      return locationMode != Settings.Secure.LOCATION_MODE_OFF;
   }

   private final void onLocationDeclined(DialogInterface dialog, int id) {
      dialog.dismiss();
      this.finish();
   }

   private final void onLocationAccepted(DialogInterface dialog, int id) {
      this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
      dialog.dismiss();
   }

   /**
    * Runs on every setupScreen, so after each pause the views are looked up again and the
    * RecyclerView gets a new LinearLayoutManager. A swipe refresh reorders the current scanResults
    * through refreshList without starting a new scan.
    */
   public final void bindViews() {
      this.progressLayout = (LinearLayout)this.findViewById(R.id.clProgressBar);
      this.backButton = (ImageView)this.findViewById(R.id.imgBack);
      this.titleText = (TextView)this.findViewById(R.id.txtTitle);
      this.mainText = (TextView)this.findViewById(R.id.mainText);
      this.scanLayout = (LinearLayout)this.findViewById(R.id.lout_scan);
      this.wifiList = (RecyclerView)this.findViewById(R.id.listWifi);
      this.wifiList.setLayoutManager(new LinearLayoutManager(this));
      this.swipeRefresh = (SwipeRefreshLayout)this.findViewById(R.id.swipeToRefresh);
      this.swipeRefresh.setColorSchemeResources(R.color.colorAccent);
      this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
         public void onRefresh() {
            Log.e(FinderrActivity.this.tag, "onRefresh: ");
            FinderrActivity.this.refreshList();
            FinderrActivity.this.swipeRefresh.setRefreshing(false);
         }
      });
   }

   public final void showTitle() {
      this.titleText.setText("Free Wifi Finder");
      // Starts a refresh loop on the static handler. setupScreen runs in onCreate and after each
      // pause; onPause stops the loop, so only one runs.
      this.scheduleRefresh();
   }

   public final void setupBackButton() {
      this.backButton.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View it) {
            FinderrActivity.this.onBackClicked(it);
         }
      });
   }

   private final void onBackClicked(View it) {
      this.onBackPressed();
   }

   /**
    * The receivers are unregistered by onPause, which runs as the activity finishes.
    */
   public void onBackPressed() {
      handler.removeCallbacksAndMessages(null);
      this.finish();
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_finder);
      // Only obtains the analytics instance; no events are logged here.
      FirebaseAnalytics.getInstance(this);
      this.setupScreen();
   }

   public boolean onCreateOptionsMenu(Menu menu) {
      menu.add(Menu.NONE, 0, Menu.NONE, "Refresh");

      return super.onCreateOptionsMenu(menu);
   }

   public void onDestroy() {
      super.onDestroy();
   }

   /**
    * Fires for any menu item, and Refresh is the only one added. It starts a scan and shows the
    * progress view, which ScanResultReceiver hides when results arrive.
    */
   public boolean onMenuItemSelected(int featureId, MenuItem item) {
      this.wifiManager.startScan();
      this.mainText.setVisibility(View.GONE);
      this.progressLayout.setVisibility(View.VISIBLE);
      this.mainText.setText("Starting Scan");
      return super.onMenuItemSelected(featureId, item);
   }

   public void onPause() {
      Log.e(this.tag, "Pause123");
      this.paused = true;

      handler.removeCallbacksAndMessages(null);
      // All three calls share one try block. A scan receiver that was never registered is null
      // and skipped; the fields are cleared so only a registered receiver is unregistered later.
      try {
         if (this.scanResultReceiver != null) {
            this.unregisterReceiver(this.scanResultReceiver);
         }
         if (this.scanChangeReceiver != null) {
            this.unregisterReceiver(this.scanChangeReceiver);
         }
         this.scanResultReceiver = null;
         this.scanChangeReceiver = null;
         this.unregisterReceiver(this.wifiStateReceiver);
      } catch (Exception e) {
         e.printStackTrace();
      }

      super.onPause();
   }

   public void onRestart() {
      super.onRestart();
      Log.e(this.tag, "OnRestart");
   }

   public void onResume() {
      super.onResume();
      // paused is false only until the first onPause. The first resume therefore runs
      // checkWifiAndScan, and each later resume reruns setupScreen, restarting the refresh loop
      // and the Wi-Fi state receiver that onPause stopped.
      if (this.paused) {
         this.paused = false;
         this.setupScreen();
      } else {
         this.checkWifiAndScan();
      }

   }

   public final void setupScreen() {
      this.bindViews();
      IntentFilter filter = new IntentFilter();
      filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
      filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
      filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
      this.registerReceiver(this.wifiStateReceiver, filter);
      this.showTitle();
      this.setupBackButton();
      // The gift animation plays only when AdGate allows an ad.
      if (new AdGate(this).canShowAd()) {
         View giftView = this.findViewById(R.id.main_la_gift);
         View giftBlastView = this.findViewById(R.id.main_la_gift_blast);
         GiftAnimator.showGiftAnimation(this, (LottieAnimationView)giftView, (LottieAnimationView)giftBlastView);
      }

   }

   /**
    * Runs only on the first resume. It tries to switch Wi-Fi on, swaps in a fresh
    * ScanResultReceiver and requests a scan, hiding the list until results arrive. The second
    * block also registers a ScanChangeReceiver for the same action and scans again, so both
    * receivers hear the next results broadcast. Both try blocks log and swallow any exception, so
    * a failure leaves the screen in whatever state it had reached.
    */
   public final void checkWifiAndScan() {
      try {
         Log.e(this.tag, "OnResume");
         this.wifiManager = (WifiManager)this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
         Log.e(this.tag, "OnResume" + this.wifiManager.isWifiEnabled());
         if (!this.wifiManager.isWifiEnabled()) {
            this.wifiManager.setWifiEnabled(true);
         }

         Log.e(this.tag, "mainWifi:==>" + this.wifiManager.isWifiEnabled());
         Log.e(this.tag, "mainWifi:==receiverWifi >" + this.scanResultReceiver);
         if (this.wifiManager.isWifiEnabled()) {
            if (this.scanResultReceiver != null) {
               this.unregisterReceiver(this.scanResultReceiver);
               this.scanResultReceiver = null;
            }

            this.scanResultReceiver = new ScanResultReceiver();
            this.registerReceiver(this.scanResultReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            this.wifiManager.startScan();
            Log.e(this.tag, "OnResume:==>startScan");
            this.mainText.setVisibility(View.GONE);
            this.mainText.setText("Starting Scan...");
            this.wifiList.setVisibility(View.GONE);
         } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.startActivity(new Intent(Settings.Panel.ACTION_WIFI));
         } else {
            this.progressLayout.setVisibility(View.GONE);
            this.wifiList.setVisibility(View.VISIBLE);
            Log.e("AAA", "progress.dismiss()123");
            this.mainText.setVisibility(View.VISIBLE);
            this.mainText.setText("wifi is disabled...");
         }

         try {
            if (!this.wifiManager.isWifiEnabled()) {
               this.wifiManager.setWifiEnabled(true);
            }

            if (this.wifiManager.isWifiEnabled()) {
               this.wifiList.setVisibility(View.VISIBLE);
               this.scanChangeReceiver = new ScanChangeReceiver();
               registerReceiver(this.scanChangeReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
               this.wifiManager.startScan();
            } else {
               this.wifiList.setVisibility(View.GONE);
               this.scanLayout.setVisibility(View.VISIBLE);
               this.progressLayout.setVisibility(View.GONE);
               Log.e("AAA", "progress.dismiss()333");
               this.mainText.setVisibility(View.VISIBLE);
               this.mainText.setText("wifi is disabled...");
               Log.e("AAA", "wifi is disabled..");
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   // Checks the Wi-Fi state and rescans, then re-posts itself every refreshDelay ms.
   public final void scheduleRefresh() {
      handler.postDelayed(new Runnable() {
         public void run() {
            // Each tick fetches the WifiManager again and tries to turn Wi-Fi on. While Wi-Fi is
            // on, it swaps the ScanChangeReceiver for a new one and requests a scan.
            // Swipe-to-refresh works only while Wi-Fi is on; otherwise the list is replaced by the
            // disabled message.
            FinderrActivity.setWifiManager(FinderrActivity.this, (WifiManager)FinderrActivity.this.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
            if (FinderrActivity.getWifiManager(FinderrActivity.this).isWifiEnabled() == false) {
               FinderrActivity.getWifiManager(FinderrActivity.this).setWifiEnabled(true);
            }

            if (FinderrActivity.getWifiManager(FinderrActivity.this).isWifiEnabled()) {
               if (FinderrActivity.getScanChangeReceiver(FinderrActivity.this) != null) {
                  FinderrActivity.this.unregisterReceiver(FinderrActivity.getScanChangeReceiver(FinderrActivity.this));
               }
               FinderrActivity.setScanChangeReceiver(FinderrActivity.this, new ScanChangeReceiver());
               FinderrActivity.this.registerReceiver(FinderrActivity.getScanChangeReceiver(FinderrActivity.this), new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
               FinderrActivity.getWifiManager(FinderrActivity.this).startScan();
               FinderrActivity.this.swipeRefresh.setEnabled(true);
            } else {
               FinderrActivity.this.swipeRefresh.setEnabled(false);
               FinderrActivity.getWifiList(FinderrActivity.this).setVisibility(View.GONE);
               FinderrActivity.getScanLayout(FinderrActivity.this).setVisibility(View.VISIBLE);
               FinderrActivity.this.progressLayout.setVisibility(View.GONE);
               Log.e("AAA", "progress.dismiss()222");
               FinderrActivity.getMainText(FinderrActivity.this).setVisibility(View.VISIBLE);
               FinderrActivity.getMainText(FinderrActivity.this).setText("wifi is disabled...");
               Log.e("AAA", "wifi is disabled...");
            }

            // Re-posting to the static handler keeps the loop going until
            // removeCallbacksAndMessages(null) clears it. That call removes every pending callback
            // on the handler, including ones another instance posted.
            FinderrActivity.handler.postDelayed(this, FinderrActivity.this.refreshDelay);
         }
      }, this.refreshDelay);
   }

   /**
    * Needs wifiManager to be set; checkWifiAndScan sets it on the first resume. Any previous
    * result receiver is unregistered before the new one is registered, so only one is active, and
    * the scan's results arrive through it.
    */
   public void startScanAndRegister() {
      if (this.scanResultReceiver != null) {
         this.unregisterReceiver(this.scanResultReceiver);
      }
      this.scanResultReceiver = new ScanResultReceiver();
      this.registerReceiver(this.scanResultReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
      this.wifiManager.startScan();
   }

   public void refreshList() {
      // Shuffles with a time-seeded Random, so a swipe refresh shows the same networks in a random
      // order and loses the strongest-first and connected-first order. When scanResults is the
      // same list object as rawScanResults, that list is reordered too.
      Collections.shuffle(scanResults, new Random(System.currentTimeMillis()));
      this.adapter = new WifiListAdapter(this, scanResults);
      this.progressLayout.setVisibility(View.GONE);
      this.mainText.setVisibility(View.GONE);
      // The new adapter is attached at once, but the list only becomes visible again 250 ms later.
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
         public void run() {
            FinderrActivity.getWifiList(FinderrActivity.this).setVisibility(View.VISIBLE);
         }
      }, 250L);
      this.wifiList.setAdapter(this.adapter);
   }

   public class ScanResultReceiver extends BroadcastReceiver {
      public void onReceive(Context context, Intent intent) {
         // Both lists are replaced on each broadcast, so an adapter built earlier keeps pointing
         // at the old scanResults object.
         FinderrActivity.this.rawScanResults = new ArrayList<>();
         FinderrActivity.scanResults = new ArrayList<>();
         FinderrActivity.this.rawScanResults = FinderrActivity.getWifiManager(FinderrActivity.this).getScanResults();
         Log.e(FinderrActivity.this.tag, "WifiReceiver:==>" + FinderrActivity.getWifiManager(FinderrActivity.this).isWifiEnabled());
         // An empty scan with location services off prompts once. checkLocation is cleared even
         // when location is on.
         if (FinderrActivity.this.rawScanResults.size() == 0 && FinderrActivity.this.checkLocation) {
            if (!FinderrActivity.isLocationEnabled(FinderrActivity.this.getApplicationContext())) {
               FinderrActivity.showLocationDialogFor(FinderrActivity.this);
            }

            FinderrActivity.this.checkLocation = false;
         }

         Log.e("MMMAA", "" + FinderrActivity.getWifiManager(FinderrActivity.this).getScanResults().size());
         // Strongest signal first.
         Collections.sort(FinderrActivity.this.rawScanResults, new Comparator<ScanResult>() {
            // Levels are in dBm, so with lhs at -40 and rhs at -70 this returns -30 and the -40
            // network sorts first.
            public final int compare(ScanResult lhs, ScanResult rhs) {
               return rhs.level - lhs.level;
            }

         });
         // With a connected SSID, the loop keeps non-empty SSIDs in sorted order and sets the
         // connected network's entry aside. If several entries share that SSID, the last one,
         // which is the weakest, is kept and the others are dropped.
         if (!FinderrActivity.getConnectedSsid(FinderrActivity.this).equals("")) {
            ScanResult connectedResult = null;

            for (int i = 0; i < FinderrActivity.this.rawScanResults.size(); i++) {
               if (FinderrActivity.getConnectedSsid(FinderrActivity.this).equals(FinderrActivity.this.rawScanResults.get(i).SSID)) {
                  Log.e(FinderrActivity.this.tag, "onReceive:==>1  " + FinderrActivity.this.rawScanResults.get(i).SSID);
                  connectedResult = FinderrActivity.this.rawScanResults.get(i);
                  FinderrActivity.connectedSsidFound = true;
               } else if (!FinderrActivity.this.rawScanResults.get(i).SSID.isEmpty()) {
                  FinderrActivity.scanResults.add(FinderrActivity.this.rawScanResults.get(i));
                  Log.e(FinderrActivity.this.tag, "onReceive:==>3  " + FinderrActivity.this.rawScanResults.get(i).SSID);
               } else {
                  Log.e(FinderrActivity.this.tag, "onReceive:==>2  " + FinderrActivity.this.rawScanResults.get(i).SSID);
               }
            }

            // The connected network goes to the top of the list.
            if (connectedResult != null && DeviceUtils.isWifiConnected(FinderrActivity.this)) {
               FinderrActivity.scanResults.add(0, connectedResult);
            }
         } else {
            // When not connected, scanResults becomes the very same list as rawScanResults with no
            // filtering, so entries with empty SSIDs stay.
            FinderrActivity.scanResults = FinderrActivity.this.rawScanResults;
         }

         if (FinderrActivity.scanResults.size() > 0) {
            Log.e("MMMM:::::", "size: " + FinderrActivity.scanResults.size());
            if (FinderrActivity.getWifiManager(FinderrActivity.this).isWifiEnabled()) {
               FinderrActivity.getWifiList(FinderrActivity.this).setVisibility(View.VISIBLE);
               FinderrActivity.getScanLayout(FinderrActivity.this).setVisibility(View.GONE);
               FinderrActivity.this.adapter = new WifiListAdapter(FinderrActivity.this, FinderrActivity.scanResults);
               FinderrActivity.getWifiList(FinderrActivity.this).setAdapter(FinderrActivity.this.adapter);
               Log.e("AAA", "progress.dismiss()");
               FinderrActivity.this.progressLayout.setVisibility(View.GONE);
            } else {
               // If Wi-Fi was turned off since the scan, the list stays as it was and Wi-Fi is
               // switched back on, if the system allows it.
               FinderrActivity.getWifiManager(FinderrActivity.this).setWifiEnabled(true);
            }
         } else {
            // With nothing to show, only the progress view is hidden, and the RecyclerView keeps
            // whatever adapter it had.
            FinderrActivity.this.progressLayout.setVisibility(View.GONE);
         }

      }
   }

   /**
    * Registered by checkWifiAndScan and swapped for a new instance on every tick of the refresh
    * loop.
    */
   public class ScanChangeReceiver extends BroadcastReceiver {
      public void onReceive(Context context, Intent intent) {
         Log.e(FinderrActivity.this.tag, "onReceive:==>" + FinderrActivity.getWifiManager(FinderrActivity.this).getScanResults());
         // Updates only when the result count differs from the last full scan, an adapter exists
         // and the new results are not empty. The list is then rebuilt as ScanResultReceiver does,
         // sorted and filtered, and rawScanResults takes the new count for the next comparison.
         if (FinderrActivity.this.rawScanResults.size() != FinderrActivity.getWifiManager(FinderrActivity.this).getScanResults().size() && FinderrActivity.this.adapter != null && FinderrActivity.getWifiManager(FinderrActivity.this).getScanResults().size() > 0) {
            // A new, unregistered ScanResultReceiver is used only to run its rebuild. When both
            // receivers hear the same broadcast and ScanResultReceiver handles it first, the
            // counts already match and nothing happens here.
            FinderrActivity.this.new ScanResultReceiver().onReceive(context, intent);
         }

      }
   }
}
