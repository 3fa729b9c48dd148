package com.zentalix.android.alpharadio

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import com.zentalix.android.alpharadio.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val screen = ScreenRule()

    @Test
    fun launchShowsPlayerScreenWithoutToolbarAndSwallowsBack() {
        val activity = screen.launch()

        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.alphaRadioFragment, navController.currentDestination!!.id)
        assertEquals(View.GONE, activity.binding.toolbar.visibility)
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])

        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(R.id.alphaRadioFragment, navController.currentDestination!!.id)
    }

    @Test
    fun firstFourLaunchesRaiseTheReviewCounterAndLaterOnesLeaveIt() {
        val sharedPref = SharedPref(RuntimeEnvironment.getApplication())
        for (launchNumber in 1..4) {
            screen.launch()
            assertEquals(launchNumber, sharedPref.inAppReviewToken)
        }
        val reviewAsked = { ShadowLog.getLogsForTag(MainActivity.TAG).any { it.msg.startsWith("In-App Request Failed") } }
        assertFalse(reviewAsked())
        screen.launch()
        assertEquals(4, sharedPref.inAppReviewToken)
        // Play's review API answers (here with a failure: the host has no Play Store).
        assertTrue(reviewAsked())
    }
}
