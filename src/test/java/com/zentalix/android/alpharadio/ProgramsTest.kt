/*
 * Tests of the programs list and its detail screen. The first launches the activity and lays out
 * the list at a fixed size so its holders are bound. It checks the first card's text, opens the
 * third card's detail, then closes it back to the list. The second follows a program id through
 * the generated navigation action and arguments to Tools' lookup. The third drives the adapter's
 * selection directly.
 */
package com.zentalix.android.alpharadio

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.zentalix.android.alpharadio.adapter.AdapterAlphaRadioPrograms
import com.zentalix.android.alpharadio.fragment.AlphaRadioFragmentDirections
import com.zentalix.android.alpharadio.fragment.ProgramDetailFragmentArgs
import com.zentalix.android.alpharadio.utils.Tools
import com.zentalix.android.interfaces.ClickListenerCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgramsTest {

    @get:Rule
    val screen = ScreenRule()

    /**
     * Draining the main looper lets the navigation and fragment work started by a click finish
     * before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tappingACardOpensItsDetailAndCloseReturnsToTheList() {
        val activity = screen.launch()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val rv = activity.findViewById<RecyclerView>(R.id.rv_programs)
        // The programs list holds 17 entries.
        assertEquals(17, rv.adapter!!.itemCount)
        // The list is measured and laid out at 1080×400 so that the holders at positions 0 and 2
        // exist; the lookups below return null otherwise.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 400)
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Good Morning My People", "English", "2 Hours", "7 - 9AM", "Tuesdays - Fridays"),
            listOf(R.id.tv_program_title, R.id.tv_program_language, R.id.tv_program_duration, R.id.tv_program_time, R.id.tv_program_days).map { text(first, it) })

        // Adapter position 2, the third card, opens the program with id 3, whose brief is checked
        // below.
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        assertEquals(R.id.programDetailFragment, nav.currentDestination!!.id)
        // The toolbar is hidden on the detail screen.
        assertEquals(View.GONE, activity.binding.toolbar.visibility)
        val root = activity.window.decorView
        assertEquals(listOf("Amebo Zone", "45 minutes", "Pidgin", "General", "Mondays - Thursdays", "3 - 3:45pm", "Ana Bell"),
            listOf(R.id.programTitle, R.id.tv_duration, R.id.programLang, R.id.audience, R.id.days, R.id.time, R.id.presenter).map { text(root, it) })
        assertEquals(Tools.findProgramById(3)!!.brief, text(root, R.id.programDesc))

        root.findViewById<View>(R.id.iv_close).performClick()
        idle()
        assertEquals(R.id.alphaRadioFragment, nav.currentDestination!!.id)
        // The toolbar is still hidden after returning to the list.
        assertEquals(View.GONE, activity.binding.toolbar.visibility)
    }

    @Test
    fun idTravelsThroughTheActionAndArgsAndAnUnknownIdFindsNothing() {
        // Id 7 is put into the action's arguments bundle and read back by
        // ProgramDetailFragmentArgs.
        val action = AlphaRadioFragmentDirections.programDetailFragmentAction(7)
        assertEquals(R.id.programDetailFragmentAction, action.actionId)
        val args = ProgramDetailFragmentArgs.fromBundle(action.arguments)
        assertEquals(7, args.id)
        assertEquals("Razz Matters", Tools.findProgramById(args.id)!!.title)
        // An unknown id gives null rather than throwing.
        assertNull(Tools.findProgramById(99))
    }

    @Test
    fun selectionKeepsThePreviousAndCurrentPositions() {
        val clicks = mutableListOf<Int>()
        val adapter = AdapterAlphaRadioPrograms(RuntimeEnvironment.getApplication(), Tools.getProgramsList(),
            object : ClickListenerCallback {
                override fun onClick(p: Int) { clicks += p }
                override fun onItemZero() {}
            })
        // Before any selection, the position is RecyclerView.NO_POSITION.
        assertEquals(RecyclerView.NO_POSITION, adapter.getSelectedPosition())
        adapter.setSelectedPosition(4)
        adapter.setSelectedPosition(9)
        assertEquals(9, adapter.getSelectedPosition())
        // oldSelectedPos keeps the selection before the last one. Each set also calls onClick with
        // the new position, which gives [4, 9].
        assertEquals(4, adapter.oldSelectedPos)
        assertEquals(listOf(4, 9), clicks)
    }
}
