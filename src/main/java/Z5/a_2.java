/*
 * Holds an images pager adapter plus one photo view stored in two fields; the int and boolean
 * start at zero and false.
 */
package Z5;

import io.getstream.photoview.PhotoView;
import io.getstream.photoview.dialog.viewer.adapter.ImagesPagerAdapter;

public final class a_2 {
    public int b;
    public boolean c;
    public final ImagesPagerAdapter e;
    public final PhotoView a;
    public final PhotoView d;

    public a_2(ImagesPagerAdapter imagesPagerAdapter, PhotoView photoView) {
        this.e = imagesPagerAdapter;
        this.a = photoView;
        this.d = photoView;
    }
}
