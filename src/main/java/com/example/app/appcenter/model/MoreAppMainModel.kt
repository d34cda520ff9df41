package com.example.app.appcenter.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The more-apps API's answer for one package (JSON keys are the property names). A package the
 * server does not know comes back with isSuccess false and the not-exist message.
 */
data class MoreAppMainModel(
    val isSuccess: Boolean = false,
    val message: String = "",
    val isHomeEnable: Boolean = false,
    val home: ArrayList<Home> = ArrayList(),
    val appCenter: ArrayList<AppCenterModel> = ArrayList(),
    val data: ArrayList<SubCategory> = ArrayList()
)

/** One category tab: its title and its apps. */
data class AppCenterModel(
    val name: String = "",
    val subCategory: ArrayList<SubCategory> = ArrayList()
)

/** A group of apps on the HOME tab; those with a banner image also go into the slider. */
data class Home(val subCategory: ArrayList<SubCategory> = ArrayList()) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(subCategory)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Home> {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun createFromParcel(source: Parcel) =
                Home(source.readSerializable() as ArrayList<SubCategory>)

            override fun newArray(size: Int) = arrayOfNulls<Home>(size)
        }
    }
}

/** One app: star is the rating as text ("4.5"), appLink its store address. */
data class SubCategory(
    val icon: String = "",
    val name: String = "",
    val installedRange: String = "",
    val star: String = "0",
    val appLink: String = "",
    val bannerImage: String = ""
) : Serializable
