// Stands in for the views of res/layout/activity_web_news_info.xml that the removed kotlin-android-extensions plugin generated.
package kotlinx.android.synthetic.main.activity_web_news_info

import android.app.Activity
import android.widget.RelativeLayout
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.view.MyVebView

val Activity.web_view: MyVebView get() = findViewById(R.id.web_view)
val Activity.rl_back: RelativeLayout get() = findViewById(R.id.rl_back)
