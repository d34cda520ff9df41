/*
 * Collects a contact, free-text details and any number of picked images, then hands them, together
 * with the rating from the launching intent, to a mail app as one send with several attachments.
 * onCreate wires the views and keeps the character and image counters current. addImage checks
 * storage permissions first, and once all of them are granted, pickImage opens the system picker;
 * onActivityResult appends the result to images and to the strip. The images list is shared by the
 * result handler, MediaAdapter and the mail intent, and only sendMail leaves the screen.
 */
package com.free.wifi.internet.network.finder.rateandfeedback

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feedback.StoragePermissions
import app.ui.helpers.PermissionUtilsKt
import app.ui.helpers.ToastUtilsKt
import app.utils.validation.ValidationUtilsKt
import com.free.wifi.internet.network.finder.R

/**
 * The feedback form a low rating leads to: contact, details and images go to a mail app.
 */
class FeedbackActivity : AppCompatActivity() {
    /**
     * Kept in pick order; the adapter positions and the EXTRA_STREAM attachments both index this
     * list, and it is only appended to, which keeps notifyItemInserted correct.
     */
    private val images = ArrayList<Uri>()
    private lateinit var edtEmail: EditText
    private lateinit var edtDetails: EditText
    private lateinit var tvLength: TextView
    private lateinit var tvImages: TextView
    private lateinit var rvMedia: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        edtEmail = view(R.id.edt_email)
        edtDetails = view(R.id.edt_details)
        tvLength = view(R.id.tv_current_length)
        tvImages = view(R.id.tv_current_image)
        rvMedia = view(R.id.rv_media)
        rvMedia.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvMedia.adapter = MediaAdapter()
        view<View>(R.id.iv_back).setOnClickListener { finish() }
        view<View>(R.id.iv_add).setOnClickListener { addImage() }
        view<View>(R.id.btn_submit).setOnClickListener { submit() }
        edtDetails.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Counts characters before trimming, so spaces count here even though submit trims
                // them away.
                tvLength.text = getString(R.string.feedback_length, s.length)
            }
        })
        // Sets the starting counts, because the watcher fires only on edits and no image has been
        // picked yet.
        tvLength.text = getString(R.string.feedback_length, 0)
        tvImages.text = getString(R.string.feedback_images, 0)
    }

    /**
     * The type comes from the property being assigned, and requireViewById throws when the id is
     * missing from the layout instead of returning null.
     */
    private fun <T : View> view(id: Int): T = ActivityCompat.requireViewById(this, id)

    private fun addImage() {
        val permissions = StoragePermissions.getStoragePermissions()
        // all() on an empty array is true, so if StoragePermissions returns no permissions the
        // picker opens directly.
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            pickImage()
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_STORAGE)
        }
    }

    @Suppress("DEPRECATION")
    private fun pickImage() {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_STORAGE) return
        // An empty result counts as denied, the same as any refused permission.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            pickImage()
        } else {
            PermissionUtilsKt.showPermissionsAlert(this, null)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled picker, or one that returns no URI, leaves the list and the counters
        // unchanged.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && uri != null) {
            images.add(uri)
            // The new item is last, so its position is size - 1; for example, the third image goes
            // to position 2.
            rvMedia.adapter?.notifyItemInserted(images.size - 1)
            tvImages.text = getString(R.string.feedback_images, images.size)
        }
    }

    private fun submit() {
        val contact = edtEmail.text.toString().trim()
        val details = edtDetails.text.toString().trim()
        // The checks run in this order and only the first failure is shown: an empty contact is
        // reported as empty rather than invalid, and the details are checked only after the
        // contact passes.
        when {
            contact.isEmpty() -> toast(R.string.feedback_contact_empty)
            !ValidationUtilsKt.isValidContact(contact) -> toast(R.string.feedback_contact_invalid)
            details.isEmpty() -> toast(R.string.feedback_details_empty)
            else -> sendMail(contact, details)
        }
    }

    private fun sendMail(contact: String, details: String) {
        // 0 when the activity was not opened through newIntent.
        val rating = intent.getIntExtra(EXTRA_RATING, 0)
        // EXTRA_STREAM as a list lets every picked image go as an attachment, and the read grant
        // lets the mail app open those content URIs; with no images the list is empty.
        val mail = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("message/rfc822")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.feedback_email)))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject, getString(R.string.app_name)))
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.feedback_body, rating, contact, details))
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, images)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // finish runs only after startActivity succeeds, so when no mail app is found the form and
        // its input stay on screen.
        try {
            startActivity(mail)
            finish()
        } catch (e: ActivityNotFoundException) {
            toast(R.string.feedback_no_mail_app)
        }
    }

    private fun toast(message: Int) {
        ToastUtilsKt.showToast(this, getString(message), Toast.LENGTH_SHORT)
    }

    private inner class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Converts 80 dp to pixels; at density 2.0, each thumbnail is 160 px square with a 16
            // px end margin.
            val size = (80 * parent.resources.displayMetrics.density).toInt()
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = size / 10 }
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).setImageURI(images[position])
        }

        override fun getItemCount() = images.size
    }

    companion object {
        private const val EXTRA_RATING = "rating"
        /**
         * Distinct request codes let each result callback ignore results that are not its own.
         */
        private const val REQUEST_STORAGE = 201
        private const val REQUEST_IMAGE = 202

        fun newIntent(activity: Activity, rating: Int): Intent =
            Intent(activity, FeedbackActivity::class.java).putExtra(EXTRA_RATING, rating)
    }
}
