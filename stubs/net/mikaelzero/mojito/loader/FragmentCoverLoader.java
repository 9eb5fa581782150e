// Stand-in for mojito (net.mikaelzero.mojito), the image viewer library the registry does not serve: what the app
// gives the viewer screen to lay over each page; the stand-in screen calls nothing on it.
package net.mikaelzero.mojito.loader;

public interface FragmentCoverLoader {
}
