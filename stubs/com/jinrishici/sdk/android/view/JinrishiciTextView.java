// Stand-in for the jinrishici SDK (not served by the registry): a TextView that shows a line of
// poetry from the local replacement client (JinrishiciClient) when made, and another on refresh().
package com.jinrishici.sdk.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jinrishici.sdk.android.JinrishiciClient;

public class JinrishiciTextView extends TextView {
    public JinrishiciTextView(Context context) {
        this(context, null);
    }

    public JinrishiciTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JinrishiciTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refresh();
    }

    /** Shows another line. */
    public void refresh() {
        setText(JinrishiciClient.getInstance().getOneSentence().getContent());
    }
}
