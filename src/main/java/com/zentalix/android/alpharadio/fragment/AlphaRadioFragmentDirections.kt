/*
 * Builds NavDirections objects for the three navigations out of the alpha radio screen. The
 * settings and info actions carry no arguments. programDetailFragmentAction wraps a program id in
 * a private data class whose arguments Bundle stores it under the key "id", the same key that
 * ProgramDetailFragmentArgs.fromBundle reads.
 */
package com.zentalix.android.alpharadio.fragment

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.zentalix.android.alpharadio.R

class AlphaRadioFragmentDirections private constructor() {
    companion object {
        fun actionAlphaRadioFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_alphaRadioFragment_to_settingsFragment)

        fun actionAlphaRadioFragmentToInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_alphaRadioFragment_to_infoFragment)

        fun programDetailFragmentAction(id: Int): NavDirections =
            ProgramDetailFragmentAction(id)
    }

    private data class ProgramDetailFragmentAction(
            val id: Int
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("id", this.id)
            return result
        }

        override val actionId: Int get() = R.id.programDetailFragmentAction
    }
}
