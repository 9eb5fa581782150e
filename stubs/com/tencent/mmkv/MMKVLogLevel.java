// Stand-in for MMKV's log level (com.tencent:mmkv, see MMKV.java): the level the app passes to initialize.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelNone
}
