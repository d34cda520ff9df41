// Stand-in for the jdrodi utility library's base activity (not served): an AppCompatActivity
// that handles clicks and runs its subclass's set-up steps once the content is set.
package com.example.jdrodi

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var mActivity: Activity
    var mLastClickTime: Long = 0
    var mMinDuration = 1000

    abstract fun getActivity(): Activity

    abstract fun initData()

    open fun initViews() {}

    open fun initListeners() {}

    open fun initActions() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = getActivity()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initViews()
        initData()
        initListeners()
        initActions()
    }

    override fun onClick(v: View) {}
}
