/*
 * Shows the app list passed to newInstance as a three-column grid. The list travels in the
 * fragment arguments as a Serializable, so it survives recreation, and onCreateView builds the
 * RecyclerView in code with no layout file.
 */
package lib.moreapps.core.appcenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appcenter.adapter.SubCategoryAdapter
import com.example.app.appcenter.model.SubCategory
import lib.moreapps.core.appcenter.R

/**
 * One category tab: its apps in a three-column grid.
 */
class SubCategoryFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was created without arguments; the cast is
        // unchecked, so a wrong element type fails only when the adapter reads an item.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val apps = requireArguments().getSerializable(ARG_APPS) as ArrayList<SubCategory>
        return RecyclerView(requireContext()).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = SubCategoryAdapter(context, apps, resources.getDimensionPixelSize(R.dimen._60sdp))
        }
    }

    companion object {
        private const val ARG_APPS = "arg_sub_category"

        fun newInstance(list: ArrayList<SubCategory>) = SubCategoryFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_APPS, list) }
        }
    }
}
