/*
 * Turns values from a flow into LiveData values. Each collected item is cast to the type its kind
 * expects and mapped, and the result is passed to the LiveDataScope's emit. Most kinds reduce an
 * ApiResult to a boolean: success alone, success with a positive number, or success with a true
 * flag. Other kinds pass lists, PlanListData or the ApiResult itself through, or map entities to
 * destinations. Every branch returns COROUTINE_SUSPENDED when emit suspends, and Unit otherwise.
 */
package app.travel.schedule;

import androidx.lifecycle.LiveDataScope;

import app.trip.net.ApiHelper;
import app.trip.net.ApiResult;
import app.trip.net.ApiSuccess;

import com.seldevex.datasource.local.entities.ScheduleDestEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/** Maps each collected value to what is emitted into the LiveData; the kind picks the mapping. */
public final class LiveDataCollector implements FlowCollector {
    /**
     * Chosen at construction and fixed afterwards; any value other than 0 to 18 takes the default
     * branch.
     */
    public final int switch_field;
    /**
     * Every mapped value is emitted to this scope.
     */
    public final LiveDataScope $this_asLiveData;

    public LiveDataCollector(LiveDataScope liveDataScope, int kind) {
        this.switch_field = kind;
        this.$this_asLiveData = liveDataScope;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The value's type must match the kind, or the cast in its branch throws
        // ClassCastException.
        switch (this.switch_field) {
            case 0:
                // Emits only the success flag; the payload of a successful result is not read.
                Object emit = this.$this_asLiveData.emit(ApiHelper.isSuccess((ApiResult) value), continuation);
                // Passing COROUTINE_SUSPENDED back makes the caller suspend as well, until emit
                // resumes it through the continuation.
                return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
            case 1:
                Object emit2 = this.$this_asLiveData.emit(ApiHelper.isSuccess((ApiResult) value), continuation);
                return emit2 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit2 : Unit.INSTANCE;
            case 2:
                Object emit3 = this.$this_asLiveData.emit((PlanListData) value, continuation);
                return emit3 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit3 : Unit.INSTANCE;
            case 3:
                // Wraps the list as the TripPlanSuccess inside a PlanListData whose other two
                // lists are empty.
                Object emit4 = this.$this_asLiveData.emit(new PlanListData(EmptyList.INSTANCE, new TripPlanSuccess((List) value, true, null), EmptyList.INSTANCE), continuation);
                return emit4 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit4 : Unit.INSTANCE;
            case 4:
                ApiResult apiResult = (ApiResult) value;
                // On a failed result nothing is emitted and Unit comes back, so no new value
                // reaches the LiveData from this item.
                if (ApiHelper.isSuccess(apiResult)) {
                    Iterable iterable = (Iterable) ((ApiSuccess) apiResult).value;
                    // Sized to the source count when it is known, else 10; each entity becomes one
                    // destination, in the same order.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        arrayList.add(ScheduleMapper.toDestination((ScheduleDestEntity) it.next()));
                    }
                    Object emit5 = this.$this_asLiveData.emit(arrayList, continuation);
                    return emit5 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit5 : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 5:
                Object emit6 = this.$this_asLiveData.emit(ApiHelper.isSuccess((ApiResult) value), continuation);
                return emit6 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit6 : Unit.INSTANCE;
            case 6:
                Object emit7 = this.$this_asLiveData.emit(ApiHelper.isSuccess((ApiResult) value), continuation);
                return emit7 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit7 : Unit.INSTANCE;
            case 7:
                Object emit8 = this.$this_asLiveData.emit((List) value, continuation);
                return emit8 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit8 : Unit.INSTANCE;
            case 8:
                ApiResult apiResult2 = (ApiResult) value;
                // The && stops at a failure, so the payload is cast only on success. A success
                // holding 3 gives true, a success holding 0 gives false, and any failure gives
                // false.
                Object emit9 = this.$this_asLiveData.emit(Boolean.valueOf(ApiHelper.isSuccess(apiResult2) && ((Number) ((ApiSuccess) apiResult2).value).longValue() > 0), continuation);
                return emit9 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit9 : Unit.INSTANCE;
            case 9:
                ApiResult apiResult3 = (ApiResult) value;
                // True only for a success whose payload is Boolean true; a failure or false gives
                // false.
                Object emit10 = this.$this_asLiveData.emit(Boolean.valueOf(ApiHelper.isSuccess(apiResult3) && ((Boolean) ((ApiSuccess) apiResult3).value).booleanValue()), continuation);
                return emit10 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit10 : Unit.INSTANCE;
            case 10:
                ApiResult apiResult4 = (ApiResult) value;
                Object emit11 = this.$this_asLiveData.emit(Boolean.valueOf(ApiHelper.isSuccess(apiResult4) && ((Number) ((ApiSuccess) apiResult4).value).longValue() > 0), continuation);
                return emit11 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit11 : Unit.INSTANCE;
            case 11:
                ApiResult apiResult5 = (ApiResult) value;
                Object emit12 = this.$this_asLiveData.emit(Boolean.valueOf(ApiHelper.isSuccess(apiResult5) && ((Number) ((ApiSuccess) apiResult5).value).longValue() > 0), continuation);
                return emit12 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit12 : Unit.INSTANCE;
            case 12:
                Object emit13 = this.$this_asLiveData.emit(ApiHelper.isSuccess((ApiResult) value), continuation);
                return emit13 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit13 : Unit.INSTANCE;
            case 13:
                // Reads the payload through ApiHelper.asSuccess with no isSuccess check first,
                // then emits whether it is above zero.
                Object emit14 = this.$this_asLiveData.emit(Boolean.valueOf(((Number) ApiHelper.asSuccess((ApiResult) value).value).longValue() > 0), continuation);
                return emit14 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit14 : Unit.INSTANCE;
            case 14:
                ApiResult apiResult6 = (ApiResult) value;
                // Kinds 14 and 15 pass the ApiResult on unchanged, whether it is a success or a
                // failure.
                Object emit15 = this.$this_asLiveData.emit(apiResult6, continuation);
                return emit15 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit15 : Unit.INSTANCE;
            case 15:
                ApiResult apiResult7 = (ApiResult) value;
                Object emit16 = this.$this_asLiveData.emit(apiResult7, continuation);
                return emit16 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit16 : Unit.INSTANCE;
            case 16:
                Object emit17 = this.$this_asLiveData.emit(ApiHelper.isSuccess((ApiResult) value), continuation);
                return emit17 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit17 : Unit.INSTANCE;
            case 17:
                ApiResult apiResult8 = (ApiResult) value;
                Object emit18 = this.$this_asLiveData.emit(Boolean.valueOf(ApiHelper.isSuccess(apiResult8) && ((Boolean) ((ApiSuccess) apiResult8).value).booleanValue()), continuation);
                return emit18 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit18 : Unit.INSTANCE;
            case 18:
                ApiResult apiResult9 = (ApiResult) value;
                // Compares intValue, not longValue: a Long payload of 4294967296 gives intValue 0,
                // and so false.
                Object emit19 = this.$this_asLiveData.emit(Boolean.valueOf(ApiHelper.isSuccess(apiResult9) && ((Number) ((ApiSuccess) apiResult9).value).intValue() > 0), continuation);
                return emit19 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit19 : Unit.INSTANCE;
            // Serves kind 19 and any other kind not listed above, with the same test as kind 18.
            default:
                ApiResult apiResult10 = (ApiResult) value;
                Object emit20 = this.$this_asLiveData.emit(Boolean.valueOf(ApiHelper.isSuccess(apiResult10) && ((Number) ((ApiSuccess) apiResult10).value).intValue() > 0), continuation);
                return emit20 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit20 : Unit.INSTANCE;
        }
    }
}
