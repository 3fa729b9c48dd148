package com.zentalix.android.alpharadio.fragment.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zentalix.android.alpharadio.api.RestClient
import com.zentalix.android.alpharadio.model.AlphaRadio

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class AlphaRadioViewModel @Inject constructor(
    private val restClient: RestClient
) : ViewModel() {

    private val _isRadioPlaying = MutableLiveData(false)
    fun setRadioPlaying(isPlaying: Boolean) {
        _isRadioPlaying.value = isPlaying
    }
    val isRadioPlaying: LiveData<Boolean> get() = _isRadioPlaying

    private val _radio = MutableStateFlow<AlphaRadio?>(null) // Data model for the radio
    val radio: StateFlow<AlphaRadio?> get() = _radio

    private var updateJob: Job? = null

    /**
     * Polling starts as soon as the ViewModel is built, so the first fetch runs without a
     * 30-second wait.
     */
    init {
        startPeriodicUpdates()
    }

    // Fetch stream data and handle updates
    fun fetchLiveStreamData() {
        viewModelScope.launch {
            try {
                val response = restClient.getNowPlaying()
                _radio.value = response // Update the radio data model
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Schedule the next song update based on the remaining duration
    private fun scheduleNextSongUpdate(remainingTime: Long) {
        // Each call starts its own coroutine, and earlier scheduled fetches keep running.
        viewModelScope.launch {
            // remaining is in seconds, so 95 becomes a 95000 ms wait.
            delay(remainingTime * 1000) // Delay until the current song ends
            fetchLiveStreamData() // Fetch the latest data after the current song ends
        }
    }

    // Expose a method to start or restart the tracking before the next song ends
    fun updateSongTracking() {
        val remainingTime = _radio.value?.nowPlaying?.remaining ?: 0
        // Missing or zero remaining time schedules nothing.
        if (remainingTime > 0) {
            scheduleNextSongUpdate(remainingTime.toLong())
        }
    }

    // Periodically update stream data every 30 seconds
    private fun startPeriodicUpdates() {
        updateJob = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                // This only launches the fetch and returns, so the 30-second spacing does not wait
                // for the response.
                fetchLiveStreamData() // Fetch the latest data
                delay(30*1000) // Delay before the next update (30 seconds)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        updateJob?.cancel() // Cancel the periodic job when the ViewModel is destroyed
    }
}
