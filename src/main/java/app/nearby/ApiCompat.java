/*
 * Thin static wrappers around the newer-API forms of platform calls: the class-typed Parcelable
 * getters on Intent and Bundle, the PackageManager flag objects, BoringLayout.isBoring with a
 * fallback-spacing flag, EditorBoundsInfo and OnBackInvokedDispatcher. Each method makes one call
 * and returns its result, so callers must check the SDK level before reaching them.
 */
package app.nearby;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.nareshchocha.filepickerlibrary.models.DocumentFilePickerConfig;
import com.nareshchocha.filepickerlibrary.models.ImageCaptureConfig;
import com.nareshchocha.filepickerlibrary.models.PickMediaConfig;
import com.nareshchocha.filepickerlibrary.models.PickerData;
import com.nareshchocha.filepickerlibrary.models.VideoCaptureConfig;
import com.seldevex.android.base.data.City;
import com.seldevex.app.mood.SelectLocation;
import com.seldevex.map.core.LocationPoint;

import java.util.ArrayList;

public abstract class ApiCompat {
    public static Object getPickerData(Intent intent) {
        // Like the other getters, returns null when the key is missing or holds a different type.
        return intent.getParcelableExtra("PICKER_DATA", PickerData.class);
    }

    public static Object getPickMediaConfig(Intent intent) {
        return intent.getParcelableExtra("PICK_MEDIA",
                PickMediaConfig.class);
    }

    public static Object getPickDocumentConfig(Intent intent) {
        return intent.getParcelableExtra("PICK_DOCUMENT",
                DocumentFilePickerConfig.class);
    }

    public static Object getVideoCaptureConfig(Intent intent) {
        return intent.getParcelableExtra("VIDEO_CAPTURE",
                VideoCaptureConfig.class);
    }

    public static Object getImageCaptureConfig(Intent intent) {
        return intent.getParcelableExtra("IMAGE_CAPTURE",
                ImageCaptureConfig.class);
    }

    public static Object getSelectLocation(Intent intent) {
        return intent.getParcelableExtra("poi", SelectLocation.class);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        // 4096 is the value of PackageManager.GET_PERMISSIONS, so the package info includes
        // requested permissions.
        return PackageManager.PackageInfoFlags.of(4096);
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        // 65536 is the value of PackageManager.MATCH_DEFAULT_ONLY, limiting matches to activities
        // that accept the default category.
        return PackageManager.ResolveInfoFlags.of(65536);
    }

    public static BoringLayout.Metrics measureBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passes true for useFallbackLineSpacing and null metrics so a new Metrics is built;
        // returns null when the text isn't boring.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object obj) {
        // Plain cast; an object of another type throws ClassCastException.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Object getSubIntent(Intent intent) {
        return intent.getParcelableExtra("sub_intent_key", Intent.class);
    }

    public static Object getLocationPoint(Bundle bundle) {
        return bundle.getParcelable("locationPoint", LocationPoint.class);
    }

    public static ArrayList getSelectedCities(Bundle bundle) {
        // Returns null when select_city is absent.
        return bundle.getParcelableArrayList("select_city", City.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, placing this callback ahead of
        // default-priority ones.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
