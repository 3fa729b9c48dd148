/*
 * Robolectric tests of MainActivity at start-up: the first destination, the hidden toolbar, the
 * phone-state permission request and the swallowed back press. They also cover the launch counter
 * that gates the in-app review request, and the flexible update flow through to install.
 * SharedPref reads the preferences the activity writes, so launches within one test accumulate.
 */
package com.zentalix.android.alpharadio

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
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
        // The review request is seen only through its failure log under MainActivity.TAG.
        val reviewAsked = { ShadowLog.getLogsForTag(MainActivity.TAG).any { it.msg.startsWith("In-App Request Failed") } }
        assertFalse(reviewAsked())
        // The fifth launch finds the counter at 4, leaves it there and requests a review instead.
        screen.launch()
        assertEquals(4, sharedPref.inAppReviewToken)
        // Play's review API answers (here with a failure: the host has no Play Store).
        assertTrue(reviewAsked())
    }

    @Test
    fun aDownloadedFlexibleUpdateOffersARestartThatInstallsItAndDestroyStopsListening() {
        val activity = screen.launch()
        // Play's own test double stands in for the Play Store client the activity made, with the
        // activity's install listener registered on it as updateChecker registers it there.
        val updates = FakeAppUpdateManager(activity)
        // Opens a private MainActivity field by reflection; renaming the field breaks this test
        // only at run time.
        val field = { name: String -> MainActivity::class.java.getDeclaredField(name).apply { isAccessible = true } }
        field("appUpdateManager").set(activity, updates)
        updates.registerListener(field("installStateUpdatedListener").get(activity) as InstallStateUpdatedListener)
        // Advertises version code 2 as available for a flexible update.
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        // Starts the flexible flow on the fake; the accept, download and install steps below
        // follow on from it.
        updates.appUpdateInfo.addOnSuccessListener { updates.startUpdateFlowForResult(it, AppUpdateType.FLEXIBLE, activity, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        updates.userAcceptsUpdate()
        updates.downloadStarts()
        updates.downloadCompletes()
        // Lets the listener react to the finished download by showing the snackbar read below.
        shadowOf(Looper.getMainLooper()).idle()

        val message = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("An update has just been downloaded.", message.text.toString())
        // The snackbar action triggers the install; the fake shows its install splash screen on
        // completeUpdate.
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(updates.isInstallSplashScreenVisible)

        // A destroyed activity no longer hears the install's progress.
        screen.controllers.removeAt(0).pause().stop().destroy()
        // A still-registered listener would log Installed here, which the next line rules out.
        updates.installCompletes()
        assertFalse(ShadowLog.getLogsForTag(MainActivity.TAG).any { it.msg == "Installed" })
    }
}
