/*
 * Drives FollowEditActivity with real touch events on its RecyclerView. The test seeds three
 * followed tags and opens the editor with four tags passed as a JSON array extra. It then drags a
 * row by its handle, removes one tag and adds another. Finally it presses done and checks the new
 * order in Variables.followTags, in SharedPreferenceStorage and in the OK result.
 */
package jp.obvavan.reader

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beust.klaxon.JsonObject
import jp.obvavan.reader.follow.FollowEditActivity
import jp.obvavan.reader.main.Tag
import jp.obvavan.reader.parameter.SharedPreferenceStorage
import jp.obvavan.reader.parameter.Variables
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FollowEditActivityTest {
    @Before
    fun setUp() = TestSupport.reset()

    private fun tag(id: Int, name: String) = JsonObject(mapOf("id" to id, "name" to name))

    /**
     * A child shows its text in textView or, failing that, in text1, so both are tried to list the
     * screen top to bottom.
     */
    private fun RecyclerView.rows() = (0 until childCount).map {
        (getChildAt(it).findViewById<TextView>(R.id.textView) ?: getChildAt(it).findViewById<TextView>(R.id.text1)).text.toString()
    }

    /**
     * Converts the view's window position into list coordinates and aims 5 px inside its top-left
     * corner, shifted down by dy. It then waits until no layout is pending, so the rows have
     * settled before the next step.
     */
    private fun RecyclerView.touch(view: View, action: Int, dy: Float = 0f) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val mine = IntArray(2).also { getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, (at[0] - mine[0] + 5).toFloat(), at[1] - mine[1] + 5 + dy, 0))
        TestSupport.waitUntil { !isLayoutRequested }
    }

    private fun RecyclerView.tap(view: View) {
        touch(view, MotionEvent.ACTION_DOWN)
        touch(view, MotionEvent.ACTION_UP)
    }

    @Test
    fun dragRemoveAddAndDoneSaveTheFollowedTags() {
        Variables.followTags = listOf(Tag(tag(1, "A")), Tag(tag(2, "B")), Tag(tag(3, "C")))
        val all = listOf(tag(1, "A"), tag(2, "B"), tag(3, "C"), tag(4, "D")).joinToString(",", "[", "]") { it.toJsonString() }
        val controller = Robolectric.buildActivity(FollowEditActivity::class.java, Intent().putExtra("tags", all)).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitUntil { list.childCount > 0 }
        assertEquals(listOf("フォロー中", "A", "B", "C", "未フォロー", "D"), list.rows())

        // Drag A by its handle below B: only followed rows move.
        val a = list.getChildAt(1)
        list.touch(a.findViewById(R.id.handleView), MotionEvent.ACTION_DOWN)
        // Three moves of 0.4 of a row height each, 1.2 rows in total, carry A past B.
        for (step in 1..3) list.touch(a.findViewById(R.id.handleView), MotionEvent.ACTION_MOVE, a.height * 0.4f * step)
        list.touch(a.findViewById(R.id.handleView), MotionEvent.ACTION_UP)
        assertEquals(listOf("B", "A", "C"), list.rows().subList(1, 4))

        // Remove C, add D.
        list.tap(list.getChildAt(3).findViewById(R.id.removeView))
        list.tap(list.getChildAt(5).findViewById(R.id.addView))
        assertEquals(listOf("フォロー中", "B", "A", "D", "未フォロー", "C"), list.rows())

        // Done stores the ids in their new order both in memory and in preferences, and finishes
        // with RESULT_OK.
        shadowOf(activity).clickMenuItem(R.id.actionDone)
        assertEquals(listOf(2, 1, 4), Variables.followTags.map { it.id })
        assertEquals(listOf(2, 1, 4), SharedPreferenceStorage(activity).followTags.map { it.id })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
