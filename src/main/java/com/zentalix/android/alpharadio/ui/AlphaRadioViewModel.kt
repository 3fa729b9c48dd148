package com.zentalix.android.alpharadio.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentalix.android.alpharadio.api.RestClient
import com.zentalix.android.alpharadio.model.AlphaRadio
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Polls now-playing data every 30 seconds until cleared; radio stays null until a fetch succeeds.
 */
class AlphaRadioViewModel @Inject constructor(
    private val restClient: RestClient,
) : ViewModel() {

    private var updateJob: Job? = null
    private val _isRadioPlaying = MutableLiveData(false)
    val isRadioPlaying: LiveData<Boolean> get() = _isRadioPlaying

    fun setRadioPlaying(isPlaying: Boolean) {
        _isRadioPlaying.value = isPlaying
    }

    private val _radio = MutableStateFlow<AlphaRadio?>(null)
    val radio: StateFlow<AlphaRadio?> get() = _radio

    init {
        startPeriodicUpdates()
    }

    internal fun fetchLiveStreamData() {
        viewModelScope.launch {
            try {
                // The endpoint returns one now-playing record; a request error is logged and
                // leaves radio unchanged.
                _radio.value = restClient.getNowPlaying()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun scheduleNextSongUpdate(remainingDuration: Long) {
        viewModelScope.launch {
            delay(remainingDuration * 1000) // Convert to milliseconds
            fetchLiveStreamData()
        }
    }

    /**
     * Schedules one extra fetch after the song's remaining seconds; each call adds another,
     * cancelled only with viewModelScope, not updateJob.
     */
    fun updateSongTracking() {
        val radio = _radio.value
        if (radio != null && radio.nowPlaying.remaining > 0) {
            scheduleNextSongUpdate(radio.nowPlaying.remaining.toLong())
        }
    }

    private fun startPeriodicUpdates() {
        // Start a coroutine that periodically fetches live stream data
        updateJob = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) { // isActive makes sure the loop stops if the coroutine is cancelled
                // Returns at once after launching the fetch, so the 30-second wait runs alongside
                // the request, not after it.
                fetchLiveStreamData()
                delay(30000)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancel periodic updates when ViewModel is cleared
        updateJob?.cancel()
    }
}
