/*
 * Turns a decoded GIF resource into a BytesResource holding the GIF's raw data. Kind 0 is the
 * exception and returns the resource unchanged; IDENTITY is the shared kind-0 instance.
 */
package app.converter;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

public final class GifBytesTransformer implements ResourceTransformer {
    public static final GifBytesTransformer IDENTITY = new GifBytesTransformer(0);
    public final int kind;

    public GifBytesTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Resource transform(Resource resource, Options options) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return resource;
            default:
                // With any nonzero kind, a resource that does not hold a GifDrawable fails here
                // with ClassCastException.
                Object drawable = resource.get();
                ByteBuffer buffer = ((GifDrawable) drawable).getBuffer().asReadOnlyBuffer();

                byte[] array;
                wrap:
                {
                    // A backing array is taken only from a writable heap buffer; a read-only or
                    // direct buffer leaves array null.
                    if (!buffer.isReadOnly()) {
                        if (buffer.hasArray()) {
                            array = buffer.array();
                            break wrap;
                        }
                    }
                    array = null;
                }
                byte[] bytes;
                // Reuses the backing array when the buffer covers it whole, else copies the content.
                if (array != null && buffer.arrayOffset() == 0 && buffer.limit() == array.length) {
                    bytes = buffer.array();
                } else {
                    // The copy is read from position 0 up to limit, so bytes before the original
                    // position are included. For example, a limit of 1000 yields a 1000-byte
                    // array.
                    ByteBuffer copy = buffer.asReadOnlyBuffer();
                    bytes = new byte[copy.limit()];
                    ((Buffer) copy).position(0);
                    copy.get(bytes);
                }

                return new BytesResource(bytes);
        }
    }
}
