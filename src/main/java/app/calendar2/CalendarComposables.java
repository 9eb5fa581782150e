/*
 * Holds two shared Compose lambda instances, each created once when the class loads from a fixed
 * key and a CalendarMonthLambda body, with tracking turned off.
 */
package app.calendar2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CalendarComposables {
    public static final ComposableLambda monthLambda = ComposableLambdaKt.composableLambdaInstance(1486586825, false, CalendarMonthLambda.MONTH_LAMBDA_1);
    public static final ComposableLambda weekdayLambda = ComposableLambdaKt.composableLambdaInstance(431063929, false, CalendarMonthLambda.MONTH_LAMBDA_2);
}
