// Stand-in for mojito (net.mikaelzero.mojito), the image viewer library the registry does not serve: the app's
// listener on the viewer screen's pages (set on ImageMojitoActivity); the app reads it but calls nothing on it.
package net.mikaelzero.mojito.interfaces;

public interface OnMojitoListener {
}
