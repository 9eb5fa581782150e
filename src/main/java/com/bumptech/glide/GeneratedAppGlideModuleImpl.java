package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import app.media.MediaPickerUtils;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.seldevex.imageloader.ImageLoaderGlideModule;
import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide's annotation processor generates it (Glide looks this class up by
 * name): it applies ImageLoaderGlideModule and makes Glide.with(...) return the app's GlideRequests,
 * which the app's cells cast to (MediaPickerUtils is the generated request manager factory).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final ImageLoaderGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new ImageLoaderGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return new MediaPickerUtils(0);
  }
}
