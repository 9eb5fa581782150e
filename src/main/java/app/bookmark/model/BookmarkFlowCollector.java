/*
 * Turns each API result arriving from a flow into a list of bookmark items and pushes that list
 * into a LiveData scope. A success result's payload list goes through
 * BookmarkViewModel.buildBookmarkItems, and any other result yields an empty list, so observers
 * get a list rather than an error.
 */
package app.bookmark.model;

import androidx.lifecycle.LiveDataScope;

import com.seldevex.v.ui.main.vm.BookmarkViewModel;

import app.trip.net.ApiHelper;

import app.trip.net.ApiResult;

import app.trip.net.ApiSuccess;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BookmarkFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Selects a branch in emit, but both branches run the same steps, so every value behaves like
     * 0.
     */
    public final int mode;
    public final LiveDataScope scope;
    public final BookmarkViewModel viewModel;

    public BookmarkFlowCollector(BookmarkViewModel bookmarkViewModel, LiveDataScope liveDataScope, int i) {
        this.mode = i;
        this.viewModel = bookmarkViewModel;
        this.scope = liveDataScope;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                ApiResult apiResult = (ApiResult) value;
                ArrayList arrayList;
                if (ApiHelper.isSuccess(apiResult)) {
                    // The cast to ApiSuccess relies on isSuccess having matched. The list that
                    // buildBookmarkItems returns is also cast to ArrayList on the next line.
                    List data = (List) ((ApiSuccess) apiResult).value;
                    arrayList = (ArrayList) BookmarkViewModel.buildBookmarkItems(this.viewModel, data);
                } else {
                    arrayList = new ArrayList<>();
                }
                Object emit = this.scope.emit(arrayList, continuation);
                // When the scope's emit suspends, the suspension marker is passed up so the caller
                // resumes later. Otherwise the emission has finished and Unit is returned.
                return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
            default:
                ApiResult apiResult2 = (ApiResult) value;
                ArrayList arrayList2;
                if (ApiHelper.isSuccess(apiResult2)) {
                    List data2 = (List) ((ApiSuccess) apiResult2).value;
                    arrayList2 = (ArrayList) BookmarkViewModel.buildBookmarkItems(this.viewModel, data2);
                } else {
                    arrayList2 = new ArrayList<>();
                }
                Object emit2 = this.scope.emit(arrayList2, continuation);
                return emit2 == CoroutineSingletons.COROUTINE_SUSPENDED ? emit2 : Unit.INSTANCE;
        }
    }
}
