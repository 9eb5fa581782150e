// Stand-in for mojito (net.mikaelzero.mojito), the image viewer library the registry does not serve: the
// viewer's default settings object, which mojito puts in place when the app gave none. The stand-in viewer
// reads none of its settings.
package net.mikaelzero.mojito.impl

class DefaultMojitoConfig
