/*
 * Builds and shows a non-cancelable AlertDialog from nullable parts and routes button clicks to a
 * PermissionCallback. A null title, message or button text simply leaves that part out. A title is
 * tinted colorPrimaryDark across its full length. A non-null font path restyles the message view
 * after the dialog has been shown.
 */
package app.ui.helpers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.free.wifi.internet.network.finder.R


object AlertHelper {
@JvmStatic
fun showAlert(
    context: Context,
    title: String?,
    message: String?,
    positiveButtonText: String?,
    negativeButtonText: String?,
    fontPath: String?,
    callBack: PermissionCallback?

): Unit = with(context) {
    val builder = AlertDialog.Builder(this)
    // Declared before the listeners so their lambdas capture this variable. It is assigned after
    // create, and buttons can only be pressed once the dialog is shown.
    var alertDialog: AlertDialog? = null
    val positiveClickListener = DialogInterface.OnClickListener { _, _ ->
        alertDialog?.dismiss()

        // The positive button maps to onSettingsClick and the negative to onDismissed; a null
        // callback makes both buttons only dismiss.
        callBack?.onSettingsClick()
    }
    val negativeClickListener = DialogInterface.OnClickListener { _, _ ->
        alertDialog?.dismiss()
        callBack?.onDismissed()
    }

    // Back presses and outside taps do not close the dialog, so it stays until a button is
    // pressed.
    builder.setCancelable(false)

    title?.let {
        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimaryDark))

        val spannableTitle = SpannableStringBuilder(title)
        // The span runs from 0 to title.length, so the whole title is colored; EXCLUSIVE_EXCLUSIVE
        // keeps it from growing over inserted text.
        spannableTitle.setSpan(foregroundColorSpan, 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.setTitle(spannableTitle)
    }
    message?.let {
        builder.setMessage(message)
    }
    positiveButtonText?.let { builder.setPositiveButton(it, positiveClickListener) }
    negativeButtonText?.let { builder.setNegativeButton(it, negativeClickListener) }

    alertDialog =builder.create()
    alertDialog.show()

    fontPath?.let {

        val messageView = alertDialog.findViewById<TextView>(android.R.id.message)
        try {
            // The 15sp size is applied only together with the font. A missing message view or an
            // asset that fails to load throws, is logged, and leaves the dialog as shown.
            messageView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f)
            val typeface = Typeface.createFromAsset(assets, it)
            messageView.setTypeface(typeface)
        } catch (e: Exception) {
            Log.e("showAlert", e.toString())
        }
    }


}
}
