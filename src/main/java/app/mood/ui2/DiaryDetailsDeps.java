/*
 * Pairs the mood event handler with the diary details view model so both can be passed around as a
 * single value.
 */
package app.mood.ui2;

import com.seldevex.app.mood.vm.MoodDiaryDetailsViewModel;

public final class DiaryDetailsDeps {
    public final MoodEventHandler onAction;
    public final MoodDiaryDetailsViewModel viewModel;

    public DiaryDetailsDeps(MoodEventHandler moodEventHandler, MoodDiaryDetailsViewModel moodDiaryDetailsViewModel) {
        this.onAction = moodEventHandler;
        this.viewModel = moodDiaryDetailsViewModel;
    }
}
