/*
 * Robolectric tests of the player screen's navigation and links. Info and settings each show a
 * titled toolbar whose up button returns to the player and hides the toolbar again. Each share,
 * feedback, phone, rate and social button starts an intent with the expected action and data.
 */
package com.zentalix.android.alpharadio

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.navigation.Navigation
import com.zentalix.android.alpharadio.fragment.AlphaRadioFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoSettingsLinksTest {

    @get:Rule
    val screen = ScreenRule()

    /**
     * Runs all queued main-looper work, so whatever a click or navigate changed is visible to the
     * next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun infoAndSettingsPagesShowWithToolbarAndUpReturnsToPlayer() {
        val activity = screen.launch()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val toolbar = activity.binding.toolbar
        // The text is converted to String so assertEquals compares contents; a TextView's
        // CharSequence need not equal a String with the same characters.
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        fun up() {
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
            idle()
            assertEquals(R.id.alphaRadioFragment, nav.currentDestination!!.id)
            assertEquals(View.GONE, toolbar.visibility)
        }

        activity.findViewById<View>(R.id.btn_info).performClick()
        idle()
        assertEquals(R.id.infoFragment, nav.currentDestination!!.id)
        assertEquals(View.VISIBLE, toolbar.visibility)
        assertEquals("Info", toolbar.title)
        assertEquals("Our History", text(R.id.tv_history_title))
        assertEquals("Mission Statement", text(R.id.tv_mission_statement))
        up()

        // Settings is opened through the generated navigation action from the player destination,
        // not by clicking a view.
        nav.navigate(AlphaRadioFragmentDirections.actionAlphaRadioFragmentToSettingsFragment())
        idle()
        assertEquals(R.id.settingsFragment, nav.currentDestination!!.id)
        assertEquals(View.VISIBLE, toolbar.visibility)
        assertEquals("Settings", toolbar.title)
        assertEquals("Language: English", text(R.id.programLang))
        up()
    }

    @Test
    fun linksStartTheIntentsTheirCodeBuilds() {
        val activity = screen.launch()
        val shadow = shadowOf(activity)
        fun click(id: Int): Intent {
            activity.findViewById<View>(id).performClick()
            idle()
            // nextStartedActivity removes and returns the oldest recorded intent, so each click's
            // intent is read once. It returns null when nothing started, which fails the helper's
            // non-null return type.
            return shadow.nextStartedActivity
        }

        val share = click(R.id.btn_share)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals("Listen to AlphaRadio live on your phone:\nhttps://play.google.com/store/apps/details?id=com.zentalix.android.alpharadio",
            share.getStringExtra(Intent.EXTRA_TEXT))

        val email = click(R.id.btn_feedback)
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:support@app.example", email.dataString)
        assertEquals("Feedback from AlphaRadio", email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Please don't remove this information"))

        // Maps each view id to the action and data its click must produce; only the phone icon
        // uses DIAL, and the rest use VIEW.
        val links = mapOf(
            R.id.iv_phone to (Intent.ACTION_DIAL to "tel:+15555550100"),
            R.id.btn_rate to (Intent.ACTION_VIEW to "http://play.google.com/store/apps/details?id=com.zentalix.android.alpharadio"),
            R.id.iv_whatsapp to (Intent.ACTION_VIEW to "https://api.whatsapp.com/send?phone=15555550100"),
            R.id.iv_twitter to (Intent.ACTION_VIEW to "https://twitter.com/example_station"),
            R.id.iv_facebook to (Intent.ACTION_VIEW to "https://www.facebook.com/example_station"),
            R.id.iv_website to (Intent.ACTION_VIEW to "https://www.station.example"))
        // mapOf keeps insertion order, so the buttons are clicked in the listed order.
        for ((id, expected) in links) {
            val intent = click(id)
            assertEquals(expected.first, intent.action)
            assertEquals(expected.second, intent.dataString)
        }
    }
}
