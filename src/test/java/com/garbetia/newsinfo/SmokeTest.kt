package com.garbetia.newsinfo

import com.garbetia.newsinfo.view.PrivacyActivity
import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun privacy() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PrivacyActivity::class.java).putExtra("type", "隐私政策")
        val a = Robolectric.buildActivity(PrivacyActivity::class.java, intent).setup().get()
        assertEquals("隐私政策", a.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
