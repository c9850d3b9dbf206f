// Stands in for the views of res/layout/fragment_news_main.xml that the removed kotlin-android-extensions plugin generated.
package kotlinx.android.synthetic.main.fragment_news_main

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garbetia.newsinfo.R

val Fragment.recycler: RecyclerView get() = requireView().findViewById(R.id.recycler)
val Fragment.recycler1: RecyclerView get() = requireView().findViewById(R.id.recycler1)
