// Stands in for the views of res/layout/fragment_news_video.xml that the removed kotlin-android-extensions plugin generated.
package kotlinx.android.synthetic.main.fragment_news_video

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.garbetia.newsinfo.R
import com.google.android.material.tabs.TabLayout

val Fragment.tab_layout: TabLayout get() = requireView().findViewById(R.id.tab_layout)
val Fragment.view_pager: ViewPager get() = requireView().findViewById(R.id.view_pager)
