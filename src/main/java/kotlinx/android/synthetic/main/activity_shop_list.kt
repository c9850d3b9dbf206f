// Stands in for the views of res/layout/activity_shop_list.xml that the removed kotlin-android-extensions plugin generated.
package kotlinx.android.synthetic.main.activity_shop_list

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garbetia.newsinfo.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.rl_back: RelativeLayout get() = findViewById(R.id.rl_back)
val Activity.shop_refresh: SmartRefreshLayout get() = findViewById(R.id.shop_refresh)
