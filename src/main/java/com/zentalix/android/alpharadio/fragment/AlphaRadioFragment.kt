/*
 * Drives the radio's home screen: a play/pause control for the live stream, now-playing text and
 * album art, a programme list, contact links, a volume popup and a sleep timer. On creation a
 * background task resolves the stream address, then the play button and equalizer are refreshed
 * from the shared RadioManager service. Playback status and metadata arrive through
 * Tools.EventListener callbacks only between onStart and onStop, while album art comes from the
 * view model's radio flow. The sleep timer keeps its on flag, end time and alarm id in SharedPref,
 * so the set and stop dialogs and the per-second display all read the same values.
 */
package com.zentalix.android.alpharadio.fragment

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import com.makeramen.roundedimageview.RoundedImageView
import com.zentalix.android.alpharadio.AlphaRadioConfig
import com.zentalix.android.alpharadio.MainActivity
import com.zentalix.android.alpharadio.R
import com.zentalix.android.alpharadio.adapter.AdapterAlphaRadioPrograms
import com.zentalix.android.alpharadio.databinding.FragmentAlphaRadioBinding
import com.zentalix.android.alpharadio.databinding.LytDialogTimeBinding
import com.zentalix.android.alpharadio.fragment.viewModel.AlphaRadioViewModel
import com.zentalix.android.alpharadio.services.RadioManager
import com.zentalix.android.alpharadio.services.RadioService
import com.zentalix.android.alpharadio.services.parser.UrlParser
import com.zentalix.android.alpharadio.utils.Constant
import com.zentalix.android.alpharadio.utils.RelativePopupWindow
import com.zentalix.android.alpharadio.utils.SharedPref
import com.zentalix.android.alpharadio.utils.SleepTimeReceiver
import com.zentalix.android.alpharadio.utils.SlowlyLinearLayoutManager
import com.zentalix.android.alpharadio.utils.Tools
import com.zentalix.android.interfaces.ClickListenerCallback
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import dagger.hilt.android.AndroidEntryPoint
import eu.gsottbauer.equalizerview.EqualizerView
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * Hilt generates the Hilt_AlphaRadioFragment base class, which injects the view-model dependencies
 * before onAttach returns. The fragment is its own click listener for the play button and its own
 * Tools.EventListener for playback events.
 */
@AndroidEntryPoint(Fragment::class)
class AlphaRadioFragment : Hilt_AlphaRadioFragment(), View.OnClickListener, Tools.EventListener {

    private lateinit var progressBar: ProgressBar
    private lateinit var progressBarPlayer: ProgressBar
    private lateinit var buttonPlayPause: FloatingActionButton
    private val viewModel: AlphaRadioViewModel by viewModels()
    private lateinit var adapterAlphaRadioPrograms: AdapterAlphaRadioPrograms
    /**
     * Holds the playlist address until the background task in onCreateView swaps in what
     * UrlParser.getUrl returns. startStopPlaying passes this value to the service and
     * updateButtons compares it with the service's streamUrl, so both see the unresolved address
     * until then.
     */
    private var radio_url = "https://controlpanel.station.example/hls/106_5fm/live.m3u8"

    private lateinit var albumArtView: RoundedImageView
    private var rotateAnim: Animation? = null
    private lateinit var radioManager: RadioManager

    private lateinit var mainActivity: MainActivity
    private var inflater: LayoutInflater? = null
    private lateinit var lytSeekbarTimer: FrameLayout

    private lateinit var nowPlaying: TextView
    private lateinit var nowPlayingTitle: TextView
    private lateinit var equalizerView: EqualizerView
    private lateinit var img_volume_bar: ImageButton
    private lateinit var sharedPref: SharedPref
    private lateinit var tools: Tools
    private val counter = 1

    /**
     * Shared by updateTimer's once-a-second reposts; both the stop-timer dialog's dismiss listener
     * and onDestroy clear every callback on it, which ends the display loop.
     */
    var handler: Handler = Handler()
    private lateinit var lytDialogTimeBinding: LytDialogTimeBinding
    var mCountDownTimer: CountDownTimer? = null

    //sleep time
    private lateinit var txtTimer: TextView
    private var txtMinutes: TextView? = null
    private var dialogView: View? = null
    private var btnCancelTimer: Button? = null
    private lateinit var btnSetTimer: Button
    private lateinit var btnStopTimer: Button


    /**
     * Backing field for binding; stays null until onCreateView, so binding throws if read earlier.
     */
    private var _binding: FragmentAlphaRadioBinding? = null

    // This property is only valid after onCreateView.
    private val binding get() = _binding!!

    private lateinit var view: View

    /**
     * The cast throws ClassCastException if the fragment is ever hosted by a different activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity =   context as MainActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! makes creation fail at once if RadioManager.with() returns null, rather than
        // later at the first play.
        radioManager = RadioManager.with()!!

        //init
        tools = Tools(requireActivity())
        sharedPref = SharedPref(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching to the container, since the fragment framework adds the
        // returned root itself.
        _binding = FragmentAlphaRadioBinding.inflate(inflater, container, false)
        val rootView: View = binding.root

        // Lets the content draw under the system bars instead of being inset by the window.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)

        // Initialize UI elements here
        initializeUIElements()

        // URL resolution runs on a background executor. Views may only be touched on the main
        // thread, so the progress bar and buttons are updated through runOnUiThread, unless the
        // fragment has left its activity by then. Until this finishes, radio_url still holds the
        // unresolved playlist address.
        AsyncTask.execute {
            radio_url = UrlParser.getUrl(radio_url)
            activity?.runOnUiThread {
                progressBar.visibility = View.INVISIBLE
                updateButtons()
            }
        }

        binding.btnRate.setOnClickListener {
            Tools.rateApp(requireActivity())
        }

        binding.btnInfo.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_alphaRadioFragment_to_settingsFragment)
        }

        // Shows the loading bar until the URL task above hides it; the player bar stays gone until
        // a loading status arrives in onEvent.
        progressBar.visibility = View.VISIBLE
        progressBarPlayer.visibility = View.GONE

        return rootView
    }

    /**
     * Goes through performClick, so it takes the same network and volume checks as a real tap in
     * onClick.
     */
    private fun clickPlayPause() {
        buttonPlayPause.performClick()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)

        //a collector for observing the viewmodel
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.radio.collect {
                    Log.d("TAG", "onViewCreated: ${it?.nowPlaying?.song?.art}" )
                    // Art is changed only while the service is playing, so a value that arrives
                    // while stopped leaves the current image.
                    if (it?.nowPlaying?.song?.art != null && isPlaying) {
                        changeAlbumArt(it.nowPlaying.song.art)
                    }

                }
            }
        }

        val context = requireContext()
        val programsList = Tools.getProgramsList()

        val clickListener: ClickListenerCallback =  object :
            ClickListenerCallback {
            // Each tap looks up the program at that adapter position and navigates to its detail
            // screen with the program's id as the safe-args argument.
            override fun onClick(position: Int) {
                val currentProgram = adapterAlphaRadioPrograms.getProgram(position)
                val action = AlphaRadioFragmentDirections.programDetailFragmentAction(currentProgram.id)
                findNavController().navigate(action)
            }

            override fun onItemZero() {
                Log.d("TAG", "onClick: ")
            }
        }

        adapterAlphaRadioPrograms = AdapterAlphaRadioPrograms(context, programsList, clickListener)

        // A horizontal list with the app's own SlowlyLinearLayoutManager.
        binding.rvPrograms.layoutManager = SlowlyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPrograms.adapter = adapterAlphaRadioPrograms

        binding.btnShare.setOnClickListener {
            Tools.shareApp(requireActivity())

        }

        binding.ivPhone.setOnClickListener {
            // Passes a tel: URI to Tools.startCallActivity.
            Tools.startCallActivity(requireActivity(), "tel:+15555550100")
        }

        binding.ivWhatsapp.setOnClickListener {
            Tools.startWebActivity(requireActivity(), "https://api.whatsapp.com/send?phone=15555550100")
        }

        binding.ivTwitter.setOnClickListener {
            Tools.startWebActivity(requireActivity(), "https://twitter.com/example_station")
        }

        binding.ivFacebook.setOnClickListener {
            Tools.startWebActivity(requireActivity(), "https://www.facebook.com/example_station")
        }

        binding.ivWebsite.setOnClickListener {
            Tools.startWebActivity(requireActivity(), "https://www.station.example")
        }


        binding.btnFeedback.setOnClickListener {
            Tools.startEmailActivity(requireActivity())
        }

        binding.btnInfo.setOnClickListener {
            //load the info page
            Navigation.findNavController(it).navigate(R.id.action_alphaRadioFragment_to_infoFragment)
        }


    }

    /**
     * Handles the play button only. With no network it shows a snackbar and does nothing else;
     * otherwise it toggles playback either way, and only when starting from a stopped state does
     * it warn if music volume is below 2 steps.
     */
    override fun onClick(view: View) {
        if (!tools.isNetworkAvailable()){
            makeSnackBar(R.string.internet_not_connected)
        } else if (!this.isPlaying) {
            startStopPlaying()

            val audioManager =
                requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < 2)
                makeSnackBar(R.string.volume_low)
        } else
            startStopPlaying()
    }

    /**
     * updateButtons runs right after playOrPause, so the icon shows whatever isPlaying reports at
     * that moment; later state changes come through onEvent.
     */
    private fun startStopPlaying() {
        radioManager.playOrPause(radio_url)
        updateButtons()
    }

    /**
     * False whenever no service is bound yet, so callers need no null check of their own.
     */
    val isPlaying: Boolean
        get() = RadioManager.getService() != null && RadioManager.getService()!!.isPlaying

    /**
     * Wires the views held in the lateinit fields; anything that reads those fields before this
     * runs throws UninitializedPropertyAccessException.
     */
    private fun initializeUIElements() {

        progressBar =   binding.progressBar
        progressBarPlayer = binding.progressBarPlay
        progressBar.max = 100

        progressBar.visibility = View.VISIBLE
        nowPlaying = binding.nowPlaying
        nowPlayingTitle = binding.nowPlayingTitle


        // Selecting the view lets a marquee-ellipsized TextView scroll its text.
        nowPlaying.isSelected = true
        if (!tools.isNetworkAvailable()) {
            binding.nowPlayingTitle.text = resources.getString(R.string.app_name)
            nowPlaying.text = resources.getString(R.string.internet_not_connected)
        } else {
            // Reuses the song name the service last stored, so a recreated screen shows the
            // current track before new metadata arrives; an empty name leaves the layout text.
            if (RadioService.songName.length != 0) nowPlaying.text = RadioService.songName
        }

        equalizerView = binding.equalizerView

        albumArtView = binding.albumArt
        // Rounded corner
        albumArtView.cornerRadius = AlphaRadioConfig.ALBUM_ART_CORNER_RADIUS.toFloat()
        // Circular border
        albumArtView.borderWidth = AlphaRadioConfig.ALBUM_ART_BORDER_WIDTH.toFloat()
        albumArtView.isOval = AlphaRadioConfig.ENABLE_CIRCULAR_IMAGE_ALBUM_ART


        img_volume_bar =   binding.imgVolume
        img_volume_bar.setOnClickListener { changeVolume() }

        // sleep timer
        binding.imgTimer.setOnClickListener(View.OnClickListener {
            // The SharedPref flag picks the dialog: with a timer set, the stop dialog with its
            // countdown; otherwise the picker for a new duration.
            if (sharedPref.getIsSleepTimeOn()) {
                openTimeDialog()
            } else {
                openTimeSelectDialog()
            }
        })

        buttonPlayPause = binding.btnPlayPause
        buttonPlayPause.setOnClickListener(this)
        equalizerView.stopBars()
        // Ends with the equalizer stopped and then restarted by updateButtons if the service is
        // already playing.
        updateButtons()
    }

    /**
     * Status strings are compared exactly. LOADING shows both progress bars; every other status,
     * including null and ERROR, hides them, and ERROR also shows a retry snackbar. For example a
     * null status matches neither branch above, so only the hiding step and the button refresh
     * run.
     */
    override fun onEvent(status: String?) {
        if (status.equals("PlaybackStatus_LOADING")) {
            progressBarPlayer.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
        } else if (status.equals("PlaybackStatus_ERROR")) {
            makeSnackBar(R.string.error_retry)
        }

        if (!status.equals("PlaybackStatus_LOADING")) {
            progressBar.visibility = View.INVISIBLE
            progressBarPlayer.visibility = View.GONE
        }
        updateButtons()
    }

    override fun onStart() {
        super.onStart()
        // Registration is limited to the started state, so onEvent and onMetaDataReceived never
        // touch views of a stopped screen.
        Tools.registerAsListener(this)
    }

    override fun onStop() {
        Tools.unregisterAsListener(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Removes any pending updateTimer reposts, which hold this fragment through their
        // Runnable.
        handler.removeCallbacksAndMessages(null)
        // The binding is released only when nothing is playing, so a stream started here keeps its
        // service binding after the fragment is destroyed.
        if (!radioManager.isPlaying) {
            radioManager.unbind(requireActivity())
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Restores the heading when returning to a playing stream.
        if (isPlaying) nowPlayingTitle.setText(getString(R.string.now_playing))
        updateButtons()
        // Binds on every resume; the matching unbind happens only in onDestroy and only when
        // playback has stopped.
        radioManager.bind(requireActivity())
    }

    override fun onMetaDataReceived(metadata: String?) {
        Log.d("TAG", "onMetaDataReceived: Home $metadata")
        updateMediaInfoFromBackground(metadata, null)
    }

    /**
     * Non-null text shows the now-playing heading and the text; null hides the text and puts the
     * app name in the heading. The album art is reset to Tools.BACKGROUND_IMAGE_ID whether or not
     * a bitmap is passed, and the only caller here passes null.
     */
    private fun updateMediaInfoFromBackground(info: String?, image: Bitmap?) {
        if (info != null) {
            nowPlayingTitle.text = getString(R.string.now_playing)
            nowPlaying.text = info
            if (nowPlayingTitle.visibility == View.GONE) {
                nowPlayingTitle.visibility = View.VISIBLE
                nowPlaying.visibility = View.VISIBLE
            }
        } else {
            nowPlayingTitle.visibility = View.VISIBLE
            nowPlayingTitle.setText(R.string.app_name)
            nowPlaying.visibility = View.GONE
            nowPlaying.setText(R.string.app_name)
        }
        if (image != null) albumArtView.setImageResource(Tools.BACKGROUND_IMAGE_ID) else albumArtView.setImageResource(
            Tools.BACKGROUND_IMAGE_ID
        )
    }

    /**
     * Three cases: not playing gives the play icon; playing this fragment's URL gives the pause
     * icon; playing a different URL gives the play icon plus the already-playing tooltip. For
     * example, while radio_url still holds the unresolved playlist address and the service streams
     * the resolved one, the tooltip shows.
     */
    private fun updateButtons() {
        if (isPlaying) {
            if (RadioManager.getService() != null
                && radio_url != RadioManager.getService()!!
                    .streamUrl
            ) {
                buttonPlayPause.setImageResource(R.drawable.ic_play)
                binding.alreadyPlayingTooltip.visibility = View.VISIBLE
            } else {
                buttonPlayPause.setImageResource(R.drawable.ic_pause)
                binding.alreadyPlayingTooltip.visibility = View.GONE
            }
        } else {
            buttonPlayPause.setImageResource(R.drawable.ic_play)
            binding.alreadyPlayingTooltip.visibility = View.GONE
        }
        if (isPlaying) equalizerView.animateBars() else equalizerView.stopBars()
    }

    /**
     * Formats the time left until remainTimeAt as hours, minutes and seconds. For example
     * 3,725,000 ms left gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so
     * "01:02:05". When time is left it reposts itself after a second with the end time read fresh
     * from SharedPref; the loop ends once the time has passed, the flag is cleared, or the handler
     * is emptied.
     */
    private fun updateTimer(txtTimer: TextView, remainTimeAt: Long) {
        var str: String
        val remainingTime: Long = remainTimeAt - System.currentTimeMillis()
        if (remainingTime > 0) {
            // format time
            str = String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(remainingTime),
                TimeUnit.MILLISECONDS.toMinutes(remainingTime) % TimeUnit.HOURS
                    .toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(remainingTime) % TimeUnit.MINUTES
                    .toSeconds(1)
            )
            txtTimer.text = str
            handler.postDelayed(Runnable {
                if (sharedPref.getIsSleepTimeOn()) {
                    updateTimer(txtTimer, sharedPref.sleepTime)
                }
            }, 1000)
        }
    }

    /**
     * Shows the message, then tints the Material snackbar_text view white.
     */
    private fun makeSnackBar(text: Int) {
        val snackMsg = Snackbar.make(binding.parent, text, Snackbar.LENGTH_SHORT)
        snackMsg.show()

        val snackbarView = snackMsg.view //get view
        val mainTextView = snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView //get textView
        mainTextView.setTextColor(resources.getColor(R.color.white, null))
    }

    /**
     * Display in app popup window for volume control
     */
    private fun changeVolume() {
        // Shows a focusable popup above the volume button holding a vertical seek bar tied to the
        // music stream.
        val window = RelativePopupWindow(requireActivity())
        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout: View = inflater.inflate(R.layout.lyt_volume, null)

        //volume image
        val imgVolMax: ImageView = layout.findViewById(R.id.img_volume_max)
        val imgVolMin: ImageView = layout.findViewById(R.id.img_volume_min)
        //set color
        imgVolMax.setColorFilter(Color.BLACK)
        imgVolMin.setColorFilter(Color.BLACK)
        val vertical_seekbarVolume: VerticalSeekBar = layout.findViewById(R.id.seek_bar_volume)

        val thumb: Drawable = vertical_seekbarVolume.thumb
        // Thumb and track are tinted with the two colours stored in SharedPref.
        thumb.setColorFilter(sharedPref.firstColor, PorterDuff.Mode.SRC_IN)
        val progress = vertical_seekbarVolume.progressDrawable
        progress.setColorFilter(sharedPref.secondColor, PorterDuff.Mode.SRC_IN)
        val audioManager =
            requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // The bar's range equals the device's music stream steps, so each bar position maps to one
        // volume step.
        vertical_seekbarVolume.max = maxVolume
        vertical_seekbarVolume.progress = currentVolume
        vertical_seekbarVolume.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, b: Boolean) {
                // Every position change, from touch or code, sets the stream volume directly; flag
                // 0 shows no system volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        window.isFocusable = true
        window.width = RelativeLayout.LayoutParams.WRAP_CONTENT
        window.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.contentView = layout
        window.showOnAnchor(img_volume_bar, RelativePopupWindow.VERTICAL_ABOVE, RelativePopupWindow.HORIZONTAL_CENTER)
    }

    /**
     * Moves the view up from one parent-height below its place to its layout position over 300 ms;
     * fillAfter keeps the final position after the animation ends.
     */
    private fun slideUp(view: View) {
        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            binding.parent.height.toFloat(),  // fromYDelta
            0f
        ) // toYDelta
        animate.duration = 300
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    /**
     * The reverse of slideUp: it ends one parent-height lower and stays there because of
     * fillAfter, while visibility is left unchanged.
     */
    private fun slideDown(view: View) {
        val animate = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            0f,  // fromYDelta
            binding.parent.height.toFloat()
        ) // toYDelta
        animate.duration = 300
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    /**
     * Minutes are turned into seconds here and into milliseconds in setCountDownTimer, so 5
     * minutes becomes a 300,000 ms countdown ticking every second.
     */
    private fun startTimer(minutes: Long) {
        setCountDownTimer(minutes * 60)
        showSetTimerButton(true)
        if (mCountDownTimer != null) {
            mCountDownTimer!!.start()
        }
    }

    private fun stopTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
        showSetTimerButton(true)
        txtTimer.text = "00:00:00" //reset the text back to 0's
    }

    /**
     * Each call replaces mCountDownTimer without cancelling the previous object. onTick rounds
     * down to whole seconds, so 299,500 ms shows as 299, formatted by Tools.formatSeconds.
     */
    private fun setCountDownTimer(seconds: Long) {
        mCountDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsRemaining = millisUntilFinished / 1000
                txtTimer.text = Tools.formatSeconds(secondsRemaining)
                if (millisUntilFinished > 0) {
                    showSetTimerButton(false)
                } else {
                    showSetTimerButton(true)
                }
                Log.d("TAG", "seconds remaining: $secondsRemaining")
            }

            override fun onFinish() {
                txtTimer.text = "00:00:00"
                showSetTimerButton(true)
            }
        }
    }

    /**
     * true shows the set button and the duration slider area; false shows the stop button and the
     * countdown text instead.
     */
    private fun showSetTimerButton(isVisible: Boolean) {
        if (isVisible) {
            btnSetTimer.visibility = View.VISIBLE
            btnStopTimer.visibility = View.GONE
            txtTimer.visibility = View.GONE
            lytSeekbarTimer.visibility = View.VISIBLE
        } else {
            btnSetTimer.visibility = View.GONE
            btnStopTimer.visibility = View.VISIBLE
            txtTimer.visibility = View.VISIBLE
            lytSeekbarTimer.visibility = View.GONE
        }
    }

    /*
   * Stop Timer Dialog
   * */
    private fun openTimeDialog() {
        // Shows the time left on the current sleep timer, with Stop to cancel it.
        val dialogAlert = MaterialAlertDialogBuilder(requireActivity())
        dialogAlert.setTitle(getString(R.string.sleep_time))
        val view = layoutInflater.inflate(R.layout.lyt_dialog_time, null)
        dialogAlert.setView(view)
        val txtTimer = view.findViewById<TextView>(R.id.txt_time)
        dialogAlert.setNegativeButton(
            getString(R.string.cancel)
        ) { _: DialogInterface?, _: Int -> }
        dialogAlert.setPositiveButton(
            getString(R.string.stop)
        ) { dialog: DialogInterface?, _: Int ->
            val alarmReceiver = Intent(requireActivity(), SleepTimeReceiver::class.java)
            val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(PendingIntent.getBroadcast(requireActivity(), sharedPref.sleepID, alarmReceiver, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE))
            // Clears the flag, end time and id, so the timer icon opens the picker next time and
            // any pending updateTimer step stops reposting.
            sharedPref.setSleepTime(false, 0, 0)
            dialog?.cancel()
        }
        // The countdown stops when the dialog closes.
        dialogAlert.setOnDismissListener { handler.removeCallbacksAndMessages(null) }
        // Starts the per-second display on the dialog's own text view before the dialog is shown.
        updateTimer(txtTimer, sharedPref.sleepTime)
        dialogAlert.show()
    }

    /**
     * The !! throws on a null URL; the view-model collector only calls this with non-null art.
     */
    fun changeAlbumArt(artworkUrl: String?) {
        Constant.setAlbumArt(artworkUrl!!)
        Glide.with(
            requireActivity()
        )
            .load(artworkUrl.replace(" ", "%20"))
            .placeholder(R.drawable.alpha_logo)
            .placeholder(android.R.color.transparent)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(albumArtView)
    }

    /**
     * Set sleep timer dialog
     */
    private fun openTimeSelectDialog() {
        // Lets the user pick 1 to 120 minutes and schedules a one-shot broadcast to
        // SleepTimeReceiver for the end time.
        val dialogAlert = MaterialAlertDialogBuilder(requireActivity())
        dialogAlert.setTitle(getString(R.string.sleep_time))
        val view = layoutInflater.inflate(R.layout.lyt_dialog_select_time, null)
        dialogAlert.setView(view)
        val txtTimer = view.findViewById<TextView>(R.id.txt_minutes)
        txtTimer.text =
            String.format(getResources().getString(R.string.min), "1")
        val lytSeekbarTimer = view.findViewById<FrameLayout>(R.id.frameLayout)

        //create indicator seekbar
        val seekBar: IndicatorSeekBar =
            IndicatorSeekBar.with(requireActivity())
                .min(1f)
                .max(120f)
                .progress(1f)
                // colors
                .thumbColor(sharedPref.secondColor)
                .indicatorColor(sharedPref.firstColor)
                .trackProgressColor(sharedPref.firstColor)
                .build()
        seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                txtTimer.text =
                    String.format(resources.getString(R.string.min), seekParams.progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {}
        })

        lytSeekbarTimer.addView(seekBar)
        dialogAlert.setPositiveButton(
            getString(R.string.set)
        ) { dialog, which ->
            var min: String = (seekBar.progress / 60).toString()
            var sec: String = (seekBar.progress % 60).toString()
            if (min.length == 1) {
                min = "0$min"
            }
            if (sec.length == 1) {
                sec = "0$sec"
            }
            val duration = "$min:$sec"
            val finalTime: Long = tools.convertToMilliSeconds(duration) + System.currentTimeMillis()
            // The request code falls in 0 to 99 and is saved with the end time, because
            // openTimeDialog needs it to rebuild a PendingIntent that matches this one.
            val alarmId: Int = Random.nextInt(100)
            sharedPref.setSleepTime(true, finalTime, alarmId)
            val alarmReceiver = Intent(requireActivity(), SleepTimeReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                requireActivity(),
                alarmId, alarmReceiver,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            (requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(AlarmManager.RTC_WAKEUP, finalTime, pendingIntent)
        }
        dialogAlert.setNegativeButton(
            getString(R.string.cancel)
        ) { _: DialogInterface?, _: Int -> }
        val alert = dialogAlert.create()
        alert.show()
    }

    /*
  * dialog pointing the user to the app settings
  * */
    private fun showSettingsDialog() {
        // Explains why a feature is unavailable and offers to open the app's settings page.
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("Need Permissions")
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
        builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(
            "Cancel"
        ) { dialog, which -> dialog.cancel() }
        builder.show()
    }

    //navigating user to app settings
    private fun openSettings() {
        // Opens this package's system details page, where the user can grant permissions.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", requireActivity().getPackageName(), null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }

}
