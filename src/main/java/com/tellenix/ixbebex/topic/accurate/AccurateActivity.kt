/*
 * Screen that shows either a chapter list or a purchase intro, depending on which AccurateState
 * the AccurateViewModel emits. onCreate sets the layout, attaches the page-state and content
 * observers in initView, then asks the view model to load. Exams data fills the ChapterAdapter and
 * shows the list. Intro data hides the list, loads a web page, shows the discounted price and
 * wires the buy and service buttons. Buying copies an OrderParams field by field into the page
 * navigator's order call.
 */
package com.tellenix.ixbebex.topic.accurate

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrato.base.adapter.ExpandGroupDecoration
import com.norrato.func.shop.order.OrderParams
import com.norrato.func.shop.order.OrderType
import com.tellenix.contract.AppComponent
import com.tellenix.contract.IPageNavigator
import com.tellenix.view.pagestate.PageState
import com.tellenix.ixbebex.topic.TopicProduct
import com.tellenix.ixbebex.topic.TopicType
import com.tellenix.ixbebex.topic.databinding.TikuAccurateActivityBinding
import com.tellenix.ixbebex.topic.exam.ChapterAdapter

class AccurateActivity : AppCompatActivity() {

    private val binding: TikuAccurateActivityBinding by lazy { TikuAccurateActivityBinding.inflate(layoutInflater) }

    private val adapter: ChapterAdapter by lazy { ChapterAdapter(TopicType.Accurate) }
    private val viewModel: AccurateViewModel by viewModels()
    /**
     * Holds -1 until an Exams state arrives; then it holds the position of the first exam flagged
     * lastOne, or -1 if none is flagged.
     */
    private var selectedIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView(binding)

        // Runs after initView, so both observers are attached before loading starts; the retry
        // action in renderPageState calls it again.
        viewModel.loadData()
    }

    private fun initView(binding: TikuAccurateActivityBinding) {
        viewModel.pageState.observe(this@AccurateActivity) { pageState ->
            renderPageState(pageState)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AccurateActivity)
            addItemDecoration(ExpandGroupDecoration())
            adapter = this@AccurateActivity.adapter
        }

        viewModel.accurateData.observe(this@AccurateActivity) {
            renderContent(binding, it)
        }
    }

    private fun renderPageState(pageState: PageState) {
        // The lambda is the retry action for the page-state view, and it reloads the same data.
        binding.pageState.showState(pageState) { viewModel.loadData() }
    }

    private fun renderContent(
        binding: TikuAccurateActivityBinding,
        state: AccurateState
    ) {
        // The two branches set the list and the intro container to opposite visibility, so only
        // one of them is shown at a time.
        when (state) {
            is AccurateState.Exams -> {
                binding.recyclerView.isVisible = true
                binding.introContainer.isVisible = false

                adapter.setChapters(state.exams)
                // For example, lastOne flags [false, true, true] give 1; all false gives -1.
                selectedIndex = state.exams.indexOfFirst { it.lastOne }
            }

            is AccurateState.Intro -> {
                binding.recyclerView.isVisible = false
                binding.introContainer.isVisible = true

                bindProduct(binding, state.product)
            }
        }
    }

    private fun bindProduct(binding: TikuAccurateActivityBinding, product: TopicProduct) {
        val url = urlFor(product.id.toString())
        binding.webView.loadUrl(url)

        // The buy container and the unable-to-buy container use opposite flags, so exactly one of
        // them is visible.
        binding.buyContainer.isVisible = product.enableBuy
        binding.unableBuyContainer.isVisible = !product.enableBuy

        // The label stays in default styling, and only the "¥" plus discounted price gets 17dp,
        // red, bold spans (the true argument makes the size dip).
        binding.price.text = buildSpannedString {
            append("限时优惠")
            inSpans(
                AbsoluteSizeSpan(17, true),
                ForegroundColorSpan(Color.RED),
                StyleSpan(Typeface.BOLD),
            ) { append("¥" + product.getDiscountedPrice()) }
        }
        // The navigator is obtained once per bind and captured by the buy listener.
        val pageNavigator = AppComponent.obtain(this).getPageNavigator()

        // setOnClickListener replaces any earlier listener, so rendering Intro again does not
        // stack handlers.
        binding.buyButton.setOnClickListener { view -> onBuyClick(product, pageNavigator, view) }
        binding.service.setOnClickListener { view -> onServiceClick(view) }
    }

    private fun onBuyClick(product: TopicProduct, pageNavigator: IPageNavigator, view: View) {
        // The discounted price is converted to Double here, so the order uses the same amount the
        // price label shows.
        val params = OrderParams(
            OrderType.AccurateTopic,
            product.id.toString(),
            product.name,
            product.getDiscountedPrice().toDouble(),
            false
        )
        // Order type is passed as its enum ordinal and data as its toString form, so the receiver
        // must map them back the same way.
        pageNavigator.startOrder(
            view.context,
            params.id,
            params.productName,
            params.orderType.ordinal,
            params.price,
            params.privilegePrice,
            params.privilegeDesc,
            params.buyCountLimit,
            params.isNeedUserMailAddress,
            params.data.toString()
        )
    }

    private fun onServiceClick(view: View) {
        // The navigator is looked up from the clicked view's context on each click rather than
        // being captured.
        AppComponent.obtain(view.context).getPageNavigator().startWeChatService(view.context)
    }

    companion object {
        private const val TITLE = "考前刷题"

        // The intro page is the same for every product; the id is not used.
        private fun urlFor(id: String): String {
            return "http://www.exam-books.example/books/jmyt/jmyt_hkgs.html"
        }

        /**
         * JvmStatic lets Java callers use AccurateActivity.launch(context) without the Companion
         * qualifier.
         */
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, AccurateActivity::class.java))
        }
    }
}
