/*
 * Shows one category page of wrong questions. The category name comes from the fragment arguments,
 * and the data comes from a ViewModel shared with the host activity. Each update picks the
 * matching category and passes its units to the expandable adapter. Tapping a chapter joins that
 * chapter's question IDs and opens a bottom dialog whose two actions start different modes with
 * those IDs. Build instances through newInstance so the type argument is present.
 */
package com.tellenix.ixbebex.topic.wrong.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrato.base.adapter.ExpandGroupDecoration
import com.tellenix.ixbebex.topic.databinding.TikuFragmentCategoryBinding
import com.tellenix.ixbebex.topic.dialog.WrongBottomDialog
import com.tellenix.ixbebex.topic.modes.QuestionIdsTopicMode
import com.tellenix.ixbebex.topic.modes.RedoWrongTopicMode
import com.tellenix.ixbebex.topic.wrong.TopicWrongViewModel
import com.tellenix.ixbebex.topic.wrong.TopicWrongWrapper

class WrongCategoryFragment : Fragment() {

    /**
     * Scoped to the activity, so every page observes the same instance and data.
     */
    private val viewModel: TopicWrongViewModel by viewModels(
            ownerProducer = { requireActivity() },
            factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    private lateinit var binding: TikuFragmentCategoryBinding
    /**
     * Created once per fragment instance and reused if the view is recreated; units arrive again
     * through the observer.
     */
    private val adapter by lazy { WrongCategoryExpandableAdapter() }
    private lateinit var type: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TikuFragmentCategoryBinding.inflate(inflater, container, false)
        // Without the argument, type is empty and matches only a category whose name is empty.
        type = arguments?.getString(ARG_TYPE) ?: ""
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.run {
            adapter = this@WrongCategoryFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(ExpandGroupDecoration())
        }
        // Null values are skipped, leaving the previous units shown; observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.wrongWrapperLiveData.observe(viewLifecycleOwner) { onCategoriesChanged(it ?: return@observe) }
        adapter.setOnChapterClickListener { chapter ->
            val ids = chapter.questionList.joinToString(",") { it.questionID }
            WrongBottomDialog(
                    requireContext(),
                    {
                        RedoWrongTopicMode.start(requireContext(), ids)
                    },
                    {
                        QuestionIdsTopicMode.start(requireContext(), ids, 0, 4)
                    }
            ).showAtBottom()
        }
    }

    private fun onCategoriesChanged(value: TopicWrongWrapper) {
        // Takes the first category whose name equals type; if none matches, an empty list clears
        // all rows.
        val category = value.topicList.find { it.typeCategoryName == type }
        adapter.setUnits(category?.topicUnitList.orEmpty())
    }

    companion object Factory {
        private const val ARG_TYPE = "type"

        fun newInstance(type: String): WrongCategoryFragment {
            val args = Bundle()
            args.putString(ARG_TYPE, type)
            val fragment = WrongCategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
