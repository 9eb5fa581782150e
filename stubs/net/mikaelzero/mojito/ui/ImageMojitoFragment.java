// Stand-in for mojito (net.mikaelzero.mojito), the image viewer library the registry does not serve: one page of
// the viewer screen, a MojitoView showing the page's image (the full-size url when there is one); a tap takes it
// back to its source view, and when it is back the screen closes.
package net.mikaelzero.mojito.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import net.mikaelzero.mojito.MojitoView;
import net.mikaelzero.mojito.bean.FragmentConfig;
import net.mikaelzero.mojito.bean.ViewParams;
import net.mikaelzero.mojito.interfaces.OnMojitoViewCallback;

public class ImageMojitoFragment extends Fragment implements OnMojitoViewCallback {
    private static final String KEY_CONFIG = "fragment_config";
    public MojitoView mojitoView;

    public static ImageMojitoFragment newInstance(FragmentConfig config) {
        ImageMojitoFragment fragment = new ImageMojitoFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_CONFIG, config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mojitoView = new MojitoView(inflater.getContext());
        mojitoView.setOnMojitoViewCallback(this);
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mojitoView.contentLayout.addView(imageView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> mojitoView.backToMin());
        @SuppressWarnings("deprecation")
        FragmentConfig config = getArguments() != null ? getArguments().getParcelable(KEY_CONFIG) : null;
        if (config != null) {
            ViewParams params = config.getViewParams();
            if (params != null) {
                mojitoView.putData(params.getLeft(), params.getTop(), params.getWidth(), params.getHeight());
            }
            String url = config.getTargetUrl() != null ? config.getTargetUrl() : config.getOriginUrl();
            Glide.with(this).load(url).into(imageView);
        }
        return mojitoView;
    }

    @Override
    public void onRelease(boolean isToMax, boolean isToMin) {
    }

    @Override
    public void onMojitoViewFinish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
