/*
 * Fills a lazy list with month pages for a date picker. When invoked with a LazyListScope, it
 * computes how many months the stored year range covers. It then registers that many items through
 * LazyListScope.e, all rendered by one ComposableLambdaImpl. That lambda wraps a
 * DatePickerKt$HorizontalMonthsList$1$2$1$1 built from the calendar model, start month, selection
 * callback, selected date and millis, formatter, selectable dates and colors. The same nine
 * captured values are used on every invocation.
 */
package androidx.compose.material3;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class l1 implements Function1 {
    public final IntRange a;
    public final CalendarModel b;
    public final CalendarMonth c;
    public final Function1 d;
    public final CalendarDate e;
    public final Long f;
    public final DatePickerFormatter g;
    public final SelectableDates h;
    public final DatePickerColors i;

    public l1(IntRange yearRange, CalendarModel calendarModel, CalendarMonth startMonth, Function1 onDateSelected, CalendarDate selectedDate, Long selectedDateMillis, DatePickerFormatter dateFormatter, SelectableDates selectableDates, DatePickerColors colors) {
        this.a = yearRange;
        this.b = calendarModel;
        this.c = startMonth;
        this.d = onDateSelected;
        this.e = selectedDate;
        this.f = selectedDateMillis;
        this.g = dateFormatter;
        this.h = selectableDates;
        this.i = colors;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        int pickerConstant = DatePickerKt.a;
        IntProgression yearRange = this.a;
        // Twelve month pages for every year in the range.
        int monthCount = (yearRange.h() - yearRange.g() + 1) * 12;
        // The item count is computed from the range on each call, and every item is drawn by the
        // same wrapped block.
        LazyListScope.e(lazyListScope, monthCount, new ComposableLambdaImpl(72599078, new DatePickerKt$HorizontalMonthsList$1$2$1$1(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i), true));
        return Unit.INSTANCE;
    }
}
