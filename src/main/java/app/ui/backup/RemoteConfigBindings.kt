package app.ui.backup

// The cloud-config screens name RemoteConfigCallbacks by these names too: kind 6 is the effect
// that reloads the configs when the screen resumes, kind 7 (and any other unlisted kind) handles
// one chosen RemoteConfigEntity.

typealias RemoteConfigItemBinding = RemoteConfigCallbacks

typealias ItemBinding = RemoteConfigCallbacks
