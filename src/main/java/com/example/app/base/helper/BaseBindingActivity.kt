package com.example.app.base.helper

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * An activity whose content is a view binding. onCreate runs initTheme, sets the binding's root as
 * content, then initView, setupClickListeners and initViewAction in that order. Coroutines
 * launched in coroutineContext run on the main thread under job().
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity(), CoroutineScope,
    View.OnClickListener {

    val tag: String = javaClass.simpleName

    lateinit var mBinding: VB

    private val mJob: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = mJob + Dispatchers.Main

    fun job(): Job = mJob

    fun activityContext(): Context = this

    abstract fun getHostActivity(): FragmentActivity

    abstract fun createBinding(): VB

    open fun initTheme() {}

    open fun initView() {}

    open fun setupClickListeners() {}

    open fun initViewAction() {}

    fun setOnClickListeners(vararg views: View) {
        views.forEach { it.setOnClickListener(this) }
    }

    override fun onClick(v: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTheme()
        mBinding = createBinding()
        setContentView(mBinding.root)
        initView()
        setupClickListeners()
        initViewAction()
    }
}
