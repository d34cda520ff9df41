// Stand-in for the old more-apps library's (com.example.appcenter, not served) shared ad data,
// filled from the ad server's answer.
package com.example.appcenter.utils;

import com.example.appcenter.model.AdModel;
import com.example.appcenter.model.CategoryModel;
import com.example.appcenter.model.SubCatModel;

import java.io.File;
import java.util.ArrayList;

public class Share {
    public static ArrayList<AdModel> al_ad_data = new ArrayList<>();
    public static ArrayList<CategoryModel> al_app_center_home_data = new ArrayList<>();
    public static ArrayList<CategoryModel> al_app_center_data = new ArrayList<>();
    public static ArrayList<SubCatModel> more_apps_data = new ArrayList<>();
    /** Downloaded full-screen ad images. */
    public static ArrayList<File> full_ad = new ArrayList<>();
    public static String ntv_img = "";
    public static String ntv_inglink = "";
    /** True once the ad server's data was read. */
    public static boolean APD_FLAG = false;
}
