/*
 * Shows a full-screen start screen that fetches a promotion feed for this app's package, fills the
 * static lists in Share from its JSON, and shows the fetched entries in a three-column grid, or a
 * no-connection panel when offline. onCreate binds views, starts GetAdData when online and asks
 * for storage write access through Dexter, whose callback runs downloadOfflineAds to save each
 * entry's full image locally. The retry text opens Wi-Fi settings, and on return the runnable
 * polls connectivity every two seconds until it can refetch. Back opens an exit dialog whose yes
 * button sends the user to the home screen and ends the process.
 */
package com.free.wifi.internet.network.finder.app_start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appcenter.adapter.SplashAdAdapter;
import com.example.appcenter.model.AdModel;
import com.example.appcenter.model.CategoryModel;
import com.example.appcenter.model.SubCatModel;
import com.example.appcenter.utils.AppHelper;
import com.example.appcenter.utils.DownloadFileFromURL;
import com.example.appcenter.utils.OnSingleClickListener;
import com.example.appcenter.utils.Permission;
import com.example.appcenter.utils.SharedPrefs;
import com.example.appcenter.utils.WebserviceHelper;
import com.free.wifi.internet.network.finder.R;
import com.free.wifi.internet.network.finder.activity.MenuActivity;
import com.free.wifi.internet.network.finder.common.NativeAdvanceHelper;
import app.network.util.DeviceUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashHomeActivity extends AppCompatActivity {
    /**
     * Most recent instance, set in onCreate and cleared in onDestroy only while it still points at
     * that instance; the exit dialog finishes the screen through it.
     */
    public static Activity activity;
    private Context mContext;
    private Button start;
    private LinearLayout llAdview,llAdData,llNoConnection;
    /**
     * Refilled by readResponse with the same model objects as offline_list and Share.al_ad_data.
     */
    private ArrayList<AdModel> list = new ArrayList<>();
    /**
     * Source list for downloadOfflineAds; it stays empty until a fetch has been parsed, so a
     * download pass run before that does nothing.
     */
    private ArrayList<AdModel> offline_list = new ArrayList<>();
    private RecyclerView rvLoadAds;
    public ProgressDialog dialog;
    /**
     * Request code for the Wi-Fi settings screen; onActivityResult matches it to start the
     * connectivity polling.
     */
    private static final int REQ_INTERNET = 101;
    private TextView tvRetryStart;
    /**
     * Created with the activity on the main thread, so the runnable it posts may change views.
     */
    private Handler handler = new Handler();
    private ProgressBar progressBar;
    /**
     * Shown in GetAdData.onPreExecute as a non-cancelable dialog and dismissed in onPostExecute.
     */
    private ProgressDialog pd;
    private File[] allFiles;
    private FirebaseAnalytics mFirebaseAnalytics;
    private ImageView ivHalfLogo;


    /**
     * The context is cast to AppCompatActivity, so callers must pass an activity, or a
     * ClassCastException follows; the result returns to that activity's onActivityResult with
     * reqInternet.
     */
    public static void openWifiSettings(Context context, int reqInternet) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        ((AppCompatActivity) context).startActivityForResult(intent, reqInternet);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_home);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mContext = this;
        activity = this;

        // Views must be bound before initData, because showNoInternet touches progressBar and the
        // layouts right away when offline.
        initViews();
        initData();
        initAction();
        // This permission check also runs in GetAdData's onPreExecute and onPostExecute, so one
        // launch with a fetch asks up to three times.
        requestReadWrite();


        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // MenuActivity is started without finishing this screen, so back from the menu
                // returns here; the full-screen ad request follows the start call.
                startActivity(new Intent(mContext, MenuActivity.class));
                AppHelper.showFullScreenAd(mContext);

            }
        });
    }

    private void initAction() {

        tvRetryStart.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Using REQ_INTERNET here makes onActivityResult start the polling runnable when
                // the user leaves Wi-Fi settings.
                openWifiSettings(mContext, REQ_INTERNET);
            }
        });
    }

    /**
     * The report is never inspected, so downloadOfflineAds runs whether the storage permission was
     * granted or denied.
     */
    private void requestReadWrite() {
        Dexter.withActivity((AppCompatActivity) mContext)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        downloadOfflineAds();
                    }
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the request lets the system permission prompt show again
                        // after a rationale case.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void initData() {

        // Offline at start means no fetch is made here; a later fetch only comes from the polling
        // runnable after the retry path.
        if (AppHelper.isOnline(mContext)) {

            new GetAdData().execute();

        } else {
            Log.e("TAG", "else :");
            showNoInternet();
        }

    }

    public void initViews() {
        ivHalfLogo = findViewById(R.id.iv_half_logo);
        start = findViewById(R.id.start);
        llAdview = findViewById(R.id.ll_adview);
        llAdData = findViewById(R.id.ll_ad_data);
        rvLoadAds = findViewById(R.id.rv_load_ads);
        llNoConnection = findViewById(R.id.ll_no_connection);
        tvRetryStart = findViewById(R.id.tv_retry_start);
        progressBar = findViewById(R.id.progressBar);
        // Three columns, so entries fill rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvLoadAds.setLayoutManager(gridLayoutManager);

    }

    /**
     * Filled in onBackPressed and used there to size the exit dialog.
     */
    DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * The progress bar is hidden here and no code path in this class shows it again.
     */
    private void showNoInternet() {

        progressBar.setVisibility(View.GONE);
        llAdData.setVisibility(View.GONE);
        llNoConnection.setVisibility(View.VISIBLE);
    }

    /**
     * Non-static inner task so it can reach the activity's fields: onPreExecute shows the wait
     * dialog on the main thread, doInBackground fetches and parses, and onPostExecute switches
     * panels and may start image downloads.
     */
    private class GetAdData extends AsyncTask<String, Void, Boolean> {

        String response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            requestReadWrite();
            pd = new ProgressDialog(mContext);
            pd.setMessage("Please wait..");
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected Boolean doInBackground(String... params) {

            String pkgName = getPackageName();
            Log.i("pkgName", "doInBackground: " + pkgName);
            try {
                String baseUrl = "http://adserver.example/artwork_apps/api/AdvertiseNewApplications/17/" + pkgName;
                String spaceRemovedURL = baseUrl.replaceAll(" ", "%20");
                URL url = new URL(spaceRemovedURL);
                Log.i("URLLLLLL", "doInBackground: " + spaceRemovedURL);
                response = WebserviceHelper.GET(url);
                Log.i("response", "doInBackground: " + response);
                // The raw response is stored under "Ad_data" before parsing, so it is saved
                // whatever readResponse later decides.
                SharedPrefs.save(mContext, "Ad_data", response);

                // readResponse runs here on the worker thread and refills the Share lists and both
                // local lists.
                return readResponse(response);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when building the URL or the request throws; onPostExecute treats false as
            // failure and shows the no-connection panel.
            return false;
        }

        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                requestReadWrite();

                // Dismissed before the panels change so the non-cancelable dialog never stays up;
                // any exception after this is swallowed by the empty catch.
                pd.dismiss();

                if (result) {

                    // Empty when the feed had no data entries or every entry named this app's own
                    // package.
                    if (com.example.appcenter.utils.Share.al_ad_data.size() > 0) {
                        llAdData.setVisibility(View.VISIBLE);
                        llNoConnection.setVisibility(View.GONE);
                        SplashAdAdapter splashAdAdapter = new SplashAdAdapter(mContext, com.example.appcenter.utils.Share.al_ad_data);
                        rvLoadAds.setAdapter(splashAdAdapter);
                    } else {
                        // With a parsed but empty list while still online, neither panel is
                        // changed.
                        if (!AppHelper.isOnline(mContext)) {
                            showNoInternet();
                        }
                    }

                    // Images are fetched here only when Share.full_ad is empty and write access is
                    // already granted.
                    if (com.example.appcenter.utils.Share.full_ad.size() == 0) {
                        if (Permission.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            downloadOfflineAds();
                    }

                } else {
                    // A failed fetch or parse clears APD_FLAG so other code can see no feed is
                    // loaded.
                    com.example.appcenter.utils.Share.APD_FLAG = false;
                    showNoInternet();
                }

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onBackPressed() {

        // A new dialog is built on each back press, so repeated presses each create one.
        final Dialog dialog = new Dialog(SplashHomeActivity.this);

        SplashHomeActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnNo = dialog.findViewById(R.id.btn_no);
        Button btnYes = dialog.findViewById(R.id.btn_yes);

        FrameLayout adView = dialog.findViewById(R.id.fl_nativeAd);

        if (DeviceUtils.isAdsRemoved(this)) {
            NativeAdvanceHelper.loadAd(this, adView);
        }

        btnNo.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The static reference is used so the current instance finishes even from inside
                // the listener; the home intent then moves the user to the launcher before
                // System.exit ends the process.
                if (activity != null) {
                    activity.finish();
                }
                dialog.dismiss();
                Intent a = new Intent(Intent.ACTION_MAIN);
                a.addCategory(Intent.CATEGORY_HOME);
                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(a);
                System.exit(0);
                finish();
            }
        });

        Window window = dialog.getWindow();
        //after that, setting values for layout
        window.setGravity(Gravity.CENTER);
        // Width is 90 percent of the screen, for example 1080 px wide gives 972 px, and height
        // wraps the content.
        window.setLayout((int) (displayMetrics.widthPixels * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Returns false for a null response (equals throws and the outer catch runs), for an empty
     * string, and for any JSON error; it returns true once the JSON parses, even when status is
     * not "1", in which case only APD_FLAG is cleared.
     */
    public boolean readResponse(String response) {
        boolean response_status = false;
        try {

            if (response.equals("")) {
                response_status = false;
            } else {
                // The shared lists are cleared first so a new fetch replaces old entries; a later
                // parse error leaves them empty or partly filled.
                com.example.appcenter.utils.Share.al_ad_data.clear();
                com.example.appcenter.utils.Share.al_app_center_home_data.clear();
                com.example.appcenter.utils.Share.al_app_center_data.clear();
                list.clear();
                offline_list.clear();

                try {
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");

                    if (status.equals("1")) {
                        JSONArray arr = obj.getJSONArray("data");

                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject adObject = arr.getJSONObject(i);

                            // Entries that advertise this app's own package are skipped.
                            if (!getApplicationContext().getPackageName().equals(adObject.getString("package_name"))) {
                                String app_link = adObject.getString("app_link");
                                String thumb_image = adObject.getString("thumb_image");
                                String full_thumb_image = adObject.getString("full_thumb_image");
                                String package_name = adObject.getString("package_name");
                                String name = adObject.getString("name");
                                AdModel model = new AdModel();
                                model.setApp_link(app_link);
                                model.setThumb_image(thumb_image);
                                model.setFull_thumb_image(full_thumb_image);
                                model.setPackage_name(package_name);
                                model.setName(name);

                                // One model object goes into all three lists, so changing it
                                // through one list changes it in the others.
                                list.add(model);
                                offline_list.add(model);
                                com.example.appcenter.utils.Share.al_ad_data.add(model);
                            }
                        }
                        // Every key is read with getString or getJSONArray, so one missing key
                        // throws, the inner catch returns false, and later sections stay unparsed.
                        JSONArray arr_center = obj.getJSONArray("app_center");

                        for (int i = 0; i < arr_center.length(); i++) {
                            JSONObject jsonObject = arr_center.getJSONObject(i);
                            CategoryModel categoryModel = new CategoryModel();
                            categoryModel.setId(jsonObject.getString("id"));
                            categoryModel.setName(jsonObject.getString("name"));
                            categoryModel.setIs_active(jsonObject.getString("is_active"));

                            // Now read array of single in jsonObject named Sub_category
                            ArrayList<SubCatModel> subCatModelArrayList = new ArrayList<>();

                            JSONArray row = jsonObject.getJSONArray("sub_category");

                            for (int k = 0; k < row.length(); k++) {
                                JSONObject jsonObject1 = row.getJSONObject(k);

                                SubCatModel subCatModel = new SubCatModel();
                                subCatModel.setId(jsonObject1.getString("id"));
                                subCatModel.setApp_id(jsonObject1.getString("app_id"));
                                subCatModel.setPosition(jsonObject1.getString("position"));
                                subCatModel.setName(jsonObject1.getString("name"));
                                subCatModel.setIcon(jsonObject1.getString("icon"));
                                subCatModel.setStar(jsonObject1.getString("star"));
                                subCatModel.setInstalled_range(jsonObject1.getString("installed_range"));
                                subCatModel.setApp_link(jsonObject1.getString("app_link"));
                                subCatModel.setBanner(jsonObject1.getString("banner"));

                                Log.i("BAnner", "onPostExecute: " + jsonObject1.getString("banner"));
                                Log.i("BAnner", "onPostExecute: " + jsonObject1.getString("icon"));
                                Log.i("BAnner", "onPostExecute: " + jsonObject1.getString("name"));

                                subCatModelArrayList.add(subCatModel);
                            }

                            categoryModel.setSub_category(subCatModelArrayList);
                            com.example.appcenter.utils.Share.al_app_center_data.add(categoryModel);
                        }

                        // Parse data related to HOME MENU
                        JSONArray arr_home = obj.getJSONArray("home");

                        // Same shape as app_center, but the categories go into
                        // al_app_center_home_data.
                        for (int j = 0; j < arr_home.length(); j++) {
                            JSONObject jsonObject = arr_home.getJSONObject(j);
                            CategoryModel categoryModel1 = new CategoryModel();

                            categoryModel1.setId(jsonObject.getString("id"));
                            categoryModel1.setName(jsonObject.getString("name"));
                            categoryModel1.setIs_active(jsonObject.getString("is_active"));

                            // Now read array of single in jsonObject named Sub_category
                            ArrayList<SubCatModel> subCatModelArrayList1 = new ArrayList<>();

                            JSONArray row = jsonObject.getJSONArray("sub_category");

                            for (int k = 0; k < row.length(); k++) {
                                JSONObject jsonObject1 = row.getJSONObject(k);

                                SubCatModel subCatModel = new SubCatModel();
                                subCatModel.setId(jsonObject1.getString("id"));
                                subCatModel.setApp_id(jsonObject1.getString("app_id"));
                                subCatModel.setPosition(jsonObject1.getString("position"));
                                subCatModel.setName(jsonObject1.getString("name"));
                                subCatModel.setIcon(jsonObject1.getString("icon"));
                                subCatModel.setStar(jsonObject1.getString("star"));
                                subCatModel.setInstalled_range(jsonObject1.getString("installed_range"));
                                subCatModel.setApp_link(jsonObject1.getString("app_link"));
                                subCatModel.setBanner(jsonObject1.getString("banner"));
                                subCatModelArrayList1.add(subCatModel);

                                Log.i("BAnner", "onPostExecute: " + jsonObject1.getString("banner"));
                                Log.i("BAnner", "onPostExecute: " + jsonObject1.getString("icon"));
                                Log.i("BAnner", "onPostExecute: " + jsonObject1.getString("name"));
                            }

                            categoryModel1.setSub_category(subCatModelArrayList1);

                            com.example.appcenter.utils.Share.al_app_center_home_data.add(categoryModel1);
                        }
                        // More apps data
                        JSONArray arr_more_apps = obj.getJSONArray("more_apps");

                        // Only the first more_apps element is read; more_apps_data is replaced
                        // only when the array is non-empty, so an empty array keeps the previous
                        // contents.
                        if (arr_more_apps.length() > 0) {
                            JSONObject jsonObject = arr_more_apps.getJSONObject(0);
                            ArrayList<SubCatModel> subCatModelArrayList1 = new ArrayList<>();

                            JSONArray row = jsonObject.getJSONArray("sub_category");

                            for (int k = 0; k < row.length(); k++) {
                                JSONObject jsonObject1 = row.getJSONObject(k);

                                SubCatModel subCatModel = new SubCatModel();
                                subCatModel.setId(jsonObject1.getString("id"));
                                subCatModel.setApp_id(jsonObject1.getString("app_id"));
                                subCatModel.setPosition(jsonObject1.getString("position"));
                                subCatModel.setName(jsonObject1.getString("name"));
                                subCatModel.setIcon(jsonObject1.getString("icon"));
                                subCatModel.setStar(jsonObject1.getString("star"));
                                subCatModel.setInstalled_range(jsonObject1.getString("installed_range"));
                                subCatModel.setApp_link(jsonObject1.getString("app_link"));
                                subCatModel.setBanner(jsonObject1.getString("banner"));
                                Log.i("BAnner", "onPostExecute: " + jsonObject1.getString("banner"));
                                Log.i("BAnner", "onPostExecute: " + jsonObject1.getString("icon"));
                                Log.i("BAnner", "onPostExecute: " + jsonObject1.getString("name"));
                                subCatModelArrayList1.add(subCatModel);

                            }

                            com.example.appcenter.utils.Share.more_apps_data.clear();
                            com.example.appcenter.utils.Share.more_apps_data.addAll(subCatModelArrayList1);

                        }


                        // Native ad
                        JSONObject arr_native_add = obj.getJSONObject("native_add");
                        Log.e("TAG", "arr_nativ_add-----" + arr_native_add.toString());
                        // The native_add object must be present; its image and playstore_link
                        // strings go into Share.ntv_img and Share.ntv_inglink.
                        com.example.appcenter.utils.Share.ntv_img = arr_native_add.getString("image");
                        com.example.appcenter.utils.Share.ntv_inglink = arr_native_add.getString("playstore_link");
                        Log.e("TAG", "Image " + com.example.appcenter.utils.Share.ntv_img + " ---0--- " + com.example.appcenter.utils.Share.ntv_inglink);


                        // Set only after every section above parsed without throwing.
                        com.example.appcenter.utils.Share.APD_FLAG = true;

                    } else {
                        com.example.appcenter.utils.Share.APD_FLAG = false;
                        response_status = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                // Reached for both status branches once the JSON has parsed.
                response_status = true;
            }
        } catch (Exception e) {
            response_status = false;
        }

        return response_status;
    }

    /**
     * Each entry with a non-empty full image URL gets its own download task; the file name swaps
     * dots in the package name for underscores and adds .jpg, so "com.foo.bar" becomes
     * "com_foo_bar.jpg" inside the folder from getFullAdsOutputPath.
     */
    private void downloadOfflineAds() {

        try {

            for (int i = 0; i < offline_list.size(); i++) {
                String full_url = offline_list.get(i).getFull_thumb_image();

                if (!TextUtils.isEmpty(full_url)) {
                    final String fileName = TextUtils.concat(offline_list.get(i).getPackage_name().replace(".", "_"), ".jpg").toString();
                    final String file_download_path;

                    file_download_path = AppHelper.getFullAdsOutputPath(mContext) + File.separator + fileName;

                    DownloadFileFromURL downloadFileFromURL = new DownloadFileFromURL(mContext, false, new DownloadFileFromURL.DownloadListener() {
                        @Override
                        public void onDownload(boolean value) {
                            Log.i("doInBackground:", "onDownload: " + file_download_path);
                        }
                    });

                    // The thread pool executor lets the downloads run in parallel; plain execute
                    // is kept for API levels before Honeycomb.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        downloadFileFromURL.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{full_url, file_download_path});
                    } else {
                        downloadFileFromURL.execute(new String[]{full_url, file_download_path});
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Polling starts for any result code, since the settings screen gives no useful result; a
        // delay of 0 runs the first check at once on the main thread.
        if (requestCode == REQ_INTERNET) {
            handler.postDelayed(runnable, 0);
        }
    }

    /**
     * Offline, it shows the no-connection panel and reposts itself in 2000 ms; online, it shows
     * the grid, starts one fetch and stops rescheduling.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!AppHelper.isOnline(mContext)) {
                handler.postDelayed(runnable, 2 * 1000);
                llAdData.setVisibility(View.GONE);
                llNoConnection.setVisibility(View.VISIBLE);
            } else {
                llAdData.setVisibility(View.VISIBLE);
                llNoConnection.setVisibility(View.GONE);
                new GetAdData().execute();

            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes any pending poll so the runnable does not touch views or start a fetch after the
        // activity is gone.
        handler.removeCallbacks(runnable);
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
