/*
 * The Activity extension picks the focused view, or a new View when nothing has focus, and passes
 * it to the Context extension, which hides input for that view's window token.
 */
@file:JvmName("KeyboardUtils")

package app.ui.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard.
 */

fun Context.hideKeyboard(view: View) {

    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.hideKeyboard() {
    val view = this.currentFocus ?: View(this)
    hideKeyboard(view)
}
