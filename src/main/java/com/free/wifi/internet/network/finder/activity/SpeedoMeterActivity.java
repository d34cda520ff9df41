/*
 * Shows the current Wi-Fi network and runs a two-stage speed test, download first and then upload,
 * drawing each reading on a SeekArc gauge and in text views. A Handler polls the Wi-Fi state every
 * second through getData, which decides whether the scan button is offered. The scan button starts
 * DownloadSpeedTestTask, whose completion or second failure schedules UploadSpeedTestTask on the
 * same Handler. Both tasks turn each transfer rate into a "value unit" string with formatFileSize
 * and split it to fill the gauge, the number view and the unit view. Shared fields such as
 * uploadProgressCount, trackUploadProgress and downloadErrorCount carry the test's state between
 * callbacks, and a gift icon offers an interstitial ad once InterstitialAdHelper reports a load.
 */
package com.free.wifi.internet.network.finder.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.example.appcenter.ads_helper.InterstitialAdHelper;
import com.free.wifi.internet.network.finder.MyApplication;
import com.free.wifi.internet.network.finder.R;
import app.network.util.DeviceUtils;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.triggertrap.seekarc.SeekArc;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.FtpMode;
import fr.bmartel.speedtest.model.SpeedTestError;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the ad helper's listener: onLoad, onFailed and onClosed drive the gift icon and request
 * new ads.
 */
public class SpeedoMeterActivity extends AppCompatActivity implements InterstitialAdHelper.onInterstitialAdListener
{
    /**
     * txt shows the test status, and its visibility also tells getData whether a test is in
     * progress.
     */
    TextView txt, txtName;
    TextView txtPre, txtType;
    ImageView imgBack;
    TextView txtTitle;
    RelativeLayout loutSpeedometer;
    SeekArc seekArc;
    TextView txtFre;
    TextView txtUnit;
    WifiManager mainWifi;
    NetworkInfo wifiCheck;
    TextView txtDevice;
    /**
     * Counts upload progress callbacks; it is set back to 0 on the UI thread just before each
     * UploadSpeedTestTask is started.
     */
    int uploadProgressCount = 0;
    TextView btn_scan;
    boolean trackUploadProgress = false;
    /**
     * One Handler, created with the activity on the main thread, carries the Wi-Fi refresh loop,
     * the gauge resets and the delayed upload start, so clearing it cancels all of them at once.
     */
    Handler handler = new Handler();
    /**
     * This is the polling period in milliseconds, used by the Wi-Fi refresh loop and
     * runHandlerLoop.
     */
    int delay = 1000;
    /**
     * Counts download failures within the current scan; the onError handler in
     * DownloadSpeedTestTask reads it.
     */
    int downloadErrorCount = 0;
    private int Counter = 0;
    private int UploadCounter = 0;
    int min = 0;
    int max = 7;
    int i = 0;
    private String mUnits;
    /**
     * Collects whole mb/s readings; the tasks add entries and nothing in this class removes them,
     * so they accumulate across scans.
     */
    List<Integer> downloadSpeeds = new ArrayList<>();
    List<Integer> uploadSpeeds = new ArrayList<>();
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Written by getData on every poll; true only when Wi-Fi is enabled and a non-empty SSID other
     * than "unknown ssid>" is read.
     */
    boolean wifiConnected = false;
    LinearLayout loutGift;
    private InterstitialAd interstitial;
    /**
     * Set by onLoad and cleared by onFailed and onClosed; the gift click checks it to choose
     * between showing the ad and requesting another load.
     */
    private boolean isInterstitialAdLoaded = false;
    ImageView imgGift, imgBlast;
    static int position, lastPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedo_meter);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mainWifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Starts the first ad load with this activity as listener, so onLoad or onFailed arrives
        // later; the returned InterstitialAd is kept for the gift click.
        interstitial = InterstitialAdHelper.getInstance().load(SpeedoMeterActivity.this, SpeedoMeterActivity.this);
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiCheck = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // findID must run before init and getData, because both use the views it looks up and
        // would otherwise hit null fields.
        findID();
        init();

        // This first call fills the screen at once instead of waiting one delay period for the
        // loop.
        getData(getApplicationContext());
        // Refreshes the Wi-Fi state every delay ms by re-posting itself. The loop runs until
        // onBackPressed or onDestroy clears the handler.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                getData(getApplicationContext());
                // Re-posting from inside run keeps a single pending callback at a time, so the
                // loop never stacks copies of itself.
                handler.postDelayed(this, delay);
            }
        }, delay);


    }

    /**
     * The value is divided by 1024 four times, and the variable names are one step behind the unit
     * they hold. For example, 5,000,000 gives 4.77 on the second division and returns "4.77 mb/s",
     * while 500,000 returns "488.28 kb/s". The callers split the result at the space and read the
     * unit after it.
     */
    public static String formatFileSize(double size)
    {
        double bytes = size / 1024;
        double kb = bytes / 1024;
        double mb = kb / 1024;
        double gb = mb / 1024;
        // The pattern always gives exactly two decimals; callers parse the number with
        // Float.parseFloat and cast it to int, which drops them, e.g. 4.77 becomes 4.
        DecimalFormat df = new DecimalFormat("0.00");
        // Units are tested largest first, so the first quotient above 1 picks the unit; a quotient
        // of exactly 1 falls to the next smaller unit, e.g. 1,048,576 gives "1024.00 kb/s".
        if (gb > 1)
        {
            return df.format(gb).concat(" tb/s");
        }
        else if (mb > 1)
        {
            return df.format(mb).concat(" gb/s");
        }
        else if (kb > 1)
        {
            return df.format(kb).concat(" mb/s");
        }
        else if (bytes > 1)
        {
            return df.format(bytes).concat(" kb/s");
        }
        else
        {
            // Inputs of 1024 or less land here and keep the raw value, e.g. 800 gives "800.00 b/s"
            // and 0 gives "0.00 b/s".
            return df.format(size).concat(" b/s");
        }
    }

    /**
     * Maps a rate onto a piecewise-linear scale whose bands are steep for low rates and flatter
     * above: up to 1 maps to 0–30, then about 36–90 up to 10, 90–150 up to 30, 150–180 up to 50
     * and 180–240 up to 100. For example, rate 5 gives 5*6+30 = 60 and rate 75 gives 25*1.2+180 =
     * 210. Rates above 100, and NaN, match no band and return 0, while negative rates give a
     * negative position.
     */
    public int getPositionByRate(float rate)
    {
        int position = 0;
        if (rate <= 1)
        {
            position = (int) (rate * 30.f);
        }
        else if (rate <= 10)
        {
            position = (int) (rate * 6.f) + 30;
        }
        else if (rate <= 30)
        {
            position = (int) ((rate - 10) * 3.f) + 90;
        }
        else if (rate <= 50)
        {
            position = (int) ((rate - 30) * 1.5) + 150;
        }
        else if (rate <= 100)
        {
            position = (int) ((rate - 50) * 1.2) + 180;
        }
        return position;
    }

    /**
     * Binds every view field from activity_speedo_meter; all later code uses these fields without
     * null checks.
     */
    private void findID()
    {
        txt = findViewById(R.id.txt);
        txtName = findViewById(R.id.txtName);
        txtDevice = findViewById(R.id.txtDevice);
        txtType = findViewById(R.id.txtType);
        txtFre = findViewById(R.id.txtFre);
        imgBack = findViewById(R.id.imgBack);
        txtTitle = findViewById(R.id.txtTitle);
        loutSpeedometer = findViewById(R.id.loutSpeedometer);
        seekArc = findViewById(R.id.seekArc);
        txtPre = findViewById(R.id.txtPre);
        txtUnit = findViewById(R.id.txtUnit);
        btn_scan = findViewById(R.id.btn_scan);
        loutGift = findViewById(R.id.loutGift);
        imgGift = findViewById(R.id.imgGift);
        imgBlast = findViewById(R.id.imgBlast);
    }

    /**
     * Wires the click and touch handlers and adjusts the thread policy; onCreate calls it once,
     * right after findID.
     */
    private void init()
    {
        txtTitle.setText("Wifi Speedometer");
        imgBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        // Returning true consumes every touch on the arc, so the gauge shows readings but the user
        // cannot drag it.
        seekArc.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return true;
            }
        });

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD)
        {
            // permitAll replaces the calling thread's policy, here the UI thread, so StrictMode
            // does not flag disk or network work done on it.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Starts one scan by launching only the download stage; the upload stage is chained from
        // the download task's callbacks rather than started here.
        btn_scan.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                btn_scan.setVisibility(View.GONE);

                // Making txt visible right after hiding the button keeps getData from offering the
                // button again while the test runs.
                txt.setVisibility(View.VISIBLE);
                // Resetting the count here gives each scan one download retry.
                downloadErrorCount = 0;
                // trackUploadProgress must be true before the upload task starts, or its progress
                // callbacks are ignored.
                trackUploadProgress = true;
                new DownloadSpeedTestTask().execute();
                txt.setText("Please Wait...");

            }
        });

        loutGift.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (isInterstitialAdLoaded)
                {
                    imgGift.setVisibility(View.GONE);
                    imgBlast.setVisibility(View.VISIBLE);
                    // The background must be an AnimationDrawable, or this cast throws.
                    AnimationDrawable myAni = (AnimationDrawable) imgBlast.getBackground();
                    myAni.start();
                    // The one-second wait lets the blast animation play before the interstitial
                    // covers the screen; it uses a fresh Handler, so the
                    // removeCallbacksAndMessages calls on handler do not cancel it.
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            interstitial.show();
                        }
                    }, 1000);


                }
                else
                {
                    // When no ad is ready, the click only requests another load, and the listener
                    // callbacks decide what the icon shows next.
                    interstitial = InterstitialAdHelper.getInstance().load(SpeedoMeterActivity.this, SpeedoMeterActivity.this);

                }
            }
        });


    }

    /**
     * Sorts the Wi-Fi state into three outcomes: radio off or SSID "unknown ssid>", enabled with
     * an empty SSID, and connected with a named SSID. The first two reset the gauge and texts to
     * the not-connected state and hide both the button and the status line. The third shows the
     * SSID and offers the scan button when no test is showing.
     */
    private void getData(Context context)
    {
        WifiInfo info = mainWifi.getConnectionInfo();

        if (info != null)
        {
            info.getLinkSpeed();
        }
        if (mainWifi.isWifiEnabled() && !DeviceUtils.readSsid(context).equals("unknown ssid>"))
        {
            if (DeviceUtils.readSsid(context).equals(""))
            {
                txtPre.setText("0");
                txtFre.setText("");
                txtDevice.setText("");
                txtName.setText("Wifi Not Connected");
                txtType.setText("No free internet access.");
                seekArc.setProgress(0);
                btn_scan.setVisibility(View.GONE);
                txt.setVisibility(View.GONE);
                wifiConnected = false;
            }
            else
            {
                txtName.setText(DeviceUtils.readSsid(getApplicationContext()));

                txtType.setText(R.string.open);
                // While a test runs, txt is visible, so the button stays hidden and a second scan
                // cannot be started from here.
                if (txt.getVisibility() == View.GONE)
                    btn_scan.setVisibility(View.VISIBLE);
                wifiConnected = true;
            }
        }
        else
        {
            txtPre.setText("0");
            txtFre.setText("");
            txtDevice.setText("");
            txtName.setText("Wifi Not Connected");
            txtType.setText("No free internet access.");
            seekArc.setProgress(0);
            btn_scan.setVisibility(View.GONE);
            wifiConnected = false;
            txt.setVisibility(View.GONE);
        }

        // Runs on every poll, so while the button is offered the gauge and number are pinned at
        // zero each second.
        if (btn_scan.getVisibility() == View.VISIBLE)
        {
            txtPre.setText("0");
            seekArc.setProgress(0);
        }

    }

    /**
     * Samples the received-byte counter one second apart and stores a unit label in mUnits from
     * the difference; the NetworkCapabilities bandwidth estimate is only logged. Thread.sleep
     * blocks the calling thread for that second.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void getDownloadSpeed()
    {
        ConnectivityManager mCM = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        mCM.getActiveNetworkInfo();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // getActiveNetwork and getNetworkCapabilities need API 23, hence the check against M
            // inside a method that is already limited to LOLLIPOP.
            NetworkCapabilities nc = mCM.getNetworkCapabilities(mCM.getActiveNetwork());
            Log.e("Orrin", "" + (nc.getLinkDownstreamBandwidthKbps()) + " -> " + (nc.getLinkUpstreamBandwidthKbps()));

        }
        else
        {
            Log.e("Orrin", "Error");
        }

        // TrafficStats.getTotalRxBytes counts bytes received on all interfaces since boot, so
        // other apps' traffic during the sleep adds to the difference.
        long byteCountStart = TrafficStats.getTotalRxBytes();

        try
        {
            Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }

        long byteCountEnd = TrafficStats.getTotalRxBytes();

        long downloadSize = byteCountEnd - byteCountStart;


        // The thresholds compare bytes counted over one second, e.g. 2,500,000 gives "Mbps" and
        // 999,999 gives "Kbps".
        if (downloadSize >= 1000000000)
        {
            mUnits = "Gbps";
        }
        else if (downloadSize >= 1000000)
        {
            mUnits = "Mbps";
        }
        else
        {
            mUnits = "Kbps";
        }
        mainWifi.getConnectionInfo().getFrequency();


    }

    /**
     * Scales by 0.09765625, which is 100/1024, and truncates, so 1024 gives 100 and 512 gives 50.
     */
    private int getSpeed(float kbs)
    {

        int position = (int) (kbs * 0.09765625);
        return position;
    }

    @Override
    public void onBackPressed()
    {
        // Clearing the shared handler before leaving also drops any pending gauge reset or queued
        // upload start.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        // The same clearing is repeated here so the loop stops however the activity ends, not only
        // through back navigation.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onLoad()
    {
        // isInterstitialAdLoaded is set only when DeviceUtils.isAdsRemoved allows it, so the gift icon
        // appears only in that case.
        if (DeviceUtils.isAdsRemoved(getApplicationContext()))
        {
            isInterstitialAdLoaded = true;
            // Hiding the blast view brings back the gift icon after an earlier show; its
            // background must also be an AnimationDrawable for the cast below.
            imgBlast.setVisibility(View.GONE);
            imgGift.setVisibility(View.VISIBLE);
            AnimationDrawable myAni = (AnimationDrawable) imgGift.getBackground();
            myAni.start();
        }
    }

    @Override
    public void onFailed()
    {
        // Each failure clears the ready flag and immediately requests another load, with no limit
        // or delay here.
        isInterstitialAdLoaded = false;
        interstitial = InterstitialAdHelper.getInstance().load(SpeedoMeterActivity.this, SpeedoMeterActivity.this);
    }

    @Override
    public void onClosed()
    {
        // After the ad closes, both icons stay hidden until the next onLoad shows the gift again,
        // and a new ad is requested.
        isInterstitialAdLoaded = false;
        imgBlast.setVisibility(View.GONE);
        imgGift.setVisibility(View.GONE);
        interstitial = InterstitialAdHelper.getInstance().load(SpeedoMeterActivity.this, SpeedoMeterActivity.this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Each time the activity comes to the front, the application-wide ad load is requested if
        // MyApplication reports nothing loaded.
        if (!MyApplication.getInstance().isLoaded())
        {
            MyApplication.getInstance().LoadAds();
        }
    }

    /**
     * Posts a self-repeating logging callback on the shared handler every delay ms; it stops only
     * when handler is cleared.
     */
    public void runHandlerLoop()
    {
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                Log.e("MMAA", "run: ");
                handler.postDelayed(this, delay);
            }
        }, delay);
    }

    private int calculateAverage(List<Integer> mList)
    {
        int max = Collections.max(mList);
        int secondMax = Collections.max(mList);

        for (int i = 0; i < mList.size(); i++)
            Log.e("calculateAverage: ", "" + String.valueOf(mList.get(i)));

        return max + secondMax / 2;
    }

    /**
     * Second stage of a scan, started only from DownloadSpeedTestTask's completion or
     * second-failure path after uploadProgressCount is reset. Its listener reports progress
     * through the shared fields, and either the 26th progress callback or an error returns the
     * screen to idle.
     */
    public class UploadSpeedTestTask extends AsyncTask<Void, Void, String>
    {
        @Override
        protected String doInBackground(Void... voids)
        {


            final SpeedTestSocket speedTestSocket = new SpeedTestSocket();
            speedTestSocket.setFtpMode(FtpMode.ACTIVE);

            speedTestSocket.addSpeedTestListener(new ISpeedTestListener()
            {
                @Override
                public void onCompletion(SpeedTestReport report)
                {
                    // called when download/upload is complete
                    Log.e("speedtest -> ", "[COMPLETED] rate in octet/s : " + report.getTransferRateOctet());
                    Log.e("speedtest -> ", "[COMPLETED] rate in bit/s   : " + report.getTransferRateBit());
                }

                @Override
                public void onError(SpeedTestError speedTestError, String errorMessage)
                {

                    // Unlike the download stage, an upload error is not retried: the result shows
                    // as zero, and after 500 ms the button returns for a new scan.
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {

                            txt.setText("Upload Speed : 0.00");
                            txtDevice.setText("0.00 kb/s");
                            handler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    txt.setVisibility(View.GONE);
                                    btn_scan.setVisibility(View.VISIBLE);
                                    seekArc.setProgress(0);
                                    txtPre.setText("0");

                                }
                            }, 500);
                        }
                    });

                }

                @Override
                public void onProgress(final float percent, final SpeedTestReport report)

                {

                    Log.e("Orrin", "" + percent + "%");

                    Log.e("speedtest", "[PROGRESS] rate in octet/s : " + report.getTransferRateOctet());
                    Log.e("speedtest", "[PROGRESS] rate in bit/s   : " + report.getTransferRateBit());
                    // The upload reading is fixed on the 26th progress callback. Calls 1 to 25 go
                    // through the scanning branch, where each one increments uploadProgressCount.
                    // On reaching 25, this branch bumps uploadProgressCount to 26 and clears
                    // trackUploadProgress, so every later callback falls through both branches
                    // and is ignored while the upload keeps running.
                    if (uploadProgressCount == 25)
                    {

                        uploadProgressCount++;

                        Log.e("MMMM", "onProgress: " + uploadProgressCount);
                        // Clearing trackUploadProgress here is what stops the scanning branch once
                        // the upload result has been shown.
                        trackUploadProgress = false;
                        // The rate is read in bits per second, so formatFileSize's divisions by
                        // 1024 apply to bits; e.g. 5,000,000 bit/s shows as "4.77 mb/s" and gauge
                        // value 4.
                        final double rate = report.getTransferRateBit().doubleValue();
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                txt.setText("Upload Speed : " + formatFileSize(rate));


                                Log.e("valueee", "onProgress: " + formatFileSize(rate));
                                if (!formatFileSize(rate).equals(""))
                                {
                                    String value = formatFileSize(rate);

                                    // parts[0] is the number and parts[1] is the unit, so this
                                    // relies on formatFileSize returning a "value unit" string.
                                    String[] parts = value.split(" ");

                                    Log.e("AAAA", "" + i);
                                    int speed = (int) Float.parseFloat(parts[0]);
                                    Log.e("valueee", " onProgress  b ->" + speed);
                                    txtPre.setText(String.valueOf(speed));
                                    txtUnit.setText(parts[1]);
                                    txtDevice.setText(formatFileSize(rate));
                                    // The gauge moves only for mb/s results; kb/s, b/s and the
                                    // larger units set it to 0 even though the text still shows
                                    // the value.
                                    if (parts[1].equals("mb/s"))
                                    {
                                        downloadSpeeds.add(speed);
                                        seekArc.setProgress(speed);
                                    }
                                    else
                                        seekArc.setProgress(0);
                                    // After half a second the final upload reading is cleared and
                                    // the button shown again, which ends the scan; getData then
                                    // keeps the gauge at zero.
                                    handler.postDelayed(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            txt.setVisibility(View.GONE);
                                            btn_scan.setVisibility(View.VISIBLE);
                                            seekArc.setProgress(0);
                                            txtPre.setText("0");

                                        }
                                    }, 500);
                                }
                            }
                        });

                    }
                    else
                    {
                        // Only true between the scan click and the 26th callback, so callbacks
                        // that arrive later skip both branches.
                        if (trackUploadProgress)
                        {
                            uploadProgressCount++;


                            final double rate = report.getTransferRateBit().doubleValue();
                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // Scanning callbacks leave txtDevice alone; only the 26th
                                    // callback or an error writes the upload result there.
                                    txt.setText("Scanning Upload Speed...");
                                    Log.e("valueee", "onProgress: " + formatFileSize(rate));
                                    if (!formatFileSize(rate).equals(""))
                                    {
                                        String value = formatFileSize(rate);

                                        String[] parts = value.split(" ");

                                        Log.e("AAAA", "" + i);
                                        int speed = (int) Float.parseFloat(parts[0]);
                                        Log.e("valueee", " onProgress  b ->" + speed);
                                        txtPre.setText(String.valueOf(speed));
                                        txtUnit.setText(parts[1]);
                                        if (parts[1].equals("mb/s"))
                                        {

                                            Log.e("MMMMMM", "" + speed);
                                            uploadSpeeds.add(speed);
                                            seekArc.setProgress(speed);
                                        }
                                        else
                                        {
                                            // Readings in any unit other than mb/s are recorded as
                                            // 1 in uploadSpeeds while the gauge drops to 0.
                                            uploadSpeeds.add(1);
                                            seekArc.setProgress(0);
                                        }
                                    }

                                }
                            });
                        }
                    }

                }
            });

            // Starts the HTTP upload with a size argument of 10,000,000; the task's own result is
            // always null, and readings reach the screen only through the listener above.
            speedTestSocket.startUpload("http://ipv4.ikoula.testdebit.info/", 10000000);

            return null;
        }


    }

    /**
     * First stage of a scan, started by the scan button and once more after a first failure. Its
     * listener shows live readings and, on completion or a second error, hands over to
     * UploadSpeedTestTask through the shared handler.
     */
    public class DownloadSpeedTestTask extends AsyncTask<Void, Void, String>
    {
        @Override
        protected String doInBackground(final Void... voids)
        {
            // Each task builds its own socket and listener, so a retry after an error uses a new
            // socket.
            final SpeedTestSocket speedTestSocket = new SpeedTestSocket();
            speedTestSocket.setFtpMode(FtpMode.ACTIVE);

            speedTestSocket.addSpeedTestListener(new ISpeedTestListener()
            {

                @Override
                public void onCompletion(SpeedTestReport report)
                {
                    // called when download/upload is complete

                    Log.e("speedtest -> ", "[COMPLETED] rate in octet/s : " + report.getTransferRateOctet());
                    Log.e("speedtest -> ", "[COMPLETED] rate in bit/s   : " + report.getTransferRateBit());
                    // The final report's rate goes into txtFre as the download result, while
                    // txtPre holds only the live number.
                    final double rate = report.getTransferRateBit().doubleValue();
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Log.e("valueee", "onProgress: " + formatFileSize(rate));
                            if (!formatFileSize(rate).equals(""))
                            {
                                String value = formatFileSize(rate);

                                String[] parts = value.split(" ");

                                Log.e("AAAA", "" + i);
                                int speed = (int) Float.parseFloat(parts[0]);
                                Log.e("valueee", " onProgress  b ->" + speed);
                                txtPre.setText(String.valueOf(speed));
                                txtUnit.setText(parts[1]);
                                txtFre.setText(formatFileSize(rate));
                                if (parts[1].equals("mb/s"))
                                {
                                    downloadSpeeds.add(speed);
                                    seekArc.setProgress(speed);
                                }
                                else
                                {
                                    seekArc.setProgress(0);
                                }


                                txt.setText("Download Speed : " + formatFileSize(rate));
                            }


                            // The 500 ms reset clears the gauge between the download result and
                            // the first upload readings.
                            handler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {

                                    seekArc.setProgress(0);
                                    txtPre.setText("0");

                                }
                            }, 500);
                            // The 600 ms delay runs after the 500 ms gauge reset.
                            // uploadProgressCount must be back to 0 before the upload task starts,
                            // otherwise the 25-callback count in UploadSpeedTestTask would not
                            // start fresh.
                            handler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    uploadProgressCount = 0;
                                    // A new task object is needed for each run, since an AsyncTask
                                    // instance can be executed only once.
                                    new UploadSpeedTestTask().execute();

                                }
                            }, 600);
                        }
                    });
                }

                @Override
                public void onError(SpeedTestError speedTestError, String errorMessage)
                {
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // downloadErrorCount is only touched on the UI thread. On the first
                            // failure the download is retried with a new task. On the second
                            // failure the download is reported as 0.00 and the flow moves on to the
                            // upload test. The scan button resets downloadErrorCount to 0.
                            downloadErrorCount++;
                            if (downloadErrorCount == 2)
                            {
                                txt.setText("Download Speed : 0.00");

                                handler.postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {

                                        seekArc.setProgress(0);
                                        txtPre.setText("0");


                                    }
                                }, 500);
                                handler.postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {

                                        // The second-failure path starts the upload the same way
                                        // as the completion path, after 600 ms and with the count
                                        // reset, but shows the download result as "0.00 kb/s".
                                        txtFre.setText("0.00 kb/s");
                                        uploadProgressCount = 0;
                                        new UploadSpeedTestTask().execute();

                                    }
                                }, 600);
                            }
                            else
                            {
                                new DownloadSpeedTestTask().execute();
                            }


                        }
                    });

                }

                // Each progress callback refreshes the live number and gauge; unlike the upload
                // listener, it keeps no counter and updates until the download completes or fails.
                @Override
                public void onProgress(final float percent, final SpeedTestReport report)
                {
                    Log.e("speedtest", "[PROGRESS] progress : " + percent + "%");
                    Log.e("speedtest", "[PROGRESS] rate in octet/s : " + report.getTransferRateOctet());
                    Log.e("speedtest", "[PROGRESS] rate in bit/s   : " + report.getTransferRateBit());

                    // The rate is captured in a final local, so the posted UI runnable shows this
                    // callback's value even if later callbacks arrive first.
                    final double rate = report.getTransferRateBit().doubleValue();


                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            txt.setText("Scanning Download Speed... ");
                            Log.e("valueee", "onProgress: " + formatFileSize(rate));
                            if (!formatFileSize(rate).equals(""))
                            {
                                String value = formatFileSize(rate);

                                String[] parts = value.split(" ");


                                // The (int) cast truncates, so "4.77" becomes 4 on both the number
                                // view and the gauge.
                                int speed = (int) Float.parseFloat(parts[0]);
                                Log.e("valueee", " onProgress  b ->" + speed);
                                txtPre.setText(String.valueOf(speed));
                                // Only mb/s readings move the gauge and count toward the download average.
                                if (parts[1].equals("mb/s"))
                                {

                                    downloadSpeeds.add(speed);
                                    seekArc.setProgress(speed);

                                    txtUnit.setText("mb/s");
                                }
                                else
                                {

                                    seekArc.setProgress(0);
                                    txtUnit.setText(parts[1]);
                                }
                            }

                        }
                    });
                }
            });
            // Downloads the file at this FTP URI; the active FTP mode set above applies to this
            // transfer, and results arrive only through the listener.
            speedTestSocket.startDownload("ftp://speedtest.tele2.net/1MB.zip");

            return null;
        }
    }


}
