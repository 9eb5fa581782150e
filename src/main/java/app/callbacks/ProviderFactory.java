package app.callbacks;

import app.cloud.CloudUploader;
import util.AppContext;
import app.data.DataRepository;
import app.sync.SyncDataSetRepository;
import app.trip.data.AppDaoProvider;
import app.trip.data.ImageRepository2;
import app.trip.data.TripPlanRepository;
import app.trip.data.TripRepository;
import com.seldevex.datasource.repos.TripTipsRepository;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lihang.ShadowLayout;
import com.seldevex.android.base.SelectionHand;
import com.seldevex.app.mood.R;
import com.seldevex.app.mood.databinding.MapFootprintPoint2Binding;
import com.seldevex.app.mood.databinding.MapFootprintPoint3Binding;
import com.seldevex.app.todo.EmptyTodoCallback;
import com.seldevex.app.todo.TodoAppDatabase;
import com.seldevex.datasource.UserSession;
import com.seldevex.map.core.UIMarker;
import com.seldevex.v.ui.details.TripAllMapPreviewActivity;
import com.seldevex.v.ui.list.TodoStickerEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {

    /**
     * Values 0 to 28 select specific objects, and any other value, negative ones included, falls
     * to the default branch.
     */
    public final int variant;

    public ProviderFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Variants 0, 2 and 4 each build a new, separate SelectionHand on every call, so
                // nothing is shared between calls.
                return new SelectionHand<>();

            case 1:
                return new UIMarker(1.0f, AppContext.loadIcon(R.drawable.icon_mood_temp_waypoint), 0.0, 0.0, 0L);

            case 2:
                return new SelectionHand<>();

            case 3:
                return new SyncDataSetRepository();

            case 4:
                return new SelectionHand<>();

            case 5:
                return new TripRepository();

            case 6:
                return new app.trip.data.TripRepository2();

            case 7:
                return new TripTipsRepository();

            case 8:
                return new TripPlanRepository();

            case 9:
                return new TripRepository();

            case 10:
                TodoAppDatabase.Companion companion = TodoAppDatabase.Companion;
                // Returns the DAO of the shared database instance, or null when that instance has
                // not been set.
                TodoAppDatabase database = TodoAppDatabase.instance;
                return database != null ? database.todoDao() : null;

            case 11:
                return new TripTipsRepository();

            case 12:
                TodoAppDatabase.Companion companion2 = TodoAppDatabase.Companion;
                TodoAppDatabase database2 = TodoAppDatabase.instance;
                return database2 != null ? database2.todoDao() : null;

            case 13:
                return new ImageRepository2();

            case 14:
                // Reads UserSession.getCloudConfig() on every call rather than once, so each
                // uploader gets the config returned at that moment.
                return new CloudUploader(UserSession.getCloudConfig());

            case 15:
                return new CloudUploader(UserSession.getCloudConfig());

            case 16: {
                // Binds the footprint point layout by hand and reports the first required view that is missing.
                int missingId = 2131363248;
                // Inflated with no parent and without attaching, so the binding's root stays
                // detached until a caller adds it to a view tree.
                View root = LayoutInflater.from(AppContext.getContext()).inflate(2131559247, null, false);
                // Only the presence of this view is checked; the view it finds is not kept in the
                // binding.
                if ((ShadowLayout) ViewBindings.findChildViewById(root, 2131362081) != null) {
                    if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131363132) != null) {
                        AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(root,
                                2131363166);
                        if (firstText != null) {
                            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(root,
                                    2131363248);
                            if (secondText != null) {
                                // Set before the last lookup, so a missing image at that id is the
                                // view that gets reported.
                                missingId = 2131363379;
                                if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131363379) != null) {
                                    // Casts the inflated root to ConstraintLayout; a root of any
                                    // other type throws ClassCastException.
                                    return new MapFootprintPoint2Binding((ConstraintLayout) root, firstText, secondText);
                                }
                            }
                        } else {
                            missingId = 2131363166;
                        }
                    } else {
                        missingId = 2131363132;
                    }
                } else {
                    missingId = 2131362081;
                }
                // Turns the failing id into its resource name for the message; this point is
                // reached only when one of the checks above failed.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            case 17: {
                // Binds the footprint point layout by hand and reports the first required view that is missing.
                int missingId = 2131363248;
                View root = LayoutInflater.from(AppContext.getContext()).inflate(2131559248, null, false);
                // Follows the same flow as case 16 on another layout, but here the first child is
                // looked up as a MaterialCardView.
                if ((MaterialCardView) ViewBindings.findChildViewById(root, 2131362081) != null) {
                    if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131363132) != null) {
                        AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(root,
                                2131363166);
                        if (firstText != null) {
                            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(root,
                                    2131363248);
                            if (secondText != null) {
                                missingId = 2131363314;
                                AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(root,
                                        2131363314);
                                if (image != null) {
                                    // The argument order differs from case 16: the image comes
                                    // first and the root comes last.
                                    return new MapFootprintPoint3Binding(image, firstText, secondText,
                                            (ConstraintLayout) root);
                                }
                            }
                        } else {
                            missingId = 2131363166;
                        }
                    } else {
                        missingId = 2131363132;
                    }
                } else {
                    missingId = 2131362081;
                }
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            case 18:
                return new ImageRepository2();

            case 19:
                return new CloudUploader(UserSession.getCloudConfig());

            case 20:
                return new CloudUploader(UserSession.getCloudConfig());

            case 21:
                // Returns whatever AppContext.ofSize(70, 70) yields, not a new repository.
                return AppContext.ofSize(70, 70);

            case 22:
                return new TripRepository();

            case 23:
                return new TripTipsRepository();

            case 24:
                return new DataRepository();

            case 25:
                return new TripTipsRepository();

            case 26:
                return new AppDaoProvider();

            case 27:
                // Returns the shared Unit singleton, so this variant yields no usable object.
                return Unit.INSTANCE;

            case 28:
                return new TripTipsRepository();

            // Gives the same result as case 8.
            default:
                return new TripPlanRepository();
        }
    }
}
