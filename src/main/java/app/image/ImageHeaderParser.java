/*
 * Contract for reading an image's format and orientation from a stream; either call may throw
 * IOException.
 */
package app.image;

import java.io.IOException;
import java.io.InputStream;

public interface ImageHeaderParser {

    ImageFormat getType(InputStream is) throws IOException;


    int getOrientation(InputStream is) throws IOException;

}
