/*
 * Shows Wi-Fi scan results as list rows with each network's SSID, a secure/open/connected label
 * and a lock icon, and opens WifiInfoActivity when a row is tapped. The constructor fetches the
 * Wi-Fi NetworkInfo and the WifiManager once. onBindViewHolder uses that stored NetworkInfo, plus
 * the current SSID from DeviceUtils, to mark the connected network. While
 * MenuActivity.finderLaunched is set, binding an open row whose SSID is the connected one opens
 * WifiInfoActivity by itself and clears the flag. connectWiFi separately adds an open-network
 * configuration for a given SSID and switches the device to it.
 */
package com.free.wifi.internet.network.finder.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.free.wifi.internet.network.finder.R;
import com.free.wifi.internet.network.finder.activity.MenuActivity;
import com.free.wifi.internet.network.finder.activity.WifiInfoActivity;
import app.network.util.DeviceUtils;

import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.ViewHolder> {
    Context context;
    /**
     * Holds the caller's list by reference, so getItemCount reads its current size, and the
     * positions sent to WifiInfoActivity index into this same list.
     */
    List<ScanResult> wifiList;
    boolean con = false;

    NetworkInfo wifiNetworkInfo;
    ConnectivityManager connectionManager;
    WifiManager mainWifi;


    public WifiListAdapter(Context context, List<ScanResult> wifiList) {
        this.context = context;
        this.wifiList = wifiList;


        connectionManager=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Looked up once here and reused for every row bound later, rather than queried again per
        // row.
        wifiNetworkInfo= connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        mainWifi = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

     }

    @NonNull
    @Override
    public WifiListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        return new ViewHolder
                (LayoutInflater.from(context).inflate(R.layout.wifi_list, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull WifiListAdapter.ViewHolder holder, int position) {
        try {
            // With null capabilities the name, label and icon below are not set, and only the
            // click listener is attached.
            if (wifiList.get(position).capabilities!=null)
            {
                String capabilities=wifiList.get(position).capabilities;
                // Matching is case-insensitive through upper-casing; for example
                // "[WPA2-PSK-CCMP][ESS]" contains "WPA" and takes the second branch, while "[ESS]"
                // matches neither and reaches the open branch.
                if (capabilities.toUpperCase().contains("WEP")) {
                    holder.txtName.setText(wifiList.get(position).SSID);
                    holder.txtType.setText(context.getString(R.string.secure));
                    holder.imgType.setImageResource(R.drawable.ic_lock);
                } else if (capabilities.toUpperCase().contains("WPA") || capabilities.toUpperCase().contains("WPA2"))
                {
                    holder.txtName.setText(wifiList.get(position).SSID);
                    holder.txtType.setText(context.getString(R.string.secure));
                    holder.imgType.setImageResource(R.drawable.ic_lock);
                } else {

                    holder.txtName.setText(wifiList.get(position).SSID);
                    holder.txtType.setText(context.getString(R.string.secure));
                    holder.imgType.setImageResource(R.drawable.ic_lock);

                    //Open
                    holder.txtName.setText(wifiList.get(position).SSID);
                    // These overwrite the secure label and icon set just above, so every row
                    // reaching this branch ends up labelled open with the unlocked icon.
                    holder.txtType.setText(context.getString(R.string.open));
                    holder.imgType.setImageResource(R.drawable.ic_unlock);

                    // Opens details without a tap only when all three hold: the static flag is
                    // set, the stored Wi-Fi info reports connected, and the current SSID equals
                    // this row's. Clearing the flag afterwards keeps it to one launch per set.
                    // Position 0 is sent, not this row's position.
                    if (MenuActivity.finderLaunched && wifiNetworkInfo.isConnected()&&DeviceUtils.readSsid(context).equals(wifiList.get(position).SSID)) {
                        Intent intent = new Intent(context, WifiInfoActivity.class);
                        intent.putExtra("position", 0);
                        intent.putExtra("type", context.getString(R.string.connected));
                        context.startActivity(intent);
                        MenuActivity.finderLaunched = false;
                    }
                }
                // Runs after all three branches, so the connected network hides its icon and shows
                // the connected label whether it was secure or open; that label is also what a tap
                // passes on as the type.
                if (DeviceUtils.isWifiConnected(context) && DeviceUtils.readSsid(context).equals(wifiList.get(position).SSID))
                {
                    holder.imgType.setVisibility(View.INVISIBLE);
                    holder.txtType.setText(context.getString(R.string.connected));
                }
            }

            // A new listener is set on each bind so it captures this row's position and holder;
            // the type extra is read from the label at click time, not at bind time.
            holder.loutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wifiList.size()>0)
                    {
                        Intent intent = new Intent(context, WifiInfoActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("type", holder.txtType.getText().toString());
                        context.startActivity(intent);
                    }
                }
            });

        }catch (Exception e)
        {
            // Any exception while binding, including from DeviceUtils, is only printed, and the
            // row keeps whatever was set before it.
            e.printStackTrace();
        }
    }



    @Override
    public int getItemCount() {
        return wifiList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtName,txtType;
        LinearLayout loutMain;
        ImageView imgType;

        public ViewHolder(View view) {
            super(view);
            txtName=(TextView)view.findViewById(R.id.txtName);
            txtType=(TextView)view.findViewById(R.id.txtType);
            imgType=(ImageView) view.findViewById(R.id.imgType);
            loutMain=(LinearLayout)view.findViewById(R.id.loutMain);
         }
    }


    /**
     * Builds an open-network configuration (key management NONE) for the SSID, adds it, then
     * disconnects and calls enableNetwork with true so the device switches to it. It then repeats
     * disconnect, enable and reconnect on the first saved configuration with the same quoted SSID,
     * using that entry's networkId. Any failure is only printed.
     */
    public void  connectWiFi(String networkSsid){
        try{
            if(!mainWifi.isWifiEnabled()){
                mainWifi.setWifiEnabled(true);
            }
            WifiConfiguration conf = new WifiConfiguration();
            // Android's WifiManager expects the SSID wrapped in double quotes, so MyNet becomes
            // "MyNet"; the loop below compares against this quoted form.
            conf.SSID =  "\"" + networkSsid + "\"";
            conf.status = WifiConfiguration.Status.ENABLED;
            conf.priority = 40;
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            conf.allowedAuthAlgorithms.clear();
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);

            WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // addNetwork returns -1 when it fails; that value is still passed to enableNetwork and
            // logged.
            int netId = wifiManager.addNetwork(conf);
            wifiManager.disconnect();
            wifiManager.enableNetwork(netId, true);
            wifiManager.reconnect();
            Log.v("rht", "Add result " + netId);
            List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
            // Configured SSIDs are stored quoted, so they are compared with the quoted name
            for( WifiConfiguration network : list ) {
                Log.e("MM","allWifi: "+ network.SSID);
                if(conf.SSID.equals(network.SSID)) {
                    Log.v("rht", "WifiConfiguration SSID "+network.SSID);

                    boolean isDisconnected = wifiManager.disconnect();
                    Log.v("rht", "isDisconnected : "+isDisconnected);

                    boolean isEnabled = wifiManager.enableNetwork(network.networkId, true);
                    Log.v("rht", "isEnabled : "+isEnabled);

                    boolean isReconnected = wifiManager.reconnect();
                    Log.v("rht", "isReconnected : "+isReconnected);

                    break;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    }
