/*
 * Hosts the app's navigation graph in an activity that also runs Play in-app updates, a counted
 * in-app review prompt and runtime permission requests. onCreate sets up the update manager and
 * its listener before inflating the layout. It then wires the toolbar to the NavController, hides
 * the toolbar on two destinations and asks for notification and phone-state permissions. The
 * listener registered in updateChecker is removed in onDestroy, and onResume checks update info
 * again so that a finished download still gets its restart prompt. A Context extension reads the
 * device's navigation mode from a platform resource.
 */
package com.zentalix.android.alpharadio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.navigation.Navigation
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.zentalix.android.alpharadio.callbacks.PermissionCallback
import com.zentalix.android.alpharadio.databinding.ActivityMainBinding
import com.zentalix.android.alpharadio.fragment.viewModel.PlayerViewModel
import com.zentalix.android.alpharadio.utils.SharedPref
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor

/**
 * Hilt generates the Hilt_MainActivity superclass named here, and that superclass provides the
 * injection behind playerViewModel.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), PermissionCallback {
    /**
     * These lateinit fields are assigned in updateChecker, and onResume and onDestroy read
     * appUpdateManager, so updateChecker must run at the start of onCreate.
     */
    private lateinit var installStateUpdatedListener: InstallStateUpdatedListener
    private lateinit var sharedPref: SharedPref
    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var playServiceExecutor: Executor




    /**
     * Assigned in onCreate after updateChecker has run; updaterDownloadCompleted anchors its
     * snackbar on binding.activityMain.
     */
    lateinit var binding: ActivityMainBinding

    private val playerViewModel: PlayerViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before inAppReview, which reads and increments the stored review token.
        sharedPref = SharedPref(this)
        updateChecker()
        inAppReview()


        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With true, content stays laid out inside the system bars, so the transparent bars show
        // the window background behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // isNavigationBarContrastEnforced exists only from API 29; setting it to false stops the
        // system drawing a scrim behind the transparent navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }


        // POST_NOTIFICATIONS is a runtime permission only from API 33; request code 101 has no
        // case in onRequestPermissionsResult, so its result reaches the ignored branch.
        if (Build.VERSION.SDK_INT >= 33){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS),101)

            }

        }

        setSupportActionBar(binding.toolbar)

        //get the navhost fragment
        val navHostFragment = binding.root.findViewById<View>(R.id.nav_host_fragment)
        navController = Navigation.findNavController(navHostFragment)
        navController.navigate(R.id.alphaRadioFragment)
        // No destination is listed as top level, so the toolbar can show an up arrow everywhere;
        // when the NavController cannot go up, the fallback calls onSupportNavigateUp.
        appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>()).setOpenableLayout(null).setFallbackOnNavigateUpListener { onSupportNavigateUp() }.build()

      //connect navigation with the toolbar
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        Log.d(TAG, "onCreate: ${playerViewModel.currentSong.value.toString()}")

        //Status bar with light icons
        if (Build.VERSION.SDK_INT >= 30){
            // Value 0 under the APPEARANCE_LIGHT_STATUS_BARS mask clears that flag, which gives
            // light status-bar icons.
            window.insetsController?.setSystemBarsAppearance(0,WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)

        }else{
            // Below API 30, clearing every flag likewise drops the light-status-bar flag.
            window.decorView.systemUiVisibility = 0
        }



        //listen and hide toolbar while destination
        navController.addOnDestinationChangedListener { navController, navDestination, bundle ->

            if (navDestination.id == R.id.alphaRadioFragment || navDestination.id == R.id.programDetailFragment ) {
                // The toolbar is hidden on these two destinations and shown on every other one.
                binding.toolbar.visibility = View.GONE
            }else{
                binding.toolbar.visibility = View.VISIBLE
            }
        }

        // The activity is its own PermissionCallback; if the permission is already granted,
        // onPermissionGranted runs at once and does nothing.
        checkPermissions(this)


        //override back clicks
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true){
            // This callback is always enabled and has an empty body, so it swallows every back
            // press: system back neither pops the nav stack nor finishes the activity.
            override fun handleOnBackPressed() {
                //do nothing here
            }

        })

    }







    /**
     * Opens the home screen in a new task, which moves this app to the background without
     * finishing the activity.
     */
    fun minimizeApp(){
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

    }




    override fun onDestroy() {
        // Removes the listener registered in updateChecker; the INSTALLED branch may already have
        // removed it once.
        appUpdateManager.unregisterListener(installStateUpdatedListener)
        super.onDestroy()

    }


    private fun updateChecker(){
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Success listeners run on the main thread, so they can touch views and start update
        // flows.
        playServiceExecutor = TaskExecutors.MAIN_THREAD

        installStateUpdatedListener = InstallStateUpdatedListener {
            // DOWNLOADED means a flexible update is ready; the user gets a snackbar offering to
            // restart.
            if (it.installStatus() == InstallStatus.DOWNLOADED){
                Log.d(TAG, "Downloaded")

                updaterDownloadCompleted()
            }else if (it.installStatus() == InstallStatus.INSTALLED) {
                Log.d(TAG, "Installed")
                appUpdateManager.unregisterListener(installStateUpdatedListener)
            }else{
                Log.d(TAG, "installStatus = ${it.installStatus()}")
            }
        }

        appUpdateManager.registerListener(installStateUpdatedListener)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener (playServiceExecutor){ info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE){
                // FLEXIBLE is tried first, then IMMEDIATE, and break starts at most one flow. For
                // example, if only IMMEDIATE is allowed, the first pass is skipped and the second
                // starts the immediate flow.
                for ( type in arrayOf(AppUpdateType.FLEXIBLE, AppUpdateType.IMMEDIATE)){

                    if (info.isUpdateTypeAllowed(type)){

                        // REQUEST_UPDATE_CODE is 1, the same value as the phone-state permission
                        // code, but the two results arrive through different callbacks.
                        appUpdateManager.startUpdateFlowForResult(info,type,this,REQUEST_UPDATE_CODE)
                        break
                    }
                }
            }else {
                Log.d(TAG, "updateAvailability = ${info.updateAvailability()}")
            }
        }
    }

    private fun updaterDownloadCompleted(){
        val snackBar = Snackbar.make(binding.activityMain,"An update has just been downloaded.",Snackbar.LENGTH_LONG)
        // completeUpdate installs the downloaded update and restarts the app.
        snackBar.setAction("Restart") { appUpdateManager.completeUpdate() }
        snackBar.show()

    }

    override fun onResume() {
        super.onResume()


        // Runs on every resume. If flexible updates are allowed and one is DOWNLOADED, the
        // snackbar is shown again. Otherwise an immediate update that is already in progress is
        // resumed.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(playServiceExecutor) { info ->
            if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
                if (info.installStatus() == InstallStatus.DOWNLOADED){
                    updaterDownloadCompleted()
                }

            } else {
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, REQUEST_UPDATE_CODE)

                }
            }


        }


    }

    private fun inAppReview(){
        // The token counts launches. Starting from 0, the first four launches raise it to 4, and
        // every launch after that requests the review flow, because the token stays at 4.
        if (sharedPref.inAppReviewToken <= 3){
            sharedPref.updateInAppReviewToken(sharedPref.inAppReviewToken + 1)
            Log.d(TAG, "in app update token")
        }else {

            val manager = ReviewManagerFactory.create(this)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener {task ->
                if (task.isSuccessful){
                    val reviewInfo = task.result
                    // launchReviewFlow needs the activity; the completion result does not say
                    // whether a dialog appeared.
                    val flow = manager.launchReviewFlow(this,reviewInfo)

                    flow.addOnFailureListener {  }
                    flow.addOnCompleteListener { task ->
                        // The flow has finished. The API does not indicate whether the user
                        // reviewed or not, or even whether the review dialog was shown. Thus, no
                        // matter the result, we continue our app flow.
                        Log.d(TAG, "Success")
                    }
                    flow.addOnFailureListener {task ->
                        Log.d(TAG, "Rating Failed")
                    }
                }
            }
                .addOnFailureListener { task ->
                Log.d(TAG, "In-App Request Failed $task")

            }
            // This is logged right after the request starts, before its asynchronous result
            // arrives.
            Log.d(TAG, "in app token complete, show in app review if available")


        }
        // On counting launches, this shows the value after the increment.
        Log.d(TAG, "in app review token : ${sharedPref.inAppReviewToken}")

    }


    //check if READ_PHONE_STATE permission has been granted
    fun checkPermissions(callback: PermissionCallback) {
        // Check if the permission has been granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {

            // Request code 1 is the only code that onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_PHONE_STATE), 1)

        } else {
            // The permission has been granted
            callback.onPermissionGranted()
        }
    }
    /**
     * If grantResults is empty, as when the request is cancelled, neither branch runs and no toast
     * appears.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode) {
            1 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, nothing else to do
                } else if (grantResults.isNotEmpty()) {
                    onPermissionDenied()
                }
                return
            }
            else -> {
                // Ignore all other requests.
            }
        }
    }
    override fun onPermissionDenied() {
        // Permission denied, display a message
        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
    }
    override fun onPermissionGranted() {
        // Permission granted, continue
    }




    companion object{
        const val REQUEST_UPDATE_CODE = 1
        /**
         * The simple class name, used as the log tag throughout the activity.
         */
        val TAG: String = MainActivity::class.java.simpleName
    }



}

/**
 * The getter is marked as needing API 31 or higher.
 */
@get:RequiresApi(31)
val Context.systemNavigationMode: SystemNavigationMode
    get() {
        // Looks up a framework integer resource by name; getIdentifier returns 0 when it does not
        // exist.
        val resourceId = resources.getIdentifier("config_navBarInteractionMode", "integer", "android")
        // A missing resource maps to 0, giving THREE_BUTTONS; a value of 2 gives GESTURE; any
        // value with no matching entry falls back to THREE_BUTTONS.
        val mode = SystemNavigationMode.values().find { it.integer == (resourceId.takeIf { it > 0 }?.let { resources.getInteger(resourceId) } ?: 0) }
        return mode ?: SystemNavigationMode.THREE_BUTTONS
    }
