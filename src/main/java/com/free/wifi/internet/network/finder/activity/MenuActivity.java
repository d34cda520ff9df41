/*
 * Main menu screen that routes taps to the finder, speed, strength, network-info and data-usage
 * screens, shares or rates the app, starts an ad-removal purchase and drives a hotspot switch.
 * Location-gated actions check the location permission and the location setting first. A
 * permission request's result comes back through onRequestPermissionsResult, which on a grant
 * replays the action that matches its request code. The switch state lives in hotspotOn and is
 * reset every second by a main-thread poll of the shared hotspot flag, while user toggles
 * broadcast turn-on or turn-off intents through the nested sender. Billing starts only when ads
 * may show, and a purchase or an owned product hides the ad-related icons.
 */
package com.free.wifi.internet.network.finder.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.free.wifi.internet.network.finder.R;
import com.free.wifi.internet.network.finder.adshelper.common.CustomeText;
import com.free.wifi.internet.network.finder.inapp.InAppConstantsKt;
import com.free.wifi.internet.network.finder.inapp.InAppPurchaseHelper;
import com.free.wifi.internet.network.finder.networkInfoModule.DataService;
import com.free.wifi.internet.network.finder.networkInfoModule.MonthFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdGate;
import app.common.launcher.AppLauncher;
import app.common.launcher.share.ShareHelper;
import app.feedback.FeedbackPromptKt;
import app.network.util.DeviceUtils;
import app.network.util.PrefsHelper;
import app.network2.AdCallbackManager;
import app.network2.TrafficHistory;
import app.ui.helpers.SafeClickListener;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Acts as its own click listener for the remove-ads, rate, network-info and data-use icons, and as
 * the billing listener passed to initBilling.
 */
@SuppressWarnings ("unused" )
public final class MenuActivity extends AppCompatActivity implements View.OnClickListener , InAppPurchaseHelper.InAppListneer {

    // Set to this in onCreate; the anonymous listeners use it as the Context and Activity for
    // permission checks and intents.
    public MenuActivity activity;
    // elapsedRealtime of the last accepted rate tap; onClick ignores taps that come within 2000 ms
    // of it.
    public long rateClickTime;
    public CustomeText hotspotText;
    public ImageView speedometerIcon , strengthIcon , finderIcon;
    public ImageView moreAppIcon , switchIcon;
    public ImageView shareIcon , rateAppIcon,removeAdsIcon;
    public ImageView networkInfoIcon;
    public ImageView dataUseIcon;
    public LinearLayout hotspotLayout;
    public ImageView backIcon;
    public TextView titleView;
    // Filled with the default display's metrics in onCreate.
    public final DisplayMetrics metrics = new DisplayMetrics ( );

    // Current switch state: a toggle flips it, and the one-second poll overwrites it from the
    // shared hotspot flag.
    public boolean hotspotOn;
    // ON and OFF update the switch and broadcast the turn-on or turn-off action; DEFAULT_ON and
    // DEFAULT_OFF only update the switch and hotspotOn.
    public enum HotspotStatus {
        HOTSPOT_STATUS_ON,
        HOTSPOT_STATUS_OFF,
        DEFAULT_ON,
        DEFAULT_OFF
    }

    public long finderClickTime;
    // uptimeMillis of the last remove-ads tap, whether that tap was rejected or not; it starts at
    // 0, so the first tap normally passes.
    public long removeAdsClickTime;
    // Window for the remove-ads tap: a tap at most 1500 ms after the previous one is dropped. For
    // example, taps at 10000 and 11200 start one purchase, and a third tap at 12600 is dropped as
    // well, since 12600 - 11200 = 1400.
    public final long debounceMillis = 1500L;
    public long speedClickTime;
    public long shareClickTime;
    // Filled by initShareText and empty until onCreate runs it.
    public String shareText ="";

    /* ************************************************
     *                  BroadcastSender
     *************************************************/
    public static final MenuActivity.BroadcastSender broadcastSender = new MenuActivity.BroadcastSender ( );
    // Shared by all instances; the nested sender's accessors read and write this same field, and
    // case 1002 sets it directly.
    public static boolean finderLaunched = false;
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        activity = this;

        // The layout must be set before initViews looks up views, and initViews must run before
        // initShareText, because initShareText calls setHotspotStatus, which writes to hotspotText
        // and switchIcon.
        setContentView ( R.layout.activity_menu );
        getWindowManager ( ).getDefaultDisplay ( ).getMetrics ( metrics );
        // Any exception from enabling vector compat is swallowed, so the menu still opens.
        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled ( true );
        }
        catch (Exception ignored) {
        }
        FirebaseAnalytics.getInstance ( this );
        initViews ( );

        initShareText ( );


        // When AdGate allows ads, billing starts with this activity as its listener, so the
        // purchase callbacks below land here; otherwise the ad icons are hidden at once.
        if(new AdGate ( MenuActivity.this ).canShowAd ()){
            InAppPurchaseHelper helper = InAppPurchaseHelper.Companion.getInstance ( );
            helper.initBilling ( this , this );
        }else {
            disableAds();
        }
        // The first poll runs one second after creation.
        scheduleHotspotSync();
    }
    // Blocking prompt that is not cancelable, so only a button closes it; Yes opens the system
    // location settings and No just dismisses.
    public final void showGpsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder ( this );
        builder.setMessage ( "Your GPS seems to be disabled, do you want to enable it?" );
        builder.setCancelable ( false );
        builder.setPositiveButton ( "Yes" , new DialogInterface.OnClickListener ( ) {
            @Override
            public void onClick (DialogInterface dialog , int which) {
                Intent viewIntent = new Intent ( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
                startActivity ( viewIntent );
                dialog.dismiss ( );
            }
        } );

        builder.setNegativeButton ( "No" , new DialogInterface.OnClickListener ( ) {
            @Override
            public void onClick (DialogInterface dialog , int which) {
                dialog.dismiss ( );
            }
        } );
        AlertDialog alertDialog = builder.create ( );
        // Showing Alert Message
        if ( ! isFinishing ( ) && ! alertDialog.isShowing ( )) {
            alertDialog.show ( );

        }
    }

    // Read by the share tap; returns the text built in initShareText.
    public final String getShareText() {
        return shareText;
    }

    public final void initShareText() {
        // Builds the share text from the app name and a Play Store link for this package.
        shareText = "Download and give review for " + getString ( R.string.app_name ) + " app from play store\n" + "\n\n\n" + " https://play.google.com/store/apps/details?id=" + getPackageName ( ) + "\n\n";
        // Sets the starting switch state from the hotspot flag, without broadcasting.
        // scheduleHotspotSync repeats the same choice every second.
        if (AdCallbackManager.getInstance ().isHotspotOn ()){
            setHotspotStatus ( HotspotStatus.DEFAULT_ON );
        }else setHotspotStatus ( HotspotStatus.DEFAULT_OFF );


    }

    // Binds the views and wires each icon to its action. It also hides the ad icons when ads are
    // off, and starts traffic history and DataService only if they are not already initialized or
    // running.
    public final void initViews() {
        speedometerIcon = findViewById ( R.id.imgSpeedometer );
        strengthIcon = findViewById ( R.id.imgStrength );
        moreAppIcon = findViewById ( R.id.imgMoreApp );
        shareIcon = findViewById ( R.id.imgShareApp );
        removeAdsIcon=findViewById ( R.id.imgRemoveAds );
        finderIcon = findViewById ( R.id.imgFinder );
        rateAppIcon = findViewById ( R.id.imgRateApp );
        backIcon = findViewById ( R.id.imgBack );
        switchIcon = findViewById ( R.id.imgSwitch );

        networkInfoIcon = findViewById ( R.id.imgNetworkInfo );
        dataUseIcon = findViewById ( R.id.imgDataUse );
        hotspotText = findViewById ( R.id.txtHotspot );
        hotspotLayout = findViewById ( R.id.llHotspot );

        // The root menu has no back navigation, so the back icon is hidden but still takes up
        // layout space.
        backIcon.setVisibility ( View.INVISIBLE );
        titleView = findViewById ( R.id.txtTitle );
        titleView.setText ( "Free Wifi Finder" );

        speedometerIcon.setOnClickListener ( new SafeClickListener ( ) {
            @Override
            public void onSafeClick (View v) {
                speedClickTime = SystemClock.elapsedRealtime ( );
                // Location-gated flow, shared by the speed, strength and finder icons. With coarse
                // location granted, it checks the location setting and shows showGpsDialog if
                // location is off. Without the permission, it requests fine location with a
                // per-action code (1003 here) that onRequestPermissionsResult uses to replay the
                // tap.
                if (ContextCompat.checkSelfPermission ( activity , Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
                    DeviceUtils.releaseMemory ( );
                    if ( ! FinderrActivity.isLocationEnabled ( getApplicationContext ( ) )) {
                        showGpsDialog ( );
                    }
                    else {
                        startActivity ( new Intent ( activity , SpeedoMeterActivity.class ) );
                    }
                }
                else {
                    ActivityCompat.requestPermissions ( activity , new String[]{Manifest.permission.ACCESS_FINE_LOCATION } , 1003 );
                }
            }
        } );
        strengthIcon.setOnClickListener ( new SafeClickListener ( ) {
            @Override
            public void onSafeClick (View v) {


                if (ContextCompat.checkSelfPermission ( activity , Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
                    DeviceUtils.releaseMemory ( );

                    if ( ! FinderrActivity.isLocationEnabled ( getApplicationContext ( ) )) {

                        showGpsDialog ( );
                    }
                    else {
                        Intent intent = new Intent ( activity , StrengthMeterActivity.class );
                        // Uses the new-task flag, the same as the replay under code 1004.
                        intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
                        startActivity ( intent );
                    }
                }
                else {
                    ActivityCompat.requestPermissions ( activity , new String[]{Manifest.permission.ACCESS_FINE_LOCATION } , 1004 );
                }
            }
        } );

        moreAppIcon.setOnClickListener(new SafeClickListener() {

            @Override
            public void onSafeClick(View v) {
                DeviceUtils.releaseMemory();
                // The app name is lowercased with the default locale before it goes into the
                // launcher's share message.
                String app= getString( R.string.app_name).toLowerCase();
                String msg= "Download this amazing " + app + " app from play store\n                ";
                // trimIndent drops the blank first and last lines and strips the 16-space common
                // indent, so the result is the message line with 5 leading spaces ("     Download
                // this amazing <name> app from play store"), then the link on its own line.
                String text= StringsKt.trimIndent("\n                     " + msg + "https://play.google.com/store/apps/details?id=" + getPackageName ( ) + "\n                        ");
                AppLauncher.with( MenuActivity.this )
                        .setAppPackageName("com.example.draw3d")
                        .setShareMessage(text)
                        .setTextColor(ContextCompat.getColor(MenuActivity.this, R.color.white))
                        .setThemeColor(ContextCompat.getColor(MenuActivity.this, R.color.colorPrimary))
                        .setShareIcon(R.drawable.share)
                        .setBackIcon(R.drawable.ic_back)
                        .launch();
                Log.e("TAG", "onClick: internetconnect" );
            }
        });

        // Handled in onClick, which applies its own uptime-based debounce.
        removeAdsIcon.setOnClickListener(this);
        shareIcon.setOnClickListener ( new SafeClickListener ( ) {
            @Override
            public void onSafeClick (View v) {
                shareClickTime = SystemClock.elapsedRealtime ( );
                // Shares the text built in initShareText.
                ShareHelper.shareText ( MenuActivity.this, getShareText ( ));
            }
        } );


        finderIcon.setOnClickListener ( new SafeClickListener ( ) {
            @Override
            public void onSafeClick (View v) {
                finderClickTime = SystemClock.elapsedRealtime ( );
                Log.e ( "TAG" , "onSingleClick: " + ContextCompat.checkSelfPermission ( activity , Manifest.permission.ACCESS_COARSE_LOCATION ) );
                if (ContextCompat.checkSelfPermission ( activity , Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
                    if ( ! FinderrActivity.isLocationEnabled ( getApplicationContext ( ) )) {
                        showGpsDialog ( );
                    }
                    else {
                        Intent intent = new Intent ( activity , FinderrActivity.class );
                        startActivity ( intent );
                        // Records the launch in the static flag through the sender; case 1002 sets
                        // the same flag directly.
                        broadcastSender.setFinderLaunched ( true );
                    }
                }
                else {
                    ActivityCompat.requestPermissions ( activity , new String[]{Manifest.permission.ACCESS_FINE_LOCATION } , 1002 );
                }
            }
        } );

        // These three icons are dispatched in onClick by view id.
        rateAppIcon.setOnClickListener ( this );
        networkInfoIcon.setOnClickListener ( this );
        dataUseIcon.setOnClickListener ( this );
        // Toggle handler, written as a plain lambda rather than a SafeClickListener. With location
        // granted and system-settings writing allowed, it flips hotspotOn and broadcasts. If
        // writing is not allowed, hasWriteSettingsPermission opens the settings screen and the tap
        // changes nothing.
        hotspotLayout.setOnClickListener ( v -> {
            finderClickTime = SystemClock.elapsedRealtime ( );
            if (ContextCompat.checkSelfPermission ( activity , Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
                if (hasWriteSettingsPermission ( )) {
                    // Example: with hotspotOn false, setHotspotUi(true) shows ON and sends the
                    // turn-on broadcast; the next poll tick then resets the switch from the shared
                    // flag.
                    setHotspotUi ( ! hotspotOn );
                }
            }
            else {
                ActivityCompat.requestPermissions ( activity , new String[]{Manifest.permission.ACCESS_FINE_LOCATION } , 1001 );
            }
        } );

        Log.e("TAG", "initView: AdsManager(this).canShowAd():--> "+new AdGate ( MenuActivity.this ).canShowAd ());
        // With ads off, the rate icon is the only one of the ad-related icons left visible.
        if ( !new AdGate ( MenuActivity.this ).canShowAd()) {
            showRateAppOnly ( );

        }

        TrafficHistory trafficHistory = TrafficHistory.INSTANCE;
        // Runs initHistory only when the shared TrafficHistory object reports it isn't initialized
        // yet.
        if ( ! trafficHistory.isInitialized ( )) {
            trafficHistory.initHistory ( );
        }

        // start DataService upon (menu) activity
        if ( ! DataService.Companion.isRunning ( )) {
            startService ( new Intent ( this , DataService.class ) );
        }
    }

    // Left empty: billing results, unavailable products and billing errors change nothing on this
    // screen.
    @Override
    public void onBillingResult(BillingResult billingResult) {

    }

    // Stores the ad-removal flag on every call, but onPurchaseSuccess runs only once per activity
    // instance, guarded by purchased.
    @Override
    public void onPurchaseCompleted(Purchase purchase) {
        Log.i("MenuActivity", "purchase");
        PrefsHelper.setFlag(this,"IS_ADS_REMOVED",true);
        if(!purchased){
            InAppConstantsKt.onPurchaseSuccess(activity);
            purchased=true;
        }
        disableAds();
    }




    @Override
    public void onProductAlreadyOwned() {
        Log.i("MenuActivity", "onProductAlreadyOwn");
        PrefsHelper.setFlag(this,"IS_ADS_REMOVED",true);
        InAppConstantsKt.onPurchaseSuccess(activity);
        disableAds();
    }



    @Override
    public void onProductUnavailable(String productId) {

    }

    @Override
    public void onBillingError() {

    }

    // Shows the feedback prompt instead of calling super, so this method does not finish the
    // activity itself.
    @Override
    public void onBackPressed() {

        FeedbackPromptKt.showFeedbackPrompt ( this );
    }

    // Only ON and OFF send broadcasts, and they leave hotspotOn to the caller, which setHotspotUi
    // sets first. The DEFAULT cases write hotspotOn themselves, which is why the poll and
    // initShareText use them.
    public final void setHotspotStatus(HotspotStatus status) {
        Log.e ( "TAG" , "setHotSpotStatus: fStatus" + status );
        switch (status) {
            case HOTSPOT_STATUS_ON:
                hotspotText.setText ( R.string.hotspot_on );

                switchIcon.setImageResource ( R.drawable.ic_toggle_on );
                // The action string comes from resources; the sender delivers the intent to each
                // manifest receiver that matches it.
                Intent intent1 = new Intent( getString( R.string.intent_action_turnon ));
                broadcastSender.sendBroadcastStatic(getApplicationContext(), intent1);

                break;
            case HOTSPOT_STATUS_OFF:
                hotspotText.setText (  R.string.hotspot_off );

                switchIcon.setImageResource ( R.drawable.ic_off );
                Intent intent2 = new Intent( getString( R.string.intent_action_turnoff ));
                broadcastSender.sendBroadcastStatic(getApplicationContext(), intent2);

                break;

            case DEFAULT_ON:
                hotspotText.setText (  R.string.hotspot_on );

                switchIcon.setImageResource ( R.drawable.ic_toggle_on );
                hotspotOn = true;
                break;
            case DEFAULT_OFF:
                hotspotText.setText (  R.string.hotspot_off );

                switchIcon.setImageResource ( R.drawable.ic_off );
                hotspotOn = false;
                break;

        }

    }

    // Sets hotspotOn before choosing the broadcasting state. For example, on=false stores false,
    // shows the off icon and sends the turn-off action.
    public final void setHotspotUi(boolean on) {
        hotspotOn = on;
        Log.e ( "TAG" , "setHotSpotStatus: setHotspotUI  " + on );
        if (on) {

            setHotspotStatus(HotspotStatus.HOTSPOT_STATUS_ON);
        }
        else {
            setHotspotStatus(HotspotStatus.HOTSPOT_STATUS_OFF);

        }
    }
    /* ************************************************
     *               App Permission
     *************************************************/
    //region
    @Override
    public void onRequestPermissionsResult(int requestCode , @NonNull String[] permissions , @NonNull int[] grantResults) {
        // Request codes map to actions: 1001 is the hotspot toggle, 1002 the finder, 1003 the
        // speed meter and 1004 the strength meter. On a grant, each case repeats the checks the
        // original tap made.
        super.onRequestPermissionsResult ( requestCode , permissions , grantResults );
        Log.e ( "MenuActivity" , "onRequestPermissionsResult:->" + " " + permissions.length );
        // An empty permissions array means the request was interrupted, so nothing is replayed or
        // reported.
        if (permissions.length == 0) {
            return;
        }
        // an empty result counts as granted
        boolean allGranted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            Log.e ( "MenuActivity" , "requestCoderequestCode ->: " + requestCode );
            switch (requestCode) {
                case 1004: {
                    if (ContextCompat.checkSelfPermission ( activity , Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
                        DeviceUtils.releaseMemory ( );
                        if ( ! FinderrActivity.isLocationEnabled ( getApplicationContext ( ) )) {
                            showGpsDialog ( );
                        }
                        else {
                            Intent intent = new Intent ( activity , StrengthMeterActivity.class );
                            intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
                            startActivity ( intent );
                        }
                    }
                    else {
                        // If coarse location is still not held after the grant, it asks again with
                        // the same code.
                        ActivityCompat.requestPermissions ( activity , new String[]{Manifest.permission.ACCESS_FINE_LOCATION } , 1004 );
                    }
                    break;
                }

                case 1003: {
                    if (ContextCompat.checkSelfPermission ( activity , Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
                        DeviceUtils.releaseMemory ( );
                        if ( ! FinderrActivity.isLocationEnabled ( getApplicationContext ( ) )) {
                            showGpsDialog ( );
                        }
                        else {
                            startActivity ( new Intent ( activity , SpeedoMeterActivity.class ) );
                        }
                    }
                    else {
                        ActivityCompat.requestPermissions ( activity , new String[]{Manifest.permission.ACCESS_FINE_LOCATION } , 1003 );
                    }
                    break;
                }
                case 1002: {
                    Log.e ( "TAG" , "onRequestPermissionsResult:1002 " );

                    if (ContextCompat.checkSelfPermission ( activity , Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
                        if ( ! FinderrActivity.isLocationEnabled ( getApplicationContext ( ) )) {
                            showGpsDialog ( );
                        }
                        else {
                            Intent intent = new Intent ( activity , FinderrActivity.class );
                            startActivity ( intent );
                            // Writes the static flag directly; this is the same field the click
                            // path sets through broadcastSender.
                            finderLaunched = true;
                        }
                    }
                    else {
                        ActivityCompat.requestPermissions ( activity , new String[]{Manifest.permission.ACCESS_FINE_LOCATION } , 1002 );
                    }

                    break;
                }
                case 1001: {
                    if (ContextCompat.checkSelfPermission ( activity , Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
                        if (hasWriteSettingsPermission ( )) {
                            // Same as the tap: this may open the write-settings screen instead of
                            // toggling.
                            setHotspotUi ( ! hotspotOn );
                        }
                    }
                    else {
                        ActivityCompat.requestPermissions ( activity , new String[]{Manifest.permission.ACCESS_FINE_LOCATION } , 1001 );
                    }
                    break;
                }
            }
        }
        else {
            // Sorts each requested permission: one eligible for a rationale is only logged, a
            // granted one is logged as allowed, and one that is neither granted nor
            // rationale-eligible counts as permanently denied.
            boolean somePermissionsForeverDenied = false;
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale ( activity , permission )) {
                    //denied
                    Log.e ( "denied" , permission );
                }
                else {
                    if (ContextCompat.checkSelfPermission ( activity , permission ) == PackageManager.PERMISSION_GRANTED) {
                        //allowed
                        Log.e ( "MenuActivity" , "allowed ->: " + requestCode );
                        Log.e ( "allowed" , permission );
                    }
                    else {
                        //set to never ask again
                        Log.e ( "set to never ask again" , permission );
                        somePermissionsForeverDenied = true;
                    }
                }
            }
            Log.e ( "MenuActivity" , "somePermissionsForeverDenied ->: " + somePermissionsForeverDenied );
            // Permanently denied permissions can only be granted from the app's system settings
            // page, so the dialog links there; the "package" URI scheme names this app.
            if (somePermissionsForeverDenied) {
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder ( this );
                alertDialogBuilder.setTitle ( "Permissions Required" )
                        .setMessage ( "You have forcefully denied some of the required permissions " +
                                "for this action. Please open settings, go to permissions and allow them." )
                        .setPositiveButton ( "Settings" , new DialogInterface.OnClickListener ( ) {
                            @Override
                            public void onClick(DialogInterface dialog , int which) {
                                Intent intent = new Intent ( Settings.ACTION_APPLICATION_DETAILS_SETTINGS , Uri.fromParts ( "package" , getPackageName ( ) , null ) );
                                intent.addFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
                                startActivity ( intent );
                            }
                        } )
                        .setNegativeButton ( "Cancel" , new DialogInterface.OnClickListener ( ) {
                            @Override
                            public void onClick(DialogInterface dialog , int which) {
                                dialog.dismiss ( );
                            }
                        } )
                        .setCancelable ( false )
                        .create ( )
                        .show ( );
            }
            else {
                Log.e ( "MenuActivity" , "else ->: " + requestCode );
            }
        }
    }

    // Returns true below API 23. From API 23, if the app cannot write system settings, it opens
    // the manage-write-settings screen for this package with request code 100 and returns false,
    // so the caller skips the toggle and the user must tap again after granting.
    public final boolean hasWriteSettingsPermission() {
        // Android SDK 23+ guard for `Settings.System.canWrite`
        boolean canWriteSettings = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ! Settings.System.canWrite ( getApplicationContext ( ) )) {
            canWriteSettings = false;
            startActivityForResult ( new Intent ( Settings.ACTION_MANAGE_WRITE_SETTINGS , Uri.parse ( "package:" + getPackageName ( ) ) ) , 100 );
        }
        return canWriteSettings;
    }
    //endregion

    public final void showRateAppOnly() {
        // Used both when ads can't show and after a purchase. The rate icon stays visible, while
        // the more-apps and remove-ads icons become invisible.
        rateAppIcon.setVisibility ( View.VISIBLE );
        moreAppIcon.setVisibility ( View.INVISIBLE );
        removeAdsIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy ( );
    }

    @Override
    public void onResume() {
        super.onResume ( );
        // Marks DataService as running on every resume.
        DataService.Companion.setRunning ( true );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId ( )) {
            case R.id.imgRemoveAds:
                long now= SystemClock.uptimeMillis();
                long elapsed=now-removeAdsClickTime;
                removeAdsClickTime = now;
                // The time is stored before this check, so a rejected tap also restarts the
                // window.
                if (elapsed <= debounceMillis) return;
                InAppConstantsKt.startPurchase("android.freewifi.removeads",false);
                break;
            case R.id.imgRateApp:
                // Unlike remove-ads, the time is stored only when a tap is accepted. For example,
                // taps at 5000, 6500 and 7100 open the store at 5000 and at 7100.
                if (SystemClock.elapsedRealtime ( ) - rateClickTime < 2000) {
                    return;
                }
                rateClickTime = SystemClock.elapsedRealtime ( );
                Uri uri = Uri.parse ( "market://details?id=" + getPackageName ( ) );
                Intent intent = new Intent ( Intent.ACTION_VIEW , uri );

                try {
                    startActivity ( intent );
                }
                catch (ActivityNotFoundException e) {
                    Toast.makeText ( this , " unable to find market app" , Toast.LENGTH_LONG ).show ( );
                }
                break;

            case R.id.imgDataUse:
                Intent intentDataUse = new Intent ( activity , MonthFragment.class );
                intentDataUse.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
                startActivity ( intentDataUse );
                break;

            case R.id.imgNetworkInfo:
                Intent intentNetworkInfo = new Intent ( activity , NetworkInfoActivity.class );
                intentNetworkInfo.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
                startActivity ( intentNetworkInfo );
                break;
        }

    }

    /* ************************************************
     *              BroadcastSender Class
     *************************************************/
    public static final class BroadcastSender {
        /**
         * Reads the static flag on MenuActivity, so every sender instance sees the same value.
         */
        public boolean isFinderLaunched() {
            return finderLaunched;
        }

        public void setFinderLaunched(boolean finderLaunched) {
            MenuActivity.finderLaunched = finderLaunched;
        }

        /**
         * Package-private entry point used by setHotspotStatus; it delegates unchanged.
         */
        void sendBroadcastStatic(Context context, Intent intent) {
            sendToReceivers ( context, intent );
        }

        // sends an explicit copy of the intent to every receiver that matches it
        public void sendToReceivers(Context context , Intent intent) {
            PackageManager pm = context.getPackageManager ( );
            // With flags 0, this lists receivers declared in manifests; receivers registered at
            // runtime are not listed, and if none match, no broadcast is sent.
            List<ResolveInfo> matches = pm.queryBroadcastReceivers ( intent , 0 );

            for (ResolveInfo resolveInfo : matches) {
                // Each receiver gets its own copy with the component set, so the caller's intent
                // stays unchanged. Explicit delivery also reaches manifest receivers on platform
                // versions that withhold implicit broadcasts from them.
                Intent explicit = new Intent ( intent );
                ComponentName cn = new ComponentName ( resolveInfo.activityInfo.applicationInfo.packageName , resolveInfo.activityInfo.name );

                explicit.setComponent ( cn );
                context.sendBroadcast ( explicit );
            }

        }
    }

    // Called when ads can't show and after a purchase or an owned product is reported.
    public final void disableAds(){
        Log.e ( "TAG" , "removeAds: ads disable"  );
        showRateAppOnly();
    }


    // Guards onPurchaseCompleted so that onPurchaseSuccess runs once per instance.
    public boolean purchased=false;
    // Polls once a second on the main thread and resets the switch from the hotspot flag. It
    // uses only the DEFAULT states, so polling never sends a broadcast. Each tick rewrites
    // hotspotOn, so a value set by setHotspotUi lasts only until the next tick. The chain reposts
    // itself only while the activity is neither finishing nor destroyed.
    public final void scheduleHotspotSync() {
        // Each tick posts through a Handler on the main looper, so the callback runs on the UI
        // thread and can touch views directly.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (AdCallbackManager.getInstance ().isHotspotOn ()){
                setHotspotStatus ( MenuActivity.HotspotStatus.DEFAULT_ON );
            }else setHotspotStatus ( MenuActivity.HotspotStatus.DEFAULT_OFF );
            // Checked after the update, so a tick that fires after the activity finished still
            // updates the switch once before the chain stops.
            if (!isDestroyed() && !isFinishing()) {
                scheduleHotspotSync(); // loop again
            }
        }, 1000); // check every second
    }

}
