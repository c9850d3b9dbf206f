// Stands in for the views of res/layout/fragment_news_video_item.xml that the removed kotlin-android-extensions plugin generated.
package kotlinx.android.synthetic.main.fragment_news_video_item

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garbetia.newsinfo.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Fragment.recycler: RecyclerView get() = requireView().findViewById(R.id.recycler)
val Fragment.refresh: SmartRefreshLayout get() = requireView().findViewById(R.id.refresh)
