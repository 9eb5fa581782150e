package app.common

/** A screen part that hosts Glide requests (an activity or fragment), as request-manager trees name it. */
interface HostComponent
