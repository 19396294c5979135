/*
 * Runnable that sets one TextView's text size, in sp, from the number of lines another TextView
 * has wrapped into. Variant 0 also caps the target's maximum lines, while any other variant
 * changes only the size. Line counts only reflect real wrapping once layout has run.
 */
package textsize;

import android.util.TypedValue;
import android.widget.TextView;

public final class TextSizeAdjuster implements Runnable {
    public final int variant;
    public final TextView referenceView;
    public final TextView targetView;

    public TextSizeAdjuster(TextView referenceView, TextView targetView, int variant) {
        this.variant = variant;
        this.referenceView = referenceView;
        this.targetView = targetView;
    }

    @Override
    public final void run() {
        int i = 0;
        float f = 12.0f;
        switch (this.variant) {
            case 0:
                int lineCount = this.referenceView.getLineCount();
                // A reference of 0 or 1 line gives 12sp and up to 3 lines; any other count gives
                // 10sp and at most 2 lines. For example, 3 reference lines yield 10sp with
                // maxLines 2.
                float f2 = !(lineCount >= 0 && lineCount < 2) ? 10.0f : 12.0f;
                TextView textView = this.targetView;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, f2);
                if (lineCount >= 0 && lineCount < 2) {
                    i = 3;
                } else {
                    i = 2;
                }
                textView.setMaxLines(i);
                return;
            default:
                int lineCount2 = this.referenceView.getLineCount();
                TextView textView2 = this.targetView;
                // The text shrinks to 10sp only when the reference spans at least two lines and
                // the target spans more than two. The target's count is read before resizing, so
                // reference 2 and target 3 give 10sp.
                if (textView2.getLineCount() > 2 && lineCount2 >= 2) {
                    f = 10.0f;
                }
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, f);
                return;
        }
    }
}
