// Stand-in for mojito (net.mikaelzero.mojito), the image viewer library the registry does not serve: the content
// of a MojitoView (the image), told when the view starts going back to its source view.
package net.mikaelzero.mojito.loader;

public interface ContentLoader {
    void beginBackToMin(boolean isResetSize);
}
