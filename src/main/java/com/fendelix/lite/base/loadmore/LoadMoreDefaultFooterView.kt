/*
 * Switches a load-more footer between three looks: a prompt, a spinner and an end-of-list message.
 * The constructor inflates the layout and stores the text and progress views in fields. Each
 * LoadMoreUIHandler callback then sets which of those two views is visible and whether the footer
 * takes clicks.
 */
package com.fendelix.lite.base.loadmore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fendelix.lite.R

class LoadMoreDefaultFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), LoadMoreUIHandler {

    private var statusText: TextView? = null
    private var progressBar: View? = null

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context)
            .inflate(R.layout.view_loadmore_default_footer, this)
        statusText = findViewById<View>(R.id.loadmore_default_footer_tv) as TextView
        progressBar = findViewById(R.id.loadmore_default_footer_progressbar)
    }

    /**
     * Idle look: shows the prompt text, hides the spinner and turns clicks back on.
     */
    override fun onItemSelected(itemView: View?, position: Int, label: String?) {
        progressBar?.visibility = GONE
        statusText?.visibility = VISIBLE
        statusText?.setText(R.string.ui_label_click_to_loadmore)
        isEnabled = true
    }

    /**
     * Loading look: the text is hidden and the spinner shown. Clicks are turned off so another tap
     * cannot start a second load while this one runs.
     */
    override fun onItemClick(itemView: View?) {
        statusText?.visibility = GONE
        statusText?.setText(R.string.ui_label_loading)
        progressBar?.visibility = VISIBLE
        isEnabled = false
    }

    /**
     * Only a false value changes anything: it shows the no-more text and turns clicks off. True
     * leaves the current look as it is.
     */
    override fun onItemChecked(itemView: View?, isChecked: Boolean) {
        if (!isChecked) {
            progressBar?.visibility = GONE
            statusText?.visibility = VISIBLE
            statusText?.setText(R.string.ui_label_noloadmore)
            isEnabled = false
        }
    }

    fun getLoadMoreView(): View {
        return this
    }
}
