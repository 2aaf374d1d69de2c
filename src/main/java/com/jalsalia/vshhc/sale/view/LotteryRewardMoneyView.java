/*
 * A text view that animates a numeric amount over 800 ms from the number it currently shows to a
 * new one, up or down.
 */
package com.jalsalia.vshhc.sale.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

/**
 * The reward amount of the lottery page. setNumberText counts up from the amount shown to the new
 * one; text that is not a number is shown as it is.
 */
public class LotteryRewardMoneyView extends AppCompatTextView {

    private ValueAnimator animator;

    public LotteryRewardMoneyView(Context context) {
        super(context);
    }

    public LotteryRewardMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LotteryRewardMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNumberText(String money) {
        // Cancelling leaves the text at the last frame drawn, so the next animation starts from
        // that intermediate value.
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal from;
        final BigDecimal to;
        // If either the new text or the current text does not parse, the new text is set directly,
        // with no animation.
        try {
            to = new BigDecimal(money);
            from = new BigDecimal(getText().toString());
        } catch (Exception e) {
            setText(money);
            return;
        }
        // Frames use the target's decimal places: from 1.00 to 3.50 at fraction 0.5 gives 1.00 +
        // 2.50 × 0.5 = 2.25, shown as 2.25.
        final int scale = to.scale();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            BigDecimal value = from.add(to.subtract(from).multiply(new BigDecimal(fraction)));
            // The last frame shows money exactly as given, so rounding never alters the final
            // text.
            setText(fraction >= 1f ? money : value.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString());
        });
        animator.start();
    }
}
