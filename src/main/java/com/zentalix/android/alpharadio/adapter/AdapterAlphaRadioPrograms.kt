/*
 * Shows a list of RadioProgram rows in a RecyclerView and keeps track of one selected row.
 * onCreateViewHolder inflates layout_program into a ProgramViewHolder, and onBindViewHolder copies
 * a program's fields into that holder's text views. A tap on the card, or a call to
 * setSelectedPosition, updates selectedPos and oldSelectedPos, asks the list to rebind the
 * affected rows, and reports the new position through clickListenerCallback.onClick. Both
 * selection fields start at NO_POSITION.
 */
package com.zentalix.android.alpharadio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zentalix.android.alpharadio.R
import com.zentalix.android.alpharadio.model.RadioProgram
import com.zentalix.android.interfaces.ClickListenerCallback

class AdapterAlphaRadioPrograms(
    var context: Context,
    var arrayList: ArrayList<RadioProgram>, val clickListenerCallback: ClickListenerCallback
) : RecyclerView.Adapter<AdapterAlphaRadioPrograms.ProgramViewHolder>() {

    /**
     * Index of the current selection, or NO_POSITION until a row is tapped or set;
     * getSelectedPosition reads it back.
     */
    var selectedPos = RecyclerView.NO_POSITION
    /**
     * Holds NO_POSITION only until the first selection. After that it holds the previous
     * selectedPos so that row can be redrawn.
     */
    var oldSelectedPos = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_program, parent, false)
        return ProgramViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        holder.tv_title.text = arrayList[holder.adapterPosition].title
        holder.tv_program_language.text = arrayList[holder.adapterPosition].language
        holder.tv_duration.text = arrayList[holder.adapterPosition].duration
        // Only the time text is upper-cased; the other fields are shown as stored.
        holder.tv_time.text = arrayList[holder.adapterPosition].time.uppercase()
        holder.tv_days.text = arrayList[holder.adapterPosition].days

        // After the first selection, the previous selectedPos row is rebound so it can redraw. On
        // the first tap, oldSelectedPos only records the tapped position.
        holder.cv_plan.setOnClickListener {
            if (oldSelectedPos != RecyclerView.NO_POSITION) {
                oldSelectedPos = selectedPos
                notifyItemChanged(oldSelectedPos)
            } else {
                oldSelectedPos = holder.adapterPosition
            }
            selectedPos = holder.adapterPosition
            notifyItemChanged(holder.adapterPosition)
            clickListenerCallback.onClick(selectedPos)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

  fun getSelectedPosition(): Int {
      return selectedPos
  }

  /**
   * Throws IndexOutOfBoundsException when pos is outside 0 until getItemCount().
   */
  fun getProgram(pos: Int): RadioProgram {
      return arrayList[pos]
  }

   /**
    * Selects a row from code the same way a tap does, so the caller's onClick also fires. Example:
    * a first call with 2 sets both fields to 2, rebinds row 2 and reports 2. A later call with 5
    * sets oldSelectedPos to 2, rebinds rows 2 and 5, and reports 5.
    */
   fun setSelectedPosition(pos: Int) {
       if (oldSelectedPos != RecyclerView.NO_POSITION) {
           oldSelectedPos = selectedPos
           notifyItemChanged(oldSelectedPos)
       } else {
           oldSelectedPos = pos
       }
       selectedPos = pos
       notifyItemChanged(pos)
       clickListenerCallback.onClick(selectedPos)
   }

    class ProgramViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cv_plan = view.findViewById<CardView>(R.id.cv_subs_plan)
        var cl_plan = view.findViewById<ConstraintLayout>(R.id.cl_subs_plan)
        var tv_program_language = view.findViewById<TextView>(R.id.tv_program_language)
        var tv_title = view.findViewById<TextView>(R.id.tv_program_title)
        var tv_duration = view.findViewById<TextView>(R.id.tv_program_duration)
        var tv_time = view.findViewById<TextView>(R.id.tv_program_time)
        var tv_days = view.findViewById<TextView>(R.id.tv_program_days)
    }

    /**
     * Uses the row position as the id, so row 3 has id 3.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
