/*
 * Base for fragments built on view binding. onCreateView stores the host activity and the binding
 * from createBinding and returns the binding's root. onViewCreated then calls initView before
 * initViewListener. Views passed to setClickListener send their clicks to the overridable onClick.
 * BaseViewHolder pairs a list row with its binding.
 */
package app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is a view binding; initView then initViewListener run once the view
 * exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB

    lateinit var mActivity: FragmentActivity

    abstract fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): VB

    open fun initView() {}

    open fun initViewListener() {}

    fun setClickListener(vararg views: View) {
        views.forEach { it.setOnClickListener(this) }
    }

    override fun onClick(v: View) {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mActivity = requireActivity()
        mBinding = createBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewListener()
    }
}

/** A list row held by its view binding. */
open class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
