/*
 * Copies each animated value into both scale axes of the fifth star, so it grows and shrinks
 * evenly while the submit-button animator runs.
 */
package dialogs

import android.animation.ValueAnimator
import com.evdavik.translator.databinding.DialogRatingBinding

class StarScaleListener(val dialogBinding: DialogRatingBinding) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue is a Float because the animator is built with ofFloat; an animator of
        // another value type would make this cast fail.
        dialogBinding.imageView5.scaleX = animation.animatedValue as Float
        dialogBinding.imageView5.scaleY = animation.animatedValue as Float
    }
}
