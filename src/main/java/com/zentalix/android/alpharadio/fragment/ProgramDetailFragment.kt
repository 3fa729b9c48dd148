/*
 * Shows the details of one radio program chosen by id. onCreateView inflates the view binding.
 * onViewCreated lets the layout draw behind the system bars and wires the close icon to navigate
 * up. It then reads the id argument through ProgramDetailFragmentArgs, looks the program up with
 * Tools.findProgramById, and copies its fields into the text views.
 */
package com.zentalix.android.alpharadio.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

import com.zentalix.android.alpharadio.R
import com.zentalix.android.alpharadio.databinding.FragmentProgramDetailBinding
import com.zentalix.android.alpharadio.model.RadioProgram
import com.zentalix.android.alpharadio.utils.Tools

class ProgramDetailFragment : Fragment() {

    private var _binding: FragmentProgramDetailBinding? = null
    /**
     * Valid only after onCreateView has set _binding; reading it while _binding is null throws
     * NullPointerException.
     */
    private val binding get() = _binding!!


    private lateinit var args: ProgramDetailFragmentArgs
    private lateinit var radioProgram: RadioProgram
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProgramDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)

        binding.ivClose.setOnClickListener { requireActivity().findNavController( R.id.nav_host_fragment).navigateUp()}

        // Without arguments the close icon still works, but the text views keep their layout
        // defaults and radioProgram stays uninitialised.
        if (arguments == null) {
            Log.e("ProgramDetail", "ProgramDetailFragment did not receive an id")
            return
        }
        arguments?.let {
            args = ProgramDetailFragmentArgs.fromBundle(it)
            // The !! requires a program with this id to exist; if the lookup returns null, a
            // NullPointerException is thrown here.
            radioProgram =
                Tools.findProgramById(args.id)!!
        }

        binding.programTitle.text = radioProgram.title
        binding.tvDuration.text = radioProgram.duration
        binding.programLang.text = radioProgram.language
        binding.audience.text = radioProgram.targetAudience
        binding.days.text = radioProgram.days
        binding.time.text = radioProgram.time
        binding.presenter.text = radioProgram.presenter
        binding.programDesc.text = radioProgram.brief
    }

    /**
     * Scans the list in order and returns the first program whose id matches, or null when none
     * does or the list is empty.
     */
    fun findProgramById(radioPrograms: List<RadioProgram>, id: Int): RadioProgram? {
        for (program in radioPrograms) {
            if (program.id == id) {
                return program
            }
        }
        return null
    }


}
