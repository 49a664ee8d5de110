/*
 * Mirrors each checkbox tap in a multi-choice dialog into a shared BooleanArray, indexed by item
 * position.
 */
package dialogs

import android.content.DialogInterface

class ReasonChoiceListener(val choices: BooleanArray) :
    DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int, isChecked: Boolean) {
        choices[which] = isChecked
    }

}
